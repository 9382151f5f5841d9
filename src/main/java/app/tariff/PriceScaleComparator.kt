/*
 * Orders PriceDataScale items by scalePriceFrom through InstallmentMath.compare; TariffPresenter
 * sorts scales with it before it stores scale indices. Any other argument type fails the cast.
 */
package app.tariff

import app.contract.mapping.InstallmentMath
import de.zalnolor.repository_contract.user_data.PriceDataScale

class PriceScaleComparator<T> : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        return InstallmentMath.compare(
            (first as PriceDataScale).scalePriceFrom,
            (second as PriceDataScale).scalePriceFrom
        )
    }
}
