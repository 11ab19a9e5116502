/*
 * One callback; every argument but the position is untyped Object.
 */
package listeners;

public interface AdEventListener {
    void onRefresh(int position, Object adType, Object value, Object extra);
}
