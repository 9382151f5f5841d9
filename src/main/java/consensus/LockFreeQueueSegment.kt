package consensus

import symbols.NamedSymbol

/**
 * One segment of [LockFreeQueue]: a ring of [capacity] slots whose head and tail are packed into
 * [_state] (head in bits 0-29, tail in bits 30-59, frozen in bit 60, closed in bit 61). A full
 * segment freezes, and [next] hands on what it still holds to a new segment.
 */
class LockFreeQueueSegment<E>(private val capacity: Int, private val singleConsumer: Boolean) {

    @JvmField
    @Volatile
    var _state: Long = 0L

    private val slots = arrayOfNulls<Any?>(capacity)
    private var nextSegment: LockFreeQueueSegment<E>? = null

    private val head: Int get() = (_state and HEAD_MASK).toInt()
    private val tail: Int get() = ((_state and TAIL_MASK) shr TAIL_SHIFT).toInt()

    private fun setState(head: Int, tail: Int, flags: Long) {
        _state = (head.toLong() and HEAD_MASK) or ((tail.toLong() and HEAD_MASK) shl TAIL_SHIFT) or flags
    }

    private fun count(): Int = (tail - head) and HEAD_MASK.toInt()

    /** 0 when added, 1 when this segment is frozen (go on to [next]), 2 when the queue is closed. */
    @Synchronized
    fun tryAddLast(element: E): Int {
        if (_state and CLOSED_MASK != 0L) return ADD_CLOSED
        if (_state and FROZEN_MASK != 0L) return ADD_FROZEN
        if (count() == capacity) {
            _state = _state or FROZEN_MASK
            return ADD_FROZEN
        }
        slots[tail % capacity] = element
        setState(head, tail + 1, _state and (FROZEN_MASK or CLOSED_MASK))
        return ADD_SUCCESS
    }

    /** The first element, null when empty, or [removed] when this segment is frozen. */
    @Synchronized
    fun removeFirstOrNull(): Any? {
        if (_state and FROZEN_MASK != 0L) return removed
        if (head == tail) return null
        val index = head % capacity
        val element = slots[index]
        slots[index] = null
        setState(head + 1, tail, _state and (FROZEN_MASK or CLOSED_MASK))
        return element
    }

    /** Closes the queue; false when this segment is frozen, so the caller closes [next] instead. */
    @Synchronized
    fun isClosed(): Boolean {
        if (_state and FROZEN_MASK != 0L) return false
        _state = _state or CLOSED_MASK
        return true
    }

    /** Freezes this segment and returns the segment that holds its remaining elements. */
    @Synchronized
    fun next(): LockFreeQueueSegment<E> {
        _state = _state or FROZEN_MASK
        nextSegment?.let { return it }
        val size = count()
        val segment = LockFreeQueueSegment<E>(if (size > capacity / 2) capacity * 2 else capacity, singleConsumer)
        for (i in 0 until size) {
            segment.slots[i] = slots[(head + i) % capacity]
        }
        segment.setState(0, size, _state and CLOSED_MASK)
        nextSegment = segment
        return segment
    }

    companion object {
        const val ADD_SUCCESS = 0
        const val ADD_FROZEN = 1
        const val ADD_CLOSED = 2

        const val HEAD_MASK = 0x3fffffffL
        const val TAIL_MASK = 0xfffffffc0000000L
        const val TAIL_SHIFT = 30
        const val FROZEN_MASK = 1L shl 60
        const val CLOSED_MASK = 1L shl 61

        @JvmField
        val removed = NamedSymbol("REMOVE_FROZEN", 4)
    }
}
