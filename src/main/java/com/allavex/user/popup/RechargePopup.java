/*
 * Presents a full-width sheet anchored at the bottom for choosing between Alipay and WeChat to pay
 * a fixed amount, acting as the view of a RechargePresenter. ButterKnife binds the two checkboxes
 * and the click handler when the views are created. Tapping a payment label checks one box and
 * clears the other, and the next button sends the amount to the presenter method for the chosen
 * channel. The presenter is created lazily and attached to this popup, and both it and the view
 * bindings are released in the dismiss listener.
 */
package com.allavex.user.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allavex.base.IView;
import com.allavex.ui.popup.BasePopup;
import com.allavex.user.R;
import com.allavex.user.presenter.RechargePresenter;

/**
 * 充值窗口
 */
public class RechargePopup extends BasePopup<RechargePopup> implements IView<RechargePresenter> {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.cb_zhifubao)
    CheckBox mCbZhifubao;
    @BindView(R.id.cb_wechat)
    CheckBox mCbWechat;
    private RechargePresenter mPresenter;
    private final double mTotal;
    private final Activity mActivity;
    private Unbinder mUnbinder;

    public RechargePopup(Activity activity, double total) {
        setContext(activity);
        this.mTotal = total;
        this.mActivity = activity;
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.user_popup_payment);
        setFocusAndOutsideEnable(false);
        setBackgroundDimEnable(true);
        setDimColor(0x7D000000);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.ButtomEnter);
        // Both null checks guard against a dismissal that happens before initViews has bound the
        // views or before any presenter was created.
        setOnDismissListener(() -> {
            if (mUnbinder != null) {
                mUnbinder.unbind();
            }

            if (mPresenter != null) {
                mPresenter.detachV();
            }
        });
    }

    @Override
    protected void initViews(View view, RechargePopup popup) {
        mUnbinder = ButterKnife.bind(this, view);
    }

    @OnClick({R.id.iv_close, R.id.tv_zhifubao, R.id.tv_wechat, R.id.btn_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_zhifubao) {
            // Tapping a label that is already selected changes nothing. Otherwise the two boxes
            // behave like a radio pair.
            if (!mCbZhifubao.isChecked()) {
                mCbZhifubao.setChecked(true);
                mCbWechat.setChecked(false);
            }
        } else if (id == R.id.tv_wechat) {
            if (!mCbWechat.isChecked()) {
                mCbWechat.setChecked(true);
                mCbZhifubao.setChecked(false);
            }
        } else if (id == R.id.btn_next) {
            // Every state except Alipay checked, including neither box checked, pays through
            // WeChat.
            if (mCbZhifubao.isChecked()) {
                getP().rechargeByAliPay(mTotal);
            } else {
                getP().rechargeByWechat(mTotal);
            }
        }
    }

    @Override
    public RechargePresenter newP() {
        mPresenter = new RechargePresenter();
        mPresenter.attachV(this);
        return mPresenter;
    }

    @Override
    public RechargePresenter getP() {
        // Creates and attaches the presenter on first use, because newP itself builds a fresh
        // presenter each time it is called.
        return mPresenter == null ? newP() : mPresenter;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM);
    }

    public void onRechargeSuccess() {
        dismiss();
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
