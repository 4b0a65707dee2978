/*
 * Shows another user's profile page. initData reads the user id from the launch intent and asks
 * the presenter for the user's brief info and for page 1 of their agent items. The public on…
 * methods take those results and fill the header views and the two-column grid. The id is kept in
 * mId and shared by the first requests, the load-more listener and the invite popup. The title
 * bar's right button opens a popup that sends a guild invitation for this user, and
 * onInviteToGuild reports the result.
 */
package com.allavex.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.market.R;
import com.allavex.market.adapter.GoodsBinderHalf;
import com.allavex.market.entity.GoodsBean;
import com.allavex.market.entity.ResultBean;
import com.allavex.market.entity.UserAgentBean;
import com.allavex.market.entity.UserBriefInfoBean;
import com.allavex.market.presenter.OthersIndexPresenter;
import com.allavex.market.util.Utils;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.recyclerview.decoration.GridSpaceDecoration;
import com.allavex.ui.popup.CustomPopup;
import com.allavex.ui.view.TitleBar;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Locale;

public class UserIndexActivity extends BaseActivity<OthersIndexPresenter> {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_addition)
    TextView mTvAddition;
    @BindView(R.id.tv_guild_name)
    TextView mTvGuildName;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.tv_money)
    TextView mTvMoney;

    /**
     * Backing list owned by mAdapter; page 1 results replace its contents and any other page is
     * appended to it.
     */
    private Items mItems = new Items();
    private LwAdapter mAdapter;
    /**
     * Id of the user shown here. It stays 0 until initData reads it, and -1 is the value that
     * means no id was passed.
     */
    private long mId;
    private CustomPopup mInviteToGuildPopup;
    /**
     * Last text typed into the invite box. Both Cancel and Confirm save it, so it is put back into
     * the field the next time the popup opens.
     */
    private String mInviteText;

    /**
     * The id goes under the "id" extra, which is the key initData reads, so the two must stay the
     * same.
     */
    public static void toUserIndexActivity(Context context, long userId) {
        Intent intent = new Intent(context, UserIndexActivity.class);
        intent.putExtra("id", userId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title bar listener only touches mInviteToGuildPopup when it is tapped, and by then
        // initPopup has already run in this same call.
        initRecycleView();
        initRefreshLayout();
        initTitleBar();
        initPopup();
    }

    @Override
    public void initData() {
        mId = getIntent().getLongExtra("id", -1L);
        // A missing extra gives the -1 default, which is treated as an error and crashes the
        // screen instead of loading an empty profile.
        if (mId == -1) throw new RuntimeException("UserIndexActivity : userId cannot be null");
        // Both requests ask for page 1, so the first agent-list result clears mItems.
        getP().getUserBriefInfo(mId);
        getP().getUserAgentList(mId, 1);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_index_others;
    }

    @Override
    public OthersIndexPresenter newP() {
        return new OthersIndexPresenter();
    }

    private void initPopup() {
        UserIndexActivity that = this;
        // Built once and reused. The content-view callback refills the text field and wires the
        // two buttons each time it runs.
        mInviteToGuildPopup = CustomPopup.newInstance(this)
                .setContentView(R.layout.market_popup_invite_guild)
                .setWidth((int) (ScreenUtils.getScreenWidth() * 0.667))
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setOnViewListener((contentView, popup) -> {
                    EditText editText = contentView.findViewById(R.id.et_invite_text);
                    // Only a non-empty saved text overwrites the field; otherwise the field is
                    // left as it is.
                    if (!StringUtils.isEmpty(mInviteText)) {
                        editText.setText(mInviteText);
                    }
                    contentView.findViewById(R.id.tv_cancel)
                            .setOnClickListener(v -> {
                                mInviteText = editText.getText()
                                        .toString()
                                        .trim();
                                popup.dismiss();
                            });
                    contentView.findViewById(R.id.tv_confirm)
                            .setOnClickListener(v -> {
                                mInviteText = editText.getText()
                                        .toString()
                                        .trim();
                                // Sends the trimmed text, which may be empty, with the shown
                                // user's id; the reply arrives in onInviteToGuild.
                                that.getP()
                                        .inviteToGuild(mInviteText, mId);
                                popup.dismiss();
                            });
                });
    }

    private void initTitleBar() {
        UserIndexActivity that = this;
        mTitleBar.setRightClickListener(() -> {
            // Inviting needs the current user to be in a guild; otherwise a short toast explains
            // this and no popup opens.
            if (UserStatusManager.isInGuild()) {
                mInviteToGuildPopup.showAtLocation(that.getWindow()
                        .getDecorView(), Gravity.CENTER);
            } else {
                ToastUtils.showShort("尚未加入公会，无法邀请");
            }
        });
    }

    private void initRecycleView() {
        mAdapter = new LwAdapter(mItems);
        GoodsBinderHalf goodsBinder = new GoodsBinderHalf();
        // GoodsBinderHalf is the only binder registered, so every entry in mItems must be a
        // UserAgentBean.
        mAdapter.register(UserAgentBean.class, goodsBinder);
        // Two-column grid with 10dp gaps both ways between cells.
        mRvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        mRvGoods.addItemDecoration(new GridSpaceDecoration(SizeUtils.dp2px(10), SizeUtils.dp2px(10)));
        mRvGoods.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        // Load-more always passes page 2, so its results are appended rather than clearing the
        // list.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getP().getUserAgentList(mId, 2)); //加载下一页
        mRefreshLayout.setEnableRefresh(false); //不可刷新
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Pull-down refresh is off, so new data comes only from initData and load-more. Load-more
        // also stays off while the grid does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    public void onGetUserBriefInfoSuccess(UserBriefInfoBean bean) {
        mTvName.setText(bean.getNickname());
        // Example: grade level 7 shows as "Lv7".
        mTvLevel.setText(String.format(Locale.getDefault(), "Lv%d", bean.getUserGradeLevel()));
        mTvMoney.setText(Utils.formatNum(bean.getTotalContribution(), 2));
        // The ratio goes through Utils.formatNum with 2 as its second argument and is then wrapped
        // as "+…%"; the %% gives a literal percent sign.
        mTvAddition.setText(String.format("+%s%%", Utils.formatNum(bean.getUnionRewardRatio(), 2)));
        // A null or empty guild name shows a fixed placeholder instead of a blank.
        mTvGuildName.setText(TextUtils.isEmpty(bean.getUnionName()) ? "未加入" : bean.getUnionName());
        // The avatar is drawn with 4dp rounded corners.
        ImageLoaderUtils.getInstance()
                .loadRoundedImage(this, mIvAvatar, bean.getHeadAddress(), SizeUtils.dp2px(4));
    }

    public void onGetUserAgentList(List<UserAgentBean> list, int pageNo) {
        // Page 1 replaces the grid contents and any other page number appends to it.
        if (pageNo == 1) {
            mItems.clear();
        }
        mItems.addAll(list);
        // The whole adapter is refreshed each time, and finishLoadMore stops the load-more
        // indicator even when the list is empty.
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.finishLoadMore();
    }

    public void onInviteToGuild(ResultBean bean) {
        // Only the boolean result is checked, and a short toast shows success or failure.
        if (bean.isResult()) {
            ToastUtils.showShort("邀请成功");
        } else {
            ToastUtils.showShort("邀请失败");
        }
    }

}
