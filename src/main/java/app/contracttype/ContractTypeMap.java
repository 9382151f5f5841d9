/*
 * Gives each ContractType constant a fixed case number, so a switch can branch on it regardless of
 * ordinal order.
 */
package app.contracttype;

import de.zalnolor.repository_contract.user_data.ContractType;

public final class ContractTypeMap {
    // Zuordnung der Enum-Ordinalwerte für switch-Anweisungen über ContractType
    public static final int[] $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType = new int[ContractType.values().length];

    static {
        // Numbered in listing order, UNKNOWN 1 to HEAT_ELECTRICITY 4. There is no try guard, so a
        // constant missing at runtime makes class loading fail.
        $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType[ContractType.UNKNOWN.ordinal()] = 1;
        $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType[ContractType.ELECTRICITY.ordinal()] = 2;
        $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType[ContractType.GAS.ordinal()] = 3;
        $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType[ContractType.HEAT_ELECTRICITY.ordinal()] = 4;
    }
}
