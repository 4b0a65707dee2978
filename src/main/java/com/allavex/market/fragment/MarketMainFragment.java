/*
 * Builds the market home screen as one pull-to-refresh page holding a banner carousel, a category
 * grid, hot, new, guess-like and sale-picture grids, a featured-sale card and a list of all goods.
 * initView gives each RecyclerView its own LwAdapter over its own Items list and wires refresh and
 * load-more to the presenter. initData seeds the sale-picture grid and requests the index data and
 * page one of goods. Results arrive through onGetDataSuccess, which refills each section, and
 * onGetGoods, which replaces or extends the goods list. hideLoading closes both loading
 * indicators, and onViewClicked sends header and "more" clicks to activities or to RxBus category
 * events.
 */
package com.allavex.market.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.allavex.main.base.BaseFragment;
import com.allavex.market.R;
import com.allavex.market.R2;
import com.allavex.market.activity.CartActivity;
import com.allavex.market.activity.GoodsSearchActivity;
import com.allavex.market.adapter.GoodsBinderBigGrid;
import com.allavex.market.adapter.GoodsBinderFill;
import com.allavex.market.adapter.GoodsBinderGuessLike;
import com.allavex.market.adapter.GoodsBinderSmallGrid;
import com.allavex.market.adapter.NavigationBinder;
import com.allavex.market.adapter.SalePicBinder;
import com.allavex.market.entity.GoodsBean;
import com.allavex.market.entity.ImgTextBean;
import com.allavex.market.entity.IndexBean;
import com.allavex.market.entity.SaleObjectBean;
import com.allavex.market.presenter.MarketMainPresenter;
import com.allavex.market.util.Utils;
import com.allavex.market.widget.decoration.SpaceDividerDecoration;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.recyclerview.decoration.GridSpaceDecoration;
import com.allavex.router.MarketRouter;
import com.allavex.router.RouterServices;
import com.allavex.rxbus.RxBus;
import com.allavex.ui.banner.Banner;
import com.allavex.ui.banner.loader.BannerLoader;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MarketMainFragment extends BaseFragment<MarketMainPresenter>{
    @BindView(R2.id.iv_cart) ImageView mIvCart;
    @BindView(R2.id.iv_message) ImageView mIvMessage;

    @BindView(R2.id.banner) Banner mBanner;
    @BindView(R2.id.tv_search) TextView mTvSearch;

    @BindView(R2.id.iv_goods_pic) ImageView mIvGoodsPic;
    @BindView(R2.id.tv_goods_desc) TextView mTvGoodsDesc;
    @BindView(R2.id.iv_avatar) ImageView mIvAvatar;
    @BindView(R2.id.tv_shop) TextView mTvShop;
    @BindView(R2.id.tv_transmit) TextView mTvTransmit;
    @BindView(R2.id.tv_agent) TextView mTvAgent;
    @BindView(R2.id.iv_personal_activity) ImageView mIvPersonalAct;
    @BindView(R2.id.iv_guild_activity) ImageView mIvGuildAct;
    @BindView(R2.id.rv_goods_hot) RecyclerView mRvGoodsHot;
    @BindView(R2.id.rv_goods_new) RecyclerView mRvGoodsNew;
    @BindView(R2.id.rv_goods_like) RecyclerView mRvGoodsLike;
    @BindView(R2.id.rv_navigation) RecyclerView mRvNavigation;
    @BindView(R2.id.rv_goods_normal) RecyclerView mRvGoodsNormal;
    @BindView(R2.id.rv_sale_pics) RecyclerView mRvSalePics;

    @BindView(R2.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;

    @BindView(R2.id.iv_sale_article) ImageView mIvSaleArticle;

    /**
     * One adapter per section, each bound to the matching Items list below; refreshing a section
     * means changing its list in place and then calling notifyDataSetChanged on its adapter.
     */
    private LwAdapter mNvAdapter,mHotAdapter,mNewAdapter,mLikeAdapter,mNormalAdapter,mSalePicsAdapter;
    /**
     * The adapters keep these list instances, so later updates clear and refill them instead of
     * assigning new lists.
     */
    private Items mNvItems=new Items(),mHotItems=new Items(),mNewItems=new Items(),
            mLikeItems =new Items(),mNormalItems=new Items(),mSalePicsItems=new Items();

    @Override
    public int getLayoutId() {
        return R.layout.market_fragment_main;
    }

    @Override
    public MarketMainPresenter newP() {
        return new MarketMainPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 6 dp in pixels, used as the gap for the new, guess-like and sale-picture grids.
        int space= SizeUtils.dp2px(6);
        // If initView runs again on the same fragment instance, these lists would still hold
        // earlier entries; mNvItems would otherwise get the category entries added a second time.
        mNvItems.clear();
        mNewItems.clear();
        mLikeItems.clear();
        mNormalItems.clear();

        // Pull-to-refresh reloads the index sections and page one of goods; mode 1 makes
        // onGetGoods empty the list before adding.
        mRefreshLayout.setOnRefreshListener(
                refreshLayout -> {
                    getP().getIndexData();
                    getP().getGoodsList(1);
                }
        );
        // Load-more asks with mode 2, which onGetGoods appends to what is already shown.
        mRefreshLayout.setOnLoadMoreListener(
                refreshLayout -> getP().getGoodsList(2)
        );

        //轮播图片
        mBanner.setBannerLoader(new BannerLoader<IndexBean.BannerBean,ImageView>(){
            // The placeholder and the error image are the same grey color, so a slow or failed
            // banner load shows a plain grey slide.
            @Override
            public void loadView(Context context, IndexBean.BannerBean banner, ImageView imageView) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.color.market_grey_e6e6e6)
                        .error(R.color.market_grey_e6e6e6);
                Glide.with(context).load(banner.getImgUrl()).apply(options).into(imageView);
            }

            @Override
            public ImageView createView(Context context) {
                // Center-crop fills the banner view whatever the image's aspect ratio, trimming
                // the overflow.
                ImageView imageView=new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }
        });

        //初始化商品分类
        mNvItems.addAll(getP().createImgTextList());

        mNvAdapter =new LwAdapter(mNvItems);
        mNvAdapter.register(ImgTextBean.class,new NavigationBinder());
        // A 5-column grid; every grid and list here turns off vertical scrolling so it does not
        // scroll on its own inside the page.
        mRvNavigation.setLayoutManager(new GridLayoutManager(getContext(),5){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvNavigation.addItemDecoration(new GridSpaceDecoration(0, SizeUtils.dp2px(28)));
        mRvNavigation.setAdapter(mNvAdapter);

        //热卖商品
        mHotAdapter =new LwAdapter(mHotItems);
        // The same GoodsBean type is drawn by a different binder in each section: big cells in the
        // 3-column hot grid, small cells in the 4-column new grid, guess-like cards in 2 columns,
        // and full-width rows in the goods list.
        mHotAdapter.register(GoodsBean.class,new GoodsBinderBigGrid());
        mRvGoodsHot.setLayoutManager(new GridLayoutManager(getContext(),3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvGoodsHot.addItemDecoration(new GridSpaceDecoration(SizeUtils.dp2px(6), 0));
        mRvGoodsHot.setAdapter(mHotAdapter);

        //新品上架
        mNewAdapter =new LwAdapter(mNewItems);
        mNewAdapter.register(GoodsBean.class,new GoodsBinderSmallGrid());
        mRvGoodsNew.setLayoutManager(new GridLayoutManager(getContext(),4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvGoodsNew.addItemDecoration(new GridSpaceDecoration(space, 0));
        mRvGoodsNew.setAdapter(mNewAdapter);

        //猜你喜欢
        mLikeAdapter =new LwAdapter(mLikeItems);
        mLikeAdapter.register(GoodsBean.class,new GoodsBinderGuessLike());
        mRvGoodsLike.setLayoutManager(new GridLayoutManager(getContext(),2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvGoodsLike.addItemDecoration(new GridSpaceDecoration(space, space));
        mRvGoodsLike.setAdapter(mLikeAdapter);

        //全部商品
        mNormalAdapter =new LwAdapter(mNormalItems);
        mNormalAdapter.register(GoodsBean.class,new GoodsBinderFill());
        // The goods list is a single column with a 14 dp divider decoration between rows.
        mRvGoodsNormal.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvGoodsNormal.addItemDecoration(new SpaceDividerDecoration(SizeUtils.dp2px(14)));
        mRvGoodsNormal.setAdapter(mNormalAdapter);

        //热销精选图片
        mSalePicsItems=new Items();
        // Sale pictures use SaleObjectBean entries drawn by SalePicBinder in a 3-column grid.
        mSalePicsAdapter=new LwAdapter(mSalePicsItems);
        mSalePicsAdapter.register(SaleObjectBean.class,new SalePicBinder());
        mRvSalePics.setAdapter(mSalePicsAdapter);
        mRvSalePics.setLayoutManager(new GridLayoutManager(getContext(),3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvSalePics.addItemDecoration(new GridSpaceDecoration(space,0));
    }

    @Override
    public void initData() {
        // Three empty SaleObjectBean entries fill the 3-column sale grid until onGetDataSuccess
        // replaces them with getSaleImageList.
        for (int i = 0; i < 3; i++) {
            mSalePicsItems.add(new SaleObjectBean());
        }
        mSalePicsAdapter.notifyDataSetChanged();
        // The first load makes the same two requests as pull-to-refresh.
        getP().getIndexData();
        getP().getGoodsList(1);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // hideLoading gets no hint of which gesture started the load, so it ends both;
        // finishRefresh(200) lets the refresh header close after a 200 ms delay.
        mRefreshLayout.finishRefresh(200);
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Refills every section from one IndexBean; the nested beans it reads (personal, union, sale
     * article, sale info) must be non-null, because they are dereferenced directly.
     */
    public void onGetDataSuccess(IndexBean indexBean) {
        // A count of zero shows icon_cart or icon_comments; any other count, e.g. 3 items in the
        // cart, switches to the home_ variant.
        mIvCart.setImageResource(indexBean.getCartCount() == 0 ? R.mipmap.icon_cart : R.mipmap.home_cart);
        mIvMessage.setImageResource(indexBean.getMessageCount() == 0 ? R.mipmap.icon_comments : R.mipmap.home_messge);
        //设置图片轮播
        mBanner.loadImagePaths(indexBean.getBannerOne());

        Glide.with(this).load(indexBean.getPersonalActivity().getImgUrl()).into(mIvPersonalAct);
        Glide.with(this).load(indexBean.getUnionActivity().getImgUrl()).into(mIvGuildAct);

        ImageLoaderUtils.getInstance().loadRoundedImage(hostActivity,mIvSaleArticle,indexBean.getSaleArticle().getImgUrl(),2);

        //热销精选图片
        mSalePicsItems.clear();
        mSalePicsItems.addAll(indexBean.getSaleImageList());
        mSalePicsAdapter.notifyDataSetChanged();

        //推荐商品信息
        SaleObjectBean saleObjectBean=indexBean.getSaleInfo();
        Glide.with(this).load(saleObjectBean.getImgUrl()).apply(Utils.getHolderOptions()).into(mIvGoodsPic);
        // The send count is shown as a plain integer, while the collect count goes through
        // Utils.formatNum with 2 into the market_format_agent_ratio string.
        mTvTransmit.setText(String.valueOf(saleObjectBean.getSendCount()));
        mTvAgent.setText(getString(R.string.market_format_agent_ratio, Utils.formatNum(saleObjectBean.getCollectCount(),2)));
        mTvShop.setText(saleObjectBean.getShopName());
        mTvGoodsDesc.setText(saleObjectBean.getObjectTitle());
        ImageLoaderUtils.getInstance().loadCircleImage(getContext(),mIvAvatar,saleObjectBean.getImgUrl());

        //热卖商品
        mHotItems.clear();
        mHotItems.addAll(indexBean.getHotSale());
        mHotAdapter.notifyDataSetChanged();
        //新品上架
        mNewItems.clear();
        mNewItems.addAll(indexBean.getNewProduct());
        mNewAdapter.notifyDataSetChanged();
        //猜你喜欢
        mLikeItems.clear();
        mLikeItems.addAll(indexBean.getGuessLike());
        mLikeAdapter.notifyDataSetChanged();

        //全部商品
        mNormalAdapter.notifyDataSetChanged();
    }

    /**
     * mode 1 replaces the list; any other mode appends. With 10 goods shown, a mode-2 page of 10
     * leaves 20 rows, and a mode-1 page of 10 leaves 10.
     */
    public void onGetGoods(List<GoodsBean> list, int mode) {
        if (mode==1)
            mNormalItems.clear();
        mNormalItems.addAll(list);
        mNormalAdapter.notifyDataSetChanged();
    }

    @OnClick({R2.id.iv_message,R2.id.iv_cart,R2.id.tv_hot_more,R2.id.tv_new_more,R2.id.tv_like_more,R2.id.tv_goods_desc,R2.id.tv_search})
    public void onViewClicked(View view) {
        // Dispatches on the view id, one branch per id listed in @OnClick.
        if (view.getId()==R.id.iv_message) {
            // The message screen is opened through RouterServices.sMsgRouter rather than with a
            // direct Intent to an activity in this package.
            RouterServices.sMsgRouter.startMsgActivity(getContext());
        }else if (view.getId()==R.id.iv_cart){
            startActivity(new Intent(getContext(), CartActivity.class));
        }else if (view.getId()==R.id.tv_hot_more){
            // The three "more" links each post a CategoryEvent with 1 first; the second argument
            // is -1 for hot, -2 for new and -3 for guess-like, and RxBus subscribers decide what
            // to show.
            RxBus.getInstance().post(new MarketRouter.CategoryEvent(1,-1));
        }else if (view.getId()==R.id.tv_new_more){
            RxBus.getInstance().post(new MarketRouter.CategoryEvent(1,-2));
        }else if (view.getId()==R.id.tv_like_more){
            RxBus.getInstance().post(new MarketRouter.CategoryEvent(1,-3));
        }else if(view.getId()==R.id.tv_goods_desc){
            // clicking the goods description does nothing
        }else if(view.getId()==R.id.tv_search){
            startActivity(new Intent(getContext(), GoodsSearchActivity.class));
        }
    }
}
