/*
 * Shows a drop-down list of sort options keyed "price", "bonus", "create_time", "sale_amount" and
 * "liked". The window wraps its content and does not dim the screen. initViews builds the rows
 * from createList and registers a CategoryFilterBinder for FilterBean. A tap on any row reports
 * that bean to the OnSelectListener, if one is set, and then dismisses the popup.
 * setOnSelectListener returns the popup so calls can be chained.
 */
package com.allavex.market.widget.popup;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.adapter.CategoryFilterBinder;
import com.allavex.market.entity.FilterBean;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.ui.popup.BasePopup;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterPopup extends BasePopup<CategoryFilterPopup> {

    /**
     * Receives the FilterBean the user tapped, and is called before the popup dismisses.
     */
    public interface OnSelectListener {
        void onSelect(FilterBean bean);
    }

    private OnSelectListener mListener;

    @Override
    protected void initAttributes() {
        setContentView(R.layout.market_popup_category_filter);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDimEnable(false);
        setOutsideTouchable(true);
    }

    @Override
    protected void initViews(View view, CategoryFilterPopup categoryFilterPopup) {
        RecyclerView rvContent = view.findViewById(R.id.rv_content);

        Items items = new Items(createList());

        LwAdapter adapter = new LwAdapter(items);

        CategoryFilterBinder binder = new CategoryFilterBinder();
        // Marks the third entry, the create_time option built with State.DOWN, as the binder's
        // default. The index depends on the order in createList, so reordering that list changes
        // which row starts selected.
        binder.setDefault((FilterBean) items.get(2));
        binder.setOnItemClickListener((viewHolder, data) -> {
            if (mListener != null) mListener.onSelect(data);
            dismiss();
        });
        adapter.register(FilterBean.class, binder);
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    private List<FilterBean> createList() {
        List<FilterBean> list = new ArrayList<>();
        list.add(new FilterBean(R.mipmap.icon_price, "价格", FilterBean.State.NORMAL, "price"));
        list.add(new FilterBean(R.mipmap.icon_gift, "奖励", FilterBean.State.NORMAL, "bonus"));
        list.add(new FilterBean(R.mipmap.icon_time, "时间", FilterBean.State.DOWN, "create_time"));
        list.add(new FilterBean(R.mipmap.icon_quantity, "销量", FilterBean.State.NORMAL, "sale_amount"));
        list.add(new FilterBean(R.mipmap.icon_like, "喜欢", FilterBean.State.NORMAL, "liked"));
        return list;
    }

    public CategoryFilterPopup setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
        return this;
    }

}
