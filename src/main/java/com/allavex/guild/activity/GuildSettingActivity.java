/*
 * Shows a guild's settings screen. On start it asks the presenter for the settings, and
 * getGuildSettingInfoSuccess applies a response by filling the avatar, the join-condition label,
 * the pending-application badge and the notice. It also caches the guild name, avatar URL and
 * notice, so the avatar and notice editors open with the values last shown. A GuildSettingEvent
 * with flag 1 on the RxBus triggers the same reload, so any sender of that event can make this
 * screen refresh.
 */
package com.allavex.guild.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.allavex.guild.R;
import com.allavex.guild.R2;
import com.allavex.guild.entity.GuildSettingRespBean;
import com.allavex.guild.event.GuildSettingEvent;
import com.allavex.guild.presenter.GuildSettingPresenter;
import com.allavex.main.base.BaseActivity;
import com.allavex.rxbus.RxBus;
import com.allavex.util.imageloader.ImageLoaderUtils;

/**
 * des:公会设置界面
 */
public class GuildSettingActivity extends BaseActivity<GuildSettingPresenter> {
    @BindView(R2.id.tv_conditions_text)
    TextView mTvConditionsText;
    @BindView(R2.id.tv_announcement_text)
    TextView mTvAnnouncementText;
    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.tv_application_number)
    TextView mTvApplicationNumber;
    /**
     * Cached from the last settings response and null until the first one arrives, so a click
     * before then passes null to the next screen.
     */
    private String mGuildName;
    private String mAvatarUrl;
    private String mGuildNotice;

    @Override
    public int getLayoutId() {
        return R.layout.guild_activity_setting;
    }

    @Override
    public GuildSettingPresenter newP() {
        return new GuildSettingPresenter();
    }

    @Override
    public void initData() {
        getP().getGuildSettingInfo();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        RxBus.getInstance().register(this)
                .ofType(GuildSettingEvent.class)
                .subscribe(event -> {
                    // Only flag 1 reloads; events with any other flag are received and ignored.
                    if (event.getFlag() == 1) {
                        getP().getGuildSettingInfo();
                    }
                });
    }

    @OnClick({R2.id.tv_guild_avatar, R2.id.tv_management, R2.id.tv_conditions, R2.id.tv_announcement, R2.id.tv_application_list, R2.id.tv_leader_welfare})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_guild_avatar) {
            // Passes the cached name and avatar URL. Either may still be null if no response has
            // arrived or if the responses carried no avatar.
            GuildAvatarActivity.startGuildActivity(this, mGuildName, mAvatarUrl);
        } else if (id == R.id.tv_management) {
            ActivityUtils.startActivity(GuildMemberActivity.class);
        } else if (id == R.id.tv_conditions) {
            ActivityUtils.startActivity(GuildConditionsActivity.class);
        } else if (id == R.id.tv_announcement) {
            GuildNoticeActivity.startNoticeActivity(this, mGuildNotice);
        } else if (id == R.id.tv_application_list) {
            ActivityUtils.startActivity(GuildApplyListActivity.class);
        } else if (id == R.id.tv_leader_welfare) {
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Maps three flags to one label. When joining is not allowed the other two flags are ignored;
     * otherwise both flags pick one of four texts. For example, allowJoin=true,
     * needCondition=false, needVerify=true gives the verification-only text "需要验证".
     */
    private void setConditionText(boolean isAllowJoin, boolean isNeedCondition, boolean isNeedVerify) {
        String conditionText;
        if (!isAllowJoin)
            conditionText = "不允许入会";
        else {
            if (isNeedCondition) {
                if (isNeedVerify)
                    conditionText = "需要入会门槛并验证";
                else
                    conditionText = "需要入会门槛";
            } else {
                if (isNeedVerify)
                    conditionText = "需要验证";
                else
                    conditionText = "无需验证";
            }
        }
        mTvConditionsText.setText(conditionText);
    }

    public void getGuildSettingInfoSuccess(GuildSettingRespBean guildSettingRespBean) {
        // The URL is replaced only when it is non-empty, so an empty URL in a later response keeps
        // the previous avatar and the cached URL.
        if (!StringUtils.isEmpty(guildSettingRespBean.getUnionHeadImgUrl())) {
            mAvatarUrl = guildSettingRespBean.getUnionHeadImgUrl();
            ImageLoaderUtils.getInstance().loadRoundedImage(this, mIvAvatar, mAvatarUrl, SizeUtils.dp2px(2));
        }
        setConditionText(guildSettingRespBean.isAllowJoin(), guildSettingRespBean.isNeedCondition(), guildSettingRespBean.isNeedVerify());
        // The badge shows only while applications are pending.
        if (guildSettingRespBean.getApplyCount() > 0) {
            mTvApplicationNumber.setText(String.valueOf(guildSettingRespBean.getApplyCount()));
            mTvApplicationNumber.setVisibility(View.VISIBLE);
        } else {
            mTvApplicationNumber.setVisibility(View.GONE);
        }
        // Name and notice are overwritten every time, even with empty values, unlike the avatar
        // URL above.
        mGuildName = guildSettingRespBean.getUnionName();
        mGuildNotice = guildSettingRespBean.getNotice();
        mTvAnnouncementText.setText(mGuildNotice);
    }
}
