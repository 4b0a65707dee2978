/*
 * Binds one navigation entry into an ImgTextView inside market_item_navigation. It sets the icon
 * resource and label and, when the entry carries a jumper, routes taps to it.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.entity.ImgTextBean;
import com.allavex.market.widget.view.ImgTextView;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class NavigationBinder extends LwItemBinder<ImgTextBean> {
    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_navigation, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull ImgTextBean item) {
        ImgTextView itv = holder.getView(R.id.view_img_text);
        itv.getImg().setImageResource(item.getRes());
        itv.getText().setText(item.getText());
        // Items without a jumper have any earlier click listener cleared by this binder.
        if (item.getJumper() != null) {
            // The lambda fetches the jumper again at click time and passes it the clicked view's
            // context and the entry itself, so the jumper can act on the whole item.
            itv.setOnClickListener(v -> {
                item.getJumper().jump(v.getContext(), item);
            });
        } else {
            itv.setOnClickListener(null);
        }
    }
}
