/*
 * BannerActivityBase.injectDependencies hands the activity to this callback once.
 */
package app.ads2;

public interface BannerCallback {
	void onBannerHostReady(AdaptiveBannerActivity host);
}
