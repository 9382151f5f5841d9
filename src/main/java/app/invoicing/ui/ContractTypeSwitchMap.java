/*
 * Maps each ContractType ordinal to a small case number (GAS 1, HEAT_ELECTRICITY 2, ELECTRICITY 3,
 * UNKNOWN 4) so code can switch on an int, and the static block fills both tables once when the
 * class loads.
 */
package app.invoicing.ui;

import de.zalnolor.repository_contract.user_data.ContractType;

public final class ContractTypeSwitchMap {
    public static final int[] $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType = new int[ContractType.values().length];
    public static final int[] $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType$;

    static {
        ContractType gas = ContractType.GAS;
        $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType[gas.ordinal()] = 1;
        $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType[ContractType.HEAT_ELECTRICITY.ordinal()] = 2;
        $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType[ContractType.ELECTRICITY.ordinal()] = 3;
        $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType[ContractType.UNKNOWN.ordinal()] = 4;
        // This second table sets only GAS, to 1, and every other ordinal keeps the default 0, so a
        // switch on it reaches either the GAS case or the default.
        $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType$ = new int[ContractType.values().length];
        $SwitchMap$de$zalnolor$repository_contract$user_data$ContractType$[gas.ordinal()] = 1;
    }
}
