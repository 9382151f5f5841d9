/*
 * Segmented queue without locks: _cur names the current LockFreeQueueSegment, and each operation
 * loops over it, moving _cur to cur.next() by compare-and-set when the segment's answer calls for
 * that. A lost CAS only means _cur has already changed.
 */
package consensus

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeQueue<E>(singleConsumer: Boolean) {

    @JvmField
    @Volatile
    var _cur: Any? = LockFreeQueueSegment<E>(8, singleConsumer)

    // Both indices are packed into the state; the result keeps only the low 30 bits
    val size: Int
        get() {
            val state: Long = (_cur as LockFreeQueueSegment<*>)._state
            // Subtracts the field in bits 0-29 from the field in bits 30-59; the mask keeps a
            // wrapped difference non-negative, e.g. 1 minus 0x3ffffffe gives 3.
            return (((state and 0xfffffffc0000000L) shr 30).toInt() - ((state and 0x3fffffffL) shr 0).toInt()) and 0x3fffffff
        }

    @Suppress("UNCHECKED_CAST")
    fun addLast(element: E): Boolean {
        while (true) {
            val cur: LockFreeQueueSegment<E> = _cur as LockFreeQueueSegment<E>
            // Result 0 returns true and 2 returns false; 1 advances _cur and retries, and any
            // other value simply retries.
            when (cur.tryAddLast(element)) {
                0 -> return true
                2 -> return false
                1 -> curUpdater.compareAndSet(this, cur, cur.next())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun close() {
        while (true) {
            val cur: LockFreeQueueSegment<E> = _cur as LockFreeQueueSegment<E>
            if (cur.isClosed()) return
            curUpdater.compareAndSet(this, cur, cur.next())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeFirst(): E {
        while (true) {
            val cur: LockFreeQueueSegment<E> = _cur as LockFreeQueueSegment<E>
            val result: Any? = cur.removeFirstOrNull()
            // The removed marker means advance and retry; any other result, null included, is
            // returned as the element.
            if (result !== LockFreeQueueSegment.removed) {
                return result as E
            }
            curUpdater.compareAndSet(this, cur, cur.next())
        }
    }

    companion object {
        @JvmField
        val curUpdater = AtomicReferenceFieldUpdater.newUpdater<LockFreeQueue<*>, Any>(LockFreeQueue::class.java, Any::class.java, "_cur")
    }
}
