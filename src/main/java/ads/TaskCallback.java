package ads;

/** Callback for remote config fetch completion. */
public interface TaskCallback {
    /**
     * Called when a load attempt ends, including the offline and already-fetched cases.
     */
    void onDone();
}
