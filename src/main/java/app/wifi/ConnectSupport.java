/*
 * Reports the connect feature as available; isEnabled always returns true.
 */
package app.wifi;

public abstract class ConnectSupport {

    public static boolean isEnabled() {
        return true;
    }
}
