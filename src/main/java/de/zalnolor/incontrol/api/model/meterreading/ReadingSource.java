/*
 * Names of reading sources. With no SerializedName, Gson matches the constant names exactly.
 */
package de.zalnolor.incontrol.api.model.meterreading;

public enum ReadingSource {
    Unbekannt,
    Kunde,
    Energiedienstleister,
    Netzbetreiber,
    Maschine,
    Kundenservice
}
