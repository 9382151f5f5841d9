/*
 * Chooses the help URL: the active contract's link if present, else the user data's link, else the
 * support URL.
 */
package app.dsc.help

import app.contracts2.UserDataRepository
import app.links.UrlGenerator
import de.zalnolor.incontrol.data.DataInteractor

class DscHelpInteractor(
        private val dataInteractor: DataInteractor,
        private val userDataRepository: UserDataRepository,
        private val urlGenerator: UrlGenerator
) {

    fun resolveDscUrl(): String {
        val contractUrl = dataInteractor.getActiveContract()?.dscLinkout
        return when {
            // A contract with no link, or no active contract, falls through to user data.
            contractUrl != null && contractUrl.isPresent -> contractUrl.get()
            else -> {
                // blockingGet holds the calling thread until the cache or API answers, and
                // rethrows its error.
                val userData = userDataRepository.observeSessionFromCacheOrApi().blockingGet()
                if (userData.isPresent && userData.get().dscLinkOut.isPresent)
                    userData.get().dscLinkOut.get()
                else
                    urlGenerator.getSupportUrl()
            }
        }
    }

}
