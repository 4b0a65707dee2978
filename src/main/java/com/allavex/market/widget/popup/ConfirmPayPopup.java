/*
 * Bottom sheet that shows an order's total and lets the user pay by wallet balance, AliPay or
 * WeChat Pay. initViews binds the views, shows the total with two decimals, lists three payment
 * rows with a balance_not_enough placeholder first, and asks the lazily created presenter for the
 * wallet. onGetWallet then swaps that first row for the matching balance state. The confirm button
 * runs pay, which sends the checked type to a presenter call. Dismissal unbinds the views and
 * detaches the presenter.
 */
package com.allavex.market.widget.popup;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.base.IView;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.market.R;
import com.allavex.market.R2;
import com.allavex.market.adapter.ConfirmPayBinder;
import com.allavex.market.entity.OrderRespBean;
import com.allavex.market.entity.WalletBean;
import com.allavex.market.entity.WalletPayReqBean;
import com.allavex.market.presenter.ConfirmPayPresenter;
import com.allavex.market.util.Utils;
import com.allavex.market.util.checker.SingleCheckHelper;
import com.allavex.market.widget.dialog.Common1TriggerDialog;
import com.allavex.market.widget.dialog.InputPwdDialog;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.router.RouterServices;
import com.allavex.ui.popup.BasePopup;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPayPopup extends BasePopup<ConfirmPayPopup> implements IView<ConfirmPayPresenter> {

    @BindView(R2.id.tv_price)
    TextView mTvPrice;
    @BindView(R2.id.rv_content)
    RecyclerView mRvContent;

    private Unbinder mUnbinder;

    private ConfirmPayPresenter mPresenter;
    /**
     * Order being paid. Its total drives the price label and the balance comparison, and its order
     * ids go into each of the three payment requests.
     */
    private final OrderRespBean mOrderBean;

    private final Activity mContext;

    private LwAdapter mAdapter;
    /**
     * Passed to ConfirmPayBinder, so the rows and pay read the same checked type. pay treats null
     * from getChecked as no selection.
     */
    private SingleCheckHelper<ConfirmPayBinder.Type> mCheckHelper;
    private Items mItems;

    public ConfirmPayPopup(Activity context, OrderRespBean bean) {
        setContext(context);
        mOrderBean = bean;
        mContext = context;
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.market_popup_confirm_pay);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Three fifths of the screen height, e.g. 1920 px gives 1152 px, since the multiply runs
        // before the integer divide. The dim colour below is black at alpha 0x7D, which is 125 of
        // 255.
        setHeight(ScreenUtils.getScreenHeight() * 3 / 5);
        setBackgroundDimEnable(true);
        setDimColor(0x7D000000);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.ButtomEnter);
    }

    /**
     * Runs after the caller's dismiss listener, which stays free for the caller. unbind() throws
     * if the bindings are already cleared. Each bind in initViews must therefore be matched by
     * exactly one dismiss.
     */
    @Override
    protected void onPopupWindowDismiss() {
        if (mUnbinder != null) mUnbinder.unbind();
        if (mPresenter != null) mPresenter.detachV();
    }

    @Override
    protected void initViews(View view, ConfirmPayPopup confirmPayPopup) {
        // Binding has to come first because mTvPrice and mRvContent stay null until it fills them.
        mUnbinder = ButterKnife.bind(ConfirmPayPopup.this, view);

        mTvPrice.setText(Utils.formatMoney(mOrderBean.getTotalAmount(), 2));

        mCheckHelper = new SingleCheckHelper<>();

        mItems = new Items(getData());
        mAdapter = new LwAdapter(mItems);

        mAdapter.register(ConfirmPayBinder.Type.class, new ConfirmPayBinder(mCheckHelper));

        mRvContent.setAdapter(mAdapter);
        mRvContent.setLayoutManager(new LinearLayoutManager(view.getContext()));

        // Requests the wallet only after the adapter holds its three rows, because the wallet
        // reply rewrites row 0.
        initData();
    }

    private void initData() {
        getP().getWallet();
    }

    public List<ConfirmPayBinder.Type> getData() {
        List<ConfirmPayBinder.Type> list = new ArrayList<>();
        list.add(ConfirmPayBinder.Type.balance_not_enough);
        list.add(ConfirmPayBinder.Type.AliPay);
        list.add(ConfirmPayBinder.Type.WeChat_Pay);
        return list;
    }


    /**
     * Replaces row 0 with balance_enough when the withdrawable amount covers the order total, and
     * with balance_not_enough otherwise. For example, a total of 50 with 50 withdrawable counts as
     * enough because the test is >=, while 49.99 does not. It assumes row 0 is the balance row
     * that getData put there. Removing and adding at the same index keeps the list length, so
     * notifying that single row is enough.
     */
    public void onGetWallet(WalletBean bean) {

        mItems.remove(0);

        if (bean.getAbleWithdraw() >= mOrderBean.getTotalAmount()) {
            mItems.add(0, ConfirmPayBinder.Type.balance_enough);
        } else {
            mItems.add(0, ConfirmPayBinder.Type.balance_not_enough);
        }

        mAdapter.notifyItemChanged(0);

    }

    @Override
    public ConfirmPayPresenter newP() {
        return null;
    }

    /**
     * Creates and attaches the presenter on first use; newP returns null and is not consulted.
     */
    @Override
    public ConfirmPayPresenter getP() {
        if (mPresenter == null) {
            mPresenter = new ConfirmPayPresenter();
            mPresenter.attachV(this);
        }
        return mPresenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public Activity getContext() {
        return mContext;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM);
    }

    @OnClick(R2.id.btn_confirm)
    public void onViewClicked() {
        pay();
    }

    private void pay() {

        // Nothing is sent until a type is checked; the toast only prompts for a choice.
        ConfirmPayBinder.Type payWay = mCheckHelper.getChecked();
        if (payWay == null) {
            ToastUtils.showShort("请选择支付方式");
            return;
        }

        switch (payWay) {
            case balance_default:
            case balance_not_enough:
            case balance_enough:

                // All three balance types share the wallet path. Without a payment password, a
                // dialog offers to open the user router's set-password activity, and no payment is
                // made. Otherwise the entered password and the order ids form a WalletPayReqBean
                // sent to payByWallet.
                if (!UserStatusManager.isHasPassword()) {
                    new Common1TriggerDialog(getContext()).setTitle("提示").setContent("您未设置支付密码").setTriggerText("前往设置")
                            .setOnTriggerCallback(dialog -> {
                                Intent intent = new Intent(ConfirmPayPopup.this.getContext(), RouterServices.sUserRouter.getSetPwdActivity());
                                ConfirmPayPopup.this.getContext().startActivity(intent);
                                dialog.dismiss();
                            }).show();
                    return;
                }

                InputPwdDialog dialog = new InputPwdDialog(getContext());
                dialog.setOnDoneCallback(pwd -> {
                    WalletPayReqBean bean = new WalletPayReqBean();
                    bean.setPw(pwd);
                    bean.setOrderIds(mOrderBean.getOrderIds());
                    ConfirmPayPopup.this.getP().payByWallet(bean);
                });
                dialog.show();

                break;

            // The third-party payments skip the password step and pass only the order ids.
            case WeChat_Pay:
                getP().payByWechat(mOrderBean.getOrderIds());
                break;
            case AliPay:
                getP().payByAliPay(mOrderBean.getOrderIds());
                break;
        }
    }

}
