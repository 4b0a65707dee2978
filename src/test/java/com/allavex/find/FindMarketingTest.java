/*
 * Exercises the find module's marketing screens against the in-process test server, reaching each
 * screen through the module's router. Each test logs a user in, seeds or reads rows in the
 * server's store, and hosts the router's fragment or opens the activity its intent names. It then
 * waits for the rows, which load asynchronously, and asserts on both the shown text and the
 * store's counts. Collect state is kept per user and per kind of item, so the order of logins and
 * clicks matters. The last test checks those rules through the API alone, with no screen.
 */
package com.allavex.find;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.allavex.find.activity.FindDetailActivity;
import com.allavex.find.activity.MyCollectionActivity;
import com.allavex.find.api.FindApi;
import com.allavex.find.entity.MarketingBean;
import com.allavex.find.entity.MarketingCollectReqBean;
import com.allavex.find.entity.MarketingCollectRespBean;
import com.allavex.find.router.FindRouterImpl;
import com.allavex.main.base.NetWorkBase;
import com.allavex.server.Store;
import com.allavex.ui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class FindMarketingTest extends FindTestBase {

    private final FindRouterImpl mRouter = new FindRouterImpl();

    /**
     * The find fragment keeps its pager in its own child fragment manager, so page fragments must
     * be looked up there rather than in the host activity's manager.
     */
    private static View page(Fragment tabs, int index) {
        return page(tabs.getChildFragmentManager(), R.id.vp_main, index);
    }

    /**
     * Reads a numeric field of the row whose itemId matches, taking the store lock through find;
     * tests compare it before and after a click instead of against fixed numbers.
     */
    private static long serverCount(String table, long itemId, String field) {
        return Store.lng(find(table, "itemId", itemId), field);
    }

    @Test
    public void findTabShowsArticlesPicturesAndInfoWithRefreshAndLoadMore() {
        login("13810000001");
        // Twelve infos, ids 811 to 822, dated thirty days (30 × 86400000 ms) back and one more
        // millisecond per index, so i = 1 is newest and each later one strictly older; with the
        // infos the server already holds, the list below totals fourteen.
        for (int i = 1; i <= 12; i++) {
            insert("infos", "itemId", 810 + i, "shopId", 1, "title", "旧资讯" + i, "collectCount", 0, "sendCount", 0,
                    "createTime", System.currentTimeMillis() - 30L * 86400000 - i);
        }
        Fragment find = mRouter.getFindFragment();
        AppCompatActivity host = host(find);
        TabLayout tabs = host.findViewById(R.id.tl_main);
        // Positions matter here, because page(find, 0..2) finds the article, poster and info pages
        // by position.
        assertEquals("文章", tabs.getTabAt(0).getText());
        assertEquals("海报", tabs.getTabAt(1).getText());
        assertEquals("资讯", tabs.getTabAt(2).getText());

        View articles = page(find, 0);
        RecyclerView rv = articles.findViewById(R.id.rv_article);
        // Rows bind only after the request returns, so row() is polled until it finds the title
        // instead of being read at once.
        await(() -> row(rv, R.id.tv_item_title, "夏天穿什么") != null);
        View row = row(rv, R.id.tv_item_title, "夏天穿什么");
        assertEquals("熊森旗舰店", text(row, R.id.tv_shop_name));
        assertNotNull(row(rv, R.id.tv_item_title, "蜂蜜的十种吃法"));
        // agent courses stay in the agent class
        assertNull(row(rv, R.id.tv_item_title, "新手代理入门"));

        // a pull shows what the server holds now
        insert("articles", "itemId", 690, "shopId", 2, "title", "刚写好的文章", "collectCount", 0, "sendCount", 0,
                "createTime", System.currentTimeMillis());
        // Article 690 is inserted after the first load, so it can appear only if the pull really
        // reloads from the server.
        pull(articles.findViewById(R.id.refresh_layout));
        await(() -> row(rv, R.id.tv_item_title, "刚写好的文章") != null);

        ViewPager pager = host.findViewById(R.id.vp_main);
        pager.setCurrentItem(1);
        RecyclerView pictures = page(find, 1).findViewById(R.id.rv_picture);
        await(() -> row(pictures, R.id.tv_item_title, "T恤实拍") != null);

        // Page 2 lies beyond the pager's default one-page offscreen limit from page 0, so its
        // fragment exists only after the pager moves to it.
        pager.setCurrentItem(2);
        idle();
        View info = page(find, 2);
        RecyclerView infos = info.findViewById(R.id.rv_info);
        // The first page holds ten rows; the single load-more below fetches the remaining four,
        // giving 10 + 4 = 14.
        await(() -> count(infos) == 10);
        SmartRefreshLayout refresh = info.findViewById(R.id.refresh_layout);
        loadMore(refresh);
        await(() -> count(infos) == 14);
        // past the end: an empty page leaves the list as it is
        loadMore(refresh);
        idle();
        await(() -> count(infos) == 14);
    }

    @Test
    public void collectUncollectAndForwardFromARow() {
        long userId = login("13810000002");
        Fragment find = mRouter.getFindFragment();
        host(find);
        RecyclerView rv = page(find, 0).findViewById(R.id.rv_article);
        await(() -> row(rv, R.id.tv_item_title, "蜂蜜的十种吃法") != null);
        // Baselines come from the store before any click, so the checks hold whatever counts
        // article 602 starts with.
        long collects = serverCount("articles", 602, "collectCount");
        long sends = serverCount("articles", 602, "sendCount");
        TextView star = row(rv, R.id.tv_item_title, "蜂蜜的十种吃法").findViewById(R.id.tv_collect);
        // The first tap collects: the star's text is the collect count, which must reach collects
        // + 1 both on screen and in the store.
        star.performClick();
        await(() -> star.getText().toString().equals(String.valueOf(collects + 1)));
        assertEquals(collects + 1, serverCount("articles", 602, "collectCount"));
        // the row bound again keeps the answer
        rv.getAdapter().notifyDataSetChanged();
        idle();
        View again = row(rv, R.id.tv_item_title, "蜂蜜的十种吃法");
        assertEquals(String.valueOf(collects + 1), text(again, R.id.tv_collect));

        // after the list left its window, the row still talks to the server
        detachAndAttach(rv);
        TextView star2 = again.findViewById(R.id.tv_collect);
        star2.performClick();
        // A second tap on the rebound row toggles back off, returning the count to the baseline
        // and removing this user's collect row.
        await(() -> star2.getText().toString().equals(String.valueOf(collects)));
        synchronized (server().store()) {
            assertTrue(server().store().where("marketingCollects", "userId", userId).isEmpty());
        }

        // Forwarding is not a toggle: each tap adds one to sendCount, so two taps give sends + 2.
        TextView send = again.findViewById(R.id.tv_send);
        send.performClick();
        await(() -> send.getText().toString().equals(String.valueOf(sends + 1)));
        send.performClick();
        await(() -> send.getText().toString().equals(String.valueOf(sends + 2)));
        assertEquals(sends + 2, serverCount("articles", 602, "sendCount"));
    }

    @Test
    public void rowOpensTheMarketingDetail() throws Exception {
        login("13810000003");
        Fragment find = mRouter.getFindFragment();
        AppCompatActivity host = host(find);
        RecyclerView rv = page(find, 0).findViewById(R.id.rv_article);
        await(() -> row(rv, R.id.tv_item_title, "夏天穿什么") != null);
        // Tapping the row itself opens the detail; Robolectric captures the started intent instead
        // of launching it.
        row(rv, R.id.tv_item_title, "夏天穿什么").performClick();
        Intent intent = next(host);
        // Type 0 marks an article, and the agent-class test expects the same type for its course.
        assertEquals(0, intent.getIntExtra("itemType", -1));
        assertEquals(601, intent.getLongExtra("itemId", -1));
        FindDetailActivity detail = open(intent);
        TitleBar bar = detail.findViewById(R.id.titlebar);
        assertEquals("文章详情", ((TextView) bar.getChildAt(1)).getText().toString());
        WebView web = detail.findViewById(R.id.webView);
        assertEquals("https://web-test.example/#/article?saleArticleId=601", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void myCollectionsInThreeTabs() throws Exception {
        long userId = login("13810000004");
        // One collected article (601) and one collected picture (702), with no info, so the third
        // tab must be empty.
        insert("marketingCollects", "userId", userId, "kind", "article", "itemId", 601, "createTime", 1L);
        insert("marketingCollects", "userId", userId, "kind", "img", "itemId", 702, "createTime", 2L);
        AppCompatActivity host = host();
        mRouter.toCollectionActivity(host);
        MyCollectionActivity screen = open(next(host));
        TabLayout tabs = screen.findViewById(R.id.tl_collection);
        assertEquals(3, tabs.getTabCount());
        RecyclerView articles = page(screen.getSupportFragmentManager(), R.id.vp_collection, 0).findViewById(R.id.rv_article);
        await(() -> row(articles, R.id.tv_item_title, "夏天穿什么") != null);
        assertEquals(1, count(articles));
        RecyclerView pictures = page(screen.getSupportFragmentManager(), R.id.vp_collection, 1).findViewById(R.id.rv_picture);
        await(() -> row(pictures, R.id.tv_item_title, "蜂蜜海报") != null);

        // nothing collected: the info tab shows the empty page
        ((ViewPager) screen.findViewById(R.id.vp_collection)).setCurrentItem(2);
        idle();
        RecyclerView infos = page(screen.getSupportFragmentManager(), R.id.vp_collection, 2).findViewById(R.id.rv_info);
        // The empty state is a single child holding tv_empty_page, so children are checked rather
        // than the adapter count.
        await(() -> infos.getChildCount() == 1 && infos.getChildAt(0).findViewById(R.id.tv_empty_page) != null);

        // un-collect from the collection
        long collects = serverCount("articles", 601, "collectCount");
        // Everything in the collection is collected, so this star un-collects and the store's
        // count drops by one.
        row(articles, R.id.tv_item_title, "夏天穿什么").findViewById(R.id.tv_collect).performClick();
        await(() -> serverCount("articles", 601, "collectCount") == collects - 1);
    }

    @Test
    public void goodsMarketingShopTabsAndAgentClass() throws Exception {
        login("13810000005");
        AppCompatActivity host = host();
        // goods marketing: the items made for the goods (spu 103)
        mRouter.toGoodsMarketingActivity(host, 103);
        Intent intent = next(host);
        assertEquals(103, intent.getLongExtra("goodsId", 0));
        AppCompatActivity goods = open(intent);
        RecyclerView articles = page(goods.getSupportFragmentManager(), R.id.vp_marketing, 0).findViewById(R.id.rv_article);
        await(() -> row(articles, R.id.tv_item_title, "蜂蜜的十种吃法") != null);
        assertEquals(1, count(articles));
        RecyclerView pictures = page(goods.getSupportFragmentManager(), R.id.vp_marketing, 1).findViewById(R.id.rv_picture);
        await(() -> row(pictures, R.id.tv_item_title, "蜂蜜海报") != null);
        assertEquals(1, count(pictures));

        // the shop page's tabs: one shop's items
        Fragment shopArticles = mRouter.getArticleFragment(1);
        host(shopArticles);
        RecyclerView shopRv = shopArticles.getView().findViewById(R.id.rv_article);
        await(() -> row(shopRv, R.id.tv_item_title, "夏天穿什么") != null);
        assertNull(row(shopRv, R.id.tv_item_title, "蜂蜜的十种吃法"));
        Fragment shopPictures = mRouter.getPictureFragment(2);
        host(shopPictures);
        RecyclerView shopPics = shopPictures.getView().findViewById(R.id.rv_picture);
        await(() -> row(shopPics, R.id.tv_item_title, "蜂蜜海报") != null);
        assertEquals(1, count(shopPics));

        // agent class: courses without the collect button, opened as articles
        AppCompatActivity agent = open(new Intent(host, mRouter.getAgentClassActivityClass()));
        RecyclerView courses = agent.findViewById(R.id.rv_article);
        await(() -> row(courses, R.id.tv_item_title, "新手代理入门") != null);
        View course = row(courses, R.id.tv_item_title, "新手代理入门");
        assertEquals(View.GONE, course.findViewById(R.id.tv_collect).getVisibility());
        course.performClick();
        Intent detail = next(agent);
        assertEquals(0, detail.getIntExtra("itemType", -1));
        assertEquals(603, detail.getLongExtra("itemId", -1));
    }

    @Test
    public void collectTogglesCountPerUser() {
        // Calls go straight through the API service with whatever token the last login saved, so
        // each login changes the user the server sees.
        FindApi api = NetWorkBase.getService(FindApi.class);
        MarketingCollectReqBean req = new MarketingCollectReqBean();
        req.setItemId(801);
        long base = serverCount("infos", 801, "collectCount");
        login("13810000006");
        // Worked through: the first user collects, giving base + 1 and collected; the second
        // collects, giving base + 2; the second again toggles off, back to base + 1 and not
        // collected.
        MarketingCollectRespBean first = api.collectInfo(req).blockingFirst();
        assertTrue(first.isCollect());
        assertEquals(base + 1, first.getCollectCount());
        login("13810000007");
        assertEquals(base + 2, api.collectInfo(req).blockingFirst().getCollectCount());
        MarketingCollectRespBean undo = api.collectInfo(req).blockingFirst();
        assertFalse(undo.isCollect());
        assertEquals(base + 1, undo.getCollectCount());
        // the list tells each user their own state; the collection holds only what is collected
        assertFalse(collect(api.getInfoList(1, 10).blockingFirst().getRecords(), 801));
        assertTrue(api.getInfoCollectionList(1, 10).blockingFirst().getRecords().isEmpty());
        login("13810000006");
        // Back as the first user, whose collect still stands: collected in the list and the only
        // entry in the collection.
        assertTrue(collect(api.getInfoList(1, 10).blockingFirst().getRecords(), 801));
        assertEquals(1, api.getInfoCollectionList(1, 10).blockingFirst().getRecords().size());
        // the same id is another item of another kind, and a missing item is refused
        assertTrue(api.getArticleCollectionList(1, 10).blockingFirst().getRecords().isEmpty());
        // No article has id 12345, so the request must fail with a RuntimeException carrying the
        // server's refusal text.
        req.setItemId(12345);
        try {
            api.collectArticle(req).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertEquals("内容不存在", e.getMessage());
        }
    }

    /**
     * Returns the collect flag of the item with the given id in one fetched page; an absent item
     * fails with AssertionError instead of reading as not collected.
     */
    private static boolean collect(List<MarketingBean> list, long itemId) {
        for (MarketingBean b : list) {
            if (b.getItemId() == itemId) {
                return b.isCollect();
            }
        }
        throw new AssertionError("no item " + itemId);
    }
}
