/*
 * Shows the current user's guild page. The presenter first fetches the user's guild status, and
 * onGetUserInfoSuccess either announces that the user has no guild or asks for full guild info.
 * onGetGuildInfoSuccess then spreads that info over the header, pie chart, activity banner and
 * stats. Popups for level details, member bonus, the title menu and quit confirmation are built
 * once in initView and reused, and a two-page inner pager holds today's and all-time contribution
 * rankings. GuildSettingEvent messages on the RxBus clear the admin red dot or reload guild info,
 * and the page refetches each time it is shown again.
 */
package com.allavex.guild.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.R;
import com.allavex.guild.R2;
import com.allavex.guild.activity.GuildRankActivity;
import com.allavex.guild.activity.GuildSettingActivity;
import com.allavex.guild.adapter.GuildBannerAdapter;
import com.allavex.guild.entity.GuildCurrentUserInfoBean;
import com.allavex.guild.entity.GuildInfoBean;
import com.allavex.guild.entity.GuildPieEntry;
import com.allavex.guild.event.GuildSettingEvent;
import com.allavex.guild.presenter.GuildMainPresenter;
import com.allavex.guild.widget.PieView;
import com.allavex.guild.widget.RedDotDrawable;
import com.allavex.guild.widget.ScaleViewPager;
import com.allavex.main.base.BaseFragment;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.main.popup.ConfirmPopup;
import com.allavex.main.popup.TipPopup;
import com.allavex.main.widget.NoScrollViewPager;
import com.allavex.router.GuildRouter;
import com.allavex.rxbus.RxBus;
import com.allavex.ui.popup.CustomPopup;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.umeng.umlibrary.UShareUtils;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.List;

/**
 * 我的公会
 */
public class GuildMainFragmentOld extends BaseFragment<GuildMainPresenter> {

    @BindView(R2.id.iv_guild_menu)
    ImageView mIvGuildMenu;
    @BindView(R2.id.iv_guild_avatar)
    ImageView mIvGuildAvatar;
    @BindView(R2.id.tv_guild_name)
    TextView mTvGuildName;
    @BindView(R2.id.tv_guild_official)
    TextView mTvGuildOfficial;
    @BindView(R2.id.tv_guild_level)
    TextView mTvGuildLevel;
    @BindView(R2.id.tv_experience)
    TextView mTvExperience;
    @BindView(R2.id.pb_experience)
    ProgressBar mPbExperience;
    @BindView(R2.id.tv_leader_name)
    TextView mTvLeaderName;
    @BindView(R2.id.tv_ranking)
    TextView mTvRanking;
    @BindView(R2.id.tv_guild_number)
    TextView mTvGuildNumber;
    @BindView(R2.id.tv_addition)
    TextView mTvAddition;
    @BindView(R2.id.tv_today_summary)
    TextView mTvTodaySummary;
    @BindView(R2.id.tv_all_summary)
    TextView mTvAllSummary;
    @BindView(R2.id.tv_more)
    TextView mTvMore;
    @BindView(R2.id.pieView)
    PieView mPieView;
    @BindView(R2.id.scaleViewPager)
    ScaleViewPager mScaleViewPager;
    @BindView(R2.id.tv_announcement)
    TextView mTvAnnouncement;
    @BindView(R2.id.tv_contribution_today)
    TextView mTvContributionToday;
    @BindView(R2.id.tv_contribution_all)
    TextView mTvContributionAll;
    @BindView(R2.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(R2.id.btn_quit_guild)
    Button mBtnQuitGuild;
    /**
     * Whether the pie chart is expanded; it starts false, matching the initial label of tv_more,
     * and flips on each tap of that label.
     */
    private boolean mIsShowChart;
    private ConfirmPopup mQuitPopup;
    private CustomPopup mMenuPopup;
    private TipPopup mLevelDetailPopup;
    private TipPopup mMemberWelfarePopup;
    /**
     * Today page at index 0 and all-time page at index 1; these indexes must match the positions
     * used in onViewClicked and onPageSelected.
     */
    private Fragment[] mFragmentList;
    /**
     * Assigned only in onGetUserInfoSuccess when the user is an admin; the flag 0 handler in
     * initEvent reads it.
     */
    private RedDotDrawable mRedDotDrawable;

    @Override
    public void initView(Bundle savedInstanceState) {
        initPopup();
        initTitleBar();
        initViewPager();
        setStatusBarWhite();
    }

    @Override
    public void initData() {
        // Only the status request starts here; guild info is requested from onGetUserInfoSuccess
        // once membership is confirmed.
        getP().getGuildCurrentUserInfo();
    }

    @Override
    public void initEvent() {
        RxBus.getInstance()
                .register(this)
                .ofType(GuildSettingEvent.class)
                .subscribe(guildSettingEvent -> {
                    // Flag 0 clears the red dot on the menu icon, and flag 1 reloads guild info;
                    // any other flag is ignored.
                    switch (guildSettingEvent.getFlag()) {
                        case 0:
                            //移除红点
                            mRedDotDrawable.setShowRedPoint(false);
                            break;
                        case 1:
                            getP().getGuildInfo();
                            break;
                    }
                });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetching on show reruns the whole status-then-info chain, so membership changes made
        // while the page was hidden are picked up.
        if (!hidden) {
            getP().getGuildCurrentUserInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.guild_fragment_main_old;
    }

    @Override
    public GuildMainPresenter newP() {
        return new GuildMainPresenter();
    }

    @OnClick({R2.id.tv_guild_level, R2.id.iv_addition_problem, R2.id.tv_more, R2.id.cv_invitation,
            R2.id.tv_contribution_today, R2.id.tv_contribution_all, R2.id.cv_ranking})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The branches compare against R.id while the annotation lists R2.id; both must name the
        // same views for a branch to match.
        if (id == R.id.tv_guild_level) {
            mLevelDetailPopup.showAtLocation(view.getRootView(), Gravity.CENTER);
        } else if (id == R.id.iv_addition_problem) {
            mMemberWelfarePopup.showAtLocation(view.getRootView(), Gravity.CENTER);
        } else if (id == R.id.tv_more) {
            showOrHideChart();
        } else if (id == R.id.cv_invitation) {
            ToastUtils.showShort("邀请");
        } else if (id == R.id.tv_contribution_today) {
            // Passing false switches pages without a scroll animation; the page listener then
            // updates which tab label is selected.
            mVpContent.setCurrentItem(0, false);
        } else if (id == R.id.tv_contribution_all) {
            mVpContent.setCurrentItem(1, false);
        } else if (id == R.id.cv_ranking) {
            startActivity(new Intent(hostActivity, GuildRankActivity.class));
        }
    }

    /**
     * Flips the flag, then shows or hides the pie chart and swaps the toggle label between its
     * expand and collapse texts.
     */
    private void showOrHideChart() {
        mIsShowChart = !mIsShowChart;
        if (mIsShowChart) {
            mPieView.setVisibility(View.VISIBLE);
            mTvMore.setText("收起");
        } else {
            mPieView.setVisibility(View.GONE);
            mTvMore.setText("更多");
        }
    }

    private void setBanner(List<GuildInfoBean.ActivityInfoListBean> activityInfoList) {
        GuildBannerAdapter adapter = new GuildBannerAdapter(getContext(), activityInfoList);
        mScaleViewPager.setAdapter(adapter);
        mScaleViewPager.setOffscreenPageLimit(3);
        int size = 5;
        if (null == activityInfoList || activityInfoList.size() == 0) {
            size = 5;
        } else {
            size = activityInfoList.size();
        }
        // Starts at a large multiple of the item count, leaving room to swipe in both directions.
        // For example, 3 activities start at 300000, and a null or empty list falls back to 5,
        // starting at 500000.
        mScaleViewPager.setCurrentItem(size * 100000);
    }

    private void initTitleBar() {
        mIvGuildMenu.setImageResource(R.mipmap.icon_menu);
        mIvGuildMenu.setOnClickListener(view -> {
            // The popup is pulled 14dp left and 25dp up from its anchored position; dp2px converts
            // both offsets to pixels for the screen density.
            int xOff = SizeUtils.dp2px(14);
            int yOff = SizeUtils.dp2px(25);
            mMenuPopup.showAtAnchorView(view, 2, 4, -xOff, -yOff);
        });
    }

    private void initViewPager() {
        // The today tab starts selected because the pager opens on page 0, and onPageSelected does
        // not fire for that initial page.
        mTvContributionToday.setSelected(true);
        mFragmentList = new Fragment[2];
        mFragmentList[0] = GuildRankingFragment.getInstance("TODAY");
        mFragmentList[1] = GuildRankingFragment.getInstance("HISTORY");
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager());
        mVpContent.setAdapter(adapter);
        // Keeps both ranking pages alive, so switching tabs does not recreate them.
        mVpContent.setOffscreenPageLimit(2);
        mVpContent.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one tab label stays selected, matching the current page.
                if (position == 0) {
                    mTvContributionToday.setSelected(true);
                    mTvContributionAll.setSelected(false);
                } else {
                    mTvContributionToday.setSelected(false);
                    mTvContributionAll.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initPopup() {
        Context context = getContext();
        mMemberWelfarePopup = TipPopup.newInstance(context)
                .setTitleText("会员加成")
                .setDescribeText("会员加成");

        mLevelDetailPopup = TipPopup.newInstance(context)
                .setTitleText("等级说明")
                .setDescribeText("等级说明");

        // This description uses whatever name the view holds during setup; the quit menu item
        // rewrites it before each showing.
        mQuitPopup = ConfirmPopup.newInstance(context)
                .setTitleText("退出公会")
                .setDescribeText("确认退出" + mTvGuildName.getText().toString() + "公会？")
                .setOnConfirmClickListener(v -> {
                    //退出公会
                    getP().quitGuild();
                    // The popup closes right after the quit request is sent, without waiting for
                    // its result.
                    mQuitPopup.dismiss();
                });

        mMenuPopup = CustomPopup.newInstance(context)
                .setContentView(R.layout.guild_popup_menu)
                .setFocusAndOutsideEnable(true)
                .setAnchorView(mIvGuildMenu)
                .setOnViewListener((view, popup) -> {
                    // Click handlers are attached to the inflated menu content, and each item
                    // dismisses the menu as part of its action.
                    view.findViewById(R.id.tv_share_guild).setOnClickListener(v -> {
                        UShareUtils.with(hostActivity)
                                .createWeb("")
                                .shareWithBottomBoard();
                        popup.dismiss();
                    });

                    view.findViewById(R.id.tv_quit_guild).setOnClickListener(v -> {
                        popup.dismiss();
                        // Rebuilt on each open, so the confirmation names the guild currently
                        // displayed, which onGetGuildInfoSuccess may have changed since setup.
                        mQuitPopup.setDescribeText("确认退出" + mTvGuildName.getText().toString() + "公会？");
                        mQuitPopup.showAtLocation(v.getRootView(), Gravity.CENTER);
                    });
                });
    }


    /**
     * Handles the status response. The membership flag is stored first, so it is saved even when
     * this page returns early. Non-members post GuildEvent(1) and stop, while members trigger the
     * guild info request and have their guild id stored. Admins also get a red-dot menu icon whose
     * click opens the settings screen, replacing the popup listener set in initTitleBar.
     */
    public void onGetUserInfoSuccess(GuildCurrentUserInfoBean entity) {
        //保存用户公会状态
        UserStatusManager.saveInGuild(entity.isInUnion());
        if (!entity.isInUnion()) {
            RxBus.getInstance().post(new GuildRouter.GuildEvent(1));
            return;
        } else {
            getP().getGuildInfo();
        }

        UserStatusManager.saveGuildId(entity.getPlatformUnionId());
        if (entity.isAdmin()) {
            //公会管理员or创建人
            mRedDotDrawable = new RedDotDrawable(getContext(), R.mipmap.icon_personal_set);
            mRedDotDrawable.setShowRedPoint(entity.isHasNewApply());
            mIvGuildMenu.setImageDrawable(mRedDotDrawable);
            mIvGuildMenu.setOnClickListener(view -> ActivityUtils.startActivity(GuildSettingActivity.class));
        }
    }

    /**
     * Fills the page from one guild info response: chart data first, then the banner, then the
     * header and statistics.
     */
    public void onGetGuildInfoSuccess(GuildInfoBean entity) {
        //获取贡献统计
        List<GuildPieEntry> dataList = entity.getCatalogPercentageList();
        mPieView.setData(dataList);

        //首页轮播
        List<GuildInfoBean.ActivityInfoListBean> activityInfoList = entity.getActivityInfoList();
        setBanner(activityInfoList);

        //获取公会信息
        DecimalFormat df = new DecimalFormat("##################0.###########");
        mTvGuildName.setText(entity.getUnionName());
        if (entity.isOfficial()) {
            mTvGuildOfficial.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so neighbouring views do not
            // shift.
            mTvGuildOfficial.setVisibility(View.INVISIBLE);
        }
        mTvGuildLevel.setText(MessageFormat.format("Lv{0} {1}", entity.getGradeLevel(), entity.getGradeName()));
        // MessageFormat formats numeric arguments with the locale's number format, so values of
        // 1000 or more show grouping separators, unlike the DecimalFormat fields below.
        mTvExperience.setText(MessageFormat.format("{0}/{1}", entity.getTotalContribution(), entity.getUpgradeContribute()));
        // The contribution ratio is scaled by 100 and cast to int to give the progress bar value.
        int progressInt = (int) (entity.getTotalContribution() / entity.getUpgradeContribute() * 100);
        mPbExperience.setProgress(progressInt);
        ImageLoaderUtils.getInstance().loadImage(getContext(), mIvGuildAvatar, entity.getUnionHeadImgUrl());
        mTvLeaderName.setText(entity.getChairmanName());
        mTvTodaySummary.setText(df.format(entity.getTodayContribution()));
        mTvAllSummary.setText(df.format(entity.getTotalContribution()));
        mTvGuildNumber.setText(MessageFormat.format("{0}/{1}", entity.getCurrentMemberNum(), entity.getMaxMemberNum()));
        // The bonus ratio is shown as a percentage; for example, 0.25 becomes 25%.
        mTvAddition.setText(MessageFormat.format("{0}%", df.format(entity.getUnionPercentage() * 100)));
        mTvRanking.setText(String.valueOf(entity.getUnionRanking()));
        mTvAnnouncement.setText(entity.getNotice());
    }

    /**
     * A false result changes nothing. On success, the stored membership and guild id are cleared,
     * and the same GuildEvent(1) used for non-members is posted.
     */
    public void onQuitGuildSuccess(boolean isSuccess) {
        if (isSuccess) {
            UserStatusManager.saveInGuild(false);
            UserStatusManager.saveGuildId(0);
            RxBus.getInstance().post(new GuildRouter.GuildEvent(1));
            ToastUtils.showShort("退出公会成功");
        }
    }

    /**
     * Serves the prebuilt ranking fragments by position. FragmentPagerAdapter calls getItem only
     * when the child fragment manager has no fragment for that position, so these instances are
     * used on first display.
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList[i];
        }

        @Override
        public int getCount() {
            return mFragmentList.length;
        }

    }
}
