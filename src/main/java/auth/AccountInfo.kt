package auth

/**
 * The signed-in session: an app API session ([ActivationPendingState]) or an mEK session
 * ([MekSession]). Its username is the account's e-mail address.
 */
sealed class AccountInfo {
    abstract val username: String
    abstract val accessToken: String

    /** The account's e-mail address, which is its username. */
    val email: String
        get() = username

    /** The id that requests send for this session: its access token. */
    val sessionId: String
        get() = accessToken
}

/**
 * A session of the app API, from the OAuth password grant.
 */
data class ActivationPendingState(
    override val username: String,
    override val accessToken: String,
    val refreshToken: String
) : AccountInfo()

/**
 * A session of the mEK account. It counts as logged in once the account's e-mail is verified.
 */
data class MekSession(
    override val username: String,
    override val accessToken: String,
    val accountActivated: Boolean
) : AccountInfo() {

    val loggedIn: Boolean
        get() = accountActivated

    val isMek: Boolean
        get() = accountActivated

    val isAccountActivated: Boolean
        get() = accountActivated

    val isValid: Boolean
        get() = accountActivated

    /** What the mEK activation e-mail request sends for this session (accounts/AktivierungslinkMek/Senden): its e-mail. */
    val token: String
        get() = email
}
