/*
 * Checks the market home fragment that the router hands out, hosted in a plain activity: its
 * sections filled from the fake server, refresh and load-more, the category events its "more"
 * links post on the RxBus, and the screens its buttons start. A second test taps the agent toggle
 * on a goods row and checks the server's stored agent relation and the toggle's icon after each
 * tap. The stored relation is read under the store's lock, as the base class helpers do.
 */
package com.allavex.market;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.allavex.market.activity.CartActivity;
import com.allavex.market.activity.GoodsDetailsActivity;
import com.allavex.market.activity.GoodsSearchActivity;
import com.allavex.market.router.MarketRouterImpl;
import com.allavex.market.widget.view.ImgTextView;
import com.allavex.router.MarketRouter;
import com.allavex.router.RouterServices;
import com.allavex.rxbus.RxBus;
import com.allavex.server.Store;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MarketHomeTest extends MarketTest {

    @Test
    public void homeShowsItsSectionsRefreshesLoadsMoreAndItsButtonsOpenScreens() throws Exception {
        // the module app ran with the App (AppJoint registration), and the router is the market's
        assertSame(RuntimeEnvironment.getApplication(), MarketApp.getApp());
        assertTrue(RouterServices.sMarketRouter instanceof MarketRouterImpl);
        login("13600000101");
        // host commits the fragment at once, so its view exists on the next line.
        Fragment home = host(RouterServices.sMarketRouter.getMarketFragment());
        View v = home.getView();
        RecyclerView hot = v.findViewById(R.id.rv_goods_hot);
        RecyclerView all = v.findViewById(R.id.rv_goods_normal);
        // Answers arrive asynchronously, so both adapters are awaited. The await helper also moves
        // the main looper's clock on.
        await(() -> hot.getAdapter().getItemCount() == 2 && all.getAdapter().getItemCount() == 3);
        // hot: sold at least 200, best sellers first; new: listed within 30 days
        assertEquals(asList("百花蜂蜜", "纯棉T恤"), rows(hot, R.id.grid_goods));
        assertEquals(asList("蓝牙耳机"), rows(v.findViewById(R.id.rv_goods_new), R.id.grid_goods));
        assertEquals(asList("百花蜂蜜", "蓝牙耳机", "纯棉T恤"), rows(v.findViewById(R.id.rv_goods_like), R.id.tv_name));
        assertEquals(10, ((RecyclerView) v.findViewById(R.id.rv_navigation)).getAdapter().getItemCount());
        assertEquals("熊森旗舰店", text(v, R.id.tv_shop));
        assertEquals("耳机新品上市", text(v, R.id.tv_goods_desc));

        SmartRefreshLayout refresh = v.findViewById(R.id.refresh_layout);
        // Load-more with all three goods already shown adds no row. busy turns false once the
        // layout's state is back to 0.
        loadMore(refresh);
        await(() -> !busy(refresh));
        assertEquals(3, all.getAdapter().getItemCount());
        // A refresh replaces the list rather than appending to it: still 3, not 6.
        refresh(refresh);
        await(() -> !busy(refresh));
        assertEquals(3, all.getAdapter().getItemCount());

        List<MarketRouter.CategoryEvent> events = new ArrayList<>();
        // The subscription is keyed on this test object and unregistered after the clicks, so it
        // does not outlive the test.
        RxBus.getInstance().register(this).ofType(MarketRouter.CategoryEvent.class).subscribe(events::add);
        click(v.findViewById(R.id.tv_hot_more));
        click(v.findViewById(R.id.tv_like_more));
        // Both taps post a category event. Hot-more carries -1 and like-more carries -3, and the
        // first event's flag is 1.
        assertEquals(1, events.get(0).getFlag());
        assertEquals(asList(-1, -3), asList(events.get(0).<Integer>getContent(), events.get(1).<Integer>getContent()));
        RxBus.getInstance().unregister(this);

        // The shadow queues each started intent, and getNextStartedActivity takes them in order,
        // so each check sees the intent from the tap just before it.
        ShadowActivity screen = shadowOf(home.getActivity());
        click(v.findViewById(R.id.tv_search));
        assertEquals(GoodsSearchActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        click(v.findViewById(R.id.iv_cart));
        assertEquals(CartActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        // The first hot row is "百花蜂蜜", and its detail screen receives spu id 103 in "mSpuId".
        hot.getChildAt(0).performClick();
        Intent detail = screen.getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(103, detail.getLongExtra("mSpuId", 0));
    }

    @Test
    public void agentToggleOnAGoodsRowMakesTheUserItsAgentAndBack() throws Exception {
        long me = login("13600000102");
        Fragment home = host(RouterServices.sMarketRouter.getMarketFragment());
        RecyclerView all = home.getView().findViewById(R.id.rv_goods_normal);
        await(() -> all.getAdapter().getItemCount() == 3);
        // rows is called only to lay the list out, so getChildAt(0) finds a row.
        rows(all, R.id.tv_goods_desc);
        ImgTextView agent = all.getChildAt(0).findViewById(R.id.view_agent);
        assertEquals("0.1%代理", agent.getText().getText().toString());
        agent.performClick();
        // Each tap flips the stored agentState for spu 101, the first row. The icon changes after
        // the answer, so both are awaited.
        await(() -> agentState(me, 101) == Boolean.TRUE);
        await(() -> drawable(agent.getImg()) == R.mipmap.agenting);
        agent.performClick();
        await(() -> agentState(me, 101) == Boolean.FALSE);
        await(() -> drawable(agent.getImg()) == R.mipmap.agent);
        // Goods the user never toggled have no relation record at all, so the helper answers null.
        assertFalse(agentState(me, 102) != null);
    }

    /**
     * Answers the agentState of the user's relation record for this spu, or null when there is
     * none. The scan holds the store's lock, as the base class helpers do when reading it.
     */
    static Boolean agentState(long userId, long spuId) {
        synchronized (server().store()) {
            for (JsonObject rel : server().store().where("agentRels", "userId", userId)) {
                if (Store.lng(rel, "spuId") == spuId) {
                    return Store.bool(rel, "agentState");
                }
            }
            return null;
        }
    }

    /**
     * Answers the resource id the image's drawable was created from, so it can be compared with a
     * mipmap id.
     */
    static int drawable(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
