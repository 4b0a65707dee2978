/*
 * Lets code start a screen and get its result without overriding onActivityResult. The constructor
 * finds or adds one tagged headless fragment, and every start call is forwarded to it. Results
 * come back either as an Observable of ActivityResultInfo or through the Callback.
 */
package com.allavex.util.forresult;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import io.reactivex.Observable;

/**
 * Starts an activity for result through a headless SimpleOnResultFragment added to the activity.
 */
public class SimpleForResult {
    private static final String TAG = "SimpleOnResultFragment";

    private final FragmentActivity mActivity;
    private final SimpleOnResultFragment mFragment;

    public SimpleForResult(FragmentActivity activity) {
        mActivity = activity;
        FragmentManager fm = activity.getSupportFragmentManager();
        // Looking the fragment up by tag first means repeated construction on the same activity
        // reuses one fragment instead of adding another.
        SimpleOnResultFragment fragment = (SimpleOnResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new SimpleOnResultFragment();
            // Committed now: the fragment must be attached before it starts an activity.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        mFragment = fragment;
    }

    public Observable<ActivityResultInfo> startForResult(Intent intent) {
        return mFragment.startForResult(intent);
    }

    /**
     * Builds an explicit Intent for the class, with this activity as its context.
     */
    public Observable<ActivityResultInfo> startForResult(Class<?> clazz) {
        return startForResult(new Intent(mActivity, clazz));
    }

    public void startForResult(Intent intent, Callback callback) {
        mFragment.startForResult(intent, callback);
    }

    public void startForResult(Class<?> clazz, Callback callback) {
        startForResult(new Intent(mActivity, clazz), callback);
    }

    public interface Callback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
