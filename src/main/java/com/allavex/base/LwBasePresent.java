package com.allavex.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter: holds the view and the subscriptions, which detachV disposes.
 */
public class LwBasePresent<V extends IView> implements IPresent<V> {

    private V mView;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void attachV(V view) {
        mView = view;
    }

    @Override
    public void detachV() {
        // clear (not dispose) so the presenter can be attached and used again, as popups do.
        mDisposables.clear();
        mView = null;
    }

    protected V getV() {
        return mView;
    }

    protected void put(Disposable disposable) {
        mDisposables.add(disposable);
    }
}
