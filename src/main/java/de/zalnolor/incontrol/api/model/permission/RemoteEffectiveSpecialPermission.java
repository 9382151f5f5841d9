/*
 * Gson model of one special permission, pairing a purpose name from the JSON key "sonderzweck"
 * with a status wrapper from "status". It has no setters, so the two values are set either through
 * the constructor or by deserialization. Equality and hashing combine both fields.
 */
package de.zalnolor.incontrol.api.model.permission;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Represents a single special permission as received from backend
 */
@Keep
public class RemoteEffectiveSpecialPermission
{
    @SerializedName("sonderzweck")
    private String purposeName;
    @SerializedName("status")
    private RemotePermissionStates state;

    public RemoteEffectiveSpecialPermission(String purposeName, RemotePermissionStates state) {
        this.purposeName = purposeName;
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RemoteEffectiveSpecialPermission)) return false;
        RemoteEffectiveSpecialPermission that = (RemoteEffectiveSpecialPermission) o;
        // Both fields must match. The status comparison uses RemotePermissionStates.equals, which
        // looks only at the inner enum value, so two separately built wrappers with the same state
        // count as equal.
        return Objects.equals(purposeName, that.purposeName) &&
                Objects.equals(state, that.state);
    }

    public String getPurposeName() {
        return purposeName;
    }

    public RemotePermissionStates getState() {
        return state;
    }

    @Override
    public int hashCode() {
        return Objects.hash(purposeName, state);
    }
}
