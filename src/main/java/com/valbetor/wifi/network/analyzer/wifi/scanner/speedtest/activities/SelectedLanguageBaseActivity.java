package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import app.ads2.AdaptiveBannerActivity;

import app.permission.ui.SelectedLanguageInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for SelectedLanguageActivity, injected through SelectedLanguageInjector. Injection
 * runs once, when the context first becomes available.
 */
public abstract class SelectedLanguageBaseActivity extends AdaptiveBannerActivity {
    public boolean injected = false;

    public SelectedLanguageBaseActivity() {
        // Registered in the constructor so the listener exists before onCreate runs.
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
        // The flag makes repeat calls no-ops. The checked cast throws ClassCastException unless
        // this is a SelectedLanguageActivity.
        if (!injected) {
            injected = true;
            // Injects dependencies into this activity through its generated component.
            ((SelectedLanguageInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject((SelectedLanguageActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
