package com.allavex;

import android.os.Bundle;

import com.allavex.base.IPresent;
import com.allavex.main.R;
import com.allavex.main.base.BaseActivity;

/** A plain screen of the app's own base class, to host dialogs, popups and results in tests. */
public class HostActivity extends BaseActivity<IPresent> {

    @Override
    public int getLayoutId() {
        return R.layout.empty_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
    }

    @Override
    public IPresent newP() {
        return null;
    }
}
