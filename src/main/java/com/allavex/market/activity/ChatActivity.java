/*
 * Hosts a ChatFragment in fl_container and hands it an arguments bundle with a "userId" string.
 * Each time the activity is created, it requests microphone and camera permissions and shows a
 * short toast when they are refused.
 */
package com.allavex.market.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.allavex.market.R;
import com.allavex.market.fragment.ChatFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class ChatActivity extends EaseBaseActivity {
    private ChatFragment mFragment;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_activity_chat);
        mFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", "哈哈");
        mFragment.setArguments(bundle);
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the earlier one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mFragment).commit();
        }

        new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // RxPermissions emits true only when every requested permission is
                        // granted, so refusing either one shows the warning that some features
                        // will not work.
                        if (!aBoolean) {
                            ToastUtils.showShort("不同意相关权限部分功能将无法使用");
                        }
                    }
                });
    }
}
