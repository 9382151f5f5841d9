package contractdates

import app.contracts2.Contract
import app.demomode.DemoModePresentationSaver
import app.demomode.DemoModeResponseMapper
import app.demomode.DemoModeViewDataProvider
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

/**
 * For a due check: the demo-mode dialog data of the active contract's profile, if it has any; the
 * time it is shown is stored for the contract before it is emitted.
 */
class ContractCheckMapper(
    private val provider: DemoModeViewDataProvider,
    private val contract: Contract
) : Function<Boolean, MaybeSource<DemoModeViewDataProvider.DemoModeDialogViewData>> {
    override fun apply(due: Boolean): MaybeSource<DemoModeViewDataProvider.DemoModeDialogViewData> =
        DemoModeResponseMapper(provider).apply(due)
            .flatMapMaybe(DemoModePresentationSaver(provider, contract))
}
