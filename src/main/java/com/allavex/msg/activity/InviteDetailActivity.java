/*
 * Shows one guild invitation. The id from the launching intent is sent to the presenter, and
 * onGetInviteDetailSuccess fills the title, text, guild avatar, name, leader, ranking, member
 * count, level, bonus percentage and contribution progress. The refuse and agree buttons share one
 * click handler that branches on view id. Nothing is requested unless a non-negative id arrived
 * under the "msgId" extra.
 */
package com.allavex.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.agentbear.R;
import com.allavex.main.base.BaseActivity;
import com.allavex.msg.R2;
import com.allavex.msg.entity.GuildInviteRespBean;
import com.allavex.msg.presenter.InviteDetailPresenter;
import com.allavex.util.imageloader.ImageLoaderUtils;

import java.text.DecimalFormat;
import java.text.MessageFormat;

public class InviteDetailActivity extends BaseActivity<InviteDetailPresenter> {
    @BindView(R2.id.tv_invite_title)
    TextView mTvInviteTitle;
    @BindView(R2.id.tv_invite_content)
    TextView mTvInviteContent;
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

    /**
     * Stores the id under "msgId" as a long, the same key and type that initData reads back.
     */
    public static void startInviteDetailActivity(Context context, long msgId) {
        Intent intent = new Intent(context, InviteDetailActivity.class);
        intent.putExtra("msgId", msgId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // -1 is both the starting value and the default for a missing extra, so either case
        // reaches the negative check below.
        long msgId = -1L;
        if (bundle != null) {
            msgId = getIntent().getLongExtra("msgId", -1L);
        }
        if (msgId < 0) {
            new IllegalArgumentException("massageId cannot be null");
            return;
        }
        getP().getInviteDetail(msgId);
    }

    @Override
    public int getLayoutId() {
        return com.allavex.msg.R.layout.msg_activity_invite_detail;
    }

    @Override
    public InviteDetailPresenter newP() {
        return new InviteDetailPresenter();
    }

    @OnClick({R2.id.btn_invite_refuse, R2.id.btn_invite_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_invite_refuse:
                break;
            case R.id.btn_invite_agree:
                break;
        }
    }

    public void onGetInviteDetailSuccess(GuildInviteRespBean data) {
        mTvInviteTitle.setText(data.getTitle());
        mTvInviteContent.setText(data.getContentBrief());
        GuildInviteRespBean.GuildInfoBean guildInfo = data.getUnionBriefWebVO();
        // The response must include the guild block, because every line from here on reads from
        // it.
        ImageLoaderUtils.getInstance().loadImage(this, mIvGuildAvatar, guildInfo.getUnionHeadImgUrl());
        mTvGuildName.setText(guildInfo.getUnionName());
        mTvLeaderName.setText(guildInfo.getChairmanName());
        mTvRanking.setText(String.valueOf(guildInfo.getUnionRanking()));
        // The percent pattern multiplies by 100 and keeps two decimals, so 0.1234 shows as
        // "12.34%".
        DecimalFormat decimalFormat = new DecimalFormat("0.00%");
        mTvAddition.setText(decimalFormat.format(guildInfo.getUnionPercentage()));
        // MessageFormat formats numeric arguments with locale grouping, so 1200 members out of
        // 2000 would show as "1,200/2,000".
        mTvGuildNumber.setText(MessageFormat.format("{0}/{1}", guildInfo.getCurrentMemberNum(), guildInfo.getMaxMemberNum()));
        mTvGuildLevel.setText(MessageFormat.format("Lv{0} {1}", guildInfo.getGradeLevel(), guildInfo.getGradeName()));
        mTvExperience.setText(MessageFormat.format("{0}/{1}", guildInfo.getTotalContribution(), guildInfo.getUpgradeContribute()));
        // The contribution ratio is multiplied by 100, and the int cast truncates it toward zero
        // before it becomes the bar's progress.
        int contribution = (int) (guildInfo.getTotalContribution() / guildInfo.getUpgradeContribute() * 100);
        mPbExperience.setProgress(contribution);
    }
}
