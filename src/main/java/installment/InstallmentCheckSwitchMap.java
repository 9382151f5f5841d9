/*
 * Maps each SuggestedInstallmentCheck constant, indexed by its ordinal, to a fixed case number
 * from 1 to 5, so a switch can branch on the constant regardless of the enum's declaration order.
 */
package installment;

import de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck;

public final class InstallmentCheckSwitchMap {
    /**
     * Sized to the enum's constant count; any constant not assigned below keeps the value 0.
     */
    public static final int[] $SwitchMap$de$zalnolor$repository$dto$installment_information$SuggestedInstallmentCheck = new int[SuggestedInstallmentCheck.values().length];

    static{
        // Case numbers follow the order of these lines, not the enum's declaration order.
        $SwitchMap$de$zalnolor$repository$dto$installment_information$SuggestedInstallmentCheck[SuggestedInstallmentCheck.RefundWithoutInstallmentSuggestion.ordinal()] = 1;
        $SwitchMap$de$zalnolor$repository$dto$installment_information$SuggestedInstallmentCheck[SuggestedInstallmentCheck.ShortfallWithInstallmentSuggestion.ordinal()] = 2;
        $SwitchMap$de$zalnolor$repository$dto$installment_information$SuggestedInstallmentCheck[SuggestedInstallmentCheck.ShortfallWithoutInstallmentSuggestion.ordinal()] = 3;
        $SwitchMap$de$zalnolor$repository$dto$installment_information$SuggestedInstallmentCheck[SuggestedInstallmentCheck.RefundWithInstallmentSuggestion.ordinal()] = 4;
        $SwitchMap$de$zalnolor$repository$dto$installment_information$SuggestedInstallmentCheck[SuggestedInstallmentCheck.Unknown.ordinal()] = 5;
    }
}
