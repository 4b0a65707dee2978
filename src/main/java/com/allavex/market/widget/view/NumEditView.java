/*
 * Quantity stepper made of a minus button, a number field and a plus button inflated from a
 * layout. It keeps the value between lowerLimit and upperLimit, which default to 1 and 99999. A
 * button click computes the next value from the field's text and, if it is inside the limits,
 * passes it to the update listener. Clicking the field opens GoodsNumDialog for typed input, which
 * checkEdge clamps. The three-argument constructor installs a default listener that writes the
 * value back into the field. A listener set later replaces that write-back and must update the
 * field itself if the display should change.
 */
package com.allavex.market.widget.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.market.R;
import com.allavex.market.widget.dialog.GoodsNumDialog;

public class NumEditView extends FrameLayout implements View.OnClickListener {

    private TextView mTvReduce;
    private TextView mTvIncrease;
    private EditText mEtNum;
    /**
     * Receives each accepted new value. If it is set to null, clicks are still range-checked but
     * nothing changes.
     */
    private OnUpdateListener mUpdateListener;

    private int lowerLimit = 1;
    private int upperLimit = 99999;

    public NumEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        setOnUpdateListener(new OnUpdateListener() {
            @Override
            public void update(long newNum, EditText et) {
                mEtNum.setText(String.valueOf(newNum));
            }
        });
    }

    public NumEditView(@NonNull Context context) {
        this(context, null);
    }

    public NumEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // The layout is inflated without a parent, so its root's layout size attributes are
        // ignored and the explicit WRAP_CONTENT params passed to addView apply instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.market_view_num_input, null, false);
        mTvReduce = view.findViewById(R.id.tv_reduce);
        mTvIncrease = view.findViewById(R.id.tv_increase);
        mTvReduce.setOnClickListener(this);
        mTvIncrease.setOnClickListener(this);
        mEtNum = view.findViewById(R.id.et_num);
        mEtNum.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reduce) {
            // A step that leaves the range stops here with a toast, and neither the field nor the
            // listener is touched. For example, at 1 with lowerLimit 1, minus gives 0 and the
            // method returns.
            int num = Integer.valueOf(mEtNum.getText().toString()) - 1;
            if (num < lowerLimit) {
                ToastUtils.showShort("不能再少了哦~");
                return;
            }
            if (mUpdateListener != null) {
                mUpdateListener.update(num, mEtNum);
            }
        } else if (id == R.id.tv_increase) {
            int num = Integer.valueOf(mEtNum.getText().toString()) + 1;
            if (num > upperLimit) {
                ToastUtils.showShort("不能再多了哦~");
                return;
            }
            if (mUpdateListener != null) {
                mUpdateListener.update(num, mEtNum);
            }
        } else if (id == R.id.et_num) {
            GoodsNumDialog dialog = new GoodsNumDialog(v.getContext());
            dialog.setOnConfirmListener(new GoodsNumDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String s) {
                    if (mUpdateListener != null) {
                        // Typed input is parsed as a long and capped at Integer.MAX_VALUE so the
                        // int cast cannot wrap, then clamped. For example, "120000" stays 120000
                        // after the cap and becomes 99999, with a toast, under the default upper
                        // limit.
                        mUpdateListener.update(checkEdge((int) Math.min(Long.parseLong(s), Integer.MAX_VALUE)), mEtNum);
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Empty text reports lowerLimit instead of being parsed.
     */
    public long getNum() {
        String str = mEtNum.getText().toString();
        if (TextUtils.isEmpty(str)) {
            return lowerLimit;
        }
        return Long.parseLong(str);
    }

    /**
     * Unlike the step buttons, which reject out-of-range values, this clamps to the nearest limit
     * and shows a toast when it does.
     */
    private int checkEdge(int num) {
        if (num < lowerLimit) {
            ToastUtils.showShort("不能再减少了哦~");
            return lowerLimit;
        }
        if (num > upperLimit) {
            ToastUtils.showShort("不能再多了哦~");
            return upperLimit;
        }
        return num;
    }

    public void setOnUpdateListener(OnUpdateListener updateListener) {
        mUpdateListener = updateListener;
    }

    public int getLowerLimit() {
        return lowerLimit;
    }

    /**
     * The limits are only checked on later clicks. The number already shown is not adjusted when a
     * limit changes.
     */
    public void setLowerLimit(int lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public int getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
    }

    public TextView getTvReduce() {
        return mTvReduce;
    }

    public TextView getTvIncrease() {
        return mTvIncrease;
    }

    public EditText getEtNum() {
        return mEtNum;
    }

    public interface OnUpdateListener {
        void update(long newNum, EditText editText);
    }

}
