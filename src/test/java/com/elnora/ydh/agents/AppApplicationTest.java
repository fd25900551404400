/*
 * Checks that Robolectric, building the application from the manifest, creates an AppApplication,
 * and that its onCreate stored that same object as the static instance.
 */
package com.elnora.ydh.agents;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elnora.ydh.agents.app.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {
    @Test
    public void androidCreatesTheAppFromTheManifest() {
        Object app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        assertSame(app, AppApplication.getInstance());
    }
}
