package com.allavex.guild.utils.checker;

import android.view.View;

import com.allavex.recyclerview.adapter.multitype.LwAdapter;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Any number of items may be checked at once; a click on the bound view toggles its item.
 */
public class MultiCheckHelper extends CheckHelper {

    /**
     * Shows the state, and a click on clickView toggles the item.
     */
    public void bind(Object item, Object holder, View clickView) {
        bind(item, holder);
        if (isRegistered(item)) {
            clickView.setOnClickListener(v -> {
                if (!mChecked.remove(item)) {
                    mChecked.add(item);
                }
                bind(item, holder);
            });
        }
    }

    public void checkAll(List<?> items, LwAdapter adapter) {
        for (Object item : items) {
            if (isRegistered(item)) {
                mChecked.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void unCheckAll(LwAdapter adapter) {
        mChecked.clear();
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public <T> Set<T> getChecked(Class<T> clazz) {
        Set<T> checked = new LinkedHashSet<>();
        for (Object item : mChecked) {
            if (clazz.isInstance(item)) {
                checked.add((T) item);
            }
        }
        return checked;
    }
}
