package app.menu

import app.contracts2.UnsupportedContract
import io.reactivex.functions.Function
import java.util.Optional

object OptionalToListMapper : Function<Optional<List<UnsupportedContract>>, List<UnsupportedContract>> {
    override fun apply(
        optionalUnsupportedContractList: Optional<List<UnsupportedContract>>
    ): List<UnsupportedContract> = optionalUnsupportedContractList.orElse(emptyList())
}
