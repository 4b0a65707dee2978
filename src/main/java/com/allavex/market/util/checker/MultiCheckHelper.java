package com.allavex.market.util.checker;

import android.support.v7.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Any number of checked items. The bulk calls change the state silently and refresh the adapter.
 */
public class MultiCheckHelper extends CheckHelper {

    /** The checked items of the class, or null when none is checked. */
    @SuppressWarnings("unchecked")
    public <T> Set<T> getChecked(Class<T> clazz) {
        Set<T> set = new LinkedHashSet<>();
        for (Object o : mChecked) {
            if (clazz.isInstance(o)) {
                set.add((T) o);
            }
        }
        return set.isEmpty() ? null : set;
    }

    /** True when every item of a registered class in the list is checked. */
    public boolean isAllChecked(List<?> items) {
        for (Object o : items) {
            if (checker(o.getClass()) != null && !isChecked(o)) {
                return false;
            }
        }
        return true;
    }

    /** True when every item of the class in the list is checked. */
    public boolean isAllChecked(List<?> items, Class<?> clazz) {
        for (Object o : items) {
            if (clazz.isInstance(o) && !isChecked(o)) {
                return false;
            }
        }
        return true;
    }

    /** Checks every item of a registered class in the list. */
    public void checkAll(List<?> items, RecyclerView.Adapter adapter) {
        for (Object o : items) {
            if (checker(o.getClass()) != null) {
                mChecked.add(o);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void unCheckAll(RecyclerView.Adapter adapter) {
        mChecked.clear();
        adapter.notifyDataSetChanged();
    }

    /** Unchecks the items of the class in the list. */
    public void unCheckAll(RecyclerView.Adapter adapter, Class<?> clazz, List<?> items) {
        for (Object o : items) {
            if (clazz.isInstance(o)) {
                mChecked.remove(o);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
