package contract.info

import de.zalnolor.repository_contract.user_data.ContractType
import org.threeten.bp.LocalDateTime

/**
 * Read-only contract data: number, type, start date and customer flag.
 */
interface ContractInfo {
    val contractNumber: String
    val contractType: ContractType
    val startDate: LocalDateTime
    val isYelloCustomer: Boolean
}
