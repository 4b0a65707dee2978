/*
 * Supplies the find module's screens to other modules through the FindRouter interface. Fragment
 * getters build fresh instances, navigation methods hand the Context to each activity's own static
 * starter, and class getters return activity classes for callers to build their own intents.
 * @ServiceProvider marks this as the FindRouter implementation that AppJoint hands to other
 * modules.
 */
package com.allavex.find.router;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.allavex.find.activity.AgentClassActivity;
import com.allavex.find.activity.GoodsMarketingActivity;
import com.allavex.find.activity.GuildActActivity;
import com.allavex.find.activity.MyActivitiesActivity;
import com.allavex.find.activity.MyCollectionActivity;
import com.allavex.find.activity.PersonalActActivity;
import com.allavex.find.fragment.ArticleFragment;
import com.allavex.find.fragment.FindMainFragment;
import com.allavex.find.fragment.PictureFragment;
import com.allavex.router.FindRouter;

import io.github.prototypez.appjoint.core.ServiceProvider;

@ServiceProvider
public class FindRouterImpl implements FindRouter{
    @Override
    public Fragment getFindFragment() {
        // Each call returns a new fragment, so the caller owns the instance and nothing is cached
        // here.
        return new FindMainFragment();
    }

    @Override
    public Fragment getArticleFragment(long timestamp) {
        // The first argument is the fixed value 3 for both the article and picture fragments; the
        // timestamp is passed on unchanged.
        return ArticleFragment.getInstance(3,timestamp);
    }

    @Override
    public Fragment getPictureFragment(long timestamp) {
        return PictureFragment.getInstance(3,timestamp);
    }

    @Override
    public void toPersonalActActivity(Context context) {
        PersonalActActivity.toPersonalActActivity(context);
    }

    @Override
    public void toGuildActActivity(Context context) {
        GuildActActivity.toGuildActActivity(context);
    }

    @Override
    public void toMyActivitiesActivity(Context context) {
        MyActivitiesActivity.toMyActivitiesActivity(context);
    }

    /**
     * The goods id is passed straight through; no range check happens here.
     */
    @Override
    public void toGoodsMarketingActivity(Context context, long goodsId) {
        GoodsMarketingActivity.toGoodsMarketingActivity(context,goodsId);
    }

    @Override
    public void toCollectionActivity(Context context) {
        MyCollectionActivity.toCollectionActivity(context);
    }

    /**
     * These return classes rather than starting activities, so a caller can build its own Intent
     * around them.
     */
    @Override
    public Class<? extends Activity> getPersonalActivitiesClass() {
        return PersonalActActivity.class;
    }

    @Override
    public Class<? extends Activity> getGuildActivitiesClass() {
        return GuildActActivity.class;
    }

    @Override
    public Class<? extends Activity> getAgentClassActivityClass() {
        return AgentClassActivity.class;
    }
}
