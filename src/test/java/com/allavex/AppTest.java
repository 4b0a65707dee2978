package com.allavex;

import android.os.Looper;

import com.allavex.server.AgentBearServer;

import com.bumptech.glide.request.target.ViewTarget;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the manifest's App under Robolectric, pointed at one replacement server
 * started in-process on a free port before the App is created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static AgentBearServer sServer;

    @BeforeClass
    public static synchronized void startServer() {
        if (sServer == null) {
            sServer = AgentBearServer.start(0);
            System.setProperty("agentbear.baseUrl", sServer.baseUrl());
            System.setProperty("qiniu.upHost", sServer.baseUrl().replaceAll("/$", ""));
        }
    }

    /** Each test's App starts as in a fresh process: Glide lets its tag id be set only once per process. */
    @After
    public void forgetGlideTagId() throws Exception {
        for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            Field field = ViewTarget.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("tagId") ? null : false);
        }
    }

    protected static AgentBearServer server() {
        return sServer;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
