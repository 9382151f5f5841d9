/*
 * Display surface that TariffPresenter drives: it is cleared, filled with list items, detail rows,
 * notes, labels and two cards, and then loading is hidden. Icons, colours and margins are passed
 * as resource ids.
 */
package app.tariff

import app.meterreading2.ContractSectionItem

interface TariffView {
    fun showCard(title: String, note: String?, icon: Int, addIconMarginTop: Int, addIconMarginBottom: Int)

    fun showAccountInformation(title: String, note: String?, icon: Int, addIconMarginTop: Int, addIconMarginBottom: Int)

    /**
     * TariffPresenter passes a warning colour for the price-adjustment notice and 0 as the colour
     * for date headings.
     */
    fun withConditions(title: String, textColor: Int, addIconMarginTop: Int, addIconMarginBottom: Int)

    fun showListItem(contractSectionItem: ContractSectionItem)

    fun detailRow(contractSectionItem: ContractSectionItem)

    fun details(note: String)

    fun addLabel(title: String, addIconMarginTop: Int, addIconMarginBottom: Int)

    fun hideLoading()

    fun clearData()
}
