/*
 * Lookup table that turns a TrackingSettingType into a fixed case number for a switch. The number
 * depends only on which constant is named, not on its position in the enum.
 */
package app.tracking;

import de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingType;

/**
 * Maps the ordinals of {@link TrackingSettingType} to switch case indices.
 */
public final class TrackingSettingOrdinalMap {
    /**
     * The array has one slot per enum constant. CRASHLYTICS maps to 1, ADJUST to 2,
     * FIREBASE_ANALYTICS to 3 and QUATATO to 4. Any other constant stays at 0, which matches no
     * numbered case.
     */
    public static final int[] $SwitchMap$de$zalnolor$incontrol$application$settings$trackingsettings$TrackingSettingType = new int[TrackingSettingType.values().length];

    static {
        $SwitchMap$de$zalnolor$incontrol$application$settings$trackingsettings$TrackingSettingType[TrackingSettingType.CRASHLYTICS.ordinal()] = 1;
        $SwitchMap$de$zalnolor$incontrol$application$settings$trackingsettings$TrackingSettingType[TrackingSettingType.ADJUST.ordinal()] = 2;
        $SwitchMap$de$zalnolor$incontrol$application$settings$trackingsettings$TrackingSettingType[TrackingSettingType.FIREBASE_ANALYTICS.ordinal()] = 3;
        $SwitchMap$de$zalnolor$incontrol$application$settings$trackingsettings$TrackingSettingType[TrackingSettingType.QUATATO.ordinal()] = 4;
    }
}
