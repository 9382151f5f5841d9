/*
 * Single-operation interface; TariffPresenter implements load() to fetch and display the active
 * contract.
 */
package app.tariff

interface ContractLoader {
    fun load()
}
