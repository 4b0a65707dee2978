/*
 * Binds one navigation entry into an ImgTextView, setting its image and text from the item and
 * sending taps to the item's jumper with the view's context.
 */
package com.allavex.user.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.user.R;
import com.allavex.user.entity.UserNavigationBean;
import com.allavex.user.view.ImgTextView;

public class NavigationBinder extends LwItemBinder<UserNavigationBean> {
    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.user_item_my_order, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull UserNavigationBean item) {
        ImgTextView mImgTextView = holder.getView(R.id.view_img_text);
        mImgTextView.getImg().setImageResource(item.getRes());
        mImgTextView.getText().setText(item.getText());

        // The click goes on the ImgTextView rather than on itemView; clearing it when the jumper
        // is null keeps a reused view from firing an earlier item's jumper.
        if (item.getJumper() != null) {
            mImgTextView.setOnClickListener(v -> item.getJumper().jump(v.getContext(), item));
        } else {
            mImgTextView.setOnClickListener(null);
        }
    }
}
