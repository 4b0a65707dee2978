/*
 * Exercises the category tab and the catalog endpoints behind it. The UI test hosts the
 * CategoryFragment obtained from the market router, switches categories, loads more, jumps with
 * toCategory and sorts through the filter popup, waiting for every reload with await. The second
 * test calls the endpoints directly with OkHttp through call and uses ids to pull the spuId values
 * out in reply order. This pins how sort columns, default orders and paging behave, and checks
 * that an unsupported column is refused.
 */
package com.allavex.market;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.allavex.market.fragment.CategoryFragment;
import com.allavex.market.widget.popup.CategoryFilterPopup;
import com.allavex.router.RouterServices;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CategoryTest extends MarketTest {

    @Test
    public void categoryTabListsGoodsByCategorySortsAndLoadsMore() throws Exception {
        login("13600000201");
        CategoryFragment f = host((CategoryFragment) RouterServices.sMarketRouter.getCategoryFragment());
        View v = f.getView();
        RecyclerView categories = v.findViewById(R.id.rv_category);
        RecyclerView goods = v.findViewById(R.id.rv_goods);
        // The two lists load separately, so the wait covers both counts.
        await(() -> categories.getAdapter().getItemCount() == 6 && goods.getAdapter().getItemCount() == 2);
        assertEquals(asList("热卖", "新品", "推荐", "服饰", "数码", "食品"), rows(categories, R.id.tv_category));
        // hot goods, newest first by default
        assertEquals(asList("公会战纯棉T恤", "百花蜂蜜"), rows(goods, R.id.tv_goods_desc));

        // Position 4 is the fifth category in the list asserted above.
        categories.getChildAt(4).performClick();
        await(() -> rows(goods, R.id.tv_goods_desc).equals(asList("冲单奖蓝牙耳机")));

        // a load-more of the last page adds nothing and finishes
        SmartRefreshLayout refresh = v.findViewById(R.id.refresh_layout);
        // Only one item is shown, so load-more gets an empty page; busy turns false once the
        // layout stops loading.
        loadMore(refresh);
        await(() -> !busy(refresh));
        assertEquals(1, goods.getAdapter().getItemCount());

        // the home's "more" buttons open a head category through toCategory
        f.toCategory(CategoryFragment.ID_NEW);
        await(() -> rows(goods, R.id.tv_goods_desc).equals(asList("冲单奖蓝牙耳机")));
        f.toCategory(CategoryFragment.ID_HOT);
        await(() -> rows(goods, R.id.tv_goods_desc).size() == 2);

        // sort by price: first tap ascending, second descending
        click(v.findViewById(R.id.tv_filter));
        // The filter popup is read from its private field by reflection.
        RecyclerView sorts = ((CategoryFilterPopup) field(f, "mFilterPopup").get(f)).getContentView().findViewById(R.id.rv_content);
        assertEquals(asList("价格", "奖励", "时间", "销量", "喜欢"), rows(sorts, R.id.tv_category));
        tap(sorts.getChildAt(0));
        await(() -> rows(goods, R.id.tv_goods_desc).equals(asList("百花蜂蜜", "公会战纯棉T恤")));
        click(v.findViewById(R.id.tv_filter));
        rows(sorts, R.id.tv_category);
        tap(sorts.getChildAt(0));
        await(() -> rows(goods, R.id.tv_goods_desc).equals(asList("公会战纯棉T恤", "百花蜂蜜")));
    }

    private static void tap(View row) {
        // A bare ACTION_UP at (1, 1), with down time, event time and meta state all 0.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void sortColumnsMapToGoodsFieldsAndAnUnknownOneIsRefused() throws Exception {
        // Ascending by price gives 103, 101, 102; the lines below pin the other columns in the
        // same way.
        assertEquals(asList(103L, 101L, 102L), ids("/api/catalog/guessLike?current=1&size=10&ascs=price"));
        assertEquals(asList(102L, 101L, 103L), ids("/api/catalog/guessLike?current=1&size=10&descs=bonus"));
        assertEquals(asList(102L, 101L, 103L), ids("/api/catalog/guessLike?current=1&size=10&descs=create_time"));
        assertEquals(asList(101L, 102L, 103L), ids("/api/catalog/guessLike?current=1&size=10&ascs=liked"));
        assertEquals(asList(103L, 101L, 102L), ids("/api/catalog/guessLike?current=1&size=10&descs=sale_amount"));
        // without a column each list keeps its own order
        assertEquals(asList(103L, 101L), ids("/api/catalog/hotSale?current=1&size=10"));
        assertEquals(asList(101L), ids("/api/catalog/catalogSpu?catalogId=11&current=1&size=10"));
        // paging: size 2 gives two pages
        assertEquals(asList(101L, 102L), ids("/api/homepage/commodity?current=1&size=2"));
        assertEquals(asList(103L), ids("/api/homepage/commodity?current=2&size=2"));
        // stock is not a sortable column, so the reply carries the error text instead of a list.
        assertTrue(get("/api/catalog/guessLike?ascs=stock").contains("不支持的排序"));
    }

    static String get(String path) throws Exception {
        return call(path, null, null);
    }

    /** A request straight to the server: GET, or POST of the JSON body; with the token when given. */
    static String call(String path, String json, String token) throws Exception {
        // substring(1) drops the path's leading slash, because baseUrl already ends with one.
        Request.Builder request = new Request.Builder().url(server().baseUrl() + path.substring(1));
        if (json != null) {
            // A JSON body turns the request into a POST; without one the builder's default GET
            // stays.
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        if (token != null) {
            request.header("Authorization", "token " + token);
        }
        // A new client is made for each call, and the body is read whole whatever the status code.
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    static List<Long> ids(String path) throws Exception {
        List<Long> ids = new java.util.ArrayList<>();
        // Takes every spuId in order of appearance; a body with 103 then 101 gives [103, 101].
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"spuId\":(\\d+)").matcher(get(path));
        while (m.find()) {
            ids.add(Long.parseLong(m.group(1)));
        }
        return ids;
    }
}
