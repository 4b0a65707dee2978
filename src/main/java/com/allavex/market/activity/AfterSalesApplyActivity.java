/*
 * Shows the goods of one after-sales entry (its picture and name) and lets the user pick one of
 * two after-sales kinds. The static launcher puts the goods into the intent, and initView reads
 * them back and fills the two views, so it needs the views already bound. Each of the two
 * clickable areas opens the second-level apply screen with its matching type constant, and that
 * screen rejects any other value.
 */
package com.allavex.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.main.base.BaseActivity;
import com.allavex.market.R;
import com.allavex.market.entity.AfterSalesBean;
import com.allavex.market.entity.OrderGoodsBean;
import com.allavex.market.util.Utils;
import com.bumptech.glide.Glide;
import com.allavex.market.presenter.AfterSalesApplyPresenter;

public class AfterSalesApplyActivity extends BaseActivity<AfterSalesApplyPresenter> {
    @BindView(R.id.iv_goods_pic)
    ImageView mIvGoodsPic;
    @BindView(R.id.tv_goods_desc)
    TextView mTvGoodsDesc;

    /**
     * Set once in initView from the launch intent and non-null once initView returns.
     */
    private OrderGoodsBean mBean;

    /**
     * The after-sales row's goods go in the "bean" extra (the goods bean is Parcelable; the row
     * bean is not).
     */
    public static void toAfterSalesApplyActivity(Context context, AfterSalesBean bean) {
        context.startActivity(new Intent(context, AfterSalesApplyActivity.class).putExtra("bean", bean.getGoodsBean()));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();

        // The goods come from the "bean" extra. A launch without it fails here at once rather
        // than later, when the views are filled.
        mBean = getIntent().getParcelableExtra("bean");
        if (mBean == null) {
            throw new IllegalArgumentException("OrderGoodsBean cannot be null!");
        }
        mTvGoodsDesc.setText(mBean.getSpuName());
        // Glide loads the picture asynchronously, tied to this activity's lifecycle, with the
        // options from Utils.getHolderOptions applied.
        Glide.with(this).load(mBean.getImgUrl()).apply(Utils.getHolderOptions()).into(mIvGoodsPic);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_after_sales_apply;
    }

    @Override
    public AfterSalesApplyPresenter newP() {
        return new AfterSalesApplyPresenter();
    }

    @OnClick({R.id.cl_only_refund, R.id.cl_refund_and_return_goods})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach here, so any other id falls through the switch
        // and does nothing.
        switch (view.getId()) {
            case R.id.cl_only_refund:
                AfterSalesApplyLevel2Activity.toAfterSalesApplyLevel2Activity(this, AfterSalesApplyLevel2Activity.TYPE_ONLY_REFUND);
                break;
            case R.id.cl_refund_and_return_goods:
                AfterSalesApplyLevel2Activity.toAfterSalesApplyLevel2Activity(this, AfterSalesApplyLevel2Activity.TYPE_REFUND_AND_RETURN_GOODS);
                break;
        }
    }
}
