/*
 * Screen for editing a guild's join conditions: a verify toggle, a not-allowed toggle, and a
 * require toggle with a numeric requirement. initData asks the presenter for the current
 * conditions, and onGetConditionsSuccess copies them into the three boolean fields and into the
 * selected state of the matching image views. Each click flips one field together with its view,
 * so the two stay in step. Tapping the title bar's right action sends the three flags and the
 * entered number to the presenter. onSetConditionsSuccess then either posts a GuildSettingEvent
 * with code 1 on RxBus and closes, or shows a failure toast and stays open.
 */
package com.allavex.guild.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.R;
import com.allavex.guild.R2;
import com.allavex.guild.entity.GuildConditionsBean;
import com.allavex.guild.entity.GuildResultBean;
import com.allavex.guild.event.GuildSettingEvent;
import com.allavex.guild.presenter.GuildConditionsPresenter;
import com.allavex.main.base.BaseActivity;
import com.allavex.rxbus.RxBus;
import com.allavex.ui.view.TitleBar;

public class GuildConditionsActivity extends BaseActivity<GuildConditionsPresenter> {
    @BindView(R2.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R2.id.iv_verify)
    ImageView mIvVerify;
    @BindView(R2.id.iv_require)
    ImageView mIvRequire;
    @BindView(R2.id.tv_requirement)
    TextView mTvRequirement;
    @BindView(R2.id.et_requirement)
    EditText mEtRequirement;
    @BindView(R2.id.iv_not_allowed)
    ImageView mIvNotAllowed;
    /**
     * These three flags mirror the selected state of mIvNotAllowed, mIvVerify and mIvRequire, and
     * every method that changes a flag also sets the matching view.
     */
    private boolean mIsNotAllowed;
    private boolean mIsVerify;
    private boolean mIsRequire;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The requirement is read from the field only at save time, so whatever the field holds is
        // sent, even while the "require" toggle is off; an empty field sends 0.
        mTitlebar.setRightClickListener(()
                -> getP().setConditions(mIsNotAllowed, mIsVerify, mIsRequire
                , mEtRequirement.length() == 0 ? 0 : Long.parseLong(mEtRequirement.getText().toString())));
    }

    @Override
    public void initData() {
        // Loads the saved conditions so the toggles start from the server's values rather than
        // from all false.
        getP().getConditions();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.guild_activity_conditions;
    }

    @Override
    public GuildConditionsPresenter newP() {
        return new GuildConditionsPresenter();
    }

    @OnClick({R2.id.iv_verify, R2.id.iv_require, R2.id.iv_not_allowed})
    public void onViewClicked(View view) {
        // Dispatches by view id, and ids other than the three toggles fall through without effect.
        int viewId = view.getId();
        if (viewId == R.id.iv_verify) {
            clickVerify();
        } else if (viewId == R.id.iv_require) {
            clickRequire();
        } else if (viewId == R.id.iv_not_allowed) {
            clickNotAllowed();
        }
    }

    // "verify" and "not allowed" exclude each other
    private void clickVerify() {
        mIsVerify = !mIsVerify;
        if (mIsVerify) {
            mIvVerify.setSelected(true);
            mIsNotAllowed = false;
            mIvNotAllowed.setSelected(false);
        } else {
            mIvVerify.setSelected(false);
        }
    }

    /**
     * Flipping require only shows or hides mTvRequirement, and the edit text keeps its value
     * either way.
     */
    private void clickRequire() {
        mIsRequire = !mIsRequire;
        if (mIsRequire) {
            mIvRequire.setSelected(true);
            mTvRequirement.setVisibility(View.VISIBLE);
        } else {
            mIvRequire.setSelected(false);
            mTvRequirement.setVisibility(View.GONE);
        }
    }

    /**
     * Turning not-allowed on clears verify, the mirror of clickVerify, while turning it off leaves
     * verify as it is.
     */
    private void clickNotAllowed() {
        mIsNotAllowed = !mIsNotAllowed;
        if (mIsNotAllowed) {
            mIvNotAllowed.setSelected(true);
            mIsVerify = false;
            mIvVerify.setSelected(false);
        } else {
            mIvNotAllowed.setSelected(false);
        }
    }

    /**
     * mTvRequirement is shown only when a condition is needed and the amount is above zero, so
     * needCondition true with amount 0 leaves mIsRequire true but the text hidden. The amount is
     * written to the field in every case, so a stored 0 appears as "0" and is sent back as 0 on
     * save.
     */
    public void onGetConditionsSuccess(GuildConditionsBean bean) {
        long conditionConsume = bean.getConditionConsume();
        mIsRequire = bean.isNeedCondition();
        if (conditionConsume > 0 && mIsRequire) {
            mTvRequirement.setVisibility(View.VISIBLE);
        } else {
            mTvRequirement.setVisibility(View.GONE);
        }
        mEtRequirement.setText(String.valueOf(conditionConsume));
        // The server reports whether joining is allowed, and the screen keeps the opposite as
        // mIsNotAllowed.
        mIsNotAllowed = !bean.isAllowJoin();
        mIsVerify = bean.isNeedVerify();
        mIvNotAllowed.setSelected(mIsNotAllowed);
        mIvVerify.setSelected(mIsVerify);
        mIvRequire.setSelected(mIsRequire);
    }

    public void onSetConditionsSuccess(GuildResultBean bean) {
        // The event is posted before finish so it goes out while this screen is still open. A
        // failure leaves the toggles as the user set them, so the save can be tried again.
        if (bean.isResult()) {
            ToastUtils.showShort("修改成功");
            RxBus.getInstance().post(new GuildSettingEvent(1));
            finish();
        } else {
            ToastUtils.showShort("修改失败");
        }
    }

}
