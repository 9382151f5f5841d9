/*
 * Immutable data that one menu header item shows for a contract.
 */
package app.menu

import de.zalnolor.incontrol.application.menu.BadgeType
import de.zalnolor.incontrol.application.menu.MenuContract

data class MenuHeaderItemViewData(
    @JvmField val contractNumber: String,
    @JvmField val tariffName: String,
    @JvmField val contractAccountNumber: String?,
    @JvmField val address: String?,
    @JvmField val unsupportedCondition: String?,
    @JvmField val isChecked: Boolean,
    @JvmField val isExpiredContract: Boolean,
    @JvmField val contractType: MenuContract.MenuView.ContractType,
    @JvmField val isCustomerContract: Boolean,
    @JvmField val badgeType: BadgeType,
)
