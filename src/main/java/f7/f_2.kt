/*
 * Copies a collection into an object array, following the toArray contract. Function a returns a
 * fresh array, or the shared empty one when there is nothing to copy. Function b fills the
 * caller's array when it is large enough. Otherwise it allocates a new array of the same component
 * type. Both treat size as a hint only: the array grows when the iterator yields more elements and
 * is trimmed when it yields fewer.
 */
@file:JvmName("f_2")

package f7

/**
 * This one zero-length array is returned for every empty input, so no allocation is needed.
 */
@JvmField
val a: Array<Any?> = arrayOfNulls<Any>(0)

fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return a
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return a
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        // the array is full
        if (i >= result.size) {
            // some more elements? => allocate a bigger array
            if (iterator.hasNext()) {
                // grow by about half, capped just below Int.MAX_VALUE
                var newSize = (i * 3 + 1) ushr 1
                // Example: at i = 10 the new size is (31 ushr 1) = 15. newSize <= i only when i *
                // 3 + 1 overflows Int; then the cap is used, or OutOfMemoryError is thrown if i is
                // already at the cap.
                if (newSize <= i) {
                    if (i >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else {
                return result
            }
        } else if (!iterator.hasNext()) {
            // The iterator ran out before the array filled, so the result is cut to the i elements
            // actually written.
            return result.copyOfRange(0, i)
        }
    }
}

fun b(collection: Collection<*>, other: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // With nothing to copy, slot 0 is nulled to mark the end, and the caller's own array is
        // returned.
        if (other.isNotEmpty()) other[0] = null
        return other
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (other.isNotEmpty()) other[0] = null
        return other
    }
    var result = if (size <= other.size) {
        @Suppress("UNCHECKED_CAST")
        other as Array<Any?>
    } else {
        @Suppress("UNCHECKED_CAST")
        (java.lang.reflect.Array.newInstance(other.javaClass.componentType!!, size) as Array<Any?>)
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        // the array is full
        if (i >= result.size) {
            // some more elements? => allocate a bigger array
            if (iterator.hasNext()) {
                // grow by about half, capped just below Int.MAX_VALUE
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    if (i >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else {
                return result
            }
        } else if (!iterator.hasNext()) {
            // reached to last element
            if (result !== other) {
                return result.copyOfRange(0, i)
            } else {
                // null terminate the array
                other[i] = null
                // other[i] is in range because this branch runs only when i < result.size. The
                // null marks where the copied elements end.
                return other
            }
        }
    }

}
