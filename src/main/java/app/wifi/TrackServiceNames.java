/*
 * Holds the track service class name in a public, reassignable static string.
 */
package app.wifi;

public abstract class TrackServiceNames {
    public static String serviceClassName = "z6.t";
}
