/*
 * Checks RxBus sticky replay and live delivery, using a BaseEvent subclass whose flag tells each
 * post apart.
 */
package com.allavex.rxbus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class RxBusTest {

    static class Ping extends BaseEvent {
        Ping(int flag) {
            super(flag, null);
        }
    }

    @Test
    public void stickyEventIsReplayedThenLivePostsFollowUntilUnregister() {
        RxBus bus = RxBus.getInstance();
        Object owner = new Object();
        List<Integer> flags = new ArrayList<>();
        bus.postStick(new Ping(1));
        // Ping(1), posted sticky before registration, is replayed on subscribe; Ping(2) arrives
        // live; Ping(3), posted after unregister, is not seen. The result is [1, 2].
        bus.register(owner).ofStickType(Ping.class).subscribe(e -> flags.add(e.getFlag()));
        bus.post(new Ping(2));
        bus.unregister(owner);
        bus.post(new Ping(3));
        assertEquals(java.util.Arrays.asList(1, 2), flags);

        // a removed sticky event is not replayed to a later subscriber
        bus.removeStick(new Ping(0));
        List<Integer> later = new ArrayList<>();
        bus.register(owner).ofStickType(Ping.class).subscribe(e -> later.add(e.getFlag()));
        bus.register(owner).ofType(Ping.class).subscribe(e -> later.add(-e.getFlag()));
        bus.post(new Ping(4));
        bus.unregister(owner);
        // Ping(4) reaches both subscriptions, the sticky one first, giving 4 then -4; nothing
        // replayed comes before them because the sticky event was removed.
        assertEquals(java.util.Arrays.asList(4, -4), later);
    }
}
