/*
 * Shows the detail of a personal or guild activity: a web page, the member count and avatars, the
 * related product with its prices and rewards, and a sign-up button. One of the two static
 * starters puts a type and an id in the intent. initData reads them back, asks the presenter for
 * the detail, loads the matching page and wires the rank and share actions. onGetDetailSuccess
 * then fills the views and sets the sign-up button from the activity status, and a click on that
 * button goes back to the presenter with the id for the current type.
 */
package com.allavex.find.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.find.R;
import com.allavex.find.R2;
import com.allavex.find.entity.ActDetailBean;
import com.allavex.find.entity.RelatedSpuBean;
import com.allavex.find.presenter.ActDetailPresenter;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.popup.TipPopup;
import com.allavex.main.widget.MLImageView;
import com.allavex.router.RouterServices;
import com.allavex.ui.view.TitleBar;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.umeng.umlibrary.UShareUtils;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Objects;

public class ActDetailActivity extends BaseActivity<ActDetailPresenter> {

    /**
     * Status values compared with getActivityStatus in onGetDetailSuccess to choose the sign-up
     * button's text.
     */
    private static final String UNOPEN = "UNOPEN";
    private static final String PROCESS = "PROCESS";
    private static final String FINISHED = "FINISHED";
    private static final String ACCOUNTED = "ACCOUNTED";
    @BindView(R2.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R2.id.webView)
    WebView mWebView;
    @BindView(R2.id.tv_activities_member)
    TextView mTvActivitiesMember;
    @BindView(R2.id.iv_avatar_right)
    MLImageView mIvAvatarRight;
    @BindView(R2.id.iv_avatar_middle)
    MLImageView mIvAvatarMiddle;
    @BindView(R2.id.iv_avatar_left)
    MLImageView mIvAvatarLeft;
    @BindView(R2.id.cl_activities_rank)
    android.support.constraint.ConstraintLayout mClActivitiesRank;
    @BindView(R2.id.iv_spu_pic)
    ImageView mIvSpuPic;
    @BindView(R2.id.tv_spu_name)
    TextView mTvSpuName;
    @BindView(R2.id.tv_spu_price)
    TextView mTvSpuPrice;
    @BindView(R2.id.tv_guild_addition)
    TextView mTvGuildAddition;
    @BindView(R2.id.tv_base_reward)
    TextView mTvBaseReward;
    @BindView(R2.id.tv_agent)
    TextView mTvAgent;
    @BindView(R2.id.cl_goods)
    android.support.constraint.ConstraintLayout mClGoods;
    @BindView(R2.id.btn_sign_up)
    Button mBtnSignUp;
    @BindView(R2.id.tv_spu_show_price)
    TextView mTvSpuShowPrice;

    /**
     * Holds "personal" or "guild" as read from the intent; it picks the presenter calls for both
     * loading the detail and signing up.
     */
    private String mType;
    /**
     * Page address built from the type and the id; it is loaded into the WebView and reused as the
     * shared link.
     */
    private String mUrl;

    /**
     * The "type" and "personalActId" keys must match the ones initData reads.
     */
    public static void toPersonalActDetail(Context context, long activityId) {
        Intent intent = new Intent(context, ActDetailActivity.class);
        intent.putExtra("type", "personal");
        intent.putExtra("personalActId", activityId);
        context.startActivity(intent);
    }

    /**
     * The "type" and "guildActId" keys must match the ones initData reads.
     */
    public static void toGuildActDetail(Context context, long activityId) {
        Intent intent = new Intent(context, ActDetailActivity.class);
        intent.putExtra("type", "guild");
        intent.putExtra("guildActId", activityId);
        context.startActivity(intent);
    }

    /**
     * Fills the three avatar slots before the detail arrives; onGetDetailSuccess may replace them
     * later.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ImageLoaderUtils.getInstance().loadImage(this, mIvAvatarLeft, "https://img.haote.com/upload/news/image/20180823/20180823153339_33175.jpg");
        ImageLoaderUtils.getInstance().loadImage(this, mIvAvatarMiddle, "https://img.haote.com/upload/news/image/20180823/20180823153339_33175.jpg");
        ImageLoaderUtils.getInstance().loadImage(this, mIvAvatarRight, com.allavex.main.R.mipmap.pic_yellow);
        setDefaultWebSettings(mWebView);
    }

    @Override
    public void initData() {
        // requireNonNull throws NullPointerException when the intent carries no "type".
        mType = getIntent().getExtras().getString("type");
        switch (Objects.requireNonNull(mType)) {
            case "personal":
                // A missing id reads as the default of -1.
                long personalActId = getIntent().getLongExtra("personalActId", -1);
                if (personalActId < 0) {
                    new IllegalArgumentException("wrong activityId");
                }
                getP().getPersonalActDetail(personalActId);
                mUrl = "https://activity-web.example/#/activity/personal?personalActivityId=" + personalActId;
                // The listener captures personalActId, so the rank screen opens for the same
                // activity that this page shows.
                mClActivitiesRank.setOnClickListener(v ->
                        RouterServices.sGuildRouter.toPersonalRankActivity(ActDetailActivity.this, personalActId));
                break;
            case "guild":
                long guildActId = getIntent().getLongExtra("guildActId", -1);
                if (guildActId < 0) {
                    new IllegalArgumentException("wrong activityId");
                }
                getP().getGuildActDetail(guildActId);
                mUrl = "https://activity-web.example/#/activity/union?unionActivityId=" + guildActId;
                // The listener captures guildActId, so the rank screen opens for the same guild
                // activity.
                mClActivitiesRank.setOnClickListener(v ->
                        RouterServices.sGuildRouter.toGuildActRankActivity(ActDetailActivity.this, guildActId));
                break;
        }
        mWebView.loadUrl(mUrl);
        // The share action reads mUrl when it is clicked, so it shares whichever page address the
        // switch above set.
        mTitlebar.setRightClickListener(() ->
                UShareUtils.with(this)
                        .createWeb(mUrl)
                        .setThumb(R.mipmap.icon_logo)
                        .setDescription("分享描述")
                        .setTitle("分享标题")
                        .shareWithBottomBoard());
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_activity_act_detail;
    }

    @Override
    public ActDetailPresenter newP() {
        return new ActDetailPresenter();
    }

    /**
     * Applies fixed settings to the WebView. The wide viewport with overview mode fits pages to
     * the screen width. JavaScript and DOM storage are on and zoom is off. Text stays at 100%
     * whatever the system font size.
     */
    private void setDefaultWebSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets a secure page load some insecure content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 5.0以上开启混合模式加载
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // 很多网页需要JS来实现交互操作，设置WebView支持JS操作
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 禁用放缩
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        // 禁用文字缩放
        settings.setTextZoom(100);
        // 允许WebView使用File协议
        settings.setAllowFileAccess(true);
        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
    }

    /**
     * Fills the page from the detail response. Up to three entries of headAddressList are shown.
     * A related product must be present.
     */
    public void onGetDetailSuccess(ActDetailBean detailBean) {
        mTvActivitiesMember.setText(String.valueOf(detailBean.getApplyMemberNum()));
        ImageView[] imageViews = {mIvAvatarLeft, mIvAvatarMiddle, mIvAvatarRight};
        // Math.min bounds the loop by both the list size and the three slots. A list of 5 fills
        // slots 0 to 2, and a list of 1 fills only the left slot. Null entries keep the image the
        // slot already had.
        for (int i = 0; i < Math.min(3, detailBean.getHeadAddressList().size()); i++) {
            String headAddress = detailBean.getHeadAddressList().get(i);
            if (headAddress != null)
                ImageLoaderUtils.getInstance().loadImage(this, imageViews[i], headAddress);
        }
        RelatedSpuBean relatedSpu = detailBean.getRelatedSpu();
        // Prints at least one integer digit and up to 11 fraction digits, drops trailing zeros and
        // adds no grouping, so 12.50 prints as "12.5" and 3.0 as "3". Formatting to a String first
        // keeps MessageFormat from using its own number format, which would add thousands
        // separators and cut the value to three decimals.
        DecimalFormat df = new DecimalFormat("##################0.###########");
        ImageLoaderUtils.getInstance().loadImage(this, mIvSpuPic, relatedSpu.getImgUrl());
        mTvSpuName.setText(relatedSpu.getSpuName());
        mTvSpuPrice.setText(MessageFormat.format("￥{0}", df.format(relatedSpu.getPrice())));
        mTvSpuShowPrice.setText(MessageFormat.format("￥{0}", df.format(relatedSpu.getShowPrice())));
        // OR-ing the flag adds a strike-through to the shown price while keeping the paint's
        // existing flags.
        mTvSpuShowPrice.getPaint().setFlags(mTvSpuShowPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTvBaseReward.setText(MessageFormat.format("基础奖励{0}", df.format(relatedSpu.getAmountReward())));
        // Ratios are multiplied by 100 for display, so a ratio of 0.5 shows as "公会加成50%".
        mTvGuildAddition.setText(MessageFormat.format("公会加成{0}%", df.format(relatedSpu.getUnionRewardRatio() * 100)));
        mTvAgent.setText(MessageFormat.format("{0}%代理", df.format(relatedSpu.getAgentPop() * 100)));
        mTvAgent.setSelected(relatedSpu.isAgentRelStatus());
        // A switch on a String calls hashCode first, so a null status throws NullPointerException,
        // and an unknown status leaves the button text unchanged. Only PROCESS without an earlier
        // sign-up calls setEnabled(true).
        switch (detailBean.getActivityStatus()) {
            case UNOPEN:
                mBtnSignUp.setText("未开启");
                break;
            case PROCESS:
                if (detailBean.isSign()) {
                    mBtnSignUp.setText("已报名");
                } else {
                    mBtnSignUp.setText("报名");
                    mBtnSignUp.setEnabled(true);
                }
                break;
            case FINISHED:
                mBtnSignUp.setText("已结束");
                break;
            case ACCOUNTED:
                mBtnSignUp.setText("已核算");
                break;
        }
        // Reads mType at click time and sends the bean's id for that type: personalActivityId for
        // personal, unionActivityId for guild.
        mBtnSignUp.setOnClickListener(v -> {
            switch (mType) {
                case "personal":
                    getP().applyPersonalAct(detailBean.getPersonalActivityId());
                    break;
                case "guild":
                    getP().applyGuildAct(detailBean.getUnionActivityId());
                    break;
            }
        });
        mClGoods.setOnClickListener(v -> {
        });
    }

    /**
     * Disabling the button stops further clicks from reaching the presenter once the application
     * has succeeded.
     */
    public void onApplySuccess() {
        mBtnSignUp.setEnabled(false);
        mBtnSignUp.setText("已报名");
        ToastUtils.showShort("报名成功");
    }

    /**
     * Shows a centred popup over the window's decor view saying that only a guild leader can sign
     * up for guild activities.
     */
    public void showTipPopup() {
        TipPopup.newInstance(this)
                .setConfirmText("我知道了")
                .setDescribeText("亲，只有公会会长可以报名公会活动哦~")
                .showAtLocation(getWindow().getDecorView(), Gravity.CENTER);
    }
}
