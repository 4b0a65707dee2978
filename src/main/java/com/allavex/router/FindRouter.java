/*
 * Declares the find feature's routing contract: methods that return fragments, start activities
 * from a Context, or expose activity classes that callers launch themselves.
 */
package com.allavex.router;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public interface FindRouter {

    /**
     * Each type code is the previous one plus one, so recommend is 0 and agent class is 4;
     * inserting a code shifts every later value.
     */
    int TYPE_RECOMMEND = 0;
    int TYPE_COLLECTION = TYPE_RECOMMEND + 1;
    int TYPE_GOODS = TYPE_COLLECTION + 1;
    int TYPE_SHOP = TYPE_GOODS + 1;
    int TYPE_AGENT_CLASS = TYPE_SHOP + 1;

    Fragment getFindFragment();
    Fragment getPictureFragment(long findId);
    Fragment getArticleFragment(long findId);


    void toCollectionActivity(Context context);
    void toMyActivitiesActivity(Context context);

    void toPersonalActActivity(Context context);
    void toGuildActActivity(Context context);
    Class<? extends Activity> getPersonalActivitiesClass();
    Class<? extends Activity> getGuildActivitiesClass();

    Class<? extends Activity> getAgentClassActivityClass();

    /**
     * 跳转到推广界面
     * @param productId
     */
    void toGoodsMarketingActivity(Context context, long productId);
}
