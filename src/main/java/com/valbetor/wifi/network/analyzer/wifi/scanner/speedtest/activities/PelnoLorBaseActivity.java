/*
 * Runs dependency injection as soon as a context is available. The constructor registers a
 * listener whose callback calls inject(), and inject() passes this instance, as a
 * PelnoLorActivity, to the injector obtained from generatedComponent().
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import app.ads2.AdaptiveBannerActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.permission.ui.PelnoLorInjector;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

public abstract class PelnoLorBaseActivity extends AdaptiveBannerActivity {
    public boolean injected = false;

    public PelnoLorBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PelnoLorBaseActivity.this.inject();
            }
        });
    }

    // Injects the activity's dependencies only once.
    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set first, so any later call does nothing. The casts below throw
            // ClassCastException unless this object is a PelnoLorActivity and a
            // GeneratedComponentManager.
            this.injected = true;
            ((PelnoLorInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PelnoLorActivity) UnsafeCasts.unsafeCast(this));

        }
    }


}
