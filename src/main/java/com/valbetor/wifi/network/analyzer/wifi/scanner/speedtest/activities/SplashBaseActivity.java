/*
 * Injects dependencies once a context becomes available. The constructor registers a listener, and
 * that listener calls inject(), which hands this instance, as a SplashActivity, to the
 * SplashInjector taken from generatedComponent().
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import app.activity.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.permission.ui.SplashInjector;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

public abstract class SplashBaseActivity extends BaseActivity {
    public boolean injected = false;

    public SplashBaseActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SplashBaseActivity.this.inject();
            }
        });
    }

    // Injects the activity's dependencies only once.
    @Override
    public void inject() {
        if (!this.injected) {
            // Because the flag is set before the injector call, repeated context callbacks are
            // no-ops. The casts throw ClassCastException unless the runtime object is a
            // SplashActivity.
            this.injected = true;
            ((SplashInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SplashActivity) UnsafeCasts.unsafeCast(this));

        }
    }
}
