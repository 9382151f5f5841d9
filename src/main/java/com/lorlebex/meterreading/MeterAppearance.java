/*
 * Lists the meter appearance types, each with a lowercase string key. meterAppearanceFromString
 * maps an exact, case-sensitive key back to its constant and throws for anything else. UNKNOWN and
 * INVALID share the key "invalid", so converting UNKNOWN to a string and back yields INVALID.
 */
package com.lorlebex.meterreading;

/**
 * Supported recognized meter appearance types.
 *
 */
public enum MeterAppearance {

    MECHANICAL_BLACK("mechanical_black"),
    MECHANICAL_WHITE("mechanical_white"),
    /**
     * LCD meter
     */
    LCD("lcd"),
    LCD_EDL21("lcd_edl21"),
    BLOOD_PRESSURE("blood_pressure"),
    MECHANICAL_BLACK_OR_LCD_EDL21("mechanical_black_or_lcd_edl21"),
    AUTO_DE_WATER_HOME("auto_de_water_home"),
    AUTO_DE_GAS_HOME("auto_de_gas_home"),
    /**
     * Shares the key "invalid" with INVALID, and the parser never returns this constant.
     */
    @Deprecated
    UNKNOWN("invalid"),
    INVALID("invalid");

    /**
     * String value of this configuration.
     */
    private final String stringValue;

    MeterAppearance(String value) {
        this.stringValue = value;
    }

    public static MeterAppearance meterAppearanceFromString(String string) {

        // The match is case-sensitive, so "LCD" is not accepted; a null argument throws
        // NullPointerException from the switch.
        switch (string) {
            case "mechanical_black":
                return MeterAppearance.MECHANICAL_BLACK;
            case "mechanical_white":
                return MeterAppearance.MECHANICAL_WHITE;
            case "lcd":
                return MeterAppearance.LCD;
            case "lcd_edl21":
                return MeterAppearance.LCD_EDL21;
            case "blood_pressure":
                return MeterAppearance.BLOOD_PRESSURE;
            case "mechanical_black_or_lcd_edl21":
                return MeterAppearance.MECHANICAL_BLACK_OR_LCD_EDL21;
            case "auto_de_water_home":
                return MeterAppearance.AUTO_DE_WATER_HOME;
            case "auto_de_gas_home":
                return MeterAppearance.AUTO_DE_GAS_HOME;
            // "invalid" always resolves to INVALID, never to the deprecated UNKNOWN.
            case "invalid":
                return MeterAppearance.INVALID;

        }
        // Reached only when no case matched, so every unlisted key ends up here.
        throw new EnumConstantNotPresentException(MeterAppearance.class, string);
    }

    /**
     * Format of returned values as string.
     */
    public String getStringValue() {
        return this.stringValue;
    }
}
