/*
 * Main guild screen for a member, showing guild profile, contribution totals, a category pie
 * chart, an activity banner, two contribution ranking tabs and a menu for sharing or quitting.
 * initData asks the presenter for the current user's guild status. onGetUserGuildInfoSuccess then
 * either posts GuildEvent(1) when the user is not in a guild or requests the full guild info, and
 * onGetGuildInfoSuccess renders a GuildInfoBean into the views. The status request repeats
 * whenever the fragment is shown again, and an RxBus subscription reacts to GuildSettingEvent. The
 * ranking tabs are child fragments tagged TODAY and HISTORY that are switched with show and hide,
 * so both keep their state.
 */
package com.allavex.guild.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.allavex.router.GuildRouter;
import com.allavex.rxbus.RxBus;
import com.allavex.ui.popup.CustomPopup;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.umeng.umlibrary.UShareUtils;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.List;

public class GuildMainFragment extends BaseFragment<GuildMainPresenter> {

    @BindView(R2.id.iv_guild_avatar)
    ImageView mIvGuildAvatar;
    @BindView(R2.id.iv_guild_menu)
    ImageView mIvGuildMenu;
    @BindView(R2.id.tv_addition)
    TextView mTvAddition;
    @BindView(R2.id.tv_all_summary)
    TextView mTvAllSummary;
    @BindView(R2.id.tv_announcement)
    TextView mTvAnnouncement;
    @BindView(R2.id.scaleViewPager)
    ScaleViewPager mScaleViewPager;
    @BindView(R2.id.tv_contribution_all)
    TextView mTvContributionAll;
    @BindView(R2.id.tv_contribution_today)
    TextView mTvContributionToday;
    @BindView(R2.id.tv_experience)
    TextView mTvExperience;
    @BindView(R2.id.tv_guild_level)
    TextView mTvGuildLevel;
    @BindView(R2.id.tv_guild_name)
    TextView mTvGuildName;
    @BindView(R2.id.tv_guild_number)
    TextView mTvGuildNumber;
    @BindView(R2.id.tv_guild_official)
    TextView mTvGuildOfficial;
    @BindView(R2.id.tv_leader_name)
    TextView mTvLeaderName;
    @BindView(R2.id.tv_more)
    TextView mTvMore;
    @BindView(R2.id.tv_ranking)
    TextView mTvRanking;
    @BindView(R2.id.tv_today_summary)
    TextView mTvTodaySummary;
    @BindView(R2.id.pb_experience)
    ProgressBar mPbExperience;
    @BindView(R2.id.pieView)
    PieView mPieView;
    /**
     * Tracks whether the pie chart is expanded; it starts false, so the first tap on tv_more shows
     * the chart.
     */
    private boolean mIsShowChart;
    private TipPopup mLevelDetailPopup;
    private TipPopup mMemberWelfarePopup;
    private CustomPopup mMenuPopup;
    private ConfirmPopup mQuitPopup;
    /**
     * Created only for an admin user and null otherwise, which is why the event handler checks it
     * before use.
     */
    private RedDotDrawable mRedDotDrawable;
    /**
     * These index constants are positions in mFragmentList; TAB_SIZE has to equal the number of
     * tabs.
     */
    private final int INDEX_TODAY = 0;
    private final int INDEX_ALL = 1;
    public final int TAB_SIZE = 2;
    /**
     * Index of the visible tab; switchFragment compares against it to ignore taps on the tab that
     * is already shown.
     */
    private int mCurrentIndex;
    /**
     * Replaced in initRankFragments, which reuses any fragments the child FragmentManager restored
     * by tag.
     */
    private Fragment[] mFragmentList = new Fragment[TAB_SIZE];

    @Override
    public int getLayoutId() {
        return com.allavex.guild.R.layout.guild_fragment_main;
    }

    @Override
    public GuildMainPresenter newP() {
        return new GuildMainPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initPopup();
        initTitleBar();
        initRankFragments();
        setStatusBarWhite();
    }

    @Override
    public void initData() {
        getP().getGuildCurrentUserInfo();
    }

    @Override
    public void initEvent() {
        // ofType filters the bus down to GuildSettingEvent, and the handler then branches on its
        // flag.
        RxBus.getInstance().register(this).ofType(GuildSettingEvent.class).subscribe(event -> {
            switch (event.getFlag()) {
                case GuildSettingEvent.FLAG_NEW_APPLY_CHECKED://隐藏小红点
                    // only a chairman has the dot
                    if (mRedDotDrawable != null) mRedDotDrawable.setShowRedPoint(false);
                    break;
                case GuildSettingEvent.FLAG_SET_CHANGED://需要更改部分UI
                    // Reloads the whole guild info rather than patching individual views.
                    getP().getGuildInfo();
                    break;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //页面显示时刷新数据
        if (!hidden) {
            getP().getGuildCurrentUserInfo();
        }
    }

    @OnClick({R2.id.tv_guild_level, R2.id.iv_addition_problem, R2.id.tv_more, R2.id
            .cv_invitation, R2.id.tv_contribution_today, R2.id.tv_contribution_all, R2.id.cv_ranking})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == com.allavex.guild.R.id.tv_guild_level) {
            mLevelDetailPopup.showAtLocation(view.getRootView(), Gravity.CENTER);
        } else if (i == com.allavex.guild.R.id.iv_addition_problem) {
            mMemberWelfarePopup.showAtLocation(view.getRootView(), Gravity.CENTER);
        } else if (i == com.allavex.guild.R.id.tv_more) {
            showOrHideChart();
        } else if (i == com.allavex.guild.R.id.cv_invitation) {
            ToastUtils.showShort("邀请");
        } else if (i == com.allavex.guild.R.id.tv_contribution_today) {
            switchFragment(INDEX_TODAY);
        } else if (i == com.allavex.guild.R.id.tv_contribution_all) {
            switchFragment(INDEX_ALL);
        } else if (i == com.allavex.guild.R.id.cv_ranking) {
            startActivity(new Intent(hostActivity, GuildRankActivity.class));
        }
    }

    /**
     * 显示或关闭饼状图
     */
    private void showOrHideChart() {
        // Flips the state, then updates both the chart visibility and the button label; GONE
        // removes the chart from the layout rather than leaving a blank gap.
        mIsShowChart = !mIsShowChart;
        if (mIsShowChart) {
            mPieView.setVisibility(View.VISIBLE);
            mTvMore.setText("收起");
        } else {
            mPieView.setVisibility(View.GONE);
            mTvMore.setText("更多");
        }
    }

    private void setBanner(List<GuildInfoBean.ActivityInfoListBean> infoList) {
        // A new adapter is built on every guild info load and replaces the previous one.
        GuildBannerAdapter adapter = new GuildBannerAdapter(getContext(), infoList);
        mScaleViewPager.setAdapter(adapter);
        mScaleViewPager.setOffscreenPageLimit(3);
        int totalNum = 5;
        if (infoList == null || infoList.size() == 0) {
            totalNum = 5;
        } else {
            totalNum = infoList.size();
        }
        // Starts at count * 100000; for example, 3 activities give 300000, a multiple of the
        // count, so position % count is 0, and an empty or null list falls back to a count of 5,
        // giving 500000.
        int currentNum = totalNum * 100000;
        mScaleViewPager.setCurrentItem(currentNum);
    }

    private void initTitleBar() {
        mIvGuildMenu.setImageResource(com.allavex.guild.R.mipmap.icon_menu);
        mIvGuildMenu.setOnClickListener(view -> {
            // Offsets are converted from dp so the popup lands in the same physical place on any
            // screen density; the negative values shift it left and up.
            int offsetX = SizeUtils.dp2px(14);
            int offsetY = SizeUtils.dp2px(25);
            mMenuPopup.showAtAnchorView(view, 2, 4, -offsetX, -offsetY);
        });
    }

    private void initRankFragments() {
        // Restored fragments are looked up by tag first, so a recreated screen reuses them instead
        // of adding duplicates.
        mFragmentList = new Fragment[TAB_SIZE];
        FragmentManager fm = getChildFragmentManager();
        Fragment today = fm.findFragmentByTag("TODAY");
        Fragment all = fm.findFragmentByTag("HISTORY");
        mFragmentList[INDEX_TODAY] = today != null ? today : GuildRankingFragment.getInstance("TODAY");
        mFragmentList[INDEX_ALL] = all != null ? all : GuildRankingFragment.getInstance("HISTORY");

        // The screen always restarts on the today tab, whatever was selected before.
        mCurrentIndex = INDEX_TODAY;
        mTvContributionToday.setSelected(true);
        mTvContributionAll.setSelected(false);
        // At first start only today is added, and history is added on its first switch; if both
        // were restored, today is shown and history hidden to match the reset index, and if only
        // today exists nothing is committed.
        if (today == null) {
            fm.beginTransaction().add(com.allavex.guild.R.id.fl_content, mFragmentList[mCurrentIndex], "TODAY").commit();
        } else if (all != null) {
            fm.beginTransaction().show(today).hide(all).commit();
        }
    }

    private void switchFragment(int index) {
        // Tapping the tab that is already active does nothing.
        if (mCurrentIndex == index) return;
        mCurrentIndex = index;
        if (mCurrentIndex == INDEX_TODAY) {
            mTvContributionToday.setSelected(true);
            mTvContributionAll.setSelected(false);
        } else {
            mTvContributionToday.setSelected(false);
            mTvContributionAll.setSelected(true);
        }
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            Fragment showFragment = null;
            // The visible fragment is found by scanning for the last non-hidden child, because
            // mCurrentIndex has already been overwritten with the new tab.
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (!fragment.isHidden()) showFragment = fragment;
            }
            if (!mFragmentList[mCurrentIndex].isAdded()) {
                // A tab that was never added is added with its tag so initRankFragments can find
                // it after recreation; committing immediately lets the next switch see the updated
                // isAdded and hidden states.
                fragmentManager.beginTransaction().hide(showFragment).add(com.allavex.guild
                        .R.id.fl_content, mFragmentList[mCurrentIndex], mCurrentIndex == INDEX_TODAY ? "TODAY" : "HISTORY").commitNowAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().hide(showFragment).show(mFragmentList[mCurrentIndex]).commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            // Any failure during the switch is reported only through a toast.
            ToastUtils.showShort(e.getMessage());
        }
    }

    private void initPopup() {
        Context context = getContext();
        mMemberWelfarePopup = TipPopup.newInstance(context).setTitleText("会员加成").setDescribeText("会员加成");
        mLevelDetailPopup = TipPopup.newInstance(context).setTitleText("等级说明").setDescribeText("等级说明");
        // This description uses the name shown at build time; the menu's quit button rebuilds it
        // before each show so that it reflects the loaded guild name.
        mQuitPopup = ConfirmPopup.newInstance(context).setTitleText("退出公会").setDescribeText("确认退出" + mTvGuildName.getText().toString() + "公会？").setOnConfirmClickListener(view -> {
            getP().quitGuild();
            mQuitPopup.dismiss();
        });
        mMenuPopup = CustomPopup.newInstance(context).setContentView(com.allavex.guild.R.layout.guild_popup_menu)
                .setFocusAndOutsideEnable(true).setAnchorView(mIvGuildMenu)
                .setOnViewListener((view, popup) -> {
                    view.findViewById(com.allavex.guild.R.id.tv_share_guild).setOnClickListener(view1 -> {
                        UShareUtils.with(hostActivity).createWeb("").shareWithBottomBoard();
                        popup.dismiss();
                    });
                    view.findViewById(com.allavex.guild.R.id.tv_quit_guild).setOnClickListener(view1 -> {
                        popup.dismiss();
                        mQuitPopup.setDescribeText("确认退出" + mTvGuildName.getText().toString() + "公会？");
                        mQuitPopup.showAtLocation(view1.getRootView(), Gravity.CENTER);
                    });
                });
    }

    /**
     * 获取到用户公会信息,未加入公会时发送公会事件
     */
    public void onGetUserGuildInfoSuccess(GuildCurrentUserInfoBean data) {
        // The membership flag is stored before branching, so it is correct in both cases.
        UserStatusManager.saveInGuild(data.isInUnion());
        if (!data.isInUnion()) {
            // Code 1 means not in a guild, and onQuitGuildSuccess posts the same code after
            // quitting.
            RxBus.getInstance().post(new GuildRouter.GuildEvent(1));
            return;
        }
        // Full guild info is requested only when the user is a member.
        getP().getGuildInfo();
        UserStatusManager.saveGuildId(data.getPlatformUnionId());

        // For an admin, the menu icon is given the red-dot badge and its click is rebound to open
        // the settings screen, replacing the popup listener set in initTitleBar; non-admins keep
        // the menu popup.
        if (data.isAdmin()) {
            mRedDotDrawable = new RedDotDrawable(getContext(), com.allavex.guild.R.mipmap.icon_personal_set);
            mRedDotDrawable.setShowRedPoint(data.isHasNewApply());
            mIvGuildMenu.setImageDrawable(mRedDotDrawable);
            mIvGuildMenu.setOnClickListener(view -> ActivityUtils.startActivity(GuildSettingActivity.class));
        }
    }

    public void onGetGuildInfoSuccess(GuildInfoBean data) {
        List<GuildPieEntry> entry = data.getCatalogPercentageList();
        mPieView.setData(entry);
        setBanner(data.getActivityInfoList());
        // No grouping and up to 11 decimals, with trailing zeros dropped: 1234.5 prints as 1234.5
        // and 12.0 as 12.
        DecimalFormat df = new DecimalFormat("##################0.###########");
        mTvGuildName.setText(data.getUnionName());
        if (data.isOfficial()) mTvGuildOfficial.setVisibility(View.VISIBLE);
        else mTvGuildOfficial.setVisibility(View.INVISIBLE);
        mTvGuildLevel.setText(MessageFormat.format("Lv{0} {1}", data.getGradeLevel(), data.getGradeName()));
        // MessageFormat formats numbers with the locale's digit grouping, so 12000/20000 shows as
        // 12,000/20,000 in an English locale, unlike the DecimalFormat fields below.
        mTvExperience.setText(MessageFormat.format("{0}/{1}", data.getTotalContribution(), data.getUpgradeContribute()));
        int progress = (int) ((data.getTotalContribution() / data.getUpgradeContribute()) * 100);
        mPbExperience.setProgress(progress);
        ImageLoaderUtils.getInstance().loadImage(getContext(), mIvGuildAvatar, data.getUnionHeadImgUrl());
        mTvLeaderName.setText(data.getChairmanName());
        mTvTodaySummary.setText(df.format(data.getTodayContribution()));
        mTvAllSummary.setText(df.format(data.getTotalContribution()));
        mTvGuildNumber.setText(MessageFormat.format("{0}/{1}", data.getCurrentMemberNum(), data.getMaxMemberNum()));
        // The bonus arrives as a fraction, so 0.125 becomes 12.5 and is shown as 12.5%.
        mTvAddition.setText(MessageFormat.format("{0}%", df.format(data.getUnionPercentage() * 100)));
        // String.valueOf matters here because setText(int) would treat the rank as a string
        // resource id.
        mTvRanking.setText(String.valueOf(data.getUnionRanking()));
        mTvAnnouncement.setText(data.getNotice());
    }

    public void onQuitGuildSuccess(boolean data) {
        // A false result changes nothing and shows no message.
        if (data) {
            UserStatusManager.saveInGuild(false);
            // Membership is set to false and the guild id reset to 0 before posting GuildEvent(1),
            // matching the not-in-guild path.
            UserStatusManager.saveGuildId(0L);
            RxBus.getInstance().post(new GuildRouter.GuildEvent(1));
            ToastUtils.showShort("退出公会成功");
        }
    }
}
