/*
 * Abstract activity base that injects dependencies once through the generated component. The
 * constructor registers a context-available listener, and it calls inject() when the activity's
 * context becomes available during onCreate. inject() casts the runtime instance to
 * GeneratedComponentManager and to GraphActivity, so an instance that is neither fails with
 * ClassCastException.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import app.permission.ui.GraphInjector;
import app.permission.ui.LocationPermissionActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseAdActivity extends LocationPermissionActivity {
    public boolean injected = false;

    public BaseAdActivity() {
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
        // Checking and setting the flag first means later calls, from the listener or from
        // subclasses, do nothing.
        if (!injected) {
            injected = true;
            // Injects dependencies into this activity through its generated component.
            ((GraphInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject((GraphActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
