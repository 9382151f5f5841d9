/*
 * Mutable state holder for the home screen, covering contracts, a selected customer, display
 * texts, unsupported-contract tips and an error message. Every field starts as an empty list or
 * Optional.empty(), so readers see emptiness rather than null.
 */
package app.di3

import app.contracts2.Contract
import app.contracts2.Customer
import app.contracts2.UnsupportedContract
import de.zalnolor.repository_contract.user_data.DalmeZoState
import java.util.Collections
import java.util.Optional

class HomeUiState {
    var contracts: List<Contract> = Collections.emptyList()

    var selectedItem: Optional<Customer> = Optional.empty()
    var dalmeZoStates: List<DalmeZoState> = Collections.emptyList()
    var titles: List<String> = Collections.emptyList()
    var subtitles: List<String> = Collections.emptyList()
    var tips: List<UnsupportedContract> = Collections.emptyList()

    /**
     * Stays empty until some code assigns an error text.
     */
    var errorMessage: Optional<String> = Optional.empty()
}
