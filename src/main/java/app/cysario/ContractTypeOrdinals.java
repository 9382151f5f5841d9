/*
 * Holds a lookup array indexed by ContractType ordinal that gives ELECTRICITY 1, GAS 2,
 * HEAT_ELECTRICITY 3 and UNKNOWN 4, filled once when the class initialises.
 */
package app.cysario;

import de.zalnolor.repository_contract.user_data.ContractType;

public final class ContractTypeOrdinals {
    /**
     * The array is sized by values().length, so an entry for any constant not assigned below reads
     * 0.
     */
    public static final int[] $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType = new int[ContractType.values().length];

    static {
        $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType[ContractType.ELECTRICITY.ordinal()] = 1;
        $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType[ContractType.GAS.ordinal()] = 2;
        $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType[ContractType.HEAT_ELECTRICITY.ordinal()] = 3;
        $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType[ContractType.UNKNOWN.ordinal()] = 4;
    }
}
