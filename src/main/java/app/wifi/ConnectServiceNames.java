/*
 * Holds the connect service class name in a public, reassignable static string.
 */
package app.wifi;

public abstract class ConnectServiceNames {

    public static String serviceClassName = "z6.k";
}
