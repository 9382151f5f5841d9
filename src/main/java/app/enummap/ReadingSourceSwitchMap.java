/*
 * Builds two ordinal-indexed arrays that map reading-source constants to case numbers 1 to 6, one
 * for the repository ReadingSource and one for the API enum of the same simple name. Filled in
 * matching order, the pairs share numbers: CUSTOMER and Kunde get 2, CUSTOMER_SERVICE and
 * Kundenservice get 6. Unlisted constants stay 0.
 */
package app.enummap;

import de.zalnolor.repository.dto.meter_reading.enums.ReadingSource;

public class ReadingSourceSwitchMap {

    /**
     * Indexed by ordinal and sized to the enum's constant count, so each constant has its own
     * slot.
     */
    public static final int[] $SwitchMap$de$zalnolor$repository$dto$meter_reading$enums$ReadingSource = new int[ReadingSource.values().length];
    public static final int[] $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$ReadingSource;

    static {
        try {
            // A per-entry catch of NoSuchFieldError keeps one missing constant from stopping the
            // others; its slot stays 0.
            $SwitchMap$de$zalnolor$repository$dto$meter_reading$enums$ReadingSource[ReadingSource.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$repository$dto$meter_reading$enums$ReadingSource[ReadingSource.CUSTOMER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$repository$dto$meter_reading$enums$ReadingSource[ReadingSource.ENERGY_SUPPLIER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$repository$dto$meter_reading$enums$ReadingSource[ReadingSource.NETWORK_OPERATORS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$repository$dto$meter_reading$enums$ReadingSource[ReadingSource.MACHINE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$repository$dto$meter_reading$enums$ReadingSource[ReadingSource.CUSTOMER_SERVICE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        // Spelled with the full package because the imported simple name ReadingSource refers to
        // the repository enum.
        $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$ReadingSource = new int[de.zalnolor.incontrol.api.model.meterreading.ReadingSource.values().length];
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$ReadingSource[de.zalnolor.incontrol.api.model.meterreading.ReadingSource.Unbekannt.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$ReadingSource[de.zalnolor.incontrol.api.model.meterreading.ReadingSource.Kunde.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$ReadingSource[de.zalnolor.incontrol.api.model.meterreading.ReadingSource.Energiedienstleister.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$ReadingSource[de.zalnolor.incontrol.api.model.meterreading.ReadingSource.Netzbetreiber.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$ReadingSource[de.zalnolor.incontrol.api.model.meterreading.ReadingSource.Maschine.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Final entry; Kundenservice gets 6, matching CUSTOMER_SERVICE.
            $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$ReadingSource[de.zalnolor.incontrol.api.model.meterreading.ReadingSource.Kundenservice.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
