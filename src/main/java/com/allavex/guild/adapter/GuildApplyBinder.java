/*
 * Binds rows of pending guild join requests, each with agree and refuse buttons. The binder is
 * also the view of its own GuildApplyBinderPresenter, which getP creates on first use. A tap
 * records the row in mHolder and mCurrentItem and sends the apply id to the presenter;
 * onDealWithApplySuccess later reads those two fields to drop the row. The first getView after a
 * reset adds a detach listener to the parent list, so the presenter is detached when the list
 * leaves the window.
 */
package com.allavex.guild.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.base.IView;
import com.allavex.guild.R;
import com.allavex.guild.entity.GuildApplyRespBean;
import com.allavex.guild.entity.GuildResultBean;
import com.allavex.guild.event.GuildSettingEvent;
import com.allavex.guild.presenter.GuildApplyBinderPresenter;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.rxbus.RxBus;
import com.allavex.util.imageloader.ImageLoaderUtils;

import java.text.DecimalFormat;

public class GuildApplyBinder extends LwItemBinder<GuildApplyRespBean> implements IView<GuildApplyBinderPresenter> {
    private LwViewHolder mHolder;
    private GuildApplyBinderPresenter mPresenter;
    /**
     * True until a detach listener has been added to the parent. It is set back to true on detach,
     * so the next parent gets one too.
     */
    private boolean isFirst = true;
    /**
     * The item and holder from the most recent tap, read by onDealWithApplySuccess. A later tap
     * replaces both.
     */
    private GuildApplyRespBean mCurrentItem;

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (isFirst) {
            parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    recycle();
                    isFirst = true;
                }
            });

            isFirst = false;
        }

        return inflater.inflate(R.layout.guild_item_apply_list, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull GuildApplyRespBean item) {
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_reason, item.getApplyState());

        ImageLoaderUtils.getInstance().loadImage(holder.itemView.getContext(),
                (ImageView) holder.getView(R.id.iv_avatar), item.getHeadAddress());

        // Same pattern as the other screens: a consume sum of 88.00 shows as 88.
        DecimalFormat format = new DecimalFormat("##################0.###########");
        holder.setText(R.id.tv_contribute, format.format(item.getConsumeSum()));

        // The id is read once here, so each click listener sends the id of the item bound at that
        // time.
        long id = item.getUnionApplyId();

        holder.getView(R.id.tv_agree).setOnClickListener(v -> {
            mHolder = holder;
            mCurrentItem = item;
            getP().dealWithApply(true, id);
        });

        holder.getView(R.id.tv_refuse).setOnClickListener(v -> {
            mHolder = holder;
            mCurrentItem = item;
            getP().dealWithApply(false, id);
        });

    }

    /**
     * Detaches the presenter from this binder but keeps the mPresenter reference.
     */
    private void recycle() {
        if (mPresenter != null) {
            mPresenter.detachV();
        }
    }

    @Override
    public GuildApplyBinderPresenter newP() {
        mPresenter = new GuildApplyBinderPresenter();
        mPresenter.attachV(this);
        return mPresenter;
    }

    /**
     * Creates and attaches the presenter lazily, so the first tap still finds a presenter.
     */
    @Override
    public GuildApplyBinderPresenter getP() {
        if (mPresenter == null) {
            return newP();
        }

        return mPresenter;
    }

    @Override
    public void showLoading() {
        //nothing to do here
    }

    @Override
    public void hideLoading() {
        //nothing to do here
    }

    public void onDealWithApplySuccess(GuildResultBean resultBean) {
        if (resultBean.isResult()) {
            ToastUtils.showShort("处理成功");
            // Posts GuildSettingEvent(1) on the RxBus after every successful decision, whether
            // agree or refuse.
            RxBus.getInstance().post(new GuildSettingEvent(1));
            // The row is removed only if the recorded item is still in the list. Its position is
            // taken from the recorded holder, relative to the adapter.
            if (getAdapter().getItems().remove(mCurrentItem)) {
                getAdapter().notifyItemRemoved(mHolder.getRelativeAdapterPos((LwAdapter) getAdapter()));
            }
        } else {
            ToastUtils.showShort("处理失败");
        }
    }
}
