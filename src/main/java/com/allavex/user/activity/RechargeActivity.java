/*
 * Lets the user type a recharge amount and, on confirm, opens a RechargePopup with the parsed
 * value. initView puts an input filter on the amount field. onViewClicked reads that field and
 * treats blank text as zero. It shows a short toast instead of the popup when the amount is not
 * above zero.
 */
package com.allavex.user.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BaseActivity;
import com.allavex.user.R;
import com.allavex.user.R2;
import com.allavex.user.popup.RechargePopup;
import com.allavex.user.presenter.RechargePresenter;

public class RechargeActivity extends BaseActivity {

    @BindView(R2.id.et_recharge)
    EditText mEtRecharge;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_recharge;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Prefix a leading "." with "0" and allow at most two decimal places
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(".") && dest.toString().length() == 0){
                return "0.";
            }
            if (dest.toString().contains(".")){
                int index = dest.toString().indexOf(".");
                String sub = dest.toString().substring(index);
                // The dot and the text after it form three characters, for example ".25" in
                // "12.25". At that point further input typed after the dot is dropped.
                if (sub.length() == 3 && dstart > index){
                    return "";
                }
            }
            // Returning null accepts the typed text unchanged, and returning "" drops it. An edit
            // before the dot, such as a digit typed at the start of "12.25", still passes because
            // dstart is not past the dot's index.
            return null;
        };
        InputFilter[] filters = {inputFilter};
        mEtRecharge.setFilters(filters);
    }

    @Override
    public RechargePresenter newP() {
        return new RechargePresenter();
    }

    @Override
    public void initData() {

    }

    @OnClick(R2.id.btn_confirm)
    public void onViewClicked() {
        String input = mEtRecharge.getText().toString().trim();
        // Blank input counts as zero, so it reaches the toast branch. Text the filter allows, such
        // as "0.", parses to 0.0 and also ends at the toast.
        double amount = input.isEmpty() ? 0 : Double.parseDouble(input);
        if (amount > 0) {
            RechargePopup rechargePopup = new RechargePopup(this,amount);
            rechargePopup.show(getWindow().getDecorView());
        }else {
            ToastUtils.showShort("请输入充值金额");
        }
    }
}
