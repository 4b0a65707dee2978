/*
 * Bottom sheet listing a product's service guarantees, with one GoodsServiceBinder row for each
 * GoodsServiceBean passed to the constructor. It reuses the goods-params layout and the same
 * window settings, and sets its own title text in initViews. The confirm button only dismisses the
 * popup. Rows are separated by blank space from SpaceDividerDecoration rather than by a drawn
 * line.
 */
package com.allavex.market.widget.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.allavex.market.R;
import com.allavex.market.adapter.GoodsServiceBinder;
import com.allavex.market.entity.GoodsServiceBean;
import com.allavex.market.widget.decoration.SpaceDividerDecoration;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.ui.popup.BasePopup;

import java.util.List;

public class GoodsServicePopup extends BasePopup<GoodsServicePopup> {

    private final List<GoodsServiceBean> mList;

    public GoodsServicePopup(Context context, List<GoodsServiceBean> list) {
        setContext(context);
        mList = list;
    }

    @Override
    protected void initAttributes() {
        // Shares market_popup_goods_params with GoodsParamsPopup, so both rely on its tv_title,
        // btn_confirm and rv_content ids, and changing that layout affects both.
        setContentView(R.layout.market_popup_goods_params);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ScreenUtils.getScreenHeight() * 3 / 5);
        setBackgroundDimEnable(true);
        setDimColor(0x7D000000);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.ButtomEnter);
    }

    @Override
    protected void initViews(View view, GoodsServicePopup goodsParamsPopup) {

        Context context = view.getContext();

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("基础保障");

        View btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> {
            dismiss();
        });

        // The row gap added below is 40 dp converted to pixels for the current display, e.g. 120
        // px at density 3.
        RecyclerView rvContent = view.findViewById(R.id.rv_content);

        LwAdapter adapter = new LwAdapter(new Items(mList));
        adapter.register(GoodsServiceBean.class, new GoodsServiceBinder());
        rvContent.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rvContent.setAdapter(adapter);

        //分割线
        rvContent.addItemDecoration(new SpaceDividerDecoration(SizeUtils.dp2px(40)));
    }
}
