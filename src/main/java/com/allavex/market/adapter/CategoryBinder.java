/*
 * Binds a category entry in a single-choice side list. The SingleCheckHelper decides which row is
 * checked and calls check or unCheck, which switch the row between a highlighted look (white
 * background, indicator, bold dark text) and a plain one (grey background, no indicator, regular
 * text).
 */
package com.allavex.market.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.entity.CategoryBean;
import com.allavex.market.util.checker.SingleCheckHelper;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

/**
 * Extending CheckBinder registers this binder's check and unCheck with the helper for CategoryBean
 * when the constructor runs.
 */
public class CategoryBinder extends CheckBinder<CategoryBean, SingleCheckHelper> {

    private LwViewHolder mSelectedHolder;
    private CategoryBean mSelectedItem;

    public CategoryBinder(@NonNull SingleCheckHelper checkHelper) {
        super(checkHelper);
    }

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_category, parent, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull CategoryBean item) {
        holder.setText(R.id.tv_category, item.getCatalogName());
        // The row view itself is passed to the helper, rather than a child view id as the cart
        // binders pass.
        mCheckHelper.bind(item, holder, holder.itemView);
    }

    private void changeState(LwViewHolder holder, CategoryBean item) {
        Context context = holder.getView().getContext();
        holder.setVisible(R.id.view_indicator, item.isSelected);
        holder.setTextColor(R.id.tv_category, item.isSelected
                ? context.getResources().getColor(R.color.market_red_fc1e2e)
                : context.getResources().getColor(R.color.market_black_262122));
    }

    @Override
    protected void check(CategoryBean item, LwViewHolder holder) {
        Context context = holder.getView().getContext();
        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.market_white_fff));
        holder.setVisible(R.id.view_indicator, true);
        holder.setTypeface(R.id.tv_category, Typeface.DEFAULT_BOLD);
        holder.setTextColor(R.id.tv_category, context.getResources().getColor(R.color.market_black_333));
    }

    @Override
    protected void unCheck(CategoryBean item, LwViewHolder holder) {
        Context context = holder.getView().getContext();
        holder.setVisible(R.id.view_indicator, false);
        holder.setTypeface(R.id.tv_category, Typeface.DEFAULT);
        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.market_grey_f5f5f5));
        holder.setTextColor(R.id.tv_category, context.getResources().getColor(R.color.market_black_262122));
    }

    @Override
    protected Class<CategoryBean> provideClass() {
        return CategoryBean.class;
    }
}
