package consensus

/**
 * An operation that other threads may help to finish: [select] runs it on the given target and
 * returns its outcome.
 */
abstract class ConversationStore {
    abstract fun select(o: Any?): Any?
}
