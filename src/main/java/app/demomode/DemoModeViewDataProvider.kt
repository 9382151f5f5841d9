/*
 * Holds the repositories, settings and date helper that the demo-mode mappers reach through its
 * public fields, and decides whether demo mode applies. shouldShowDemoMode checks the active
 * contract first and then the friends profile. isProfileEligible is shared with
 * DemoModeViewDataMapper so both apply the same rule. DemoModeDialogViewData carries the five
 * section flags the dialog is built from.
 */
package app.demomode

import de.zalnolor.incontrol.data.DataInteractor
import de.zalnolor.incontrol.helpers.DateTimeHelper
import java.util.Optional
import app.repository.FriendsProfileRepository
import app.repository.UserSettingsRepository
import app.contract.ContractDetails
import io.reactivex.Single
import config.LocalDateConfig
import org.threeten.bp.LocalDateTime

class DemoModeViewDataProvider(
    val friendsProfileRepository: FriendsProfileRepository,
    val dataInteractor: DataInteractor,
    val preferences: UserSettingsRepository,
    val localDateWrapper: DateTimeHelper
) {

    /**
     * Emits false at once when there is no active contract or when isYelloContract is set. Only
     * otherwise does it query the friends profile and emit whether that profile is eligible.
     */
    fun shouldShowDemoMode(): Single<Boolean> {
        val shouldShowDemoMode = dataInteractor.getActiveContract()
        return if (shouldShowDemoMode != null && !shouldShowDemoMode.isYelloContract) {
            friendsProfileRepository.getOptionalFriendsProfile()
                .map { friendsProfileOptional ->
                    isProfileEligible(friendsProfileOptional)
                }
        } else {
            Single.just(false)
        }
    }

    /**
     * Eligible means present and not paused. An empty Optional gives false, and && keeps get()
     * from running on it.
     */
    fun isProfileEligible(
        optionalContractDetails: Optional<ContractDetails>
    ): Boolean {
        return optionalContractDetails.isPresent() &&
                !optionalContractDetails.get().isPaused()
    }

    /**
     * equals, hashCode and toString are overridden by hand, so adding, removing or renaming a flag
     * means updating all three.
     */
    data class DemoModeDialogViewData(
        val isConsumptionDataIncomplete: Boolean,
        val isPreviousInvoiceDataIncomplete: Boolean,
        val isPriceDataIncomplete: Boolean,
        val isInstallmentDataIncomplete: Boolean,
        val isInstallmentsCountDataIncomplete: Boolean
    ) {

        /**
         * Two instances are equal only when all five flags match. Any other type, including null,
         * is unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DemoModeDialogViewData) return false

            if (isConsumptionDataIncomplete != other.isConsumptionDataIncomplete) return false
            if (isPreviousInvoiceDataIncomplete != other.isPreviousInvoiceDataIncomplete) return false
            if (isPriceDataIncomplete != other.isPriceDataIncomplete) return false
            if (isInstallmentDataIncomplete != other.isInstallmentDataIncomplete) return false
            if (isInstallmentsCountDataIncomplete != other.isInstallmentsCountDataIncomplete) return false

            return true
        }

        // Booleans count as 1 or 0.
        override fun hashCode(): Int {
            // Folds the flags in field order with multiplier 31: all false gives 0, and all true
            // gives ((((1·31+1)·31+1)·31+1)·31+1) = 954305, so the result never overflows.
            var result = (if (isConsumptionDataIncomplete) 1 else 0)
            result = 31 * result + (if (isPreviousInvoiceDataIncomplete) 1 else 0)
            result = 31 * result + (if (isPriceDataIncomplete) 1 else 0)
            result = 31 * result + (if (isInstallmentDataIncomplete) 1 else 0)
            result = 31 * result + (if (isInstallmentsCountDataIncomplete) 1 else 0)
            return result
        }

        /**
         * Prints every flag as name=value in field order, inside DemoModeDialogViewData(...).
         */
        override fun toString(): String =
            "DemoModeDialogViewData(isConsumptionDataIncomplete=" +
                    "$isConsumptionDataIncomplete" +
                    ", isPreviousInvoiceDataIncomplete=" +
                    "$isPreviousInvoiceDataIncomplete" +
                    ", isPriceDataIncomplete=$isPriceDataIncomplete" +
                    ", isInstallmentDataIncomplete=$isInstallmentDataIncomplete" +
                    ", isInstallmentsCountDataIncomplete=$isInstallmentsCountDataIncomplete" +
                    ")"
    }

}

/** The current date and time in the app's zone, the time the demo-mode dialog is stamped with. */
fun DateTimeHelper.nowWithTime(): LocalDateTime = LocalDateConfig.currentDateTime()
