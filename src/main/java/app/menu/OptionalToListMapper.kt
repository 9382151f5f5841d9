package app.menu

import app.contracts2.UnsupportedContract
import app.functions.n_2
import java.util.Optional

object OptionalToListMapper : n_2<Optional<List<UnsupportedContract>>, List<UnsupportedContract>> {
    override fun apply(
        optionalUnsupportedContractList: Optional<List<UnsupportedContract>>
    ): List<UnsupportedContract> = optionalUnsupportedContractList.orElse(emptyList())
}
