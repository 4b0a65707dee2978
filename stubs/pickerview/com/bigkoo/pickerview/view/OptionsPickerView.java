// Stand-in for Android-PickerView: a bottom dialog with one to three linked wheel columns
// (each later column lists the children of the row chosen before it), cancel and submit.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private List<T> mItems1;
    private List<List<T>> mItems2;
    private List<List<List<T>>> mItems3;
    private final int[] mSelect = new int[3];

    /**
     * textColor and textSize are taken but never applied in this stub, unlike Android-PickerView,
     * which uses them for the selected item's text and the content size. Here the NumberPicker
     * wheels keep their own look.
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, String cancel,
                             String submit, int textColor, int textSize) {
        mDialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView tvCancel = text(context, cancel);
        TextView tvTitle = text(context, title);
        TextView tvSubmit = text(context, submit);
        bar.addView(tvCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(tvSubmit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            int column = i;
            mWheels[i] = new NumberPicker(context);
            mWheels[i].setVisibility(View.GONE);
            mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                mSelect[column] = newVal;
                refresh(column + 1);
            });
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, -2, 1));
        }
        root.addView(wheels);
        tvCancel.setOnClickListener(v -> mDialog.dismiss());
        tvSubmit.setOnClickListener(v -> {
            mDialog.dismiss();
            listener.onOptionsSelect(mSelect[0], mSelect[1], mSelect[2], v);
        });
        mDialog.setContentView(root);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private static TextView text(Context context, String s) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(30, 30, 30, 30);
        return tv;
    }

    public void setPicker(List<T> items) {
        setPicker(items, null, null);
    }

    public void setPicker(List<T> items1, List<List<T>> items2, List<List<List<T>>> items3) {
        mItems1 = items1;
        mItems2 = items2;
        mItems3 = items3;
        refresh(0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelect[0] = option1;
        mSelect[1] = option2;
        mSelect[2] = option3;
        if (mItems1 != null) {
            refresh(0);
        }
    }

    /** Fills the column and the ones after it from the rows chosen before it. */
    private void refresh(int from) {
        for (int c = from; c < 3; c++) {
            List<T> items = column(c);
            NumberPicker wheel = mWheels[c];
            wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
            if (items == null || items.isEmpty()) {
                mSelect[c] = 0;
                continue;
            }
            mSelect[c] = Math.max(0, Math.min(mSelect[c], items.size() - 1));
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) {
                T item = items.get(i);
                names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
            wheel.setValue(mSelect[c]);
        }
    }

    private List<T> column(int c) {
        if (c == 0) {
            return mItems1;
        }
        if (c == 1) {
            return mItems2 == null ? null : at(mItems2, mSelect[0]);
        }
        return mItems3 == null ? null : at(at(mItems3, mSelect[0]), mSelect[1]);
    }

    private static <E> List<E> at(List<List<E>> lists, int i) {
        return lists == null || i >= lists.size() ? Collections.<E>emptyList() : lists.get(i);
    }

    public void show() {
        mDialog.show();
    }
}
