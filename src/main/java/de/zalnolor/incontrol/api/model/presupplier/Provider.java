/*
 * Gson fills the two fields from the ServiceId and Name keys of a supplier search result. equals
 * and hashCode both use id and name, so two entries count as equal only when both values match.
 * Two entries with the same id but different names stay distinct.
 */
package de.zalnolor.incontrol.api.model.presupplier;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * One previous supplier of a supplier search; its id is sent back as VorversorgerServiceId.
 */
@Keep
public class Provider implements Serializable
{
    private static final long serialVersionUID = 1L;

    @SerializedName("ServiceId")
    private String id;

    @SerializedName("Name")
    private String name;

    public String getId() {
        return id;
    }

    /**
     * Returns the name exactly as Gson read it, so this is null when the response had no Name key.
     */
    public CharSequence getEntryDisplayValue() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Provider)) return false;
        Provider that = (Provider) o;
        return Objects.equals(id, that.id) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
