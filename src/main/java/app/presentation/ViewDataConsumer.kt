/*
 * Forwards demo-mode dialog view data to the screen by turning its five incompleteness flags into
 * menu badge updates.
 */
package app.presentation

import app.base.ScreenCallbacks
import app.demomode.DemoModeViewDataProvider
import app.functions.ThrowingConsumer

class ViewDataConsumer<T>(val presenter: Presenter, val view: ScreenCallbacks) : ThrowingConsumer<Any> {
    override fun accept(viewData: Any) {
        // Only DemoModeDialogViewData is accepted; any other type throws ClassCastException here.
        val demoModeViewData = viewData as DemoModeViewDataProvider.DemoModeDialogViewData
        // Arguments are positional: consumption, previous invoice, price, installment,
        // installments count, in the order updateMenuBadges declares them.
        view.updateMenuBadges(demoModeViewData.isConsumptionDataIncomplete, demoModeViewData.isPreviousInvoiceDataIncomplete, demoModeViewData.isPriceDataIncomplete,
                demoModeViewData.isInstallmentDataIncomplete, demoModeViewData.isInstallmentsCountDataIncomplete)
    }
}
