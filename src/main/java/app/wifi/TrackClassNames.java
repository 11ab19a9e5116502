/*
 * Holds the track class name in a public, reassignable static string.
 */
package app.wifi;

public abstract class TrackClassNames {

    public static String klassName = "z6.t";
}
