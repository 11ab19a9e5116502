/*
 * Holds the scan receiver class name in a public, reassignable static string.
 */
package app.wifi;

public abstract class ScanReceiverNames {

    public static String receiverClassName = "z6.B";
}
