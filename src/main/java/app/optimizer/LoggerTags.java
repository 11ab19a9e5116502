/*
 * Holds a public, mutable static string used as a log tag.
 */
package app.optimizer;

public abstract class LoggerTags {

    public static String TAG = "j6.l";
}
