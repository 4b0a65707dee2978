/*
 * Shows a bottom popup where the user picks one spec and one attribute for a product, sees the
 * matching SKU's picture, price and stock, chooses a receiver address, then adds to the cart or
 * opens order confirmation. initViews builds two single-choice chip lists and asks the presenter
 * for the spec list; the presenter answers through the public on* methods, and onGetSpecList
 * preselects the first item of each list, then requests the SKU and the saved address. Every new
 * selection clears mSkuInfo until onGetSkuInfo arrives, so checkSelectedProps blocks cart, buy and
 * preview while a lookup is pending. recycle needs initViews to have run first, because it uses
 * the unbinder and the presenter that initViews creates.
 */
package com.allavex.market.widget.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.allavex.base.IView;
import com.allavex.main.widget.LoadingDialog;
import com.allavex.market.R;
import com.allavex.market.R2;
import com.allavex.market.activity.AddressManageActivity;
import com.allavex.market.activity.ConfirmOrderActivity;
import com.allavex.market.adapter.GoodsPropsBinder;
import com.allavex.market.adapter.GoodsSpecBinder;
import com.allavex.market.entity.CartReqBean;
import com.allavex.market.entity.GoodsDetailBean;
import com.allavex.market.entity.GoodsPropsBean;
import com.allavex.market.entity.GoodsSpecBean;
import com.allavex.market.entity.GoodsSpecListBean;
import com.allavex.market.entity.ImageViewInfo;
import com.allavex.market.entity.OrderFromDetailBean;
import com.allavex.market.entity.ReceiverBean;
import com.allavex.market.entity.ResultBean;
import com.allavex.market.entity.SkuBean;
import com.allavex.market.presenter.GoodsSpecPresenter;
import com.allavex.market.util.Utils;
import com.allavex.market.util.checker.SingleCheckHelper;
import com.allavex.market.widget.view.NumEditView;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.ui.popup.BasePopup;
import com.allavex.util.forresult.SimpleForResult;
import com.previewlibrary.GPreviewBuilder;

/**
 * Acts as the view half of a presenter pair: requests go out through getP() and results come back
 * through the on* callbacks.
 */
public class GoodsSpecPopup extends BasePopup<GoodsSpecPopup> implements IView<GoodsSpecPresenter> {
    @BindView(R2.id.iv_goods_pic)
    ImageView mIvGoodsPic;
    @BindView(R2.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R2.id.tv_spec_desc)
    TextView mTvSpecDesc;
    @BindView(R2.id.rv_spec)
    RecyclerView mRvSpec;
    @BindView(R2.id.rv_properties)
    RecyclerView mRvProperties;
    @BindView(R2.id.fl_receiver_msg)
    FrameLayout mFlReceiverMsg;
    @BindView(R2.id.tv_add_2_cart)
    TextView mTvAdd2Cart;
    @BindView(R2.id.tv_buy)
    TextView mTvBuy;
    @BindView(R2.id.cl_receiver_msg)
    ConstraintLayout mClReceiverMsg;
    @BindView(R2.id.fl_add_receiver_msg)
    FrameLayout mFlAddReceiverMsg;
    @BindView(R2.id.tv_receiver_name)
    TextView mTvReceiverName;
    @BindView(R2.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;
    @BindView(R2.id.view_num_edit)
    NumEditView mViewNumEdit;
    @BindView(R2.id.tv_stock)
    TextView mTvStock;

    /**
     * Holds the result of ButterKnife.bind in initViews; recycle releases it.
     */
    Unbinder mUnbinder;

    private Items mSpecs = new Items();
    /**
     * Holds at most one checked spec; setCanCancel(false) in initViews means a tap cannot leave it
     * empty once something is checked.
     */
    private SingleCheckHelper mSpecCheck;
    private LwAdapter mSpecAdapter;

    private LwAdapter mPropsAdapter;
    private Items mProps = new Items();
    private SingleCheckHelper mPropsCheck;

    private GoodsSpecPresenter mPresenter;
    private long mSpuId;

    /**
     * SKU for the currently checked spec and attribute pair; it stays null from a selection change
     * until the presenter replies.
     */
    private SkuBean mSkuInfo;
    /**
     * Set by onGetAddress, whether it is called from the presenter or from the address picker;
     * checkSelectedProps requires it to be non-null.
     */
    private ReceiverBean mReceiver;
    private final GoodsDetailBean mDetailBean;

    private final Activity mActivity;

    /**
     * spuId identifies the product whose spec list initData requests; the activity is kept for the
     * image preview.
     */
    public GoodsSpecPopup(Activity activity,GoodsDetailBean detailBean, long spuId) {
        mActivity = activity;
        setContext(activity);
        mDetailBean = detailBean;
        mSpuId = spuId;
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.market_popup_goods_spec);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Multiplies before dividing so integer truncation happens once; for example, a 1920px
        // screen gives 1920 * 3 / 4 = 1440px.
        setHeight(ScreenUtils.getScreenHeight() * 3 / 4);
        setBackgroundDimEnable(true);
        // ARGB color with alpha 0x7d (125 of 255), a black dim at about half opacity.
        setDimColor(0x7d000000);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.ButtomEnter);
    }

    @Override
    protected void initViews(View view, GoodsSpecPopup popup) {
        mUnbinder = ButterKnife.bind(this, view);

      // Shared by both lists: 7dp left and right and 5dp top and bottom around each chip, so
      // neighbouring chips sit 14dp apart across and 10dp apart down.
      RecyclerView.ItemDecoration itemDecoration =   new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int margin = SizeUtils.dp2px(7);
                int tbMargin = SizeUtils.dp2px(5);
                outRect.set(margin,tbMargin,margin,tbMargin);
            }
        };
        mSpecAdapter = new LwAdapter(mSpecs);
        mSpecCheck = new SingleCheckHelper();
        mSpecCheck.setCanCancel(false);
        // Uncheck events are ignored; a check first blanks the header, then requests the SKU for
        // the new pair.
        mSpecCheck.addOnCheckListener(GoodsSpecBean.class, (args, holder, checked) -> {
            if (!checked) {
                return;
            }
            loadHolderSkuInfo();
            getSkuInfo();
        });
        mSpecAdapter.register(GoodsSpecBean.class, new GoodsSpecBinder(mSpecCheck));
        // Flexbox wraps the chips onto as many rows as they need.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(view.getContext());
        mRvSpec.addItemDecoration(itemDecoration);
        mRvSpec.setLayoutManager(flexboxLayoutManager);
        mRvSpec.setAdapter(mSpecAdapter);

        mPropsAdapter = new LwAdapter(mProps);
        mPropsCheck = new SingleCheckHelper();
        mPropsCheck.setCanCancel(false);
        mPropsCheck.addOnCheckListener(GoodsPropsBean.class, (args, holder, checked) -> {
            if (!checked) {
                return;
            }
            loadHolderSkuInfo();
            getSkuInfo();
        });
        mPropsAdapter.register(GoodsPropsBean.class, new GoodsPropsBinder(mPropsCheck));
        FlexboxLayoutManager manager = new FlexboxLayoutManager(view.getContext());
        mRvProperties.addItemDecoration(itemDecoration);
        mRvProperties.setLayoutManager(manager);
        mRvProperties.setAdapter(mPropsAdapter);

        // Must come after both adapters are set, because the reply fills their item lists.
        initData();
    }

    private void initData() {
        getP().getSpecList(mSpuId);
    }

    /**
     * Replaces both lists and checks the first item of each. The SKU is requested only when both
     * lists are non-empty, and an address id of 0 skips the address request.
     */
    public void onGetSpecList(GoodsSpecListBean goodsSpecListBean) {
        mSpecs.clear();
        mSpecs.addAll(goodsSpecListBean.getSpuSizeVOList());
        if (mSpecs.size() > 0) {
            mSpecCheck.add(mSpecs.get(0));
        }
        mProps.clear();
        mProps.addAll(goodsSpecListBean.getSpuAttrVOList());
        if (mProps.size() > 0) {
            mPropsCheck.add(mProps.get(0));
        }
        mSpecAdapter.notifyDataSetChanged();
        mPropsAdapter.notifyDataSetChanged();
        // The preselected pair needs its SKU too.
        if (mSpecs.size() > 0 && mProps.size() > 0) {
            getSkuInfo();
        }
        if (goodsSpecListBean.getAddressId() != 0) {
            getP().getAddress(goodsSpecListBean.getAddressId());
        }
    }

    /**
     * Only a successful result shows the "added to cart" toast and closes the popup; a failed
     * result changes nothing here.
     */
    public void onAdd2Cart(ResultBean resultBean){
        if (resultBean.isResult()) {
            ToastUtils.showShort("加入购物车成功");
            if (isShowing()){
                dismiss();
            }
        }
    }

    /**
     * Clears the previous SKU, then does nothing unless both helpers hold a checked item.
     */
    private void getSkuInfo() {
        mSkuInfo = null;
        GoodsPropsBean goodsPropsBean = (GoodsPropsBean) mPropsCheck.getChecked();
        GoodsSpecBean goodsSpecBean = (GoodsSpecBean) mSpecCheck.getChecked();
        if (goodsPropsBean == null || goodsSpecBean == null) {
            return;
        }
        // The presenter takes the attribute value id first and the size value id second.
        getP().getSkuInfo(goodsPropsBean.getSpuAttrValueId(), goodsSpecBean.getSpuSizeValueId());
    }

    /**
     * Shows a grey color in place of the picture and blanks price and stock, so the previous SKU's
     * data is not shown while the new one loads.
     */
    public void loadHolderSkuInfo() {
        Glide.with(getContentView().getContext()).load(R.color.market_grey_ccc).apply(new RequestOptions().placeholder(R.color.market_grey_ccc)).into(mIvGoodsPic);
        mTvGoodsPrice.setText("");

        mTvStock.setText("");
    }

    public void onGetSkuInfo(SkuBean skuBean) {
        mSkuInfo = skuBean;
        Glide.with(getContentView().getContext()).load(skuBean.getImgUrl()).apply(new RequestOptions().placeholder(R.color.market_grey_ccc)).into(mIvGoodsPic);
        // Formats the price to 2 decimal places, then puts the stock count into the
        // market_format_stock string.
        mTvGoodsPrice.setText(Utils.formatMoney(skuBean.getPrice(), 2));

        mTvStock.setText(mTvStock.getContext().getString(R.string.market_format_stock, skuBean.getStock()));
    }

    public void onGetAddress(ReceiverBean receiverBean) {
        mReceiver = receiverBean;
        // Swaps the "add receiver" prompt for the filled receiver panel.
        mFlAddReceiverMsg.setVisibility(View.GONE);
        mClReceiverMsg.setVisibility(View.VISIBLE);

        mTvReceiverName.setText("收货人：" + receiverBean.getContact());
        mTvPhoneNum.setText(receiverBean.getMobile());
        mTvAddress.setText("收货地址：" + receiverBean.getAreaAddress());
    }

    @Override
    protected void onPopupWindowDismiss() {
        super.onPopupWindowDismiss();
    }

    /* ——————————————————
     * Mvp的相关方法实现
     * —————————————————— */

    @Override
    public GoodsSpecPresenter newP() {
        return new GoodsSpecPresenter();
    }

    @Override
    public GoodsSpecPresenter getP() {
        // Creates and attaches the presenter on first use, so every later call gets the same
        // instance.
        if (mPresenter == null) {
            mPresenter = newP();
            mPresenter.attachV(this);
        }
        return mPresenter;
    }

    @Override
    public void showLoading() {
        // The content view's context must be an AppCompatActivity, or the cast throws.
        LoadingDialog.getInstance().showLoading((AppCompatActivity) getContentView().getContext());
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance().hideLoading();
    }

    @OnClick({R2.id.fl_receiver_msg, R2.id.tv_add_2_cart, R2.id.tv_buy,R2.id.iv_goods_pic})
    public void onViewClicked(View view) {
        Context context = view.getContext();
        int id = view.getId();
        if (id == R.id.fl_receiver_msg) {
            toAddressManage(view.getContext());
        } else if (id == R.id.tv_add_2_cart) {
            // Once checkSelectedProps passes, getSku() and getReceiver() are both non-null, so the
            // calls below can dereference them.
            if (!checkSelectedProps()) return;
            CartReqBean bean = new CartReqBean();
            bean.setSkuId(getSku().getSkuId());
            bean.setAddressId(getReceiver().getAddressId());
            bean.setQuantity(getNum());
            getP().addToCart(bean);
        } else if (id == R.id.tv_buy) {
            if (!checkSelectedProps()) return;
            buy();
        } else if (id == R.id.iv_goods_pic) {
            // no sku loaded yet, nothing to preview
            if (mSkuInfo == null) return;
            GPreviewBuilder.from(mActivity)
                    .setSingleData(new ImageViewInfo(mSkuInfo.getImgUrl()))
                    .start();
        }
    }

    /**
     * Builds the order from the checked attribute and spec, the loaded SKU, the receiver, product
     * details and the quantity, opens the confirmation screen, then closes the popup. It relies on
     * checkSelectedProps having passed, because mSkuInfo and both checked items are dereferenced.
     */
    private void buy() {
        GoodsPropsBean propsBean = (GoodsPropsBean) mPropsCheck.getChecked();
        GoodsSpecBean specBean = (GoodsSpecBean) mSpecCheck.getChecked();

        OrderFromDetailBean resultData = new OrderFromDetailBean()
                .setReceiverBean(mReceiver)
                .setAttrValue(propsBean.getValue())
                .setSpecValue(specBean.getSizeName())
                .setGoodsImg(mSkuInfo.getImgUrl())
                .setGoodsPrice(mSkuInfo.getPrice())
                .setShopIcon(mDetailBean.getLogoUrl())
                .setShopName(mDetailBean.getShopName())
                .setGoodsName(mDetailBean.getSpuName())
                .setCarriage(mDetailBean.getCarriage())
                .setQuality(getNum())
                .setSku(mSkuInfo.getSkuId());
        ConfirmOrderActivity.toConfirmOrderActivity(getContentView().getContext(),resultData);
        dismiss();
    }

    @SuppressLint("CheckResult")
    private void toAddressManage(Context context) {
        new SimpleForResult((AppCompatActivity) context)
                .startForResult(AddressManageActivity.getSelectModeIntent(context))
                .subscribe(activityResultInfo -> {
                    if (activityResultInfo.getResultCode() == Activity.RESULT_OK) {
                        mReceiver = (ReceiverBean) activityResultInfo.getData().getParcelableExtra("KEY");
                        onGetAddress(mReceiver);
                    }
                });
    }

    /**
     * Clears the view bindings and detaches the presenter; mPresenter is null until getP() has
     * run, which initViews does through initData.
     */
    public void recycle() {
        mUnbinder.unbind();
        mPresenter.detachV();
    }

    /**
     * Checks in a fixed order: spec, attribute, loaded SKU, receiver. The first missing one shows
     * its own toast and returns false.
     */
    public boolean checkSelectedProps() {
        if (mSpecCheck.getChecked() == null) {
            ToastUtils.showShort("请选择商品规格");
            return false;
        }
        if (mPropsCheck.getChecked() == null) {
            ToastUtils.showShort("请选择商品属性");
            return false;
        }
        // Both items can be checked while mSkuInfo is still null, because each selection clears it
        // until the reply comes.
        if (mSkuInfo == null) {
            ToastUtils.showShort("商品规格有误");
            return false;
        }
        if (mReceiver == null) {
            ToastUtils.showShort("请选择收货信息");
            return false;
        }
        return true;
    }

    public SkuBean getSku() {
        return mSkuInfo;
    }

    public ReceiverBean getReceiver() {
        return mReceiver;
    }

    /**
     * Parses the quantity field's text; text that is not an integer, such as an empty field,
     * throws NumberFormatException.
     */
    public int getNum() {
        return Integer.parseInt(mViewNumEdit.getEtNum().getText().toString());
    }

    public SingleCheckHelper getSpecCheck() {
        return mSpecCheck;
    }

    public SingleCheckHelper getPropsCheck() {

        return mPropsCheck;
    }

}
