/*
 * Abstract base for MainActivity that injects dependencies once. The constructor registers a
 * context-available listener, which calls inject() during onCreate. The generated component, cast
 * to MainInjector, receives the instance cast to MainActivity, so the concrete class must be
 * MainActivity or a subclass of it.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import app.permission.ui.LocationPermissionActivity;
import app.permission.ui.MainInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MainBaseActivity extends LocationPermissionActivity {
    public boolean injected = false;

    public MainBaseActivity() {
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
        // The flag is set before injecting, so repeated calls after the first change nothing.
        if (!injected) {
            injected = true;
            // Injects dependencies into this activity through its generated component.
            ((MainInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
