/*
 * Checks the shop home, the shop's FAQ with its search, a titled web page screen, and paged
 * loading on three lists, all against the server's store. The shop and FAQ screens are opened with
 * the shop id as the "id" extra, and goodsTab reaches the goods list inside the shop's goods
 * fragment. The load-more test seeds shop 99 under the store's lock and runs the pages helper on
 * each list. It deletes every row it added in a finally block, so the seeded shop never lingers in
 * the store.
 */
package com.allavex.market;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.allavex.market.activity.FaqActivity;
import com.allavex.market.activity.ShopIndexActivity;
import com.allavex.market.activity.SimpleH5Activity;
import com.allavex.market.fragment.CategoryFragment;
import com.allavex.market.fragment.GoodsListFragment;
import com.allavex.server.Store;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShopAndFaqTest extends MarketTest {

    /**
     * Returns right after setup without waiting. Each test waits on the views it reads.
     */
    static ShopIndexActivity shop(long shopId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopIndexActivity.class).putExtra("id", shopId);
        return Robolectric.buildActivity(ShopIndexActivity.class, intent).setup().get();
    }

    static FaqActivity faq(long shopId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaqActivity.class).putExtra("id", shopId);
        return Robolectric.buildActivity(FaqActivity.class, intent).setup().get();
    }

    /**
     * Scans the activity's fragments for the first GoodsListFragment and returns its rv_content.
     * It throws AssertionError when there is none, so a missing tab fails the test with a clear
     * message instead of a NullPointerException.
     */
    static RecyclerView goodsTab(ShopIndexActivity s) {
        for (Fragment f : s.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsListFragment) {
                return f.getView().findViewById(R.id.rv_content);
            }
        }
        throw new AssertionError("no goods tab");
    }

    @Test
    public void shopHomeShowsTheShopItsGoodsAndTheFindTabs() throws Exception {
        login("13600000501");
        ShopIndexActivity s = shop(1);
        // Shop 1 is seeded with two goods on sale, which matches both the 在售商品2件 label and the two
        // rows awaited below.
        await(() -> text(s.getWindow().getDecorView(), R.id.tv_shop_name).equals("熊森旗舰店"));
        assertEquals("森林里的好物", text(s.getWindow().getDecorView(), R.id.tv_shop_desc));
        assertEquals("在售商品2件", text(s.getWindow().getDecorView(), R.id.tv_in_sales));
        TabLayout tabs = s.findViewById(R.id.tab_layout);
        // The three tabs are, in order, all goods, articles and posters.
        assertEquals(3, tabs.getTabCount());
        assertEquals(asList("全部宝贝", "种草软文", "种草海报"), asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        RecyclerView goods = goodsTab(s);
        await(() -> rows(goods, R.id.tv_goods_desc).equals(asList("公会战纯棉T恤", "冲单奖蓝牙耳机")));
    }

    @Test
    public void faqListsTheShopsQuestionsAndSearchesThem() throws Exception {
        login("13600000502");
        FaqActivity f = faq(1);
        RecyclerView list = f.findViewById(R.id.rv_content);
        await(() -> rows(list, R.id.tv_question).equals(asList("多久发货？", "支持退换吗？")));
        EditText box = f.findViewById(R.id.et_search);
        box.setText("退换");
        // The search runs on an Enter key-down. The term 退换 matches only the second of the two
        // questions.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> rows(list, R.id.tv_question).equals(asList("支持退换吗？")));
        // a question no one asked: the empty page
        box.setText("发票");
        // The term 发票 matches no question, so the list is expected to empty out.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> rows(list, R.id.tv_question).isEmpty());
    }

    @Test
    public void simpleH5PageShowsItsTitleAndLoadsItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleH5Activity.class)
                .putExtra("title", "新手必看").putExtra("url", "http://web.example/#/newuser");
        SimpleH5Activity h5 = Robolectric.buildActivity(SimpleH5Activity.class, intent).setup().get();
        ViewGroup bar = h5.findViewById(R.id.title_bar);
        // The title text is taken as the title bar's second child.
        assertEquals("新手必看", ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals("http://web.example/#/newuser", shadowOf((WebView) h5.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** Eleven goods and twelve questions of a shop (and category) of their own, gone after the test. */
    @Test
    public void loadMoreAsksTheNextPageUntilAPageIsEmpty() throws Exception {
        login("13600000503");
        synchronized (server().store()) {
            Store st = server().store();
            JsonObject shop = new JsonObject();
            shop.addProperty("shopId", 99);
            shop.addProperty("shopName", "测试店");
            st.insert("shops", shop);
            // One loop writes twelve questions (ids 90000 to 90011) and, while i < 11, eleven
            // goods (ids 90000 to 90010) in catalog 99. With pages of ten, the goods' second page
            // holds one item and the questions' second page holds two.
            for (int i = 0; i < 12; i++) {
                JsonObject faq = new JsonObject();
                faq.addProperty("faqId", 90000 + i);
                faq.addProperty("shopId", 99);
                faq.addProperty("question", "问题" + i);
                st.insert("faqs", faq);
                if (i < 11) {
                    JsonObject spu = new JsonObject();
                    spu.addProperty("spuId", 90000 + i);
                    spu.addProperty("shopId", 99);
                    spu.addProperty("catalogId", 99);
                    spu.addProperty("spuName", "货" + i);
                    st.insert("spus", spu);
                }
            }
        }
        try {
            ShopIndexActivity s = shop(99);
            RecyclerView goods = goodsTab(s);
            // The first page shows ten of the eleven goods.
            await(() -> goods.getAdapter().getItemCount() == 10);
            SmartRefreshLayout goodsRefresh = s.getSupportFragmentManager().getFragments().stream()
                    .filter(x -> x instanceof GoodsListFragment).findFirst().get().getView().findViewById(R.id.refresh_layout);
            pages(goodsRefresh, goods, 11);

            FaqActivity f = faq(99);
            RecyclerView questions = f.findViewById(R.id.rv_content);
            await(() -> questions.getAdapter().getItemCount() == 10);
            pages(f.findViewById(R.id.refresh_layout), questions, 12);

            // Before a category is chosen, this list shows two goods. toCategory(99) switches it
            // to the seeded catalog, whose first page is ten of its eleven goods.
            CategoryFragment c = host(new CategoryFragment());
            RecyclerView list = c.getView().findViewById(R.id.rv_goods);
            await(() -> list.getAdapter().getItemCount() == 2);
            c.toCategory(99);
            await(() -> list.getAdapter().getItemCount() == 10);
            pages(c.getView().findViewById(R.id.refresh_layout), list, 11);
        } finally {
            // Runs even when an await above fails. It removes shop 99's goods, questions and shop
            // row by shopId, so later reads of the same store do not see them.
            synchronized (server().store()) {
                List<JsonObject> spus = server().store().table("spus");
                spus.removeIf(o -> Store.lng(o, "shopId") == 99);
                server().store().table("faqs").removeIf(o -> Store.lng(o, "shopId") == 99);
                server().store().table("shops").removeIf(o -> Store.lng(o, "shopId") == 99);
            }
        }
    }

    /** Two load-mores: the second page completes the list, the empty third adds nothing; each finishes. */
    private static void pages(SmartRefreshLayout refresh, RecyclerView list, int total) throws Exception {
        // The first load-more fetches page two: 10 + 1 = 11 goods, or 10 + 2 = 12 questions.
        // Waiting for busy to clear as well as for the count shows the load has finished.
        loadMore(refresh);
        await(() -> !busy(refresh) && list.getAdapter().getItemCount() == total);
        // Page three is empty. The wait is on busy alone, and the count must still equal total
        // afterwards.
        loadMore(refresh);
        await(() -> !busy(refresh));
        assertEquals(total, list.getAdapter().getItemCount());
    }
}
