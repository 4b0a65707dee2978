/*
 * Shows one guild's home page, chosen by a guild id that startGuildHomePageById passes as an
 * intent extra. initView builds three popups and hides the join button for users already in a
 * guild. initData reads the id and, if it is nonzero, asks the presenter for the guild's brief
 * info, which onGetGuildBriefInfoSuccess spreads over the header, experience bar, member count,
 * reward ratio, ranking and pie chart. Clicks open the level or reward popup, toggle the chart, or
 * open the join popup, whose confirm button sends the typed apply text and the guild id to the
 * presenter. onJoinGuildSuccess posts a GuildRouter.GuildEvent with code 0 on RxBus and closes on
 * success, or shows a failure toast.
 */
package com.allavex.guild.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.R;
import com.allavex.guild.R2;
import com.allavex.guild.entity.GuildBriefInfoBean;
import com.allavex.guild.entity.GuildPieEntry;
import com.allavex.guild.entity.GuildResultBean;
import com.allavex.guild.presenter.GuildHomePagePresenter;
import com.allavex.guild.widget.PieView;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.main.popup.TipPopup;
import com.allavex.router.GuildRouter;
import com.allavex.rxbus.RxBus;
import com.allavex.ui.popup.CustomPopup;
import com.allavex.util.imageloader.ImageLoaderUtils;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.List;

public class GuildHomePageActivity extends BaseActivity<GuildHomePagePresenter> {
    @BindView(R2.id.btn_join)
    Button mBtnJoin;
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
    @BindView(R2.id.tv_more)
    TextView mTvMore;
    @BindView(R2.id.pieView)
    PieView mPieView;
    /**
     * 0 means no guild id was received.
     */
    private long mGuildId;
    private TipPopup mMemberWelfarePopup;
    private TipPopup mLevelDetailPopup;
    private CustomPopup mJoinGuildPopup;
    /**
     * Whether the pie chart is currently shown. It is flipped on each tap of mTvMore.
     */
    private boolean mIsShowChart;
    /**
     * Saved trimmed on both cancel and confirm, and restored into the popup's edit text when it is
     * non-empty.
     */
    private String mApplyText;

    /**
     * The id goes under the key "guildId", the same key initData reads back.
     */
    public static void startGuildHomePageById(Context context, long unionId) {
        Intent intent = new Intent(context, GuildHomePageActivity.class);
        intent.putExtra("guildId", unionId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initPopup();
        // Users already in a guild get no join button, so mJoinGuildPopup cannot be opened from
        // this screen for them.
        if (UserStatusManager.isInGuild()) {
            mBtnJoin.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // getLongExtra returns 0 when the key is missing, and the next check treats that as an
        // error.
        if (getIntent().getExtras() != null) {
            mGuildId = getIntent().getLongExtra("guildId", 0);
        }
        // With no valid id nothing is requested, so the views keep the values their layout gives
        // them.
        if (mGuildId == 0) {
            ToastUtils.showShort("获取公会数据出错");
            return;
        }
        getP().getGuildBriefInfo(mGuildId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.guild_activity_home_page;
    }

    @Override
    public GuildHomePagePresenter newP() {
        return new GuildHomePagePresenter();
    }

    @OnClick({R2.id.tv_guild_level, R2.id.iv_addition_problem, R2.id.tv_more, R2.id.btn_join})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_guild_level) {
            // Each popup is centred on the clicked view's root view, so the clicked view only
            // supplies the window to attach to.
            mLevelDetailPopup.showAtLocation(view.getRootView(), Gravity.CENTER);
        } else if (viewId == R.id.iv_addition_problem) {
            mMemberWelfarePopup.showAtLocation(view.getRootView(), Gravity.CENTER);
        } else if (viewId == R.id.tv_more) {
            showOrHideChart();
        } else if (viewId == R.id.btn_join) {
            mJoinGuildPopup.showAtLocation(view.getRootView(), Gravity.CENTER);
        }
    }

    /**
     * Swaps the chart's visibility and switches mTvMore's label between two texts to match.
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

    private void initPopup() {
        mMemberWelfarePopup = TipPopup.newInstance(this)
                .setTitleText("会员加成")
                .setDescribeText("会员加成");
        mLevelDetailPopup = TipPopup.newInstance(this)
                .setTitleText("等级说明")
                .setDescribeText("等级说明");
        mJoinGuildPopup = CustomPopup.newInstance(this)
                .setContentView(R.layout.guild_popup_join_guild)
                .setWidth((int) (ScreenUtils.getScreenWidth() * 0.667))
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setOnViewListener((view, popup) -> {
                    // the apply text is kept between openings of the popup
                    EditText editText = view.findViewById(R.id.et_apply_text);
                    // If no text was saved, the field keeps whatever the layout puts in it.
                    if (!StringUtils.isEmpty(mApplyText)) {
                        editText.setText(mApplyText);
                    }
                    view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                        mApplyText = editText.getText().toString().trim();
                        popup.dismiss();
                    });
                    view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                        // The text is saved before joinGuild is called, so it is still there if
                        // the popup is opened again.
                        mApplyText = editText.getText().toString().trim();
                        getP().joinGuild(mApplyText, mGuildId);
                        popup.dismiss();
                    });
                });
    }

    public void onGetGuildBriefInfoSuccess(GuildBriefInfoBean bean) {
        List<GuildPieEntry> catalog = bean.getCatalogPercentageList();
        mPieView.setData(catalog);
        // The pattern prints up to eleven decimals with no trailing zeros and no grouping. For
        // example, a ratio of 0.125 becomes 12.5 after × 100 and shows as "12.5%".
        DecimalFormat decimalFormat = new DecimalFormat("##################0.###########");
        mTvGuildName.setText(bean.getUnionName());
        if (bean.isOfficial()) {
            mTvGuildOfficial.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the name line does not shift.
            mTvGuildOfficial.setVisibility(View.INVISIBLE);
        }
        mTvGuildLevel.setText(MessageFormat.format("Lv{0} {1}"
                , bean.getGradeLevel()
                , bean.getGradeName()));
        // MessageFormat formats numeric arguments with the locale's grouping, so a contribution of
        // 12000 shows as "12,000" in an English locale.
        mTvExperience.setText(MessageFormat.format("{0}/{1}"
                , bean.getTotalContribution()
                , bean.getUpgradeContribute()));
        int process = (int) (bean.getTotalContribution() / bean.getUpgradeContribute() * 100);
        mPbExperience.setProgress(process);
        ImageLoaderUtils.getInstance().loadImage(this, mIvGuildAvatar, bean.getUnionHeadImgUrl());
        mTvLeaderName.setText(bean.getChairmanName());
        mTvGuildNumber.setText(MessageFormat.format("{0}/{1}"
                , bean.getCurrentMemberNum()
                , bean.getMaxMemberNum()));
        mTvAddition.setText(MessageFormat.format("{0}%"
                , decimalFormat.format(bean.getUnionRewardRatio() * 100)));
        mTvRanking.setText(String.valueOf(bean.getUnionRanking()));
    }

    public void onJoinGuildSuccess(GuildResultBean bean) {
        if (bean.isResult()) {
            ToastUtils.showShort("申请加入公会成功");
            RxBus.getInstance().post(new GuildRouter.GuildEvent(0));
            finish();
        } else {
            ToastUtils.showShort("申请加入公会失败");
        }
    }
}
