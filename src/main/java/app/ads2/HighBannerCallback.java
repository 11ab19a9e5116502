/*
 * A single callback that receives a HighBannerHostActivity.
 */
package app.ads2;

public interface HighBannerCallback {
	void onHighBannerHostReady(HighBannerHostActivity host);
}
