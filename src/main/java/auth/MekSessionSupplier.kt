/*
 * Supplies the repository's current mEK session on demand, failing with IllegalStateException via
 * error() when none is stored.
 */
package auth

import auth.AuthRepository
import auth.MekSession
import java.util.concurrent.Callable

internal class MekSessionSupplier(private val repository: AuthRepository) : Callable<MekSession> {
    override fun call(): MekSession {
        return repository.getMekSession() ?: error("No mEK session available")
    }
}
