/*
 * The seven reading types as plain names, which Gson matches by constant name rather than by
 * number.
 */
package de.zalnolor.incontrol.api.model.meterreading;

public enum RemoteMeterReadingType {
    Unbekannt,
    SchaetzungMitFragwuerdigerGenauigkeit,
    SchaetzungMitHoherGenauigkeit,
    Verknuepft,
    Rueckrechnung,
    IntelligenterZaehler,
    StandardAblesung
}
