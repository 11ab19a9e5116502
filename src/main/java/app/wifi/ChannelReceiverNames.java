/*
 * Holds the channel receiver class name in a public, reassignable static string.
 */
package app.wifi;

public abstract class ChannelReceiverNames {

    public static String receiverClassName = "z6.a";
}
