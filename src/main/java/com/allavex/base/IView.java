/*
 * Contract for a view that creates and returns its presenter and shows or hides loading.
 */
package com.allavex.base;

public interface IView<P extends IPresent> {
    P newP();

    P getP();

    void showLoading();

    void hideLoading();
}
