/*
 * Holds the scan service class name in a public, reassignable static string.
 */
package app.wifi;

public abstract class ScanServiceNames {

    public static String serviceClassName = "z6.B";
}
