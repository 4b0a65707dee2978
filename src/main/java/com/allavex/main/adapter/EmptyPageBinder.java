/*
 * Binds an EmptyPageBean into the empty_page layout for recycler lists, filling the image and the
 * caption only when the bean supplies them.
 */
package com.allavex.main.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.allavex.main.R;
import com.allavex.main.entity.EmptyPageBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class EmptyPageBinder extends LwItemBinder<EmptyPageBean> {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.empty_page, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull EmptyPageBean item) {
        ImageView view = holder.getView(R.id.iv_empty_page);
        // A resource id of 0 means no image, so the view is set to GONE and takes no space.
        if (item.getRes() != 0) {
            view.setImageResource(item.getRes());
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // Null or empty text leaves the caption as the layout or an earlier binding left it.
        if (!StringUtils.isEmpty(item.getText())) {
            holder.setText(R.id.tv_empty_page, item.getText());
        }
    }
}
