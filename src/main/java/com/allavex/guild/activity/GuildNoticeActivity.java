/*
 * Edits a guild's notice text, shows a live character counter and sends the trimmed text to the
 * presenter. The starting text arrives as the "notice" extra and is kept in mNoticeText. A text
 * watcher compares every edit against it and sets mIsChanged. Leaving by the back key or the title
 * bar's left button goes through quitWithPopup, which asks for confirmation only when mIsChanged
 * is set. On a successful save the activity posts a GuildSettingEvent on RxBus and closes.
 */
package com.allavex.guild.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.R;
import com.allavex.guild.R2;
import com.allavex.guild.entity.GuildResultBean;
import com.allavex.guild.event.GuildSettingEvent;
import com.allavex.guild.presenter.GuildNoticePresenter;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.popup.ConfirmPopup;
import com.allavex.rxbus.RxBus;
import com.allavex.ui.view.TitleBar;

public class GuildNoticeActivity extends BaseActivity<GuildNoticePresenter> {
    @BindView(R2.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R2.id.et_notice)
    EditText mEtNotice;
    @BindView(R2.id.tv_word_count)
    TextView mTvWordCount;

    private ConfirmPopup mPopup;

    /**
     * 判断公告是否发生改变
     */
    private boolean mIsChanged;

    /**
     *   公会公告内容
     */
    private String mNoticeText;

    /**
     * The text travels under the key "notice", the same key initData reads.
     */
    public static void startNoticeActivity(Context currentActivity, String noticeText) {
        Intent intent = new Intent(currentActivity, GuildNoticeActivity.class);
        intent.putExtra("notice", noticeText);
        currentActivity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initPopup();
        // initPopup runs first, so mPopup exists before a left-button tap can reach quitWithPopup.
        mTitlebar.setLeftClickListener(this::quitWithPopup);
    }

    @Override
    public void onBackPressed() {
        quitWithPopup();
    }

    @Override
    public void initData() {
        // Without extras the field stays empty and mNoticeText stays null.
        if (getIntent().getExtras() != null) {
            mNoticeText = getIntent().getStringExtra("notice");
            mEtNotice.setText(mNoticeText);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();

        mEtNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the raw length, spaces included; for example, 42 characters
                // show as "42/150".
                mTvWordCount.setText(String.format("%s/150", String.valueOf(s.length())));

                // The edit is trimmed before the comparison, so added leading or trailing spaces
                // alone do not count as a change. For example, original "Hi" and field "Hi  "
                // leave mIsChanged false.
                mIsChanged = !StringUtils.equals(mNoticeText, s.toString().trim());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.guild_activity_notice;
    }

    @Override
    public GuildNoticePresenter newP() {
        return new GuildNoticePresenter();
    }

    @OnClick(R2.id.tv_push)
    public void onViewClicked() {
        // Sends the trimmed text, the same form the change check compares.
        getP().setGuildNotice(mEtNotice.getText().toString().trim());
    }

    private void initPopup() {
        // Confirm discards the edit and closes the screen, while cancel only closes the popup so
        // editing goes on.
        mPopup = ConfirmPopup.newInstance(this)
                .setTitleText("退出公会")
                .setDescribeText("是否放弃填写公告内容")
                .setConfirmText("放弃")
                .setCancelText("保留")
                .setOnConfirmClickListener(view -> {
                    mPopup.dismiss();
                    finish();
                })
                .setOnCancelClickListener(view -> mPopup.dismiss());
    }

    private void quitWithPopup() {
        if (mIsChanged) {
            // The popup is centred on the window's root view.
            mPopup.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER);
        } else {
            finish();
        }
    }

    public void onSetGuildNoticeSuccess(GuildResultBean result) {
        // A false result keeps the screen open with the text, so the user can try again.
        if (result.isResult()) {
            // Posts GuildSettingEvent with code 1 to RxBus subscribers before showing the toast
            // and closing.
            RxBus.getInstance().post(new GuildSettingEvent(1));
            ToastUtils.showShort("修改成功");
            finish();
        } else {
            ToastUtils.showShort("修改失败");
        }
    }
}
