/*
 * Shows one product's detail screen, keyed by a long id passed in the launching Intent. initView
 * reads that id and sets up the views, and initData asks the presenter for the product detail
 * while loading the details web page. The presenter answers through onGetDetail, which stores
 * mDetailBean, builds mBanners and fills the banner, prices, reward texts and the service and
 * parameter rows. Click handlers then read mDetailBean, show a toast while it is still null, and
 * open popups or other screens. Banner clicks build a preview list from mBanners on first use, and
 * the spec popup is created once, reused, and released in onDestroy.
 */
package com.allavex.market.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.market.R;
import com.allavex.market.R2;
import com.allavex.market.entity.DetailBannerBean;
import com.allavex.market.entity.GoodsDetailBean;
import com.allavex.market.entity.GoodsParamsBean;
import com.allavex.market.entity.GoodsServiceBean;
import com.allavex.market.entity.ImageViewInfo;
import com.allavex.market.entity.ResultBean;
import com.allavex.market.presenter.GoodsDetailsPresenter;
import com.allavex.market.util.PreviewPictureLoader;
import com.allavex.market.util.Utils;
import com.allavex.market.widget.popup.GoodsParamsPopup;
import com.allavex.market.widget.popup.GoodsServicePopup;
import com.allavex.market.widget.popup.GoodsSpecPopup;
import com.allavex.market.widget.popup.ShareGoodsPopup;
import com.allavex.market.widget.view.ImgTextView;
import com.allavex.router.MarketRouter;
import com.allavex.router.RouterServices;
import com.allavex.rxbus.RxBus;
import com.allavex.ui.banner.Banner;
import com.allavex.ui.banner.loader.BannerLoader;
import com.allavex.ui.popup.BasePopup;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.VideoClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsPresenter> {

    /**
     * Read once in initView; passed to the presenter, the details page query string and the spec
     * and share popups.
     */
    private long mSpuId;
    /**
     * Built from mBanners on the first banner click and kept afterwards; a later onGetDetail does
     * not clear it.
     */
    private List<ImageViewInfo> mThumbs;
    /**
     * Position i in the banner view is entry i here, so the click listener indexes this list and
     * mThumbs directly by position.
     */
    private List<DetailBannerBean> mBanners;
    /**
     * Created lazily by the buy or spec click and reused for every later show; onDestroy recycles
     * and drops it.
     */
    private GoodsSpecPopup mSpecPopup;

    /**
     * The extra key must match the one read in initView, or the id arrives as the default -1 and
     * initView throws.
     */
    public static void toGoodsDetailsActivity(Context context, long spuId) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("mSpuId", spuId);
        context.startActivity(intent);
    }

    @BindView(R2.id.banner)
    Banner mBanner;

    @BindView(R2.id.webview_goods_details)
    WebView mDetailWebView;

    @BindView(R2.id.webview_reward_rules)
    WebView mRulesWebView;

    @BindView(R2.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R2.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R2.id.tv_goods_desc)
    TextView mTvGoodsDesc;
    @BindView(R2.id.tv_in_sales)
    TextView mTvInSales;
    @BindView(R2.id.tv_base_reward)
    TextView mTvBaseReward;
    @BindView(R2.id.tv_base_reward_desc)
    TextView mTvBaseRewardDesc;
    @BindView(R2.id.tv_guild_reward)
    TextView mTvGuildReward;
    @BindView(R2.id.tv_guild_reward_desc)
    TextView mTvGuildRewardDesc;
    @BindView(R2.id.tv_goods_activity)
    TextView mTvGoodsActivity;
    @BindView(R2.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R2.id.tv_service)
    TextView mTvService;
    @BindView(R2.id.view_agent)
    ImgTextView mViewAgent;
    @BindView(R2.id.tv_text_reward)
    TextView mTvTextReward;

    @BindView(R2.id.tv_text_spec)
    TextView mTvTextSpec;
    @BindView(R2.id.tv_text_params)
    TextView mTvTextParams;
    @BindView(R2.id.tv_params)
    TextView mTvParams;
    @BindView(R2.id.tv_to_sprint)
    TextView mTvToSprint;
    @BindView(R2.id.tv_to_guild_battle)
    TextView mTvToGuildBattle;
    @BindView(R2.id.iv_go_spec)
    ImageView mIvGoSpec;
    @BindView(R2.id.iv_go_params)
    ImageView mIvGoParams;
    @BindView(R2.id.iv_go_service)
    ImageView mIvGoService;
    @BindView(R2.id.view_shop)
    View mViewShop;
    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.tv_text_select)
    TextView mTvTextSelect;
    @BindView(R2.id.tv_go_shop)
    TextView mTvGoShop;

    @BindView(R2.id.tv_text_goods_details)
    TextView mTvTextGoodsDetails;
    @BindView(R2.id.tv_text_service)
    TextView mTvTextService;
    @BindView(R2.id.tv_reward_rules)
    TextView mTvRewardRules;

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.iv_cart)
    ImageView mIvCart;

    /**
     * Set to true in generateBannerList when both a cover and a video exist; nothing shown here
     * sets it back to false.
     */
    private boolean hasVideo = false;
    /**
     * Stays null until the presenter delivers the detail, so each handler that reads it checks for
     * null first.
     */
    private GoodsDetailBean mDetailBean;

    //region 界面逻辑
    @Override
    public void initView(Bundle savedInstanceState) {
        // -1 is both the default and the missing-id marker, so a real id of -1 is rejected as
        // well.
        mSpuId = getIntent().getLongExtra("mSpuId", -1);
        if (mSpuId == -1) {
            throw new IllegalArgumentException("mSpuId cannot be null!");
        }

        // Registers the image loader with the preview library before any banner click can start a
        // preview.
        ZoomMediaLoader.getInstance().init(new PreviewPictureLoader());

        adaptStatusBar();
        initBanner();
        initWebView();
        // Sprint and guild-battle texts are drawn underlined, and the original price is struck
        // through next to the current price.
        mTvToSprint.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvToGuildBattle.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 调整顶部层离上方状态栏的高度
     */
    private void adaptStatusBar() {
        // The cast assumes the parent layout gives these views margin params; both icons are
        // pushed down by the status bar height.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mIvBack.getLayoutParams();
        lp.topMargin = BarUtils.getStatusBarHeight();
        ViewGroup.MarginLayoutParams lpCart = (ViewGroup.MarginLayoutParams) mIvCart.getLayoutParams();
        lpCart.topMargin = BarUtils.getStatusBarHeight();
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        adaptScreen(this, 360, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // The details page needs only mSpuId and the token, so it loads alongside the detail
        // request rather than after it.
        getP().getGoodsDetail(mSpuId);
        switchWebView(true);
    }

    //endregion

    //region Presenter 回调

    public void onAdd2Cart(ResultBean resultBean) {
        // Only success gives feedback; a false result shows nothing.
        if (resultBean.isResult()) {
            ToastUtils.showShort("加入购物车成功");
        }
    }

    public void onGetDetail(GoodsDetailBean detailBean) {
        mDetailBean = detailBean;
        // Banners are built before loadImagePaths so that the view positions and mBanners share
        // one order.
        mBanners = generateBannerList(detailBean);

        mBanner.loadImagePaths(mBanners);
        mTvGoodsDesc.setText(detailBean.getSpuName());
        mTvShopName.setText(detailBean.getShopName());
        // Both prices are formatted with 2 decimals; the original price is shown struck through.
        mTvGoodsPrice.setText(Utils.formatMoney(detailBean.getPrice(), 2));
        mTvOriginalPrice.setText(Utils.formatMoney(detailBean.getShowPrice(), 2));

        // The icon reflects whether agency is already active, and the ratio text is formatted with
        // 1 decimal.
        mViewAgent.getImg().setImageResource(detailBean.isAgentState() ? R.mipmap.agenting : R.mipmap.agent);
        mViewAgent.getText().setText(getResources().getString(R.string.market_format_agent_ratio, Utils.formatNum(detailBean.getAgentPop(), 1)));
        mTvInSales.setText(getResources().getString(R.string.market_format_num_in_sales, detailBean.getShopAmount()));
        mTvBaseReward.setText(getResources().getString(R.string.market_format_base_reward, Utils.formatMoney(detailBean.getAmountReward(), 2)));
        mTvBaseRewardDesc.setText(getResources().getString(R.string.market_format_base_reward_desc, Utils.formatMoney(detailBean.getAmountReward(), 2)));
        mTvGuildReward.setText(getResources().getString(R.string.market_format_guild_reward, Utils.formatMoney(detailBean.getConferenceReward(), 2)));
        // Unlike the line above, this description formats the same reward through formatNum rather
        // than formatMoney.
        mTvGuildRewardDesc.setText(getResources().getString(R.string.market_format_guild_reward_desc, Utils.formatNum(detailBean.getConferenceReward(), 2)));
        String activeExplain = detailBean.getActiveExplain();
        // A null or empty explanation hides the activity line entirely.
        mTvGoodsActivity.setVisibility(TextUtils.isEmpty(activeExplain) ? View.GONE : View.VISIBLE);
        mTvGoodsActivity.setText(detailBean.getActiveExplain());

        Glide.with(this).load(detailBean.getLogoUrl()).apply(Utils.getHolderOptions().centerCrop()).into(mIvAvatar);

        // An empty joined string, from an empty list, hides the whole row: label, value and arrow.
        String service = concatService(detailBean.getRelatedSpuServiceList());
        String params = concatParams(detailBean.getRelatedSpuParamList());

        if (TextUtils.isEmpty(service)) {
            hideService();
        } else {
            mTvService.setText(service);
        }
        if (TextUtils.isEmpty(params)) {
            hideParams();
        } else {
            mTvParams.setText(params);
        }
    }

    /**
     * 生成轮播数据，同时有封面和视频时首项为视频
     */
    private List<DetailBannerBean> generateBannerList(GoodsDetailBean bean) {
        // With a cover, a video and three images, the list has four entries, and the video entry
        // sits at position 0. getImgUrlList must not return null, or the loop throws.
        List<DetailBannerBean> banners = new ArrayList<>();
        String logoUrl = bean.getCoverUrl();
        String videoUrl = bean.getVideoUrl();
        if (!TextUtils.isEmpty(logoUrl) && !TextUtils.isEmpty(videoUrl)) {
            banners.add(new DetailBannerBean(logoUrl, videoUrl));
            hasVideo = true;
        }

        List<String> bannerList = bean.getImgUrlList();
        for (String url : bannerList) {
            banners.add(new DetailBannerBean(url));
        }

        return banners;
    }

    /**
     * Hides the label, value and arrow together so that no half-empty row remains.
     */
    private void hideService() {
        mTvService.setVisibility(View.GONE);
        mTvTextService.setVisibility(View.GONE);
        mIvGoService.setVisibility(View.GONE);
    }

    private void hideParams() {
        mTvParams.setVisibility(View.GONE);
        mTvTextParams.setVisibility(View.GONE);
        mIvGoParams.setVisibility(View.GONE);
    }

    /**
     * Joins the names with two spaces and then cuts the trailing two. For ["A","B"], the builder
     * holds "A  B  " and the result is "A  B"; an empty list gives "".
     */
    private String concatParams(List<GoodsParamsBean> params) {
        StringBuilder paramBuilder = new StringBuilder();
        for (GoodsParamsBean param : params) {
            paramBuilder.append(param.getParamName()).append("  ");
        }
        if (paramBuilder.length() != 0) {
            paramBuilder.replace(paramBuilder.length() - 2, paramBuilder.length(), "");
        }
        return paramBuilder.toString();
    }

    /**
     * Same joining as concatParams: ["X","Y","Z"] becomes "X  Y  Z", and an empty list gives "",
     * which hides the service row.
     */
    private String concatService(List<GoodsServiceBean> services) {
        StringBuilder serviceBuilder = new StringBuilder();
        for (GoodsServiceBean service : services) {
            serviceBuilder.append(service.getServiceName()).append("  ");
        }
        if (serviceBuilder.length() != 0) {
            serviceBuilder.replace(serviceBuilder.length() - 2, serviceBuilder.length(), "");
        }
        return serviceBuilder.toString();
    }

    //endregion

    private void initWebView() {
        // JavaScript is switched on only for the details view; the rules view keeps its default
        // settings.
        WebSettings webSettings = mDetailWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//打开js
    }

    private void initBanner() {
        // createView inflates one item layout per page, and loadView binds it, showing the play
        // icon only for the video entry.
        mBanner.setBannerLoader(new BannerLoader<DetailBannerBean, View>() {
            @Override
            public void loadView(Context context, DetailBannerBean bean, View view) {
                ImageView ivGoods = view.findViewById(R.id.iv_goods_pic);
                ImageView ivPlay = view.findViewById(R.id.iv_play);
                ivPlay.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);
                Glide.with(context).load(bean.getImgUrl()).apply(Utils.getHolderOptions()).
                        into(ivGoods);
            }

            @Override
            public View createView(Context context) {
                return LayoutInflater.from(context).inflate(R.layout.market_item_banner, null, false);
            }
        });
        // Thumbs are built on first click; getThumbs returns null when no banners exist yet, and
        // then the click does nothing.
        mBanner.setOnBannerClickListener((position) -> {
            if (mThumbs == null) {
                mThumbs = getThumbs();
            }
            if (mThumbs == null) return;
            DetailBannerBean bean = mBanners.get(position);
            GPreviewBuilder.from(this)
                    .setData(mThumbs)
                    .setCurrentIndex(position)
                    .setSingleFling(true)
                    .setOnVideoPlayerListener(new VideoClickListener() {
                        @Override
                        public void onPlayerVideo(String videoUrl) {
                            // An empty video URL shows a toast instead of opening the player.
                            if (TextUtils.isEmpty(videoUrl)) {
                                ToastUtils.showShort("视频源暂已丢失");
                            } else {
                                VideoPlayerActivity.toVideoPlayerActivity(GoodsDetailsActivity.this, videoUrl);
                            }
                        }
                    })
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start();
        });
    }

    /**
     * Video entries carry both the video URL and the cover image, while image entries carry only
     * the image, keeping the same order as mBanners. Returns null for a null or empty list.
     */
    private List<ImageViewInfo> getThumbs() {
        if (mBanners == null || mBanners.size() == 0) return null;
        List<ImageViewInfo> thumbs = new ArrayList<>();
        for (DetailBannerBean bean : mBanners) {
            if (bean.isVideo()) {
                thumbs.add(new ImageViewInfo(bean.getVideoUrl(), bean.getImgUrl()));
            } else {
                thumbs.add(new ImageViewInfo(bean.getImgUrl()));
            }
        }
        return thumbs;
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_goods_details;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is recycled before dismiss and then nulled, so no reference outlives the
        // activity.
        if (mSpecPopup != null) {
            mSpecPopup.recycle();
            mSpecPopup.dismiss();
            mSpecPopup = null;
        }
    }

    /**
     * The popup captures mDetailBean as it is at creation; a later onGetDetail does not update an
     * existing popup.
     */
    private void createPopup() {
        if (mSpecPopup == null) {
            mSpecPopup = new GoodsSpecPopup(this, mDetailBean, mSpuId);
        }
    }


    /**
     * All bottom popups anchor to the window's decor view at the bottom edge.
     */
    private void showPopup(BasePopup popup) {
        popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM);
    }

    @Override
    public GoodsDetailsPresenter newP() {
        return new GoodsDetailsPresenter();
    }

    //显示网页
    private void switchWebView(boolean isDetails) {
        // Selected tab: dark color, size 14. Other tab: grey, size 12. Each switch reloads its
        // page rather than keeping the earlier load.
        if (isDetails) {
            mTvTextGoodsDetails.setTextColor(getResources().getColor(R.color.market_black_262122));
            mTvTextGoodsDetails.setTextSize(14);
            mTvRewardRules.setTextColor(getResources().getColor(R.color.market_grey_999));
            mTvRewardRules.setTextSize(12);
            mDetailWebView.setVisibility(View.VISIBLE);
            mRulesWebView.setVisibility(View.GONE);
            // Locale.ROOT keeps the id's digits ASCII whatever the device language; the user token
            // travels in the query string.
            final String url = String.format(Locale.ROOT,
                    "/#/spudetails?spuId=%d&token=%s", mSpuId, UserStatusManager.getToken());
            mDetailWebView.loadUrl("https://web-test.example" + url);
        } else {
            mTvTextGoodsDetails.setTextColor(getResources().getColor(R.color.market_grey_999));
            mTvTextGoodsDetails.setTextSize(12);
            mTvRewardRules.setTextColor(getResources().getColor(R.color.market_black_262122));
            mTvRewardRules.setTextSize(14);
            mDetailWebView.setVisibility(View.GONE);
            mRulesWebView.setVisibility(View.VISIBLE);
            mRulesWebView.loadUrl("http://web-test.example/#/rewardrule");
        }
    }

    @OnClick({R2.id.tv_share, R2.id.iv_back, R2.id.iv_go_spec,
            R2.id.tv_text_spec, R2.id.view_shop, R2.id.tv_faq,
            R2.id.iv_cart, R2.id.tv_to_sprint, R2.id.tv_to_guild_battle,
            R2.id.tv_buy, R2.id.tv_params, R2.id.tv_service,
            R2.id.tv_contact_merchant, R2.id.tv_text_goods_details, R2.id.tv_reward_rules,
            R2.id.tv_sales_materials, R2.id.tv_sales_materials_desc})
    public void onViewClicked(View view) {
        Context context = view.getContext();
        final int id = view.getId();
        // Buy and the spec row share one popup instance, so a choice made in one shows in the
        // other.
        if (id == R.id.tv_buy) {
            if (mSpecPopup == null) {
                createPopup();
            }
            showPopup(mSpecPopup);
        } else if (id == R.id.tv_share) {
            // The share popup is built from the current detail, so it needs mDetailBean to be
            // loaded.
            adaptScreen(this, 360, true);
            if (mDetailBean == null) {
                ToastUtils.showShort("网络异常");
                return;
            }
            ShareGoodsPopup popup = new ShareGoodsPopup(this, mSpuId, mDetailBean);
            popup.showAtAnchorView(view, 0, 0);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_go_spec || id == R.id.tv_text_spec) {
            // Same lazy creation as createPopup, done inline.
            if (mSpecPopup == null) {
                mSpecPopup = new GoodsSpecPopup(this, mDetailBean, mSpuId);
            }
            showPopup(mSpecPopup);
        } else if (id == R.id.view_shop) {
            if (mDetailBean == null) {
                ToastUtils.showShort("网络异常");
                return;
            }
            // Shop, FAQ, parameter and service actions all need fields from the loaded detail, so
            // each checks for null first.
            ShopIndexActivity.toShopIndexActivity(this, mDetailBean.getShopId());
        } else if (id == R.id.tv_faq) {
            if (mDetailBean == null) {
                ToastUtils.showShort("网络异常");
                return;
            }
            FaqActivity.toFaqActivity(this, mDetailBean.getShopId());
        } else if (id == R.id.iv_cart) {
            startActivity(new Intent(this, CartActivity.class));
        } else if (id == R.id.tv_to_sprint || id == R.id.tv_to_guild_battle) {
            // 暂无跳转
        } else if (id == R.id.tv_params) {
            if (mDetailBean == null) {
                ToastUtils.showShort("网络异常");
                return;
            }
            // The popup gets the full parameter list, while the row itself shows only the joined
            // names.
            showPopup(new GoodsParamsPopup(context, mDetailBean.getRelatedSpuParamList()));
        } else if (id == R.id.tv_service) {
            if (mDetailBean == null) {
                ToastUtils.showShort("网络异常");
                return;
            }
            showPopup(new GoodsServicePopup(context, mDetailBean.getRelatedSpuServiceList()));
        } else if (id == R.id.tv_contact_merchant) {
            startActivity(new Intent(this, ChatActivity.class));
        } else if (id == R.id.tv_text_goods_details) {
            switchWebView(true);
        } else if (id == R.id.tv_reward_rules) {
            switchWebView(false);
        } else if (id == R.id.tv_sales_materials || id == R.id.tv_sales_materials_desc) {
            // The event is posted sticky before the main screen opens, so a subscriber that
            // registers later still receives it.
            RxBus.getInstance().postStick(new MarketRouter.CategoryEvent(2, null));
            RouterServices.sAppRouter.toMainActivity(this);
        }
    }
}
