/*
 * Hosts a search screen whose single container swaps between a recent-search fragment and a
 * results fragment. A query arrives either as a SearchEvent posted on RxBus or from a tap on the
 * search button that reads the edit box. Both go through search, which strips spaces, writes the
 * key back into the edit box, shows the results fragment and hands it the key. Emptying the edit
 * box switches back to the recent-search fragment.
 */
package com.allavex.market.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.main.base.BaseActivity;
import com.allavex.market.R;
import com.allavex.market.R2;
import com.allavex.market.event.SearchEvent;
import com.allavex.market.fragment.RecentSearchFragment;
import com.allavex.market.fragment.SearchGoodsFragment;
import com.allavex.market.presenter.GoodsSearchPresenter;
import com.allavex.rxbus.BaseEvent;
import com.allavex.rxbus.RxBus;

/**
 * 搜索
 */

public class GoodsSearchActivity extends BaseActivity<GoodsSearchPresenter> {

    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R2.id.tv_search)
    TextView mTvSearch;
    @BindView(R2.id.view_line)
    View mViewLine;

    /**
     * Both fragments are created once in initView and reused, so each swap puts the same instance
     * back into the container rather than a fresh one.
     */
    private RecentSearchFragment mRecentFragment;
    private SearchGoodsFragment mSearchFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        mRecentFragment = new RecentSearchFragment();
        mSearchFragment = new SearchGoodsFragment();
        toFragment(mRecentFragment);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText in search. Because search only writes
                // non-empty keys, only the user clearing the box brings back the recent-search
                // fragment.
                if (s.toString().length() == 0)
                    toFragment(mRecentFragment);
            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Each SearchEvent's content is read as a String and passed to search, the same path the
        // search button uses.
        RxBus.getInstance().register(this)
                .ofType(SearchEvent.class)
                .map(e -> e.<String>getContent())
                .subscribe(this::search);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_search_goods;
    }

    @Override
    public GoodsSearchPresenter newP() {
        return new GoodsSearchPresenter();
    }

    private void toFragment(Fragment f) {
        // commitNow applies the replacement synchronously, so the results fragment is already in
        // the container when search(key) runs right after.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, f).commitNow();
    }

    private void search(String text) {
        // Removes every space character, not only the ends: "red  shoe " becomes "redshoe". Tabs
        // and other whitespace are left as they are.
        String key = text.replace(" ", "");
        // A query made only of spaces becomes empty here and is ignored, leaving the current
        // fragment on screen.
        if (TextUtils.isEmpty(key)) return;
        // Writing the cleaned key back shows what was actually searched. The cursor then goes
        // after its last character, for example index 7 for "redshoe".
        mEtSearch.setText(key);
        mEtSearch.setSelection(key.length());
        toFragment(mSearchFragment);
        mSearchFragment.search(key);
    }

    @OnClick({R2.id.iv_back, R2.id.tv_search, R2.id.et_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_search) {
            search(mEtSearch.getText().toString());
        } else if (id == R.id.et_search) {
        }
    }
}
