package com.allavex.market.util.checker;

/**
 * At most one checked item: checking another one unchecks (and repaints) the previous.
 */
public class SingleCheckHelper<T> extends CheckHelper {

    /** The checked item, or null. */
    @SuppressWarnings("unchecked")
    public T getChecked() {
        return mChecked.isEmpty() ? null : (T) mChecked.iterator().next();
    }

    @Override
    public void add(Object item) {
        mChecked.clear();
        mChecked.add(item);
    }

    @Override
    protected void apply(Stream stream) {
        Object previous = getChecked();
        if (stream.isToCheck() && previous != null && !previous.equals(stream.getD())) {
            mChecked.remove(previous);
            changed(previous, null);
        }
        super.apply(stream);
    }
}
