/*
 * Incomplete job state for one registered handler; it has no list of its own.
 */
package kotlinx.coroutines.job

abstract class HandlerNode<J : Job>(val job: J) : LinkedNode(), DisposableHandle,
    Incomplete {
    override val list: NodeList?
        get() = null

    override fun dispose() {
        val job = job as JobSupport
        while (true) {
            val state: Any? = job.getState()
            // When this node alone is the state, a compare-and-set replaces it with EMPTY; a lost
            // race rereads and retries.
            if (state is HandlerNode<*>) {
                if (state !== this) return
                if (JobSupport.stateUpdater.compareAndSet(
                        job,
                        state,
                        JobSupportTokens.EMPTY
                    )
                ) return else continue
            }
            // When the state holds a list, the node unlinks itself from it.
            if (state is Incomplete) {
                if (state.list != null) {
                    removeOwnNode()
                }
            }
            return // node unlinked from the list, or the job is no longer incomplete
        }
    }

    override fun isActive(): Boolean {
        return true
    }
}
