package com.allavex.rxbus;

/**
 * Plain event carrying a flag and any content object.
 */
public class BaseEvent implements IEvent {
    private final int mFlag;
    private final Object mContent;

    public BaseEvent(int flag, Object content) {
        mFlag = flag;
        mContent = content;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getContent() {
        return (T) mContent;
    }

    @Override
    public int getFlag() {
        return mFlag;
    }
}
