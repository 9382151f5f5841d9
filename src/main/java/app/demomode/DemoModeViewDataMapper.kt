/*
 * Builds dialog data from contract details, with one incomplete flag per dialog section. It
 * returns empty when the provider rejects the profile because it is missing or paused. Otherwise
 * each flag negates or combines ContractDetails checks.
 */
package app.demomode

import app.functions.ThrowingFunction
import de.zalnolor.repository.dto.friends_profile.MeterType
import java.util.Optional
import app.contract.ContractDetails

class DemoModeViewDataMapper(val demoModeProvider: DemoModeViewDataProvider) :
    ThrowingFunction<Optional<ContractDetails>, Optional<DemoModeViewDataProvider.DemoModeDialogViewData>> {

    override fun apply(friendsProfileOptional: Optional<ContractDetails>):
            Optional<DemoModeViewDataProvider.DemoModeDialogViewData> {
        // The eligibility check runs first, so get() below only sees a present Optional.
        return if (demoModeProvider.isProfileEligible(friendsProfileOptional)) {
            val contractDetails = friendsProfileOptional.get()
            // In isPreviousInvoiceDataIncomplete, && binds tighter than ||. No pending invoice or
            // no meter reading gives true, and so does a DOUBLE_COUNTER meter that is not smart.
            // isPriceDataIncomplete is false only when active, cancelled and terminated are all
            // true.
            Optional.of(
                DemoModeViewDataProvider.DemoModeDialogViewData(
                    isConsumptionDataIncomplete = !contractDetails.isPaid(),
                    isPreviousInvoiceDataIncomplete = !contractDetails.hasPendingInvoice() ||
                            !contractDetails.hasMeterReading() ||
                            contractDetails.getMeterType() == MeterType.DOUBLE_COUNTER &&
                            !contractDetails.isSmartMeter(),
                    isPriceDataIncomplete = !contractDetails.isActive() ||
                            !contractDetails.isCancelled() ||
                            !contractDetails.isTerminated(),
                    isInstallmentDataIncomplete = !contractDetails.isVerified(),
                    isInstallmentsCountDataIncomplete = !contractDetails.isEligible()
                )
            )
        } else {
            Optional.empty()
        }
    }
}
