/*
 * Builds two ordinal-indexed lookup arrays that map enum constants to case numbers 1 to 7. One
 * array covers the repository MeterReadingType and one covers the API RemoteMeterReadingType. Both
 * are filled in the same order, so paired constants share a number: UNKNOWN and Unbekannt both get
 * 1, STANDARD_READING and StandardAblesung both get 7. Any constant not listed keeps the int
 * default 0.
 */
package app.enummap;

import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterReadingType;
import de.zalnolor.repository.dto.meter_reading.enums.MeterReadingType;

public class MeterReadingTypeSwitchMap {

    /**
     * Sized by values().length, so every ordinal is a valid index. With seven constants the array
     * has seven slots.
     */
    public static final int[] $SwitchMap$de$zalnolor$repository$dto$meter_reading$enums$MeterReadingType = new int[MeterReadingType.values().length];
    /**
     * Final but assigned in the static block after the first array is filled.
     */
    public static final int[] $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$RemoteMeterReadingType;

    static {
        try {
            // If the enum class loaded at run time lacks a referenced constant, the access throws
            // NoSuchFieldError. Catching it per entry lets the remaining entries still be filled,
            // leaving that slot 0.
            $SwitchMap$de$zalnolor$repository$dto$meter_reading$enums$MeterReadingType[MeterReadingType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$repository$dto$meter_reading$enums$MeterReadingType[MeterReadingType.ESTIMATION_LOW_ACCURACY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$repository$dto$meter_reading$enums$MeterReadingType[MeterReadingType.ESTIMATION_HIGH_ACCURACY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$repository$dto$meter_reading$enums$MeterReadingType[MeterReadingType.CONNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$repository$dto$meter_reading$enums$MeterReadingType[MeterReadingType.BACKWARDS_INVOICE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$repository$dto$meter_reading$enums$MeterReadingType[MeterReadingType.INTELLIGENT_COUNTER.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$repository$dto$meter_reading$enums$MeterReadingType[MeterReadingType.STANDARD_READING.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        // Sized from RemoteMeterReadingType.values(), so this array's length follows that enum,
        // not MeterReadingType.
        $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$RemoteMeterReadingType = new int[RemoteMeterReadingType.values().length];
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$RemoteMeterReadingType[RemoteMeterReadingType.Unbekannt.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$RemoteMeterReadingType[RemoteMeterReadingType.SchaetzungMitFragwuerdigerGenauigkeit.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$RemoteMeterReadingType[RemoteMeterReadingType.SchaetzungMitHoherGenauigkeit.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$RemoteMeterReadingType[RemoteMeterReadingType.Verknuepft.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$RemoteMeterReadingType[RemoteMeterReadingType.Rueckrechnung.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$RemoteMeterReadingType[RemoteMeterReadingType.IntelligenterZaehler.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Last entry; StandardAblesung gets 7 to match STANDARD_READING in the first array.
            $SwitchMap$de$zalnolor$incontrol$api$model$meterreading$RemoteMeterReadingType[RemoteMeterReadingType.StandardAblesung.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
