package com.allavex.find.presenter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.find.R;
import com.allavex.find.adapter.MarketingBinder;
import com.allavex.find.api.FindApi;
import com.allavex.find.entity.MarketingBean;
import com.allavex.find.entity.MarketingCollectReqBean;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;

/**
 * Collect and forward actions for articles, pictures and info items. Each writes its result
 * straight into the TextView the caller passes in, not through the view.
 */
public class MarketingBinderPresenter extends BasePresenter<MarketingBinder> {

    private FindApi mApi = NetWorkBase.getService(FindApi.class);

    /**
     * tv_star is held until the request ends. Its context loads the icon, and its text becomes the
     * collect count from the response.
     */
    public void collectArticle(final TextView tv_star, final MarketingBean item) {
        MarketingCollectReqBean req = new MarketingCollectReqBean();
        req.setItemId(item.getItemId());
        put(mApi.collectArticle(req)
                .compose(loadingTransformer())
                .compose(threadTransformer())
                .subscribe(
                        respBean -> {
                            // Both the icon and the count come from the response, so the star
                            // shows what the server returned, not a local guess.
                            int resId = respBean.isCollect() ? R.mipmap.find_icon_un_star : R.mipmap.find_icon_star;
                            Drawable drawable = ContextCompat.getDrawable(tv_star.getContext(), resId);
                            tv_star.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tv_star.setText(String.valueOf(respBean.getCollectCount()));
                            // Kept in the row's bean, so a rebound row shows the new state.
                            item.setCollect(respBean.isCollect());
                            item.setCollectCount(respBean.getCollectCount());
                        },
                        throwable -> ToastUtils.showShort(throwable.getMessage())
                )
        );
    }

    /**
     * tv_forward is held until the request ends. The count is taken from the row's bean.
     */
    public void forwardArticle(final TextView tv_forward, final MarketingBean item) {
        MarketingCollectReqBean req = new MarketingCollectReqBean();
        req.setItemId(item.getItemId());
        put(mApi.forwardArticle(req)
                .compose(loadingTransformer())
                .compose(threadTransformer())
                .subscribe(
                        respBean -> {
                            // The response is not read here. The row's bean counts the forward,
                            // so 5 shows "6" and a second forward "7".
                            item.setSendCount(item.getSendCount() + 1);
                            tv_forward.setText(String.valueOf(item.getSendCount()));
                        },
                        throwable -> ToastUtils.showShort(throwable.getMessage())
                )
        );
    }

    public void collectPicture(final TextView tv_star, final MarketingBean item) {
        MarketingCollectReqBean req = new MarketingCollectReqBean();
        req.setItemId(item.getItemId());
        put(mApi.collectPicture(req)
                .compose(loadingTransformer())
                .compose(threadTransformer())
                .subscribe(
                        respBean -> {
                            // Same rule as collectArticle: icon and count come from the response.
                            int resId = respBean.isCollect() ? R.mipmap.find_icon_un_star : R.mipmap.find_icon_star;
                            Drawable drawable = ContextCompat.getDrawable(tv_star.getContext(), resId);
                            tv_star.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tv_star.setText(String.valueOf(respBean.getCollectCount()));
                            // Kept in the row's bean, so a rebound row shows the new state.
                            item.setCollect(respBean.isCollect());
                            item.setCollectCount(respBean.getCollectCount());
                        },
                        throwable -> ToastUtils.showShort(throwable.getMessage())
                )
        );
    }

    public void forwardPicture(final TextView tv_forward, final MarketingBean item) {
        MarketingCollectReqBean req = new MarketingCollectReqBean();
        req.setItemId(item.getItemId());
        put(mApi.forwardPicture(req)
                .compose(loadingTransformer())
                .compose(threadTransformer())
                .subscribe(
                        respBean -> {
                            // Same rule as forwardArticle: the bean's count plus one.
                            item.setSendCount(item.getSendCount() + 1);
                            tv_forward.setText(String.valueOf(item.getSendCount()));
                        },
                        throwable -> ToastUtils.showShort(throwable.getMessage())
                )
        );
    }

    public void collectInfo(final TextView tv_star, final MarketingBean item) {
        MarketingCollectReqBean req = new MarketingCollectReqBean();
        req.setItemId(item.getItemId());
        put(mApi.collectInfo(req)
                .compose(loadingTransformer())
                .compose(threadTransformer())
                .subscribe(
                        respBean -> {
                            // Same rule as collectArticle: icon and count come from the response.
                            int resId = respBean.isCollect() ? R.mipmap.find_icon_un_star : R.mipmap.find_icon_star;
                            Drawable drawable = ContextCompat.getDrawable(tv_star.getContext(), resId);
                            tv_star.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tv_star.setText(String.valueOf(respBean.getCollectCount()));
                            // Kept in the row's bean, so a rebound row shows the new state.
                            item.setCollect(respBean.isCollect());
                            item.setCollectCount(respBean.getCollectCount());
                        },
                        throwable -> ToastUtils.showShort(throwable.getMessage())
                )
        );
    }

    public void forwardInfo(final TextView tv_forward, final MarketingBean item) {
        MarketingCollectReqBean req = new MarketingCollectReqBean();
        req.setItemId(item.getItemId());
        put(mApi.forwardInfo(req)
                .compose(loadingTransformer())
                .compose(threadTransformer())
                .subscribe(
                        respBean -> {
                            // Same rule as forwardArticle: the bean's count plus one.
                            item.setSendCount(item.getSendCount() + 1);
                            tv_forward.setText(String.valueOf(item.getSendCount()));
                        },
                        throwable -> ToastUtils.showShort(throwable.getMessage())
                )
        );
    }

}
