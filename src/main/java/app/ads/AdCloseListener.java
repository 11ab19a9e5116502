/*
 * Contract through which the ad classes report the end of an ad flow; in the shown code onAdClosed
 * gets true only after an interstitial is dismissed, and the nested helper supplies its default
 * argument.
 */
package app.ads;

public interface AdCloseListener {

    void onAdClosed(boolean adShown);

    void onCompletionChanged(boolean isAppCompletion);

    void onAdDismissed();

    abstract class AdCloseListenerDefaults {
        // Applies the default value (false) when bit 0 of the mask is set
        public static void onAdClosedWithDefaults(AdCloseListener adCloseListener, boolean adShown, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 1) != 0) {
                    adShown = false;
                }
                adCloseListener.onAdClosed(adShown);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAdClosed");
        }

        /**
         * Does nothing; both splash forwarders route onCompletionChanged here.
         */
        public static void onCompletionChanged(AdCloseListener adCloseListener, boolean isAppCompletion) {
        }
    }
}
