/*
 * Abstract base that wires one-time dependency injection into a NotificationPermissionActivity
 * subclass. The constructor registers a listener that calls inject() once the context is available
 * during onCreate. The generated component then injects into the instance cast to
 * BlockDataActivity, so any other concrete type fails with ClassCastException.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import app.permission.ui.BlockDataInjector;
import app.permission.ui.NotificationPermissionActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BlockDataBaseActivity extends NotificationPermissionActivity {
    public boolean injected = false;

    public BlockDataBaseActivity() {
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
        // The flag is raised before injecting, so further calls from the listener or from
        // subclasses return without touching the component.
        if (!injected) {
            injected = true;
            // Injects dependencies into this activity through its generated component.
            ((BlockDataInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject((BlockDataActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
