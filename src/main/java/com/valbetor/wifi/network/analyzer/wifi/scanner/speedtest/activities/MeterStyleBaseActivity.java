/*
 * Abstract BaseActivity that injects its dependencies once through the generated component. The
 * constructor registers a context-available listener that calls inject() during onCreate. The
 * component is cast to MeterStyleInjector and receives the instance cast to MeterStyleActivity.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import app.permission.ui.MeterStyleInjector;

import app.activity.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MeterStyleBaseActivity extends BaseActivity {
    public boolean injected = false;

    public MeterStyleBaseActivity() {
        registerContextListener();
    }

    /**
     * Public, so it can be called again and add another listener, but the injected flag still
     * limits injection to one run.
     */
    public final void registerContextListener() {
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
        if (!injected) {
            injected = true;
            // Injects dependencies into this activity through its generated component.
            ((MeterStyleInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject((MeterStyleActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
