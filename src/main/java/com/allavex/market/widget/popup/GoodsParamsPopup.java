/*
 * Bottom sheet listing a product's parameters, with one GoodsParamsBinder row for each
 * GoodsParamsBean in the list given to the constructor. initAttributes sets a full-width window
 * three fifths of the screen tall, with a dimmed backdrop and the ButtomEnter animation. initViews
 * sets the title and makes the confirm button only dismiss the popup. It then fills the
 * RecyclerView with the list and draws a drawable divider between rows.
 */
package com.allavex.market.widget.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.allavex.market.R;
import com.allavex.market.adapter.GoodsParamsBinder;
import com.allavex.market.entity.GoodsParamsBean;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.ui.popup.BasePopup;

import java.util.List;

public class GoodsParamsPopup extends BasePopup<GoodsParamsPopup> {

    /**
     * Held as passed in and read only in initViews, so the popup shows whatever the list holds
     * when its views are built.
     */
    private final List<GoodsParamsBean> mList;

    public GoodsParamsPopup(Context context, List<GoodsParamsBean> list) {
        setContext(context);
        mList = list;
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.market_popup_goods_params);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // For example, a 2000 px tall screen gives 1200 px; the multiply runs first, so the 3 / 5
        // does not truncate to zero.
        setHeight(ScreenUtils.getScreenHeight() * 3 / 5);
        setBackgroundDimEnable(true);
        setDimColor(0x7D000000);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.ButtomEnter);
    }

    @Override
    protected void initViews(View view, GoodsParamsPopup goodsParamsPopup) {

        Context context = view.getContext();

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("产品参数");

        View btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> {
            dismiss();
        });

        RecyclerView rvContent = view.findViewById(R.id.rv_content);

        LwAdapter adapter = new LwAdapter(new Items(mList));
        adapter.register(GoodsParamsBean.class, new GoodsParamsBinder());
        rvContent.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rvContent.setAdapter(adapter);

        //分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
        // Replaces DividerItemDecoration's default divider with this drawable, so the row
        // separators take the drawable's size and colour.
        Drawable drawable = context.getResources().getDrawable(R.drawable.market_rect_solid_e5e5e5_h1);
        dividerItemDecoration.setDrawable(drawable);
        rvContent.addItemDecoration(dividerItemDecoration);
    }
}
