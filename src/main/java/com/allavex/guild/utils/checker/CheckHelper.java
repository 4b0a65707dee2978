package com.allavex.guild.utils.checker;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps which list items are checked and shows that state on rows through the checker registered
 * for the item's class. Items are told apart by identity; items of unregistered classes are
 * ignored.
 */
public abstract class CheckHelper {

    /**
     * Shows one item's state on its row.
     */
    public interface Checker<T, V> {
        void check(T item, V holder);

        void unCheck(T item, V holder);
    }

    protected final Map<Class<?>, Checker> mCheckers = new HashMap<>();
    protected final Set<Object> mChecked = new LinkedHashSet<>();

    public <T, V> void register(Class<T> clazz, Checker<T, V> checker) {
        mCheckers.put(clazz, checker);
    }

    protected boolean isRegistered(Object item) {
        return item != null && mCheckers.containsKey(item.getClass());
    }

    /**
     * Shows the item's current state on the row.
     */
    @SuppressWarnings("unchecked")
    public void bind(Object item, Object holder) {
        Checker checker = item == null ? null : mCheckers.get(item.getClass());
        if (checker == null) {
            return;
        }
        if (mChecked.contains(item)) {
            checker.check(item, holder);
        } else {
            checker.unCheck(item, holder);
        }
    }
}
