/*
 * Hosts five bottom tabs (home, category, guild, find, user), each pairing a label and an icon
 * with a fragment obtained from the router services. Tab taps and RxBus events both go through
 * switchTab. It refreshes the guild fragment to match membership, sends a logged-out user to login
 * instead of the user tab, styles the status bar, then hides the current fragment and adds or
 * shows the target. Fragments are added on first visit and hidden afterwards. The exception is the
 * guild slot, which changeGuildFragment can remove and replace.
 */
package com.allavex.agentbear;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.base.IPresent;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.market.fragment.CategoryFragment;
import com.allavex.router.GuildRouter;
import com.allavex.router.MarketRouter;
import com.allavex.router.RouterServices;
import com.allavex.router.UserRouter;
import com.allavex.rxbus.RxBus;
import com.allavex.util.forresult.SimpleForResult;

public class MainActivity extends BaseActivity {

    @BindView(R.id.iv_home)
    ImageView mIvHome;
    @BindView(R.id.iv_classify)
    ImageView mIvClassify;
    @BindView(R.id.iv_guild)
    ImageView mIvGuild;
    @BindView(R.id.iv_find)
    ImageView mIvFind;
    @BindView(R.id.iv_personal)
    ImageView mIvPersonal;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    @BindView(R.id.tv_guild)
    TextView mTvGuild;
    @BindView(R.id.tv_find)
    TextView mTvFind;
    @BindView(R.id.tv_personal)
    TextView mTvPersonal;

    /**
     * Labels and icons follow the same order as the INDEX_ constants and mFragmentList, so one
     * index selects a tab in all three arrays.
     */
    private TextView[] mTabs;
    private ImageView[] mIcons;
    /**
     * The fragment on screen and its tab index, updated together only after a switch commits.
     */
    private Fragment mCurrentFragment;
    private int mCurrentIndex;
    /**
     * Used only for the first transaction, which adds the home fragment.
     */
    private FragmentTransaction mFt;

    /**
     * Tab positions shared by every array; TAB_SIZE sizes mFragmentList.
     */
    public final int INDEX_HOME = 0;
    public final int INDEX_CATEGORY = 1;
    public final int INDEX_GUILD = 2;
    public final int INDEX_FIND = 3;
    public final int INDEX_USER = 4;
    public final int TAB_SIZE = 5;

    /**
     * Loop bound for the tab arrays, set to mTabs.length (5) in initTabList.
     */
    private int mTabIndex;

    private Fragment[] mFragmentList = new Fragment[TAB_SIZE];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Log.d("===============",
                String.valueOf("" instanceof Object));
        // initTabList must run first because initTab reads mTabs, mIcons and mFragmentList.
        initTabList();
        initTab();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        super.initEvent();
        MainActivity activity = MainActivity.this;
        // Category event flag 1 carries a category index: the category tab is shown first, and
        // then its CategoryFragment is told which category to open. Flag 2 opens the find tab.
        RxBus.getInstance()
                .register(this)
                .ofStickType(MarketRouter.CategoryEvent.class)
                .subscribe(event -> {
                    switch (event.getFlag()) {
                        case 1:
                            // Content must be an Integer and slot 1 must hold a CategoryFragment,
                            // or these casts throw.
                            int index = (int) event.getContent();
                            CategoryFragment categoryFragment =
                                    (CategoryFragment) activity.mFragmentList[INDEX_CATEGORY];
                            activity.switchTab(INDEX_CATEGORY);
                            categoryFragment.toCategory(index);
                            break;
                        case 2:
                            activity.switchTab(INDEX_FIND);
                            break;
                    }
                });
        // User event flag 1 returns to the home tab; any other flag is ignored.
        RxBus.getInstance().register(this).ofType(UserRouter.UserEvent.class).subscribe(event -> {
            switch (event.getFlag()) {
                case 1:
                    activity.switchTab(INDEX_HOME);
                    break;
            }
        });
        // Guild event flags 0 and 1 both select the guild tab. switchTab first swaps the guild
        // fragment if membership has changed.
        RxBus.getInstance()
                .register(this)
                .ofType(GuildRouter.GuildEvent.class)
                .subscribe(event -> {
                    switch (event.getFlag()) {
                        case 0:
                            activity.switchTab(INDEX_GUILD);
                            break;
                        case 1:
                            activity.switchTab(INDEX_GUILD);
                            break;
                    }
                });
    }

    private void initTabList() {
        mTabs = new TextView[] {mTvHome, mTvClassify, mTvGuild, mTvFind, mTvPersonal};
        mIcons = new ImageView[] {mIvHome, mIvClassify, mIvGuild, mIvFind, mIvPersonal};
        // Slot 2 starts as the guild main fragment. On the next switch, changeGuildFragment
        // replaces it with the lead fragment if the user is not in a guild.
        mFragmentList[0] = RouterServices.sMarketRouter.getMarketFragment();
        mFragmentList[1] = RouterServices.sMarketRouter.getCategoryFragment();
        mFragmentList[2] = RouterServices.sGuildRouter.getGuildMainFragment();
        mFragmentList[3] = RouterServices.sFindRouter.getFindFragment();
        mFragmentList[4] = RouterServices.sUserRouter.getUserFragment();
        mTabIndex = mTabs.length;
    }

    private void initTab() {
        mFt = getSupportFragmentManager().beginTransaction();
        // Only the home fragment is added here; switchFragment adds each of the others the first
        // time its tab is selected.
        mFt.add(R.id.fl_content, mFragmentList[0]).commit();
        mCurrentIndex = 0;
        mCurrentFragment = mFragmentList[mCurrentIndex];

        // Each tab gets its index as tag and a click listener. finalI is an effectively final copy
        // of i that the lambda can capture.
        for (int i = 0; i < mTabIndex; i++) {
            mIcons[i].setSelected(false);
            mTabs[i].setSelected(false);
            mTabs[i].setTag(i);
            int finalI = i;
            MainActivity activity = MainActivity.this;
            mTabs[i].setOnClickListener(view -> activity.switchTab(finalI));
        }

        mTabs[0].setSelected(true);
        mIcons[0].setSelected(true);
    }

    /**
     * The guild slot is refreshed before the checks below, so the same-tab test compares against
     * the current guild fragment. Example: the guild tab is showing the lead fragment and the user
     * then joins a guild. Tapping guild replaces slot 2 with the main fragment while
     * mCurrentFragment still points to the removed lead fragment, so the test fails and
     * switchFragment adds the new fragment.
     */
    private void switchTab(int index) {
        changeGuildFragment();

        // The user tab requires login. gotoLoginActivity calls switchTab again once login returns,
        // and mCurrentIndex stays unchanged in the meantime.
        if (index == INDEX_USER && !UserStatusManager.isLogin()) {
            gotoLoginActivity();
            return;
        }

        // Tapping the selected tab does nothing, unless its fragment was just swapped.
        if (mCurrentIndex == index && mCurrentFragment == mFragmentList[index]) {
            return;
        }

        // The user tab gets a gradient status bar with light mode on; every other tab gets a
        // transparent bar with light mode off.
        if (index == INDEX_USER) {
            setGradientStatusBar();
            BarUtils.setStatusBarLightMode(this, true);
        } else {
            setStatusBarTransparent();
            BarUtils.setStatusBarLightMode(MainActivity.this, false);
        }

        switchFragment(index);
    }

    /**
     * Decides by the slot's simple class name. In a guild but not on GuildMainFragment swaps to
     * the main fragment, and out of a guild while on it swaps to the lead fragment. The other two
     * cases keep the slot. The old fragment is removed synchronously, so it does not stay attached
     * after the slot drops it.
     */
    private void changeGuildFragment() {
        boolean isMainFragment = StringUtils.equals(mFragmentList[2].getClass().getSimpleName(),
                "GuildMainFragment");
        if (UserStatusManager.isInGuild() && !isMainFragment) {
            getSupportFragmentManager().beginTransaction().remove(mFragmentList[2]).commitNowAllowingStateLoss();
            mFragmentList[2] = RouterServices.sGuildRouter.getGuildMainFragment();
        } else if (!UserStatusManager.isInGuild() && isMainFragment) {
            getSupportFragmentManager().beginTransaction().remove(mFragmentList[2]).commitNowAllowingStateLoss();
            mFragmentList[2] = RouterServices.sGuildRouter.getGuildLeadFragment();
        }
    }

    private void switchFragment(int index) {
        try {
            // Clears every highlight, then marks only the target tab.
            for (int i = 0; i < mTabIndex; i++) {
                mIcons[i].setSelected(false);
                mTabs[i].setSelected(false);
            }

            mIcons[index].setSelected(true);
            mTabs[index].setSelected(true);
            // A fragment not yet in the manager is added on its first visit. Later visits only
            // show it, so the other fragments stay added but hidden.
            if (!mFragmentList[index].isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .hide(mCurrentFragment)
                        .add(R.id.fl_content, mFragmentList[index])
                        .commitNowAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .hide(mCurrentFragment)
                        .show(mFragmentList[index])
                        .commitNowAllowingStateLoss();
            }
            // This line is reached only after the commit succeeds. On an exception, mCurrentIndex
            // still names the previous tab for the restore below.
            mCurrentIndex = index;
            mCurrentFragment = mFragmentList[mCurrentIndex];
        } catch (Exception e) {
            // A failed switch moves the highlight back to the current tab and shows the exception
            // message.
            for (int i = 0; i < mTabIndex; i++) {
                mIcons[i].setSelected(i == mCurrentIndex);
                mTabs[i].setSelected(i == mCurrentIndex);
            }
            ToastUtils.showShort(e.getMessage());
        }
    }

    /**
     * Opens the user router's login activity and waits for its result. RESULT_OK retries the user
     * tab, and switchTab checks isLogin again there; any other result falls back to home.
     */
    private void gotoLoginActivity() {
        MainActivity activity = MainActivity.this;
        new SimpleForResult(MainActivity.this).startForResult(
                RouterServices.sUserRouter.getLoginActivityClass(), (requestCode, resultCode,
                        data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        activity.switchTab(INDEX_USER);
                    } else {
                        activity.switchTab(INDEX_HOME);
                    }
                });
    }

    /**
     * Returns null because this screen uses no presenter.
     */
    @Override
    public IPresent newP() {
        return null;
    }
}
