/*
 * Feature switch whose isEnabled check always returns true.
 */
package app.optimizer;

public abstract class FeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
