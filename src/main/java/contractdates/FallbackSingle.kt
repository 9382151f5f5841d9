package contractdates

import app.demomode.DemoModeViewDataProvider
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/**
 * Whether the demo-mode dialog is due when it was never shown for the contract: then it is due
 * whenever the demo mode applies to the active contract at all.
 */
class FallbackSingle(private val provider: DemoModeViewDataProvider) : SingleSource<Boolean> {
    override fun subscribe(observer: SingleObserver<in Boolean>) {
        provider.shouldShowDemoMode().subscribe(observer)
    }
}
