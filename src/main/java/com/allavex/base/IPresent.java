/*
 * Contract for a presenter that is attached to and detached from a view of type V.
 */
package com.allavex.base;

public interface IPresent<V> {
    void attachV(V view);

    void detachV();
}
