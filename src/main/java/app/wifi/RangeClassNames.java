/*
 * Holds the range class name in a public, reassignable static string.
 */
package app.wifi;

public abstract class RangeClassNames {

    public static String klassName = "z6.o";
}
