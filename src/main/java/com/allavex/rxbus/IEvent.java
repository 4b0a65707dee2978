package com.allavex.rxbus;

/**
 * Bus event with a flag and an optional content.
 */
public interface IEvent {
    <T> T getContent();

    int getFlag();
}
