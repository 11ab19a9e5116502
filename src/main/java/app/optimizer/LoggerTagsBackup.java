/*
 * Holds a second public, mutable static log tag set to the same string.
 */
package app.optimizer;

public abstract class LoggerTagsBackup {

    public static String TAG = "j6.l";
}
