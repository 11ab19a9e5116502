package app.network;

/**
 * A screen that handles back itself.
 */
public interface BackNavigable extends ScreenNavigator {
}
