/*
 * Maps each RemoteContractDurationUnit constant to a fixed case number, DAYS 1 through YEARS 4, so
 * a switch can branch on stable numbers even if the enum's order changes. The table is filled
 * once, when the class is first loaded.
 */
package app.brinolin;

import de.zalnolor.incontrol.api.model.userdata.RemoteContractDurationUnit;

public class RemoteContractDurationUnitMap {
    // Zuordnung der Enum-Ordinalwerte für switch-Anweisungen über RemoteContractDurationUnit
    public static final int[] $SwitchMap$de$zalnolor$incontrol$api$model$userdata$RemoteContractDurationUnit = new int[RemoteContractDurationUnit.values().length];

    static {
        // Each entry has its own try, so a constant missing at runtime leaves only its own slot at
        // 0.
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$userdata$RemoteContractDurationUnit[RemoteContractDurationUnit.DAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$userdata$RemoteContractDurationUnit[RemoteContractDurationUnit.WEEKS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$userdata$RemoteContractDurationUnit[RemoteContractDurationUnit.MONTHS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$userdata$RemoteContractDurationUnit[RemoteContractDurationUnit.YEARS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
