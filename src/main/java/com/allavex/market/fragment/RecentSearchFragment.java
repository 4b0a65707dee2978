/*
 * Lists recent search terms as wrapping chips and reloads them from the presenter each time the
 * fragment resumes. The terms are plain Strings, drawn by RecentSearchBinder.
 */
package com.allavex.market.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.allavex.main.base.BaseFragment;
import com.allavex.market.R;
import com.allavex.market.R2;
import com.allavex.market.adapter.RecentSearchBinder;
import com.allavex.market.presenter.RecentSearchPresenter;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;

import java.util.List;

public class RecentSearchFragment extends BaseFragment<RecentSearchPresenter> {

    @BindView(R2.id.rv_recent_search)
    RecyclerView mRvRecentSearch;

    private LwAdapter mAdapter;

    /**
     * Created with the fragment and shared with the adapter, so getData can refill it in place.
     */
    private Items mItems = new Items();

    @Override
    public int getLayoutId() {
        return R.layout.market_fragment_recent_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mAdapter = new LwAdapter(mItems);
        mAdapter.register(String.class, new RecentSearchBinder());

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());

        // Every item gets 4dp on each side, which puts 8dp between neighbouring chips and 4dp at
        // the edges.
        mRvRecentSearch.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int sizeDp2 = SizeUtils.dp2px(4);
                outRect.set(sizeDp2, sizeDp2, sizeDp2, sizeDp2);
            }
        });

        mRvRecentSearch.setLayoutManager(flexboxLayoutManager);

        mRvRecentSearch.setAdapter(mAdapter);

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public RecentSearchPresenter newP() {
        return new RecentSearchPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Replaces the whole list with the presenter's current terms; an empty result leaves the list
     * empty, with no placeholder row.
     */
    public void getData() {
        List<String> recentSet = getP().getRecentSet();
        mItems.clear();
        mItems.addAll(recentSet);
        mAdapter.notifyDataSetChanged();
    }
}
