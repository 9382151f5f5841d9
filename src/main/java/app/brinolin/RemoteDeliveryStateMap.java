/*
 * Maps each RemoteDeliveryState constant to a fixed case number, from UP_COMING_ACTIVE 1 to
 * CONFIRMATION_MISSING 6, so a switch over delivery states can branch on these numbers instead of
 * ordinals. The table is built once, in the static initializer, when the class is first loaded.
 */
package app.brinolin;

import de.zalnolor.incontrol.api.model.userdata.RemoteDeliveryState;

public class RemoteDeliveryStateMap {
    // Zuordnung der Enum-Ordinalwerte für switch-Anweisungen über RemoteDeliveryState
    public static final int[] $SwitchMap$de$zalnolor$incontrol$api$model$userdata$RemoteDeliveryState = new int[RemoteDeliveryState.values().length];

    static {
        // A NoSuchFieldError for one constant is swallowed here, so the remaining entries are
        // still filled.
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$userdata$RemoteDeliveryState[RemoteDeliveryState.UP_COMING_ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$userdata$RemoteDeliveryState[RemoteDeliveryState.ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$userdata$RemoteDeliveryState[RemoteDeliveryState.TERMINATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$userdata$RemoteDeliveryState[RemoteDeliveryState.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$userdata$RemoteDeliveryState[RemoteDeliveryState.CANCELLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$zalnolor$incontrol$api$model$userdata$RemoteDeliveryState[RemoteDeliveryState.CONFIRMATION_MISSING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
