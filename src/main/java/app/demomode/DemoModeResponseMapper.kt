/*
 * Turns the should-show decision into optional dialog data. True loads the friends profile and
 * maps it with DemoModeViewDataMapper, which can still yield empty for an ineligible profile.
 * False returns an empty Optional without touching the repository.
 */
package app.demomode

import app.functions.ThrowingFunction
import java.util.Optional
import io.reactivex.Single

class DemoModeResponseMapper(val demoModeProvider: DemoModeViewDataProvider) :
    ThrowingFunction<Boolean, Single<Optional<DemoModeViewDataProvider.DemoModeDialogViewData>>> {

    override fun apply(shouldRespond: Boolean): Single<Optional<DemoModeViewDataProvider.DemoModeDialogViewData>> {
        return if (shouldRespond) {
            demoModeProvider.friendsProfileRepository.getOptionalFriendsProfile()
                .map(DemoModeViewDataMapper(demoModeProvider))
        } else {
            Single.just(Optional.empty())
        }
    }
}
