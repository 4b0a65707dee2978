package com.allavex.market.adapter;

import android.support.annotation.NonNull;

import com.allavex.market.util.checker.CheckHelper;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

/**
 * Base for binders whose checked state lives in a CheckHelper shared with other binders. Each
 * subclass registers for the item class it names.
 */
public abstract class CheckBinder<D, C extends CheckHelper> extends LwItemBinder<D> {

    @NonNull
    protected C mCheckHelper;

    public CheckBinder(@NonNull C checkHelper) {
        mCheckHelper = checkHelper;
        // provideClass runs inside this constructor, before subclass fields are initialised, so an
        // implementation must not read instance fields.
        Class<D> monitorClass = provideClass();
        if (monitorClass == null) {
            throw new RuntimeException("provided Class cannot be null!");
        }
        // The checker and both listeners are keyed by monitorClass, so the helper calls this
        // binder only for items of that class.
        register(monitorClass);
        initListener(monitorClass);
    }

    private void initListener(Class<D> monitorClass) {
        mCheckHelper.addOnCheckListener(monitorClass, new CheckHelper.OnCheckListener<D, LwViewHolder>() {
            @Override
            public void onCheck(D item, LwViewHolder holder, boolean itemViewSelected) {
                // Forwards to overridable hooks; onCheck and onSelect do nothing unless
                // overridden.
                CheckBinder.this.onCheck(item, holder, itemViewSelected);
            }
        });
        mCheckHelper.addOnSelectListener(monitorClass, new CheckHelper.OnSelectListener<D, LwViewHolder>() {
            @Override
            public void onSelect(D item, LwViewHolder holder, boolean itemViewSelected) {
                CheckBinder.this.onSelect(item, holder, itemViewSelected);
            }
        });
    }

    private void register(Class<D> monitorClass) {
        mCheckHelper.register(monitorClass, new CheckHelper.Checker<D, LwViewHolder>() {
            @Override
            public void check(D item, LwViewHolder holder) {
                CheckBinder.this.check(item, holder);
            }

            @Override
            public void unCheck(D item, LwViewHolder holder) {
                CheckBinder.this.unCheck(item, holder);
            }
        });
    }

    /**
     * Called when the item is checked.
     *
     * @param item        the item being bound
     * @param holder      viewHolder
     */
    protected abstract void check(D item, LwViewHolder holder);

    /**
     * Called when the item is unchecked.
     *
     * @param item        the item being bound
     * @param holder      viewHolder
     */
    protected abstract void unCheck(D item, LwViewHolder holder);

    /**
     * Called on a check event from the helper.
     *
     * @param item            the item being bound
     * @param holder          viewHolder
     * @param isClickToSelect flag passed by the helper
     */
    protected void onCheck(D item, LwViewHolder holder, boolean isClickToSelect) {
    }

    /**
     * Called on a select event from the helper.
     *
     * @param item            the item being bound
     * @param holder          viewHolder
     * @param isCheckToSelect whether the item became selected
     */
    protected void onSelect(D item, LwViewHolder holder, boolean isCheckToSelect) {
    }

    /**
     * Must not return null, or the constructor throws.
     */
    protected abstract Class<D> provideClass();

}
