/*
 * Order matters in onCreate: the test server first, then every manifest provider, then App's own
 * start, and last the location service binding. Any failure while reading or building the
 * providers stops start-up with an IllegalStateException.
 */
package com.solbelia.app;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.Arrays;
import java.util.Comparator;

import com.solbelia.app.service.location.LocationUpdateService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The App as Android starts it: the manifest's content providers (Firebase start-up, androidx
 * start-up, the file provider) are created before Application.onCreate, which Robolectric does not
 * do by itself. The stand-in server is started first. A bound service is created and its binder
 * handed to the binding activity (MainActivity binds LocationUpdateService), where Robolectric would
 * pass null for both.
 */
public class HostApp extends App {
    @Override
    public void onCreate() {
        // The app's API clients read the server setting once: the stand-in server comes first.
        testing.TestServer.get();
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            // Negating initOrder sorts higher values first, as Android does; a provider with
            // initOrder 100 is created before one with 0.
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> -p.initOrder));
            for (ProviderInfo info : providers) {
                @SuppressWarnings("unchecked")
                Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(info.name);
                // create(info) gives the provider its manifest info, so its authority matches the
                // manifest.
                Robolectric.buildContentProvider(type).create(info);
            }
        } catch (Exception e) {
            // Lookup and reflection failures are wrapped as unchecked, because onCreate cannot
            // throw checked exceptions.
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // The service is created but never started; its onBind(null) binder is registered for its
        // component name.
        LocationUpdateService location = Robolectric.buildService(LocationUpdateService.class).create().get();
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, LocationUpdateService.class), location.onBind(null));
    }
}
