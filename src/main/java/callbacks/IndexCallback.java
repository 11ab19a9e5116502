/*
 * Java callback that receives an index and returns Kotlin's Unit instead of void.
 */
package callbacks;

import kotlin.Unit;

public interface IndexCallback {
    Unit invoke(int index);
}
