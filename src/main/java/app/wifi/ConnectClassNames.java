/*
 * Holds the connect class name in a public, reassignable static string.
 */
package app.wifi;

public abstract class ConnectClassNames {

    public static String klassName = "z6.k";
}
