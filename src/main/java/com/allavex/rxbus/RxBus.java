package com.allavex.rxbus;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Event bus. Streams from register(owner) end when unregister(owner) is called, so callers may
 * drop their Disposables. Events are delivered on the posting thread.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    private final FlowableProcessor<Object> mBus = PublishProcessor.create().toSerialized();
    private final Map<Class<?>, Object> mStickyEvents = new ConcurrentHashMap<>();
    /** One stop signal per registered owner. */
    private final Map<Object, PublishProcessor<Object>> mStops = new IdentityHashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public Receiver register(Object owner) {
        synchronized (mStops) {
            PublishProcessor<Object> stop = mStops.get(owner);
            if (stop == null) {
                stop = PublishProcessor.create();
                mStops.put(owner, stop);
            }
            return new Receiver(stop);
        }
    }

    public void unregister(Object owner) {
        PublishProcessor<Object> stop;
        synchronized (mStops) {
            stop = mStops.remove(owner);
        }
        if (stop != null) {
            stop.onNext(owner);
            stop.onComplete();
        }
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    /** Keeps the event as the latest of its class for later ofStickType subscribers, and posts it. */
    public void postStick(Object event) {
        mStickyEvents.put(event.getClass(), event);
        mBus.onNext(event);
    }

    public void removeStick(Object event) {
        mStickyEvents.remove(event.getClass());
    }

    /**
     * Streams of one owner's registration.
     */
    public class Receiver {
        private final Flowable<Object> mStop;

        Receiver(Flowable<Object> stop) {
            mStop = stop;
        }

        public <T> Flowable<T> ofType(Class<T> type) {
            return mBus.ofType(type).onBackpressureBuffer().takeUntil(mStop);
        }

        /** Replays the stored sticky event of the type at subscribe, then every later event. */
        public <T> Flowable<T> ofStickType(Class<T> type) {
            return Flowable.defer(() -> {
                Flowable<T> live = mBus.ofType(type).onBackpressureBuffer();
                Object sticky = mStickyEvents.get(type);
                return sticky == null ? live : live.startWith(type.cast(sticky));
            }).takeUntil(mStop);
        }
    }
}
