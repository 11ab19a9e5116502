/*
 * Immutable pairing of an interstitial controller with the ad key it serves, kept in
 * AdSessionState history so InterstitialSplashLoader can find a key's controller.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialSingleModel {

    public final InterstitialSingleController controller;

    public final String adKey;

    public InterstitialSingleModel(InterstitialSingleController interstitialSingleController, String key) {
        Intrinsics.checkNotNullParameter(interstitialSingleController, "interstitialSingleController");
        Intrinsics.checkNotNullParameter(key, "key");
        this.controller = interstitialSingleController;
        this.adKey = key;
    }

    public final InterstitialSingleController getController() {
        return this.controller;
    }

    public final String getAdKey() {
        return this.adKey;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when controllers are equal and keys match; InterstitialSingleController does not
        // override equals, so the controllers must be the same instance.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterstitialSingleModel)) {
            return false;
        }
        InterstitialSingleModel interstitialSingleModel = (InterstitialSingleModel) obj;
        if (!Intrinsics.areEqual(this.controller, interstitialSingleModel.controller)) {
            return false;
        }
        return Intrinsics.areEqual(this.adKey, interstitialSingleModel.adKey);
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination: a controller hash of 2 and a key hash of 5 give 2 × 31 +
        // 5 = 67.
        return (this.controller.hashCode() * 31) + this.adKey.hashCode();
    }

    @Override
    public String toString() {
        InterstitialSingleController interstitialSingleController = this.controller;
        String key = this.adKey;
        return "InterstitialSingleModel(interstitialSingleController=" + interstitialSingleController + ", key=" + key + ")";
    }
}
