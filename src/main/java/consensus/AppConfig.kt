package consensus

/**
 * A node of a lock-free list; whether it may be taken out of its list is told by [isRemovable].
 */
open class AppConfig {
    open fun isRemovable(): Boolean = true
}
