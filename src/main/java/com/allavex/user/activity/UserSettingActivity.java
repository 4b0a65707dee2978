/*
 * A settings screen whose rows either open other activities or ask UserSettingPresenter to act;
 * the presenter reports the invitation result back through onInvitationSuccess. The verification
 * and WeChat labels are read again from UserStatusManager in each onResume, so they are refreshed
 * whenever the screen comes back. UMShareAPI receives the activity results for WeChat
 * authorization and is released when the activity is destroyed.
 */
package com.allavex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.allavex.main.base.BaseActivity;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.router.UserRouter;
import com.allavex.rxbus.RxBus;
import com.allavex.user.R;
import com.allavex.user.presenter.UserSettingPresenter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.umlibrary.UAuthUtils;
import com.umeng.umlibrary.listener.SimpleAuthorizeListener;

import java.util.Map;

/**
 * Settings: profile, QR code, real-name check, transaction password, WeChat binding, the
 * allow-invitation switch and logging out.
 */
public class UserSettingActivity extends BaseActivity<UserSettingPresenter> {

    private CompoundButton mSwInvitation;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_user_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.tv_avatar).setOnClickListener(v -> ActivityUtils.startActivity(UserAvatarActivity.class));
        findViewById(R.id.tv_quick_mark).setOnClickListener(v -> ActivityUtils.startActivity(QuickMarkActivity.class));
        findViewById(R.id.tv_verified).setOnClickListener(v -> ActivityUtils.startActivity(VerifiedActivity.class));
        findViewById(R.id.tv_transaction_pwd).setOnClickListener(v -> ActivityUtils.startActivity(TransactionPwdActivity.class));
        findViewById(R.id.tv_wechat).setOnClickListener(v -> bindWeChat());
        mSwInvitation = findViewById(R.id.sw_invitation);
        // The starting state comes from the locally stored status, not from a request.
        mSwInvitation.setChecked(UserStatusManager.isAllowInvitation());
        // The switch shows the server's value: a tap is undone until the answer sets it.
        mSwInvitation.setOnClickListener(v -> {
            // When onClick runs, the switch has already toggled itself, so isChecked holds the
            // requested value. For example, an off switch is tapped: allow is true, the switch is
            // set back to off, and true is sent.
            boolean allow = mSwInvitation.isChecked();
            mSwInvitation.setChecked(!allow);
            getP().allowInvitation(allow);
        });
        // Logs out locally first, then posts a UserEvent with 1 so that subscribers can react, and
        // only then closes this screen.
        findViewById(R.id.btn_logout).setOnClickListener(v -> {
            UserStatusManager.loginOut();
            RxBus.getInstance().post(new UserRouter.UserEvent(1));
            finish();
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.tv_verified_state)).setText(UserStatusManager.isVerified() ? "已认证" : "未认证");
        ((TextView) findViewById(R.id.tv_wechat_state)).setText(UserStatusManager.isHasWeChat() ? "已绑定" : "未绑定");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the Umeng SDK can complete the authorization started in
        // bindWeChat.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public UserSettingPresenter newP() {
        return new UserSettingPresenter();
    }

    private void bindWeChat() {
        // If WeChat is already bound, only a toast is shown and no authorization is started.
        if (UserStatusManager.isHasWeChat()) {
            ToastUtils.showShort("微信已绑定");
            return;
        }
        UAuthUtils.authorizeWeChat(this, new SimpleAuthorizeListener() {
            @Override
            public void onComplete(Map<String, String> data) {
                // The authorization data map is not passed on; the presenter's bindWeChat takes no
                // arguments.
                getP().bindWeChat();
            }

            @Override
            public void onError(Throwable throwable) {
                // The error message is joined directly to the prefix text, with no separator.
                ToastUtils.showShort("微信授权失败" + throwable.getMessage());
            }
        });
    }

    public void onInvitationSuccess(boolean allowInvitation) {
        // Only this callback moves the switch to a new state, so a request that fails leaves the
        // switch as it was before the tap.
        mSwInvitation.setChecked(allowInvitation);
    }
}
