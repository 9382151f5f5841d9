package app.menu

import de.zalnolor.incontrol.application.menu.BadgeType
import de.zalnolor.incontrol.application.menu.MenuContract

/**
 * Equality covers every field, so a change to isChecked alone yields a distinct item. The nullable
 * fields may be absent.
 */
data class MenuHeaderItemViewData(
    val contractNumber: String,
    val tariffName: String,
    val contractAccountNumber: String?,
    val address: String?,
    val unsupportedCondition: String?,
    val isChecked: Boolean,
    val isExpiredContract: Boolean,
    val contractType: MenuContract.MenuView.ContractType,
    val isCustomerContract: Boolean,
    val badgeType: BadgeType,
)
