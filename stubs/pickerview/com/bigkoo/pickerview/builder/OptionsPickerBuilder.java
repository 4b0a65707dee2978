// Stand-in for Android-PickerView: builds the options picker with its title, buttons and text look.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    final Context mContext;
    final OnOptionsSelectListener mListener;
    String mTitle = "";
    String mCancel = "取消";
    String mSubmit = "确定";
    int mTextColor = 0xff000000;
    int mTextSize = 16;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        mTitle = title;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        mCancel = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        mSubmit = text;
        return this;
    }

    /**
     * The color is ignored in this stub, unlike Android-PickerView, which draws the wheel dividers
     * in it.
     */
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        mTextColor = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        mTextSize = sp;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mTitle, mCancel, mSubmit, mTextColor, mTextSize);
    }
}
