/*
 * Describes a contract as a menu entry, with getters for its number, type and start date.
 */
package contract.info;

import de.zalnolor.repository_contract.user_data.ContractType;

import org.threeten.bp.LocalDateTime;

public interface ContractInfo extends de.zalnolor.incontrol.data.model.ContractMenuEntry {
    String getContractNumber();

    ContractType getContractType();

    /**
     * A local date and time, with no time zone or offset.
     */
    LocalDateTime getStartDate();

    boolean isYelloCustomer();
}
