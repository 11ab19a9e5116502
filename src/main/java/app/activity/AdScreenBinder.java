/*
 * One-method contract that hands a BaseNativeAdActivity to its implementer.
 */
package app.activity;

public interface AdScreenBinder {
    void bindAdScreen(BaseNativeAdActivity screen);
}
