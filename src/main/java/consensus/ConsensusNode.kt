/*
 * Settles one shared decision per node: select proposes a value while _consensus holds the
 * noDecision sentinel, installs it by compare-and-set, and passes the winning value both to decide
 * and back to the caller.
 */
package consensus

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ConsensusNode<T> : ConversationStore() {
    @JvmField
    @Volatile
    var _consensus: Any = SelectSentinels.noDecision

    abstract fun decide(t: T, objectByTag: Any)

    abstract fun propose(t: T): Any

    @Suppress("UNCHECKED_CAST")
    override fun select(o: Any?): Any {
        var objectByTag: Any = _consensus
        if (objectByTag === SelectSentinels.noDecision) {
            objectByTag = propose(o as T)
            // Re-reading after propose lets a caller adopt a decision made meanwhile; if the CAS
            // still loses, the winner is read back instead.
            val objectByTag2: Any = _consensus
            if (objectByTag2 !== SelectSentinels.noDecision) {
                objectByTag = objectByTag2
            } else if (!consensusUpdater.compareAndSet(this as ConsensusNode<*>, SelectSentinels.noDecision, objectByTag)) {
                objectByTag = _consensus
            }
        }
        decide(o as T, objectByTag)
        return objectByTag
    }

    companion object {
        @JvmField
        val consensusUpdater = AtomicReferenceFieldUpdater.newUpdater<ConsensusNode<*>, Any>(ConsensusNode::class.java, Any::class.java, "_consensus")
    }
}
