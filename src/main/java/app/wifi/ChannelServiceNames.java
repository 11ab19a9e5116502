/*
 * Holds the channel service class name in a public, reassignable static string.
 */
package app.wifi;

public abstract class ChannelServiceNames {

    public static String serviceClassName = "z6.a";
}
