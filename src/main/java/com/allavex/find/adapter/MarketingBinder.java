/*
 * Base row binder for marketing items (MarketingBean), shared by the picture, article and info
 * binders. A subclass's getView sets itemType and calls initPresenter before inflating its layout;
 * onBind then fills the common title, shop, image and count views and wires clicks. The row opens
 * FindDetailActivity, the collect view calls the presenter's collect method for the type, and the
 * send view opens a share board whose completed share triggers the matching forward call. The
 * presenter is created lazily by getP and is detached and dropped when the parent view detaches.
 */
package com.allavex.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavex.base.IView;
import com.allavex.find.R;
import com.allavex.find.activity.FindDetailActivity;
import com.allavex.find.entity.MarketingBean;
import com.allavex.find.presenter.MarketingBinderPresenter;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umlibrary.UShareUtils;
import com.umeng.umlibrary.listener.SimpleShareListener;

/**
 * 图片、文章和资讯
 */
public class MarketingBinder extends LwItemBinder<MarketingBean> implements IView<MarketingBinderPresenter> {
    public static final int ITEM_TYPE_ARTICLE=0;
    public static final int ITEM_TYPE_PICTURE=1;
    public static final int ITEM_TYPE_INFO=2;
    /**
     * Package-private so subclasses set it in getView; onBind and the row click read it. Until set
     * it holds 0, the article type.
     */
    int itemType;
    private MarketingBinderPresenter mPresenter;
    /**
     * True until the detach listener is registered, and reset to true on detach so the next
     * initPresenter registers again.
     */
    private boolean isFirst = true;

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Returns null here; every subclass shown overrides it to set itemType and inflate its own
        // layout.
        return null;
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull MarketingBean item) {
        final Context context = holder.itemView.getContext();
        holder.setText(R.id.tv_item_title, item.getTitle());
        holder.setText(R.id.tv_shop_name, item.getShopName());
        // The new badge shows only when isNewItem is true, and the collect view only when the item
        // is not an agent course.
        holder.setVisible(R.id.iv_new_item, item.isNewItem());
        holder.setVisible(R.id.tv_collect, !item.isAgentCourse());
        ImageLoaderUtils.getInstance().loadImage(context, (ImageView) holder.getView(R.id.iv_item_img), item.getImgUrl());
        ImageLoaderUtils.getInstance().loadImage(context, (ImageView) holder.getView(R.id.iv_shop_logo), item.getShopLogoUrl());
        holder.setText(R.id.tv_send, String.valueOf(item.getSendCount()));
        TextView collectTV = holder.getView(R.id.tv_collect);
        collectTV.setText(String.valueOf(item.getCollectCount()));
        // Set for both states, so a recycled row does not keep another item's star.
        int star = item.isCollect() ? R.mipmap.find_icon_un_star : R.mipmap.find_icon_star;
        collectTV.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, star), null, null, null);
        // Copied into a final local so the click and share lambdas capture this bind's id.
        final long itemId = item.getItemId();
        // itemType is read at click time from this binder; for ITEM_TYPE_INFO it passes 2 together
        // with itemId.
        holder.itemView.setOnClickListener(v -> FindDetailActivity.startFindDetailActivity(context, itemType, itemId));
        // Each case hands the clicked TextView and the bean to the presenter so it can update that
        // view; an itemType outside 0 to 2 leaves collect and send without handlers.
        switch (itemType){
            case ITEM_TYPE_ARTICLE:
                holder.getView(R.id.tv_collect).setOnClickListener(v -> getP().collectArticle((TextView) v, item));
                // The share text is just the item id and the board lists only WeChat and Sina; the
                // cast needs the row's context to be an Activity. A share error does nothing.
                holder.getView(R.id.tv_send).setOnClickListener(v ->
                        UShareUtils.with((Activity) context)
                                .createText(String.valueOf(itemId))
                                .setBoardOnlyShowWechatAndSina(true)
                                .setSimpleShareListener(new SimpleShareListener() {
                                    @Override
                                    public void onError(SHARE_MEDIA platform, Throwable t) {
                                    }

                                    @Override
                                    public void onComplete(SHARE_MEDIA platform) {
                                        // The forward call runs only after a completed share.
                                        getP().forwardArticle((TextView) v, item);
                                    }
                                })
                                .shareWithBottomBoard());
                break;
            case ITEM_TYPE_PICTURE:
                holder.getView(R.id.tv_collect).setOnClickListener(v -> getP().collectPicture((TextView) v, item));
                holder.getView(R.id.tv_send).setOnClickListener(v ->
                        UShareUtils.with((Activity) context)
                                .createText(String.valueOf(itemId))
                                .setBoardOnlyShowWechatAndSina(true)
                                .setSimpleShareListener(new SimpleShareListener() {
                                    @Override
                                    public void onError(SHARE_MEDIA platform, Throwable t) {
                                    }

                                    @Override
                                    public void onComplete(SHARE_MEDIA platform) {
                                        getP().forwardPicture((TextView) v, item);
                                    }
                                })
                                .shareWithBottomBoard());
                break;
            case ITEM_TYPE_INFO:
                holder.getView(R.id.tv_collect).setOnClickListener(v -> getP().collectInfo((TextView) v, item));
                holder.getView(R.id.tv_send).setOnClickListener(v ->
                        UShareUtils.with((Activity) context)
                                .createText(String.valueOf(itemId))
                                .setBoardOnlyShowWechatAndSina(true)
                                .setSimpleShareListener(new SimpleShareListener() {
                                    @Override
                                    public void onError(SHARE_MEDIA platform, Throwable t) {
                                    }

                                    @Override
                                    public void onComplete(SHARE_MEDIA platform) {
                                        getP().forwardInfo((TextView) v, item);
                                    }
                                })
                                .shareWithBottomBoard());
                break;
        }


    }

    /**
     * Registers the detach hook at most once until the parent detaches; each subclass's getView
     * calls it with its parent.
     */
    void initPresenter(@NonNull ViewGroup parent) {
        if (isFirst) {
            parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (mPresenter != null) {
                        mPresenter.detachV();
                        // A detached presenter has no view; getP makes a new one on the next click.
                        mPresenter = null;
                    }
                    isFirst = true;
                }
            });
            isFirst = false;
        }
    }


    /**
     * Loading callbacks are no-ops; rows show no progress state.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public MarketingBinderPresenter newP() {
        mPresenter = new MarketingBinderPresenter();
        mPresenter.attachV(this);
        return mPresenter;
    }

    @Override
    public MarketingBinderPresenter getP() {
        if (mPresenter == null) {
            return newP();
        }
        return mPresenter;
    }
}
