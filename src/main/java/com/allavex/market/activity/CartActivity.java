/*
 * Shopping cart screen. It lists shops, their goods and receiver info in one recycler view, tracks
 * which goods are checked, and either checks them out or deletes them, depending on a manage mode
 * toggled from the title bar. CartPresenter loads pages and posts them back to onGetCartList; it
 * answers quantity edits through onModifyNum and deletions through onDelete. A MultiCheckHelper
 * holds the selection. Its interceptor recomputes the total and the button label after every check
 * change, and RxBus CheckEvents keep the select-all box in step. Checkout passes the shops of the
 * checked goods to the order confirmation screen and reloads the cart when that screen returns
 * RESULT_OK.
 */
package com.allavex.market.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BaseActivity;
import com.allavex.market.R;
import com.allavex.market.adapter.CartGoodsBinder;
import com.allavex.market.adapter.CartShopBinder;
import com.allavex.market.adapter.ReceiverMsgBinder;
import com.allavex.market.entity.CartBean;
import com.allavex.market.entity.CartGoodsBean;
import com.allavex.market.entity.CartNumReqBean;
import com.allavex.market.entity.ReceiverBean;
import com.allavex.market.entity.ResultBean;
import com.allavex.market.event.CheckEvent;
import com.allavex.market.presenter.CartPresenter;
import com.allavex.market.util.Utils;
import com.allavex.market.util.checker.Interceptor;
import com.allavex.market.util.checker.MultiCheckHelper;
import com.allavex.market.widget.view.NumEditView;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.rxbus.RxBus;
import com.allavex.ui.view.TitleBar;
import com.allavex.util.forresult.SimpleForResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CartActivity extends BaseActivity<CartPresenter> {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_cart)
    RecyclerView mRvCart;
    @BindView(R.id.cb_select_all)
    CheckBox mCbSelectAll;
    @BindView(R.id.tv_select_all)
    TextView mTvSelectAll;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private LwAdapter mAdapter;
    private Items mItems;
    /**
     * Holds the selection and is shared with the goods and shop binders, so a tick in a row and
     * the select-all box act on the same state.
     */
    private MultiCheckHelper mCheckHelper;
    //是否进入管理模式，默认为false
    private boolean isManageMode = false;


    @Override
    public void initView(Bundle savedInstanceState) {
        setGradientStatusBar();

        mTitleBar.setRightClickListener(this::convertMode);

        mItems = new Items();

        mAdapter = new LwAdapter(mItems);
        mAdapter.setEmptyViewEnable(true);

        mCheckHelper = new MultiCheckHelper();

        // Runs the check change first and only then reads the new selection, so the price and
        // count reflect the state after the tap.
        mCheckHelper.addInterceptor(new Interceptor() {
            @Override
            public void intercept(Chain chain) {
                chain.proceed(chain.stream());
                updateAmount();
                updateNum();
            }
        });

        mAdapter.register(CartGoodsBean.class, new CartGoodsBinder(mCheckHelper) {
            @Override
            protected void onBind(@NonNull LwViewHolder holder, @NonNull CartGoodsBean item) {
                super.onBind(holder, item);
                NumEditView view = holder.getView(R.id.view_num_edit);
                // Clears any request left on a recycled row's field so that an answer meant for
                // the old goods cannot match this row.
                view.getEtNum().setTag(R.id.market_cart_edit_req, null);
                view.setOnUpdateListener((num, numText) -> {
                    CartNumReqBean req = new CartNumReqBean();
                    req.setCartId(item.getCartId());
                    req.setQuantity(num);
                    // The latest request is tagged on the field, and onModifyNum applies an answer
                    // only if its request is still that tag. Example: quantity 2 and then 3 are
                    // sent quickly; if the answer for 2 arrives last, it no longer matches the tag
                    // and is ignored.
                    numText.setTag(R.id.market_cart_edit_req, req);
                    getP().modifyNum(numText, req);
                });
            }
        });

        mAdapter.register(ReceiverBean.class, new ReceiverMsgBinder());

        mAdapter.register(CartBean.class, new CartShopBinder(mCheckHelper));

        mRvCart.setLayoutManager(new LinearLayoutManager(this));
        mRvCart.setAdapter(mAdapter);

        initRefreshLayout();
    }

    private void convertMode() {
        // The selection is kept; only the button label and the title text change with the mode.
        isManageMode = !isManageMode;
        updateNum();
        mTitleBar.setRightText(isManageMode ? "完成" : "管理");
    }

    private void updateAmount() {
        mTvGoodsPrice.setText(Utils.formatMoney(getSelectedAmount(), 2));
    }

    private void updateNum() {
        String num = isManageMode ? "删除" : "结算";
        if (mCheckHelper.getChecked(CartGoodsBean.class) != null) {
            // Example: three goods checked in checkout mode give the label 结算(3); with no checked
            // set, the bare word is shown.
            num += String.format(Locale.CHINA, "(%d)", getSelectGoods().size());
        }
        mBtnConfirm.setText(num);
    }

    @Override
    public void initData() {
        getP().getCartList(1);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Page flag 2 appends the next page; flag 1, used on first load and after changes,
        // replaces the list in onGetCartList.
        mRefreshLayout.setOnLoadMoreListener(refresh -> {
            getP().getCartList(2);
        });
    }

    @Override
    public void initEvent() {
        RxBus.getInstance().register(this)
                .ofType(CheckEvent.class)
                .subscribe(event -> {
                    // Flag 2 ticks select-all once every goods row is checked, flag 3 unticks it,
                    // and other flags are ignored.
                    switch (event.getFlag()) {
                        case 2:
                            if (mCheckHelper.isAllChecked(mItems, CartGoodsBean.class)) {
                                mCbSelectAll.setChecked(true);
                            }
                            break;
                        case 3:
                            if (mCbSelectAll.isChecked()) {
                                mCbSelectAll.setChecked(false);
                            }
                            break;
                    }
                });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends the load-more animation each time the presenter hides its loading state.
        mRefreshLayout.finishLoadMore();
    }

    private Set<CartGoodsBean> getSelectGoods() {
        return mCheckHelper.getChecked(CartGoodsBean.class);
    }

    private int getSelectGoodsSize() {
        if (!mCheckHelper.hasChecked()) {
            return 0;
        }
        return getSelectGoods().size();
    }

    private double getSelectedAmount() {
        Set<CartGoodsBean> set = getSelectGoods();
        // No checked set yet means nothing is selected.
        if (set == null) {
            return 0.0D;
        }
        double sum = 0.0D;
        for (CartGoodsBean goods : set) {
            // Example: goods at 12.5 with quantity 2 and goods at 3.0 with quantity 1 give 28.0,
            // which updateAmount shows with two decimals.
            sum += goods.getSkuPrice() * goods.getQuantity();
        }
        return sum;
    }

    // 获取购物车列表
    public void onGetCartList(Items data, int flag) {
        if (flag == 1) {
            mItems.clear();
        }
        mItems.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    // 修改数量
    public void onModifyNum(EditText num, CartNumReqBean req, ResultBean data) {
        // The shown quantity is rewritten when the server accepted the change and this request
        // is still the latest one tagged on the field.
        if (data.isResult() && num.getTag(R.id.market_cart_edit_req) == req) {
            num.setText(String.valueOf(req.getQuantity()));
            updateAmount();
        }
    }

    // 删除
    public void onDelete(ResultBean data) {
        if (data.isResult()) {
            ToastUtils.showShort("已删除");
            // The selection is cleared before convertMode so that the label rebuilt there counts
            // the emptied selection. Deletion only happens in manage mode, so the toggle returns
            // the screen to checkout mode.
            mCheckHelper.unCheckAll(mAdapter);
            convertMode();
            updateAmount();
            getP().getCartList(1);
        }
    }

    public void delete() {
        List<Long> is = new ArrayList<>();
        for (CartGoodsBean goods : mCheckHelper.getChecked(CartGoodsBean.class)) {
            is.add(goods.getCartId());
        }
        getP().deleteGoods(is);
    }

    private List<CartBean> getSelected() {
        List<CartBean> data = new ArrayList<>();
        for (CartGoodsBean goods : mCheckHelper.getChecked(CartGoodsBean.class)) {
            CartBean cartBean = goods.getCartBean();
            // indexOf relies on CartBean.equals, so each shop appears once, in the order its first
            // checked goods is met.
            if (data.indexOf(cartBean) == -1) {
                data.add(cartBean);
            }
        }
        return data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_cart;
    }

    @Override
    public CartPresenter newP() {
        return new CartPresenter();
    }

    @OnClick({R.id.cb_select_all, R.id.tv_select_all, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_select_all:
            case R.id.tv_select_all:
                if (mCheckHelper.isAllChecked(mItems)) {
                    // 如果已经全选，则取消选择
                    mCheckHelper.unCheckAll(mAdapter);
                    mCbSelectAll.setChecked(false);
                } else {
                    // 如果没有全选，则全选
                    mCheckHelper.checkAll(mItems, mAdapter);
                    mCbSelectAll.setChecked(true);
                }
                updateNum();
                updateAmount();
                break;
            case R.id.btn_confirm:
                // Both branches below run only when the helper reports a selection, so delete and
                // getSelected get checked goods to work on.
                if (!mCheckHelper.hasChecked()) {
                    ToastUtils.showShort(isManageMode ? "请选择需要删除的商品" : "请选择需要结算的商品");
                } else {
                    if (isManageMode) {
                        // 管理模式下的删除
                        delete();
                    } else {
                        // 跳转到确认订单页面
                        new SimpleForResult(this).startForResult(ConfirmOrderActivity.getIntent(this, getSelected()))
                                .subscribe(info -> {
                                    // A RESULT_OK from the confirmation screen reloads the cart
                                    // from page one and resets the selection, total, label and
                                    // select-all box; any other result leaves the cart as it was.
                                    if (info.getResultCode() == RESULT_OK) {
                                        // 重新加载列表，更新
                                        getP().getCartList(1);
                                        mCheckHelper.unCheckAll(mAdapter);
                                        updateAmount();
                                        updateNum();
                                        mCbSelectAll.setChecked(false);
                                    }
                                }, throwable -> {
                                    // Errors from the result stream are shown as a short toast
                                    // with their message.
                                    ToastUtils.showShort(throwable.getMessage());
                                });
                    }
                }
                break;
        }
    }
}
