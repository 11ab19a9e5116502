package app.network;

/**
 * A fragment that hosts other screens: going back closes its host activity.
 */
public interface ContentHost extends ScreenNavigator {
    void finishHost();

    @Override
    default void navigateBack() {
        finishHost();
    }
}
