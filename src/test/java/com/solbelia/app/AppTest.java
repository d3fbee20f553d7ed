/*
 * Checks that starting the application registers the location and default notification channels,
 * leaves night mode following the system, and installs a Coil image loader with both a memory and
 * a disk cache.
 */
package com.solbelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;

import androidx.appcompat.app.AppCompatDelegate;

import coil.Coil;
import coil.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: App.onCreate as Android runs it for the manifest's application class. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startCreatesChannelsAppliesNightModeAndServesImages() {
        // There is no @Config application override here, unlike the other tests, so the runtime
        // application is the manifest's App and the cast holds.
        App app = (App) RuntimeEnvironment.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("LocationId"));
        assertEquals("Уведомления", nm.getNotificationChannel("fbDefault").getName().toString());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        ImageLoader loader = Coil.imageLoader(app);
        assertNotNull(loader.getMemoryCache());
        assertNotNull(loader.getDiskCache());
    }
}
