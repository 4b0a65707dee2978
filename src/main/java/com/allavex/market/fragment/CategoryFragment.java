/*
 * Shows a category menu (three fixed header entries followed by categories from the presenter)
 * next to the goods of the selected category. Choosing an entry in mCategoryCheck sets
 * mCategoryId, shows that category's cached goods from mGoodsMap, and requests page 1 only when
 * fewer than 10 are cached. Presenter results arrive through onGetCategories, onGetGoods and
 * onGetGoodsError, and onGetGoods drops any result whose id is no longer checked. Load-more and
 * the filter popup both request goods with the current id and sort state. initView must run before
 * initData and the callbacks, because it creates the lists and adapters they use.
 */
package com.allavex.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.allavex.main.adapter.EmptyPageBinder;
import com.allavex.main.base.BaseFragment;
import com.allavex.main.entity.EmptyPageBean;
import com.allavex.market.R;
import com.allavex.market.R2;
import com.allavex.market.activity.GoodsSearchActivity;
import com.allavex.market.adapter.CategoryBinder;
import com.allavex.market.adapter.GoodsBinderCategory;
import com.allavex.market.entity.CategoryBean;
import com.allavex.market.entity.FilterBean;
import com.allavex.market.entity.GoodsBean;
import com.allavex.market.presenter.CategoryPresenter;
import com.allavex.market.util.checker.SingleCheckHelper;
import com.allavex.market.widget.decoration.SpaceDividerDecoration;
import com.allavex.market.widget.popup.CategoryFilterPopup;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment<CategoryPresenter> {

    @BindView(R2.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R2.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    Unbinder unbinder;

    /**
     * Negative ids for the three fixed header entries; initView falls back to ID_HOT when no id
     * was passed.
     */
    public static final int ID_HOT = -1;
    public static final int ID_NEW = -2;
    public static final int ID_LIKE = -3;

    /**
     * Goods per category id. onGetGoods fills it and the selection listener reads it, so switching
     * back to a category can skip a request.
     */
    SparseArray<List<GoodsBean>> mGoodsMap = new SparseArray<>();

    /**
     * Categories from the presenter; the header entries are kept apart in mHeadCategories and
     * added with addHeader.
     */
    private Items mCategories;
    private Items mHeadCategories;
    /**
     * The list the goods adapter draws; it holds either goods or a single EmptyPageBean
     * placeholder.
     */
    private Items mGoods;

    private LwAdapter mCategoryAdapter;
    private LwAdapter mGoodsAdapter;

    private CategoryFilterPopup mFilterPopup;

    /**
     * One menu entry checked at a time; onGetGoods casts getChecked() to CategoryBean to read the
     * active id.
     */
    private SingleCheckHelper mCategoryCheck = new SingleCheckHelper();

    private int mCategoryId;

    private EmptyPageBean mEmptyBean = new EmptyPageBean(0, "暂无数据");

    /**
     * Sort state sent with every goods request; it stays descending by "create_time" until the
     * filter popup changes it.
     */
    private boolean isSortAsc = false;
    private String mSortParam = "create_time";

    /**
     * Stores the id under "id", which initView reads as the first selected category.
     */
    public static CategoryFragment getInstance(int categoryId) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public CategoryFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_fragment_category;
    }

    @Override
    public CategoryPresenter newP() {
        return new CategoryPresenter();
    }

    @Override
    public void initView(Bundle params) {

        mHeadCategories = new Items();
        mCategories = new Items();
        mGoods = new Items();

        // 菜单列表
        mCategoryAdapter = new LwAdapter(mCategories);
        CategoryBinder binder = new CategoryBinder(mCategoryCheck);
        // Tapping the checked entry again cannot uncheck it, so a category stays selected.
        mCategoryCheck.setCanCancel(false);
        mCategoryCheck.addOnSelectListener(CategoryBean.class, (item, holder, isChecked) -> {
            if (isChecked) {
                mCategoryId = item.getCatalogId();

                // 先展示缓存，不足一页再请求
                mGoods.clear();
                List<GoodsBean> list = mGoodsMap.get(mCategoryId);
                if (list != null)
                    mGoods.addAll(list);

                // With 12 cached goods the list is redrawn from the cache. With 4 cached, page 1
                // is requested, and onGetGoods (action 1) clears both mGoods and the cache before
                // adding the response.
                if (mGoods.size() >= 10)
                    mGoodsAdapter.notifyDataSetChanged();
                else
                    getP().getGoodsList(item.getCatalogId(), 1, isSortAsc, mSortParam);
            }
        });
        mCategoryAdapter.register(CategoryBean.class, binder);
        mRvCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvCategory.setAdapter(mCategoryAdapter);

        // 商品列表
        mGoodsAdapter = new LwAdapter(mGoods);
        mGoodsAdapter.register(GoodsBean.class, new GoodsBinderCategory());
        mGoodsAdapter.register(EmptyPageBean.class, new EmptyPageBinder());
        mRvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvGoods.addItemDecoration(new SpaceDividerDecoration(SizeUtils.dp2px(14), true));
        mRvGoods.setAdapter(mGoodsAdapter);


        // Header entries use the negative ids so they are selected and loaded like server
        // categories.
        mHeadCategories.add(new CategoryBean("热卖", ID_HOT));
        mHeadCategories.add(new CategoryBean("新品", ID_NEW));
        mHeadCategories.add(new CategoryBean("推荐", ID_LIKE));

        Bundle bundle = getArguments();
        mCategoryId = ID_HOT;//默认热卖
        if (bundle != null) {
            mCategoryId = bundle.getInt("id", ID_HOT);
        }
        // The starting selection is handed to mCategoryCheck as a bean that carries only the
        // catalog id.
        CategoryBean bean = new CategoryBean();
        bean.setCatalogId(mCategoryId);
        mCategoryCheck.add(bean);

        // Header entries are shown before the categories loaded later.
        mCategoryAdapter.addHeader(mHeadCategories);

        initRefreshLayout();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initRefreshLayout() {
        // Pull-down refresh is off; paging happens only through load-more.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Action 2 asks for the next page of the current category with the current sort.
            getP().getGoodsList(mCategoryId, 2, isSortAsc, mSortParam);
        });
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    /**
     * Switches to catalogId. Once the view exists, it checks the entry, redraws the menu and
     * requests page 1 directly, without consulting the cache.
     */
    public void toCategory(int catalogId) {
        mCategoryId = catalogId;
        if (mCategoryAdapter == null) {
            // The view is not made yet: initView reads the id from the arguments.
            if (getArguments() == null) {
                setArguments(new Bundle());
            }
            getArguments().putInt("id", catalogId);
            return;
        }
        mCategoryCheck.add(new CategoryBean(null, catalogId));
        mCategoryAdapter.notifyDataSetChanged();
        getP().getGoodsList(catalogId, 1, isSortAsc, mSortParam);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        // Both requests start together; the goods result is shown only if its id still matches the
        // checked entry.
        getP().getCategories();
        getP().getGoodsList(mCategoryId, 1, isSortAsc, mSortParam);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Every request ends here, so both the refresh and the load-more indicators are stopped;
        // refresh finishes with a 200 ms delay.
        mRefreshLayout.finishRefresh(200);
        mRefreshLayout.finishLoadMore();
    }

    public void onGetCategories(List<CategoryBean> list) {
        mCategories.clear();
        mCategories.addAll(list);
        mCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * 有数据展示数据，无数据展示空界面
     */
    public void onGetGoods(int catalogId, List<GoodsBean> list, int action) {

        // Stale results are discarded: if the user moves from id 5 to id 7 while the request for 5
        // is pending, the reply for 5 returns here.
        if (catalogId != ((CategoryBean) mCategoryCheck.getChecked()).getCatalogId())
            return;

        List<GoodsBean> goods = mGoodsMap.get(catalogId);
        if (goods == null) {
            goods = new ArrayList<>();
            mGoodsMap.put(catalogId, goods);
        }

        // Action 1 is a first page, so it replaces both the visible list and the cached list.
        if (action == 1) {
            mGoods.clear();
            goods.clear();
        }
        // The cache grows only while it holds fewer than 10 items, so at least the first page is
        // kept. For example, 8 cached plus 10 loaded gives 18, and later pages are not cached.
        if (goods.size() < 10)
            goods.addAll(list);

        mGoods.addAll(list);    // 当前界面展示的数据
        // A fresh placeholder is added when the response is empty and nothing was shown before.
        if (mGoods.isEmpty())
            mGoods.add(new EmptyPageBean(0, "暂无数据"));
        mGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * On failure the visible goods stay as they are; only an empty list gets the shared mEmptyBean
     * placeholder.
     */
    public void onGetGoodsError(int catalogId, List<GoodsBean> list, int action) {
        if (mGoods.isEmpty())
            mGoods.add(mEmptyBean);
        mGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * Built on the first filter click. A choice sets ascending when its state is UP, uses its
     * param as the sort field, and reloads page 1 of the current category.
     */
    public void createFilterPopup() {
        mFilterPopup = new CategoryFilterPopup()
                .setContext(getContext())
                .setXGravity(4)
                .setOnSelectListener(filterBean -> {
                    isSortAsc = filterBean.getState() == FilterBean.State.UP;
                    mSortParam = filterBean.getParam();
                    getP().getGoodsList(mCategoryId, 1, isSortAsc, mSortParam);
                });
    }

    @OnClick({R2.id.tv_search, R2.id.tv_filter})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Search opens GoodsSearchActivity; filter shows the popup anchored at the tapped view.
        if (id == R.id.tv_search) {
            startActivity(new Intent(getContext(), GoodsSearchActivity.class));
        } else if (id == R.id.tv_filter) {
            if (mFilterPopup == null) {
                createFilterPopup();
            }
            mFilterPopup.setAnchorView(view);
            mFilterPopup.showAtAnchorView();
        }
    }

    @OnClick(R2.id.tv_search)
    public void onViewClicked() {
    }
}
