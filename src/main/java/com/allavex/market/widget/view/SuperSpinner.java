/*
 * Drop-down selector: a default view shows the current choice, and a tap opens a PopupWindow below
 * it listing the items in a RecyclerView. setData fills an Items list that the popup's adapter
 * reads, so data can be set before or after the first tap. The popup is built on the first tap.
 * Picking a row writes the row item's toString into the default text, stores the item as the
 * selection and closes the popup. Detaching from the window dismisses any open popup.
 */
package com.allavex.market.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.allavex.market.R;
import com.allavex.recyclerview.adapter.extension.SampleBinder;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;

import java.util.List;

public class SuperSpinner extends FrameLayout {

    /**
     * Found once in init from the default layout. Row clicks write the chosen item's text here.
     */
    private TextView mTvContent;
    /**
     * 选中的对象
     */
    private Object mSelected;
    /**
     * popupWindow
     */
    private PopupWindow mPopup;
    /**
     * 默认显示的view
     */
    private View mDefaultView;

    /**
     * data
     */
    private Items mItems;
    /**
     * adapter
     */
    private LwAdapter mAdapter;


    public SuperSpinner(@NonNull Context context) {
        this(context, null);
    }

    public SuperSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.market_view_spinner_default, null, false);
        mTvContent = view.findViewById(R.id.tv_content);
        setDefaultView(view);
        setOnClickListener(v -> show());
    }

    /**
     * The popup is built on the first tap, when this view already has a width. That width is taken
     * once, so later size changes do not resize the popup.
     */
    private void show() {
        if (mPopup == null) {
            initPopup();
        }

        mPopup.showAsDropDown(this);
    }

    /**
     * 设置项
     *
     * @param names
     */
    public void setData(List<?> names) {
        // Items is created here or in initPopup, whichever runs first, and then reused. This keeps
        // the adapter built in initPopup pointing at the same list that later setData calls
        // refill.
        if (mItems == null) {
            mItems = new Items();
        }
        mItems.clear();
        mItems.addAll(names);

        // Before the first tap there is no adapter to notify; the popup reads the already filled
        // list when it is built.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initPopup() {
        mPopup = new PopupWindow(getContext());
        mPopup.setWidth(getWidth());
        mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        ConstraintLayout vMain = new ConstraintLayout(getContext());
        // The ConstraintLayout's maximum height caps the list at 300dp, and longer lists scroll
        // inside the popup.
        vMain.setMaxHeight(SizeUtils.dp2px(300));

        RecyclerView vRecycler = new RecyclerView(getContext());

        vMain.addView(vRecycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (mItems == null) {
            mItems = new Items();
        }
        mAdapter = new LwAdapter(mItems);

        SampleBinder sampleBinder = new SampleBinder() {
            @Override
            protected void custom(TextView view, ViewGroup parent) {
                // Widens each row's TextView to MATCH_PARENT so the row spans the popup's width.
                view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        };

        sampleBinder.setOnItemClickListener((holder, item) -> {
            mTvContent.setText(item.toString());
            mSelected = item;
            mPopup.dismiss();
        });

        // Registered for Object.class, this is the only binder the adapter is given for its items.
        mAdapter.register(Object.class, sampleBinder);
        vRecycler.setAdapter(mAdapter);
        vRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        mPopup.setContentView(vMain);
    }

    /**
     * 设置默认显示的view
     */
    public void setDefaultView(View defaultView) {
        // Previous children are removed first, so only one default view is shown at a time.
        removeAllViews();
        addView(defaultView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mDefaultView = defaultView;
    }

    public Object getSelected() {
        return mSelected;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // mPopup is null if the spinner was never tapped, so there is nothing to dismiss in that
        // case.
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }

    /**
     * 占位方法. 设置了无效
     */
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    public interface OnSelectCallback {
        void onSelect(View v, Object item);
    }
}
