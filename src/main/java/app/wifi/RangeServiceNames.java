/*
 * Holds the range service class name in a public, reassignable static string.
 */
package app.wifi;

public abstract class RangeServiceNames {

    public static String serviceClassName = "z6.o";
}
