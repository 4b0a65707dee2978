/*
 * Shows MarketingBean pictures in a two-column staggered grid, filtered by a type id and an
 * optional marketing id from the arguments. The first item is drawn by PictureHeaderBinder and
 * every later item by PictureBinder. initData requests action 1, and refresh and load-more request
 * actions 1 and 2. onGetDataListSuccess then replaces or extends mItems, and hideLoading stops
 * both indicators.
 */
package com.allavex.find.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.allavex.find.R;
import com.allavex.find.R2;
import com.allavex.find.adapter.PictureBinder;
import com.allavex.find.adapter.PictureHeaderBinder;
import com.allavex.find.entity.MarketingBean;
import com.allavex.find.presenter.PicturePresenter;
import com.allavex.main.base.BaseFragment;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.recyclerview.decoration.StaggeredSpaceDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class PictureFragment extends BaseFragment<PicturePresenter> {
    @BindView(R2.id.rv_picture)
    RecyclerView mRvPicture;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private Items mItems;
    private LwAdapter mAdapter;
    private int mTypeId;
    /**
     * Reads as 0 when the fragment was built without one, the Bundle default for a missing long.
     */
    private long mMarketingId;

    /**
     * Leaves out marketingId, so every request sends 0 for it.
     */
    public static PictureFragment getInstance(int typeId) {
        PictureFragment fragment = new PictureFragment();
        Bundle args = new Bundle();
        args.putInt("typeId",typeId);
        fragment.setArguments(args);
        return fragment;
    }

    public static PictureFragment getInstance(int typeId,long marketingId) {
        PictureFragment fragment =new PictureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId",typeId);
        bundle.putLong("marketingId",marketingId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment_picture;
    }

    @Override
    public PicturePresenter newP() {
        return new PicturePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        initRefreshView();
    }

    @Override
    public void initData() {
        // Without arguments both ids stay 0 and the first request is still sent.
        if (getArguments() != null) {
            mTypeId = getArguments().getInt("typeId");
            mMarketingId = getArguments().getLong("marketingId");
        }
        getP().getDataByType(mTypeId,mMarketingId,1);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Finishes both indicators because one hook follows either kind of request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    private void initRecyclerView() {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        mAdapter.setEmptyViewEnable(true);
        // One class is bound to two binders. The linker returns 0, which selects
        // PictureHeaderBinder, for position 0, and 1, which selects PictureBinder, for every other
        // position. So whichever bean comes first after a refresh is drawn as the header.
        mAdapter
                .register(MarketingBean.class)
                .to(
                        new PictureHeaderBinder(),
                        new PictureBinder()
                )
                .withLinker((position, item) -> position == 0 ? 0 : 1);
        mRvPicture.setAdapter(mAdapter);
        // The spacings are converted from dp to device pixels here, once, rather than on each
        // layout pass.
        int spaceV = SizeUtils.dp2px(2);
        int spaceH = SizeUtils.dp2px(5);
        int spaceHeader = SizeUtils.dp2px(7);
        int spaceFooter = SizeUtils.dp2px(8);
        // Two vertical columns, where items fill whichever column is shorter, so rows need not
        // line up.
        mRvPicture.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        // spaceFooter is passed for two parameters, and the last argument is twice the 7dp value
        // in pixels.
        mRvPicture.addItemDecoration(new StaggeredSpaceDecoration(spaceH,spaceV,spaceFooter,spaceFooter,0,spaceHeader*2));
    }

    private void initRefreshView() {
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Refresh sends action 1 and load-more sends 2, the codes onGetDataListSuccess checks.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getP().getDataByType(mTypeId,mMarketingId, 1));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getP().getDataByType(mTypeId, mMarketingId, 2));
    }

    /**
     * Action 1 clears the list so a refresh replaces it and its first bean becomes the new header
     * row; 2 appends the next page. The whole adapter is then redrawn.
     */
    public void onGetDataListSuccess(List<MarketingBean> list,int action) {
        if (action==1) mItems.clear();
        mItems.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
