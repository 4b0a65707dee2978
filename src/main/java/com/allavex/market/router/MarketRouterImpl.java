/*
 * Implements the MarketRouter interface, so callers can open market screens without referring to
 * their classes; AppJoint's @ServiceProvider marks the class for that service lookup. Each method
 * only builds a fragment, returns an activity class or forwards to the target activity's static
 * start method, and the class keeps no state.
 */
package com.allavex.market.router;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.allavex.market.activity.AddressManageActivity;
import com.allavex.market.activity.GoodsDetailsActivity;
import com.allavex.market.activity.MyAfterSalesOrdersActivity;
import com.allavex.market.activity.MyAgentActivity;
import com.allavex.market.activity.MyOrderActivity;
import com.allavex.market.activity.OrderDetailsActivity;
import com.allavex.market.activity.ShopIndexActivity;
import com.allavex.market.activity.SimpleH5Activity;
import com.allavex.market.fragment.CategoryFragment;
import com.allavex.market.fragment.MarketMainFragment;
import com.allavex.router.MarketRouter;

import io.github.prototypez.appjoint.core.ServiceProvider;

@ServiceProvider
public class MarketRouterImpl implements MarketRouter {
    
    @Override
    public Fragment getMarketFragment() {
        return new MarketMainFragment();
    }

    @Override
    public Fragment getCategoryFragment() {
        return new CategoryFragment();
    }

    @Override
    public Fragment getCategoryFragment(int position) {
        // Uses the fragment's own factory so that position reaches it; the no-argument overload
        // builds a plain CategoryFragment.
        return CategoryFragment.getInstance(position);
    }

    @Override
    public Class<? extends Activity> getAddressActivityClass() {
        // Returns the class rather than an Intent, so the caller builds and starts the Intent
        // itself.
        return AddressManageActivity.class;
    }

    @Override
    public Class<? extends Activity> getMyAfterSalesOrderActivityClass() {
        return MyAfterSalesOrdersActivity.class;
    }

    @Override
    public void toMyAgentActivity(Context context) {
        MyAgentActivity.toMyAgentActivity(context);
    }

    @Override
    public void toGoodsDetailsActivity(Context context, long goodsId) {
        // Context, ids, tags and URLs pass through unchanged, and each target activity decides how
        // to start.
        GoodsDetailsActivity.toGoodsDetailsActivity(context, goodsId);
    }

    @Override
    public void toMyOrderActivity(Context context, String tag) {
        MyOrderActivity.toMyOrderActivity(context, tag);
    }

    @Override
    public void toShopIndexActivity(Context context, long storeId) {
        ShopIndexActivity.toShopIndexActivity(context, storeId);
    }

    @Override
    public void toOrderDetailsActivity(Context context, long orderId) {
        OrderDetailsActivity.toOrderDetailsActivity(context, orderId);
    }

    @Override
    public void toSimpleH5Activity(Context context, String url, String title) {
        SimpleH5Activity.toSimpleH5Activity(context, url, title);
    }
}
