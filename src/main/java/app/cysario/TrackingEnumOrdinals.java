/*
 * Holds two lookup arrays indexed by enum ordinal, mapping AdjustEnvironment PRODUCTION to 1 and
 * SANDBOX to 2, and QuatatoMode USER to 1 and ADMIN to 2; both are filled once during class
 * initialisation.
 */
package app.cysario;

import de.zalnolor.incontrol.tracking.AdjustEnvironment;
import de.zalnolor.incontrol.tracking.QuatatoMode;

public final class TrackingEnumOrdinals {
    /**
     * Sized to cover every constant, so an entry not set below stays 0.
     */
    public static final int[] $SwitchMap$de$zalnolor$incontrol$tracking$AdjustEnvironment = new int[AdjustEnvironment.values().length];
    /**
     * Created inside the static block, after the AdjustEnvironment entries are set.
     */
    public static final int[] $SwitchMap$de$zalnolor$incontrol$tracking$QuatatoMode;

    static {
        $SwitchMap$de$zalnolor$incontrol$tracking$AdjustEnvironment[AdjustEnvironment.PRODUCTION.ordinal()] = 1;
        $SwitchMap$de$zalnolor$incontrol$tracking$AdjustEnvironment[AdjustEnvironment.SANDBOX.ordinal()] = 2;
        // Any new QuatatoMode constant needs its own entry here.
        $SwitchMap$de$zalnolor$incontrol$tracking$QuatatoMode = new int[QuatatoMode.values().length];
        $SwitchMap$de$zalnolor$incontrol$tracking$QuatatoMode[QuatatoMode.USER.ordinal()] = 1;
        $SwitchMap$de$zalnolor$incontrol$tracking$QuatatoMode[QuatatoMode.ADMIN.ordinal()] = 2;
    }
}
