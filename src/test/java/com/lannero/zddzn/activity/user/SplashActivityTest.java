/*
 * Builds the launcher screen with nothing saved and checks that it starts LoginActivity once the
 * main looper has run.
 */
package com.lannero.zddzn.activity.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** U1: the launcher screen opens the login screen when no user is saved. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withoutSavedUserOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by two seconds so work the splash screen posts with a delay
        // runs before the check.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
