/*
 * Abstract LocationPermissionActivity base that performs one-time dependency injection. The
 * constructor registers a context-available listener, which calls inject() during onCreate.
 * inject() obtains the generated component from the instance and passes the instance, cast to
 * LocationPermissionActivity, to LocationPermissionInjector.inject.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import app.permission.ui.LocationPermissionActivity;
import app.permission.ui.LocationPermissionInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableBaseActivity extends LocationPermissionActivity {
    public boolean injected = false;

    public InjectableBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Context registration
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        // The flag is set before injecting, so inject runs the component only once per instance,
        // even if it is called again.
        if (!injected) {
            injected = true;
            // Injects dependencies into this activity through its generated component.
            ((LocationPermissionInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject((LocationPermissionActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
