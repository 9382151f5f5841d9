/*
 * List header compared by value: equals and hashCode both use title, hasExtraInformation and
 * contractType, so equal headers hash alike.
 */
package app.meterreadings.list

import de.zalnolor.repository_contract.user_data.ContractType
import org.threeten.bp.LocalDateTime

class HeaderItem(
    val title: LocalDateTime?,
    val hasExtraInformation: Boolean,
    var contractType: ContractType?
) : MeterReadingsListItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderItem) return false

        return this.title == other.title
                && this.hasExtraInformation == other.hasExtraInformation
                && this.contractType == other.contractType

    }

    override fun hashCode(): Int {
        // A null title or contractType hashes as 0 through Kotlin's nullable hashCode, so headers
        // missing either still hash without throwing.
        var result = title.hashCode()
        result = 31 * result + (if (hasExtraInformation) 1 else 0)
        result = 31 * result + contractType.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeaderItem(title=$title, hasExtraInformation=$hasExtraInformation, contractType=$contractType)"
    }
}
