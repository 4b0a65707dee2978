/*
 * Binds RecyclerView rows through LwViewHolder: subclasses build the row view in getView and fill
 * it in onBind. The setters only store listeners. Each onBindViewHolder attaches them to the item
 * view and to child views looked up by id, using lambdas that capture that bind's holder and item,
 * and then calls onBind. A listener set after a row was bound reaches that row only on its next
 * bind.
 */
package com.allavex.recyclerview.adapter.extension;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.recyclerview.adapter.multitype.ItemViewBinder;

/**
 * Binder with a {@link LwViewHolder} and item, long and child click listeners. The listeners are
 * wired before {@link #onBind}, so onBind may still replace them.
 */
public abstract class LwItemBinder<T> extends ItemViewBinder<T, LwViewHolder> {

    /**
     * While null, binding leaves the item view's current click listener as it is.
     */
    private OnItemClickListener<T> mOnItemClickListener;
    private OnItemLongClickListener<T> mOnItemLongClickListener;
    /**
     * Keyed by child view id; a second put for the same id replaces the first listener.
     */
    private final SparseArray<OnChildClickListener<T>> mChildClickListeners = new SparseArray<>();

    protected abstract View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void onBind(@NonNull LwViewHolder holder, @NonNull T item);

    @NonNull
    @Override
    protected LwViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Wraps whatever view getView returns, so child lookups through the holder are cached from
        // then on.
        return new LwViewHolder(getView(inflater, parent));
    }

    @Override
    protected void onBindViewHolder(@NonNull LwViewHolder holder, @NonNull T item) {
        if (mOnItemClickListener != null) {
            // Captures this bind's holder and item, so a recycled view reports the item it was
            // bound to last.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder, item));
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> mOnItemLongClickListener.onItemLongClick(holder, item));
        }
        // SparseArray has no iterator, so it is walked by index: keyAt gives the view id, valueAt
        // the listener. Every registered id must exist in the row, because the looked-up view is
        // used without a null check.
        for (int i = 0; i < mChildClickListeners.size(); i++) {
            OnChildClickListener<T> listener = mChildClickListeners.valueAt(i);
            holder.getView(mChildClickListeners.keyAt(i)).setOnClickListener(v -> listener.onChildClick(holder, v, item));
        }
        onBind(holder, item);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * Listens to clicks on the child view with this id; one listener per id.
     */
    public void setOnChildClickListener(@IdRes int viewId, OnChildClickListener<T> listener) {
        mChildClickListeners.put(viewId, listener);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(LwViewHolder holder, T item);
    }

    public interface OnItemLongClickListener<T> {
        /**
         * The boolean is returned from the view's long-click callback; true consumes the long
         * press.
         */
        boolean onItemLongClick(LwViewHolder holder, T item);
    }

    public interface OnChildClickListener<T> {
        /**
         * view is the clicked child, so one listener can tell apart ids that share it.
         */
        void onChildClick(LwViewHolder holder, View view, T item);
    }
}
