package app.network;

/**
 * A screen shown by FragReplaceActivity: the activity hands it the back navigation once its
 * interstitial attempt is over.
 */
public interface ScreenNavigator {
    void navigateBack();
}
