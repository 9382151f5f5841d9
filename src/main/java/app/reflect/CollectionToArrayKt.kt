package app.reflect

/**
 * Shared zero-length result, so empty collections allocate no new array.
 */
@PublishedApi
internal val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

@PublishedApi
internal fun Collection<*>.toArray(): Array<Any?> {
    // The reported size is only a first guess; the iterator decides the real count, so the array
    // may grow or be trimmed.
    val size = size
    if (size == 0) return EMPTY_ARRAY

    val iter = iterator()
    if (!iter.hasNext()) return EMPTY_ARRAY
    var currentSize = size
    var array = arrayOfNulls<Any>(currentSize)
    var index = 0
    while (true) {
        array[index++] = iter.next()
        if (index >= currentSize) {
            if (!iter.hasNext()) return array
            // grow by half, capped at the largest allowed array size
            currentSize = (index * 3 + 1).ushr(1).let {
                // ushr keeps the result right even when index * 3 + 1 passes Int.MAX_VALUE, e.g.
                // index 10 gives 31 ushr 1 = 15. If that stops growing, cap at Int.MAX_VALUE - 2,
                // or fail once already there.
                if (it > index) it
                else if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                else Int.MAX_VALUE - 2
            }
            array = array.copyOf(currentSize)
        } else {
            // Fewer elements than reported: trim to the count actually read.
            if (!iter.hasNext()) return array.copyOf(index)
        }
    }
}

@PublishedApi
internal fun Collection<*>.toArrayInto(destination: Array<Any?>): Array<Any?> {
    // Fills destination when everything fits and marks the end with null; otherwise returns a new
    // array of the same component type.
    var array = destination
    var currentSize: Int = size
    if (currentSize == 0) {
        if (array.isNotEmpty())
            array[0] = null
        return array
    }

    val iter = iterator()
    if (!iter.hasNext()) { // the collection reported elements but yielded none
        if (array.isNotEmpty()) // if the destination is non-empty
            array[0] = null
        return array
    }

    if (currentSize > array.size) {
        // create a new array of the same type because `destination` is too small
        array = java.lang.reflect.Array.newInstance(array.javaClass.componentType, currentSize) as Array<Any?>
    }

    var index = 0
    while (true) {
        array[index++] = iter.next()
        if (index >= array.size) {
            if (!iter.hasNext()) return array
            // grow by half, capped at the largest allowed array size
            currentSize = (index * 3 + 1).ushr(1).let {
                if (it > index) it
                else if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                else Int.MAX_VALUE - 2
            }
            array = array.copyOf(currentSize)
        } else {
            if (!iter.hasNext()) {
                if (array === destination) { // null-terminate the elements in the destination array
                    destination[index] = null
                    return array
                } else {
                    // A replaced or grown array is trimmed instead of null-terminated.
                    return array.copyOf(index)
                }
            }
        }
    }
}
