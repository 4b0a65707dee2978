package com.allavex.recyclerview.adapter.multitype;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter: each row is bound by the binder registered for its class (or for its
 * nearest registered superclass). Rows are laid out as headers, items, footers. With the empty
 * view enabled, an empty item list shows one row inflated from the global empty layout.
 */
public class LwAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EMPTY = Integer.MAX_VALUE;
    private static final Config sConfig = new Config();

    private final List<?> mItems;
    private final List<Object> mHeaders = new ArrayList<>();
    private final List<Object> mFooters = new ArrayList<>();
    // One entry per view type; a one-to-many registration adds consecutive entries for its class.
    private final List<Class<?>> mClasses = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> mBinders = new ArrayList<>();
    private final List<Linker<?>> mLinkers = new ArrayList<>();
    private boolean mEmptyViewEnable;

    public LwAdapter(@NonNull List<?> items) {
        mItems = items;
    }

    public static Config getConfig() {
        return sConfig;
    }

    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        add(clazz, binder, null);
    }

    /**
     * One class bound by several binders; the linker picks one for each row.
     */
    public <T> OneToManyFlow<T> register(@NonNull Class<? extends T> clazz) {
        return new OneToManyFlow<>(clazz);
    }

    private void add(Class<?> clazz, ItemViewBinder<?, ?> binder, Linker<?> linker) {
        binder.mAdapter = this;
        mClasses.add(clazz);
        mBinders.add(binder);
        mLinkers.add(linker);
    }

    public List<?> getItems() {
        return mItems;
    }

    public void setEmptyViewEnable(boolean enable) {
        mEmptyViewEnable = enable;
    }

    public void addHeader(Object header) {
        mHeaders.add(header);
    }

    /**
     * Adds every element of the list as its own header row.
     */
    public void addHeader(List<?> headers) {
        mHeaders.addAll(headers);
    }

    public int getHeaderSize() {
        return mHeaders.size();
    }

    public void addFooter(Object footer) {
        mFooters.add(footer);
    }

    public List<Object> getFooter() {
        return mFooters;
    }

    public int getFooterSize() {
        return mFooters.size();
    }

    private boolean showEmpty() {
        return mEmptyViewEnable && mItems.isEmpty() && sConfig.mEmptyLayout != 0;
    }

    private int dataCount() {
        return showEmpty() ? 1 : mItems.size();
    }

    private Object getItem(int position) {
        if (position < mHeaders.size()) {
            return mHeaders.get(position);
        }
        position -= mHeaders.size();
        return position < mItems.size() ? mItems.get(position) : mFooters.get(position - dataCount());
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + dataCount() + mFooters.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getItemViewType(int position) {
        if (showEmpty() && position == mHeaders.size()) {
            return TYPE_EMPTY;
        }
        Object item = getItem(position);
        int type = mClasses.indexOf(item.getClass());
        for (int i = 0; i < mClasses.size(); i++) {
            Class<?> c = mClasses.get(i);
            if (c.isAssignableFrom(item.getClass())
                    && (type < 0 || (c != mClasses.get(type) && mClasses.get(type).isAssignableFrom(c)))) {
                type = i;
            }
        }
        if (type < 0) {
            throw new IllegalStateException("No binder registered for " + item.getClass().getName());
        }
        Linker linker = mLinkers.get(type);
        // The linker gets the position among the data items (headers come before 0).
        return linker == null ? type : type + linker.index(position - mHeaders.size(), item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType != TYPE_EMPTY) {
            return mBinders.get(viewType).onCreateViewHolder(inflater, parent);
        }
        View view = inflater.inflate(sConfig.mEmptyLayout, parent, false);
        // The empty row spans all columns of a staggered grid.
        if (((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(view.getLayoutParams());
            lp.setFullSpan(true);
            view.setLayoutParams(lp);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_EMPTY) {
            ItemViewBinder binder = mBinders.get(holder.getItemViewType());
            binder.onBindViewHolder(holder, getItem(position));
        }
    }

    public static class Config {
        private int mEmptyLayout;

        public void setGlobalEmptyView(@LayoutRes int layout) {
            mEmptyLayout = layout;
        }
    }

    public interface Linker<T> {
        /**
         * @return the index of the binder, in the order given to {@link OneToManyFlow#to}
         */
        int index(int position, @NonNull T t);
    }

    public class OneToManyFlow<T> {
        private final Class<? extends T> mClass;
        private ItemViewBinder<T, ?>[] mTo;

        OneToManyFlow(Class<? extends T> clazz) {
            mClass = clazz;
        }

        @SafeVarargs
        public final OneToManyFlow<T> to(@NonNull ItemViewBinder<T, ?>... binders) {
            mTo = binders;
            return this;
        }

        public void withLinker(@NonNull Linker<T> linker) {
            for (ItemViewBinder<T, ?> binder : mTo) {
                add(mClass, binder, linker);
            }
        }
    }
}
