/*
 * Binds sort filter entries whose arrow pair shows a NORMAL, UP or DOWN state. A tap cycles the
 * tapped entry and resets the previously chosen one. A private SingleCheckHelper remembers the
 * chosen entry, seeded by setDefault, and each tap redraws the whole list.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.entity.FilterBean;
import com.allavex.market.util.checker.SingleCheckHelper;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class CategoryFilterBinder extends LwItemBinder<FilterBean> {

    SingleCheckHelper mCheckHelper = new SingleCheckHelper();

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_category_filter, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull FilterBean item) {
        holder.setImageResource(R.id.iv_icon, item.getIcon());
        holder.setText(R.id.tv_category, item.getContent());

        // Only the arrow that matches the state gets the deep icon, and NORMAL leaves both plain.
        int upIconId = item.getState() == FilterBean.State.UP ? R.mipmap.icon_down_deep : R.mipmap.icon_down;
        int downIconId = item.getState() == FilterBean.State.DOWN ? R.mipmap.icon_down_deep : R.mipmap.icon_down;
        holder.setImageResource(R.id.iv_up, upIconId);
        holder.setImageResource(R.id.iv_down, downIconId);

        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Any state other than UP becomes UP, so repeated taps run NORMAL, UP, DOWN,
                    // UP, DOWN.
                    item.setState(item.getState() == FilterBean.State.UP ? FilterBean.State.DOWN : FilterBean.State.UP);
                    FilterBean default_ = (FilterBean) mCheckHelper.getChecked();
                    // setDefault must run before the first tap, so that a previous entry exists to
                    // reset and the tapped entry can take its place in the helper.
                    if (default_ != null && default_ != item) {
                        default_.setState(FilterBean.State.NORMAL);
                        mCheckHelper.select(item, holder, true);
                    }
                    getAdapter().notifyDataSetChanged();
                    // Returning true consumes the touch, so performClick is called by hand for
                    // click and accessibility handling.
                    v.performClick();
                    return true;
                }

                return false;
            }
        });
    }

    public void setDefault(FilterBean item) {
        mCheckHelper.add(item);
    }

}
