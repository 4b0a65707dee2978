/*
 * Renders a full goods row: two prices, base and guild rewards, an agent toggle, an image, and a
 * name prefixed with tag badges drawn by replacement spans. Taps on the agent view go to a
 * GoodsBinderPresenter that is created lazily, with this binder as its view. The first getView
 * registers a detach listener on the parent. That listener detaches the presenter and re-arms
 * isFirst, so a later inflation registers again. Both badge spans are built once and then shared
 * by every row.
 */
package com.allavex.market.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.allavex.base.IView;
import com.allavex.market.R;
import com.allavex.market.activity.GoodsDetailsActivity;
import com.allavex.market.entity.GoodsBean;
import com.allavex.market.presenter.GoodsBinderPresenter;
import com.allavex.market.util.Utils;
import com.allavex.market.widget.RoundBackgroundSpan;
import com.allavex.market.widget.view.ImgTextView;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class GoodsBinderFill extends LwItemBinder<GoodsBean> implements IView<GoodsBinderPresenter> {

    /**
     * Created on the first getP call and attached to this binder. recycle detaches it.
     */
    private GoodsBinderPresenter mPresenter;
    /**
     * Stays true until a detach listener has been added to a parent, and becomes true again when
     * that parent detaches.
     */
    private boolean isFirst = true;
    /**
     * Built on first need and reused for every later row.
     */
    private ReplacementSpan mGuildSpan;
    private ReplacementSpan mSprintSpan;

    @Override
    protected View getView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        if (isFirst) {
            // Only the detach callback does work; the attach callback is empty.
            parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Detaching the presenter through detachV and resetting the flag let the next
                    // getView register a fresh listener.
                    recycle();
                    isFirst = true;
                }
            });
            // The flag is cleared right after registering, so later inflations don't stack more
            // listeners on the same parent.
            isFirst = false;
        }
        View itemView = layoutInflater.inflate(R.layout.market_item_goods_fill, parent, false);
        TextView tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        return itemView;
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull GoodsBean goods) {
        Context c = holder.getView().getContext();
        // The current price and the show price both use two decimals. The show price goes into the
        // struck-through view.
        holder.setText(R.id.tv_goods_price, Utils.formatMoney(goods.getPrice(), 2));
        holder.setText(R.id.tv_original_price, Utils.formatMoney(goods.getShowPrice(), 2));
        // Base and guild rewards use one decimal, each inside its own format string.
        holder.setText(R.id.tv_base_reward, c.getResources().getString(R.string.market_format_base_reward, Utils.formatMoney(goods.getAmountReward(), 1)));
        holder.setText(R.id.tv_guild_reward, c.getResources().getString(R.string.market_format_guild_reward, Utils.formatMoney(goods.getConferenceReward(), 1)));
        ImgTextView imgTextView = holder.getView(R.id.view_agent);
        // The icon switches on isAgentRelStatus.
        imgTextView.getImg().setImageResource(goods.isAgentRelStatus() ? R.mipmap.agenting : R.mipmap.agent);
        // The agent ratio is formatted to one decimal, followed by a fixed suffix.
        imgTextView.getText().setText(Utils.formatNum(goods.getAgentPop(), 1) + "%代理");
        Glide.with(c)
                .load(goods.getImgUrl())
                .into((ImageView) holder.getView(R.id.iv_goods_pic));
        // Builds the name text with its badges.
        setTag(holder, goods);
        holder.itemView.setOnClickListener(v -> {
            GoodsDetailsActivity.toGoodsDetailsActivity(v.getContext(), goods.getSpuId());
        });
        // The click goes through getP, which creates the presenter on first use. The clicked
        // ImgTextView and the goods are passed to agentOrNot.
        imgTextView.setOnClickListener(v -> {
            getP().agentOrNot((ImgTextView) v, goods);
        });

    }

    /**
     * The guild prefix is added before the sprint prefix, so with both flags the text reads:
     * sprint prefix, guild prefix, then the name. Each prefix is three characters, which is why
     * the spans cover fixed ranges of three.
     */
    private void setTag(LwViewHolder holder, GoodsBean goods) {
        String desc = goods.getSpuName();
        if (goods.isGuildBattle()) {
            desc =  "公会战" + desc;
        }
        if (goods.isSprint()) {
            desc = "冲单奖" + desc;
        }
        SpannableString spannableString = new SpannableString(desc);
        int start = 0;
        // The sprint badge always covers 0 to 3, because its prefix is the outermost one. start
        // then moves to 3. With both flags the guild badge covers 3 to 6; with only the guild flag
        // it covers 0 to 3.
        if (goods.isSprint()) {
            // The span is built from the first holder's context that needs it and shared by every
            // later row.
            if (null == mSprintSpan) {
                mSprintSpan = getSprintSpan(holder.getView().getContext());
            }
            spannableString.setSpan(mSprintSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            start += 3;
        }
        if (goods.isGuildBattle()) {
            if (null == mGuildSpan) {
                mGuildSpan = getGuildSpan(holder.getView().getContext());
            }
            spannableString.setSpan(mGuildSpan, start, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.setText(R.id.tv_goods_desc, spannableString);
    }

    /**
     * Builds the sprint badge from the red rounded drawable, the white text colour, 11dp and 2dp
     * converted to pixels, and three zero arguments. getGuildSpan differs only in using the dark
     * drawable.
     */
    private ReplacementSpan getSprintSpan(Context context) {
        Resources r = context.getResources();
        Drawable drawable = r.getDrawable(R.drawable.market_rect_solid_red_ff0000_radius2);
        int padding = SizeUtils.dp2px(2);
        return new RoundBackgroundSpan(drawable,
                SizeUtils.dp2px(11),
                r.getColor(R.color.market_white_fff),
                0, 0, 0,
                padding);
    }

    private ReplacementSpan getGuildSpan(Context context) {
        Resources r = context.getResources();

        Drawable drawable = r.getDrawable(R.drawable.market_rect_solid_black_262122_radius2);
        int padding = SizeUtils.dp2px(2);
        return new RoundBackgroundSpan(drawable,
                SizeUtils.dp2px(11),
                r.getColor(R.color.market_white_fff),
                0, 0, 0,
                padding);
    }

    /**
     * Does nothing when no presenter has been created yet.
     */
    public void recycle() {
        if (null != mPresenter) {
            mPresenter.detachV();
        }
    }

    @Override
    public GoodsBinderPresenter newP() {
        mPresenter = new GoodsBinderPresenter();
        mPresenter.attachV(this);
        return mPresenter;
    }

    @Override
    public GoodsBinderPresenter getP() {
        if (null == mPresenter) {
            return newP();
        }
        return mPresenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
