package app.base

/**
 * Uses [Class.equals] to determine if the item passed is the same
 */
public abstract class TypeEqualityItem : FixedPriorityItem() {
    final override fun matches(other: Any): Boolean {
        return javaClass == other.javaClass
    }

    /**
     * All instances of one concrete class are equal whatever their state; hashCode agrees.
     */
    final override fun equals(other: Any?): Boolean {
        return other != null && javaClass == other.javaClass
    }

    final override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
