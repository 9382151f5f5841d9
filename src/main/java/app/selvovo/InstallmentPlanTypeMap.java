/*
 * Gives InstallmentPlanType constants fixed case numbers for a switch over plan types.
 */
package app.selvovo;

import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;

public final class InstallmentPlanTypeMap {
    // Zuordnung der Enum-Ordinalwerte für switch-Anweisungen über InstallmentPlanType
    public static final int[] $SwitchMap$de$zalnolor$repository$dto$friends_profile$InstallmentPlanType = new int[InstallmentPlanType.values().length];

    static {
        // FULL gets 1 and SHORT gets 2; any other constant keeps 0. There is no try guard, so a
        // constant missing at runtime makes class loading fail.
        $SwitchMap$de$zalnolor$repository$dto$friends_profile$InstallmentPlanType[InstallmentPlanType.FULL.ordinal()] = 1;
        $SwitchMap$de$zalnolor$repository$dto$friends_profile$InstallmentPlanType[InstallmentPlanType.SHORT.ordinal()] = 2;
    }
}
