/*
 * Hooks Hilt injection onto context availability. The constructor registers a listener, and when
 * the activity receives its context that listener runs injectDependencies. That method casts the
 * generated component to BannerCallback and hands it this activity as an AdaptiveBannerActivity.
 */
package app.ads2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BannerActivityBase extends HighBannerAdActivity {
	public boolean dependenciesInjected = false;

	public BannerActivityBase() {
		super();
		registerContextListener();
	}

	private void registerContextListener() {
		var l = new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(@NonNull Context context) {
				injectDependencies();
			}
		};
		addOnContextAvailableListener(l);
	}

	@Override
	public void injectDependencies() {
		if (!dependenciesInjected) {
			// The flag is set before the callback, so any repeat call returns early.
			dependenciesInjected = true;
			BannerCallback host = (BannerCallback) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
					.generatedComponent();
			AdaptiveBannerActivity act = (AdaptiveBannerActivity) UnsafeCasts.unsafeCast(this);
			host.onBannerHostReady(act);
		}
	}
}
