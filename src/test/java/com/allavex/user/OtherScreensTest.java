/*
 * Opens secondary user screens from their intents and checks what they show: the activity order
 * screen, started through its static helper with an id, and the collection and reward screens,
 * started directly.
 */
package com.allavex.user;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allavex.user.activity.ActivitiesOrderActivity;
import com.allavex.user.activity.ArticleCollectionActivity;
import com.allavex.user.activity.PictureCollectionActivity;
import com.allavex.user.activity.RewardDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Screens opened only by their intents show what their code gives. */
public class OtherScreensTest extends UserTest {

    @Test
    public void activitiesOrderShowsItsTabsAndNoOrders() {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The static helper only starts the activity, so the started intent is fetched and then
        // opened; the expected description number is not the 7 passed in.
        ActivitiesOrderActivity.toActivitiesOrderActivtity(from, 7);
        ActivitiesOrderActivity orders = open(next());
        assertEquals("活动编号：2154", text(orders, R.id.tv_activities_description));
        assertEquals(4, ((TabLayout) orders.findViewById(R.id.tl_order)).getTabCount());
        ViewPager pager = orders.findViewById(R.id.vp_order);
        // Idle runs the pager's pending fragment work; the first page's fragment is then found by
        // the tag FragmentPagerAdapter gives it, made from android:switcher, the pager id and
        // position 0.
        idle();
        RecyclerView rv = orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":0").getView().findViewById(R.id.rv_order);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void collectionAndRewardScreensOpen() {
        ArticleCollectionActivity article = open(ArticleCollectionActivity.class);
        View line = article.findViewById(R.id.view_line);
        int height = line.getLayoutParams().height;
        // The big button makes the divider line taller; the small one brings it back to the exact
        // starting height.
        click(article, R.id.btn_big);
        assertTrue(line.getLayoutParams().height > height);
        click(article, R.id.btn_small);
        assertEquals(height, line.getLayoutParams().height);
        // The picture collection and reward screens only have to stay open after setup.
        assertFalse(open(PictureCollectionActivity.class).isFinishing());
        assertFalse(open(RewardDetailActivity.class).isFinishing());
    }
}
