/*
 * Notifies a callback once a context is available. The constructor registers a listener that calls
 * inject(), and inject() passes this instance, as an ElneLorActivity, to onActivityReady of the
 * ActivityCallback taken from generatedComponent().
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.net_optimizer.ui;

import android.content.Context;

import app.ads2.CollapsibleBannerActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import app.optimizer.ActivityCallback;

public abstract class ElneLorBaseActivity extends CollapsibleBannerActivity {
    public boolean injected = false;

    public ElneLorBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ElneLorBaseActivity.this.inject();
            }
        });
    }

    // Injects the activity's dependencies only once.
    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set before the callback, so later context events never notify twice. The
            // casts throw ClassCastException unless this object is an ElneLorActivity.
            this.injected = true;
            ((ActivityCallback) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).onActivityReady((ElneLorActivity) UnsafeCasts.unsafeCast(this));

        }
    }
}
