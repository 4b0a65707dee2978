/*
 * Drives the profile home screen: a five-cell order shortcut grid, a set of navigation clicks, and
 * the user's name, avatar, level, balances and agent count, all filled from a presenter request.
 * Data is requested in initData, again whenever the fragment becomes visible, and whenever an
 * event bus message with flag 0 arrives; the presenter answers by calling onGetUserInfoSuccess. A
 * second bus subscription, for flag 2, refreshes only the avatar and nickname from
 * UserStatusManager. After each successful load, a user without a linked WeChat account is offered
 * a binding popup, at most once while the class stays loaded.
 */
package com.allavex.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BaseFragment;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.router.RouterServices;
import com.allavex.router.UserRouter;
import com.allavex.rxbus.RxBus;
import com.allavex.user.R;
import com.allavex.user.R2;
import com.allavex.user.activity.MyWalletActivity;
import com.allavex.user.activity.UserAvatarActivity;
import com.allavex.user.activity.UserSettingActivity;
import com.allavex.user.adapter.NavigationBinder;
import com.allavex.user.entity.UserInfoRespBean;
import com.allavex.user.entity.UserNavigationBean;
import com.allavex.user.popup.BindWeixinPopup;
import com.allavex.user.presenter.UserMainPresenter;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.umeng.umlibrary.UAuthUtils;
import com.umeng.umlibrary.listener.SimpleAuthorizeListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 个人中心主页
 */
public class UserMainFragment extends BaseFragment<UserMainPresenter> {

    /**
     * Static and private, and only ever set to true, so once any instance shows the WeChat popup,
     * no instance offers it again while the class stays loaded.
     */
    private static boolean mIsBindPopupShown = false;
    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_level)
    TextView mTvLevel;
    @BindView(R2.id.tv_money)
    TextView mTvMoney;
    @BindView(R2.id.tv_withdraw)
    TextView mTvWithdraw;
    @BindView(R2.id.tv_freeze)
    TextView mTvFreeze;
    @BindView(R2.id.rv_navigation)
    RecyclerView mRvNavigation;
    @BindView(R2.id.tv_agent_number)
    TextView mTvAgentNumber;
    @BindView(R2.id.tv_activities_number)
    TextView mTvActivitiesNumber;
    @BindView(R2.id.tv_collection_number)
    TextView mTvCollectionNumber;

    private BindWeixinPopup mBindPopup;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The grid is built with an empty list before any user data is requested, so it never
        // depends on the server reply.
        initNavigation();
    }

    @Override
    public void initData() {
        // The reply arrives asynchronously through onGetUserInfoSuccess; this fragment never reads
        // a return value.
        getP().getUserInfo();//获取用户主要信息
    }

    @Override
    public void initEvent() {
        // Both subscriptions listen for the same event type and split the work by flag; flag 0
        // triggers a full reload from the server.
        RxBus.getInstance().register(this).ofType(UserRouter.UserEvent.class)
                .subscribe(event -> {
                    if (event.getFlag() == 0) {
                        resetData();
                    }
                });

        // 刷新头像和昵称
        RxBus.getInstance().register(this).ofType(UserRouter.UserEvent.class)
                .subscribe(event -> {
                    // Flag 2 refreshes only avatar and nickname from the locally stored user
                    // state, with no network request.
                    if (event.getFlag() == 2) {
                        String head = UserStatusManager.getHead();
                        ImageLoaderUtils.getInstance().loadCircleImage(UserMainFragment.this.getContext(), mIvAvatar, head);
                        String userNickName = UserStatusManager.getUserNickName();
                        mTvName.setText(userNickName);
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires when the fragment is shown again, for example after switching tabs, so balances
        // and counts are refreshed each time it returns to view.
        if (!hidden) {
            resetData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_main;
    }

    @Override
    public UserMainPresenter newP() {
        return new UserMainPresenter();
    }


    /**
     * 按钮的点击事件
     *
     * @param view
     */
    @OnClick({R2.id.iv_setting, R2.id.iv_avatar, R2.id.tv_view_all, R2.id.tv_my_wallet, R2.id.tv_my_agent, R2.id.tv_my_activities, R2.id.tv_my_collection})
    public void onViewClicked(View view) {
        // An if/else chain is used rather than a switch, because in a library module the R.id
        // values are not compile-time constants.
        int id = view.getId();
        if (id == R.id.iv_setting) {
            ActivityUtils.startActivity(UserSettingActivity.class);
        } else if (id == R.id.iv_avatar) {
            ActivityUtils.startActivity(UserAvatarActivity.class);
        } else if (id == R.id.tv_view_all) {
            // The empty status string opens the order list without a status filter, unlike the
            // grid entries, which each pass a fixed status.
            RouterServices.sMarketRouter.toMyOrderActivity(getContext(), "");
        } else if (id == R.id.tv_my_wallet) {
            ActivityUtils.startActivity(MyWalletActivity.class);
        } else if (id == R.id.tv_my_agent) {
            RouterServices.sMarketRouter.toMyAgentActivity(getContext());
        } else if (id == R.id.tv_my_activities) {
            RouterServices.sFindRouter.toMyActivitiesActivity(getContext());
        } else if (id == R.id.tv_my_collection) {
            RouterServices.sFindRouter.toCollectionActivity(getContext());
        }
    }

    private void initNavigation() {
        Items items = new Items();
        LwAdapter adapter = new LwAdapter(items);
        adapter.register(UserNavigationBean.class, new NavigationBinder());
        mRvNavigation.setAdapter(adapter);
        // Five columns hold the five entries in a single row; vertical scrolling is disabled so
        // the grid does not scroll on its own inside the page.
        mRvNavigation.setLayoutManager(new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        List<UserNavigationBean> ll = new ArrayList<>();
        // Each of the first four entries opens the order list filtered by the status string it
        // passes.
        ll.add(new UserNavigationBean(com.allavex.main.R.mipmap.personal_payment, "待付款", (context, bean) -> RouterServices.sMarketRouter.toMyOrderActivity(context, "WAITPAY")));
        ll.add(new UserNavigationBean(com.allavex.main.R.mipmap.personal_deliver, "待发货", (context, bean) -> RouterServices.sMarketRouter.toMyOrderActivity(context, "WAITSEND")));
        ll.add(new UserNavigationBean(com.allavex.main.R.mipmap.personal_collect, "待收货", (context, bean) -> RouterServices.sMarketRouter.toMyOrderActivity(context, "WAITRECEIVE")));
        ll.add(new UserNavigationBean(com.allavex.main.R.mipmap.personal_complete, "已完成", (context, bean) -> RouterServices.sMarketRouter.toMyOrderActivity(context, "COMPLETE")));
        // The after-sales entry passes an activity class instead of a click callback, so the
        // binder decides how to open it.
        ll.add(new UserNavigationBean(com.allavex.main.R.mipmap.personal_sale, "售后", RouterServices.sMarketRouter.getMyAfterSalesOrderActivityClass()));
        // The list is cleared before filling so that a repeat call would not duplicate the
        // entries.
        items.clear();
        items.addAll(ll);
        adapter.notifyDataSetChanged();
    }

    private void showBindWeChatPopup() {
        // The confirm button starts binding first and only then dismisses the popup.
        mBindPopup = BindWeixinPopup.newInstance(getContext())
                .setOnConfirmClickListener(v -> {
                    bindWeChat();
                    mBindPopup.dismiss();
                })
                .create();
        mBindPopup.showAtLocation(getView(), Gravity.CENTER);
        // The flag is set once the popup is shown, whether or not the user confirms.
        mIsBindPopupShown = true;
    }

    private void bindWeChat() {
        // Checked again at click time, since the stored state may have changed after the popup was
        // shown.
        if (UserStatusManager.isHasWeChat()) {
            ToastUtils.showShort("微信已绑定");
            return;
        }
        UAuthUtils.authorizeWeChat(getActivity(), new SimpleAuthorizeListener() {
            @Override
            public void onComplete(Map<String, String> map) {
                // The authorization result map is not passed on; the presenter is only told to
                // bind once authorization completes.
                getP().bindWeChat();
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showShort("微信授权失败" + throwable.getMessage());
            }
        });
    }

    public void onGetUserInfoSuccess(UserInfoRespBean info) {
        // An empty address skips loading, so whatever image the view already shows is kept.
        if (!StringUtils.isEmpty(info.getHeadAddress())) {
            ImageLoaderUtils.getInstance().loadCircleImage(hostActivity, mIvAvatar, info.getHeadAddress());
        }
        mTvName.setText(info.getNickname());//昵称
        // No grouping separators, up to 11 fraction digits, trailing zeros dropped, default
        // HALF_EVEN rounding. For example, 12.50 shows "12.5", 100.0 shows "100", and 0.5 shows
        // "0.5" because one integer digit is required.
        DecimalFormat df = new DecimalFormat("##################0.###########");
        mTvMoney.setText(df.format(info.getTotalAmount()));
        mTvWithdraw.setText(df.format(info.getAbleWithdraw()));
        mTvFreeze.setText(df.format(info.getFrost()));
        // The level is made visible only for a non-empty grade, and nothing here hides it again
        // after a later empty reply.
        if (!StringUtils.isEmpty(info.getUserGrade())) {
            mTvLevel.setText(info.getUserGrade());
            mTvLevel.setVisibility(View.VISIBLE);
        }
        // A zero count leaves the text the view already shows untouched.
        if (info.getAgentRelCount() != 0) {
            mTvAgentNumber.setText(String.valueOf(info.getAgentRelCount()));
        }
        // Runs after the fields are filled, so the popup appears over an already populated screen.
        if (!UserStatusManager.isHasWeChat() && !mIsBindPopupShown)
            showBindWeChatPopup();
    }

    /**
     * Public entry point for reloading; it repeats the request made in initData.
     */
    public void resetData() {
        getP().getUserInfo();
    }
}
