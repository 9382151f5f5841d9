package app.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The arguments of the e-mail and password login screen. It carries no values; the login view
 * model checks only that it was opened with them.
 */
@Parcelize
class LoginArguments : Parcelable {
    override fun equals(other: Any?): Boolean = other is LoginArguments

    override fun hashCode(): Int = LoginArguments::class.hashCode()

    override fun toString(): String = "LoginArguments()"
}
