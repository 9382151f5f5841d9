/*
 * Stamps the presentation time before passing dialog data on. Present data makes the provider's
 * preferences store an expiry for the contract number at the current date and time. Absent data
 * gives an empty Maybe and writes nothing.
 */
package app.demomode

import app.functions.ThrowingFunction
import java.util.Optional
import app.contracts2.Contract
import io.reactivex.Maybe

class DemoModePresentationSaver(
    val demoModeProvider: DemoModeViewDataProvider,
    val contract: Contract
) : ThrowingFunction<Optional<DemoModeViewDataProvider.DemoModeDialogViewData>, Maybe<DemoModeViewDataProvider.DemoModeDialogViewData>> {

    override fun apply(viewData: Optional<DemoModeViewDataProvider.DemoModeDialogViewData>):
            Maybe<DemoModeViewDataProvider.DemoModeDialogViewData> {
        return if(viewData.isPresent) {
            // andThen emits the data only after setExpiry completes, so a failed write ends the
            // Maybe with that error and no value.
            demoModeProvider.preferences
                .setExpiry(
                    contract.contractNumber,
                    demoModeProvider.localDateWrapper.nowWithTime()
                ).andThen(Maybe.just(viewData.get()))
        } else {
            Maybe.empty()
        }
    }
}
