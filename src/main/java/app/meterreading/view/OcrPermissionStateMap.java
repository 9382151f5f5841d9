/*
 * Maps OcrPermissionState ordinals to case numbers 1 to 3 for int switches. Any constant not
 * listed reads as 0.
 */
package app.meterreading.view;

import de.zalnolor.repository_contract.OcrPermissionState;

// Ordinal lookup table for switches over OcrPermissionState.
public final class OcrPermissionStateMap {
    /**
     * Sized from values().length, so every ordinal indexes inside the array.
     */
    public static final int[] $SwitchMap$de$zalnolor$repository_contract$OcrPermissionState = new int[OcrPermissionState.values().length];

    static {
        $SwitchMap$de$zalnolor$repository_contract$OcrPermissionState[OcrPermissionState.UNSPECIFIED.ordinal()] = 1;
        $SwitchMap$de$zalnolor$repository_contract$OcrPermissionState[OcrPermissionState.SPECIFIED_ALLOW.ordinal()] = 2;
        $SwitchMap$de$zalnolor$repository_contract$OcrPermissionState[OcrPermissionState.SPECIFIED_DENY.ordinal()] = 3;
    }
}
