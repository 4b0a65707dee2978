/*
 * Checks that the Application Robolectric creates is the manifest's App, that the base application
 * hands out that same instance as its context, and that the network provider was set during
 * startup.
 */
package com.allavex.base;

import com.allavex.AppTest;
import com.allavex.agentbear.App;
import com.allavex.net.XApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {

    @Test
    public void appStartsFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(RuntimeEnvironment.getApplication(), LwBaseApplication.getContext());
        assertNotNull(XApi.getCommonProvider());
    }
}
