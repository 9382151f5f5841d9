package app.reflect

/**
 * Class-based declaration container used when Kotlin reflection is not available.
 */
internal class ClassReferenceImpl(override val jClass: Class<*>, moduleName: String) : JvmClassSource  {
    /**
     * Equality and hash depend only on jClass; moduleName plays no part.
     */
    override fun equals(other: Any?): Boolean {
        return other is ClassReferenceImpl && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return jClass.toString() + " (Kotlin reflection is not available)"
    }
}
