package auth3

/**
 * Holds the session and the simple name of this object's class.
 */
object TypeNameResolver {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var session: AuthSession

    /**
     * Computed once, when the object is first accessed.
     */
    val simpleName: String? = TypeNameResolver::class.simpleName
}
