/*
 * Shows a pull-to-refresh list of ActBean items in one of two modes, "personal" or "guild". The
 * factory method that built the fragment chooses the mode and stores it in the arguments. initData
 * reads the mode, asks the presenter for the first page with action 1 and builds the adapter. The
 * refresh and load-more listeners ask again with actions 1 and 2. Results arrive through
 * onGetDataListSuccess, which replaces or extends the shared mItems list, and hideLoading stops
 * both refresh animations.
 */
package com.allavex.find.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.allavex.find.R;
import com.allavex.find.R2;
import com.allavex.find.adapter.ActivitiesBinder;
import com.allavex.find.entity.ActBean;
import com.allavex.find.presenter.ActivitiesPresenter;
import com.allavex.main.base.BaseFragment;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ActivitiesFragment extends BaseFragment<ActivitiesPresenter> {
    @BindView(R2.id.rv_my_personal)
    RecyclerView mRvMyPersonal;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private Items mItems;
    private LwAdapter mAdapter;
    /**
     * Holds "personal" or "guild" from the arguments; it is sent with every request and handed to
     * ActivitiesBinder, so it must be read before initRecyclerView runs.
     */
    private String mType;

    /**
     * The "type" key written here is the one initData reads back; getGuildInstance differs only in
     * the value.
     */
    public static ActivitiesFragment getPersonalInstance() {
        ActivitiesFragment fragment = new ActivitiesFragment();
        Bundle args = new Bundle();
        args.putString("type", "personal");
        fragment.setArguments(args);
        return fragment;
    }

    public static ActivitiesFragment getGuildInstance() {
        ActivitiesFragment fragment = new ActivitiesFragment();
        Bundle args = new Bundle();
        args.putString("type", "guild");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment_my_personal;
    }

    @Override
    public ActivitiesPresenter newP() {
        return new ActivitiesPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRefreshView();
    }

    @Override
    public void initData() {
        mType = getArguments().getString("type");
        if (mType == null) {
            new IllegalArgumentException("please chose a type from personal or guild");
        }
        // The first page uses action 1, the same code as pull-to-refresh, so the first result
        // replaces the list instead of appending to it.
        getP().getDataByType(mType, 1);
        // The adapter is built here rather than in initView because ActivitiesBinder needs mType,
        // which is only known once the arguments have been read above.
        initRecyclerView();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both indicators are finished whichever request ended, since this one hook serves refresh
        // and load-more alike.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    private void initRecyclerView() {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        mAdapter.setEmptyViewEnable(true);
        mAdapter.register(ActBean.class, new ActivitiesBinder(mType));
        mRvMyPersonal.setAdapter(mAdapter);
        mRvMyPersonal.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each item gets 6dp above and below and 13dp on both sides, so neighbouring items end up
        // 12dp apart vertically.
        mRvMyPersonal.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int space1 = SizeUtils.dp2px(6);
                int space2 = SizeUtils.dp2px(13);
                outRect.top = space1;
                outRect.bottom = space1;
                outRect.left = space2;
                outRect.right = space2;
            }
        });
    }

    private void initRefreshView() {
        // Load-more stays off while the items don't fill the screen, so a short first page does
        // not at once trigger a page-2 request.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Pull-to-refresh sends action 1 and load-more sends action 2; onGetDataListSuccess tells
        // the two apart by these codes.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getP().getDataByType(mType, 1));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getP().getDataByType(mType, 2));
    }

    /**
     * Action 1 clears the list first, so a refresh replaces the content; any other value, such as
     * 2 from load-more, appends. The whole adapter is then redrawn rather than only the new range.
     */
    public void onGetDataListSuccess(List<ActBean> actBeans, int type) {
        if (type == 1) mItems.clear();
        mItems.addAll(actBeans);
        mAdapter.notifyDataSetChanged();
    }
}
