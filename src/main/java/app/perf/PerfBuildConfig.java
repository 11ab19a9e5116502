/*
 * Build constants: debug defaults to off, plus an SDK name and a version string.
 */
package app.perf;

public abstract class PerfBuildConfig {
    public static final Boolean DEBUG_DEFAULT = Boolean.FALSE;
    public static final String SDK_NAME = "FIREPERF";
    public static final String VERSION_NAME = "21.0.5";
}
