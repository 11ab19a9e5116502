/*
 * Runs injectDependencies once, when the activity gets its context. The Hilt generated component
 * is cast to CollapsibleBannerCallback and given this activity as a CollapsibleBannerActivity,
 * whose banner fields and loading logic live in that subclass.
 */
package app.ads2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import app.activity.BaseNativeAdActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CollapsibleActivityBase extends BaseNativeAdActivity {
	public boolean dependenciesInjected = false;

	public CollapsibleActivityBase() {
		super();
		registerContextListener();
	}

	private void registerContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(@NonNull Context context) {
				injectDependencies();
			}
		});
	}

	@Override
	public void injectDependencies() {
		if (!dependenciesInjected) {
			// Set first, so a second context notification or a direct call does nothing.
			dependenciesInjected = true;
			CollapsibleBannerCallback host = (CollapsibleBannerCallback) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
					.generatedComponent();
			CollapsibleBannerActivity act = (CollapsibleBannerActivity) UnsafeCasts.unsafeCast(this);
			host.onCollapsibleHostReady(act);
		}
	}
}
