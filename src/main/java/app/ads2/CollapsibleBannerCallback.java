/*
 * CollapsibleActivityBase.injectDependencies gives the activity to this callback once.
 */
package app.ads2;

public interface CollapsibleBannerCallback {
	void onCollapsibleHostReady(CollapsibleBannerActivity host);
}
