package com.allavex.market.util.checker;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Check states of list items, kept apart from the recycled view holders. Each bind paints the
 * holder through the Checker registered for the item's class. A tap (or select) runs the
 * interceptors, changes the state, paints, then tells the OnCheckListeners (every item whose state
 * changed) and the OnSelectListeners (the tapped item). add and remove change the state silently.
 */
public abstract class CheckHelper {

    public interface Checker<D, VH extends RecyclerView.ViewHolder> {
        void check(D item, VH holder);

        void unCheck(D item, VH holder);
    }

    public interface OnCheckListener<D, VH extends RecyclerView.ViewHolder> {
        void onCheck(D item, VH holder, boolean checked);
    }

    public interface OnSelectListener<D, VH extends RecyclerView.ViewHolder> {
        void onSelect(D item, VH holder, boolean selected);
    }

    protected final Set<Object> mChecked = new LinkedHashSet<>();
    private final Map<Class<?>, Checker> mCheckers = new HashMap<>();
    private final Map<Class<?>, List<OnCheckListener>> mCheckListeners = new HashMap<>();
    private final Map<Class<?>, List<OnSelectListener>> mSelectListeners = new HashMap<>();
    private final List<Interceptor> mInterceptors = new ArrayList<>();
    // Which item each holder shows now, so a state change can repaint it.
    private final Map<RecyclerView.ViewHolder, Object> mBound = new WeakHashMap<>();
    private boolean mCanCancel = true;

    public <D> void register(Class<D> clazz, Checker<D, ?> checker) {
        mCheckers.put(clazz, checker);
    }

    public <D> void addOnCheckListener(Class<D> clazz, OnCheckListener<D, ?> listener) {
        mCheckListeners.computeIfAbsent(clazz, c -> new ArrayList<>()).add(listener);
    }

    public <D> void addOnSelectListener(Class<D> clazz, OnSelectListener<D, ?> listener) {
        mSelectListeners.computeIfAbsent(clazz, c -> new ArrayList<>()).add(listener);
    }

    public void addInterceptor(Interceptor interceptor) {
        mInterceptors.add(interceptor);
    }

    /** false: tapping a checked item leaves it checked. */
    public void setCanCancel(boolean canCancel) {
        mCanCancel = canCancel;
    }

    public boolean hasChecked() {
        return !mChecked.isEmpty();
    }

    public boolean isChecked(Object item) {
        return mChecked.contains(item);
    }

    /** Paints the holder with the item's state. */
    public void bind(Object item, RecyclerView.ViewHolder holder) {
        mBound.put(holder, item);
        paint(item, holder);
    }

    /** Paints, and toggles the item when the view is tapped. */
    public void bind(Object item, RecyclerView.ViewHolder holder, View clickView) {
        bind(item, holder);
        clickView.setOnClickListener(v -> {
            if (!isChecked(item) || mCanCancel) {
                select(item, holder, !isChecked(item));
            }
        });
    }

    public void bind(Object item, RecyclerView.ViewHolder holder, @IdRes int clickViewId) {
        bind(item, holder, holder.itemView.findViewById(clickViewId));
    }

    /** Checks the item as a tap would. */
    public void select(Object item, RecyclerView.ViewHolder holder) {
        select(item, holder, true);
    }

    /** Sets the item's state as a tap would: through the interceptors, then painted and told. */
    public void select(Object item, RecyclerView.ViewHolder holder, boolean check) {
        if (isChecked(item) != check) {
            new RealChain(0).proceed(new Stream(item, holder, check));
        }
    }

    /** Checks the item without painting or telling anyone. */
    public void add(Object item) {
        mChecked.add(item);
    }

    /** Unchecks the item without painting or telling anyone. */
    public void remove(Object item) {
        mChecked.remove(item);
    }

    /** Applies a change that passed the interceptors. */
    @SuppressWarnings("unchecked")
    protected void apply(Stream stream) {
        Object item = stream.getD();
        if (stream.isToCheck()) {
            add(item);
        } else {
            mChecked.remove(item);
        }
        changed(item, stream.mHolder);
        for (OnSelectListener l : find(mSelectListeners, item)) {
            l.onSelect(item, stream.mHolder, stream.isToCheck());
        }
    }

    /** Repaints an item whose state changed and tells its OnCheckListeners. */
    @SuppressWarnings("unchecked")
    protected void changed(Object item, RecyclerView.ViewHolder holder) {
        for (Map.Entry<RecyclerView.ViewHolder, Object> e : new ArrayList<>(mBound.entrySet())) {
            if (e.getValue().equals(item)) {
                paint(item, e.getKey());
                holder = holder == null ? e.getKey() : holder;
            }
        }
        for (OnCheckListener l : find(mCheckListeners, item)) {
            l.onCheck(item, holder, isChecked(item));
        }
    }

    @SuppressWarnings("unchecked")
    private void paint(Object item, RecyclerView.ViewHolder holder) {
        Checker checker = checker(item.getClass());
        if (checker != null && holder != null) {
            if (isChecked(item)) {
                checker.check(item, holder);
            } else {
                checker.unCheck(item, holder);
            }
        }
    }

    /** The Checker registered for the class or its nearest registered superclass. */
    protected Checker checker(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            if (mCheckers.containsKey(c)) {
                return mCheckers.get(c);
            }
        }
        return null;
    }

    private static <L> List<L> find(Map<Class<?>, List<L>> map, Object item) {
        List<L> all = new ArrayList<>();
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            if (map.containsKey(c)) {
                all.addAll(map.get(c));
            }
        }
        return all;
    }

    private class RealChain implements Interceptor.Chain {
        private final int mIndex;
        private Stream mStream;

        RealChain(int index) {
            mIndex = index;
        }

        @Override
        public Stream stream() {
            return mStream;
        }

        @Override
        public void proceed(Stream stream) {
            if (mIndex < mInterceptors.size()) {
                RealChain next = new RealChain(mIndex + 1);
                next.mStream = stream;
                mInterceptors.get(mIndex).intercept(next);
            } else {
                apply(stream);
            }
        }
    }
}
