package consensus

/**
 * AppConfig subclass whose isRemovable always returns false; it stays open for further overriding.
 */
open class NeverRemovableNode : AppConfig() {
    override fun isRemovable(): Boolean {
        return false
    }
}
