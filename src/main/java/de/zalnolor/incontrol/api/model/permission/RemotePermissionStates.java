/*
 * Wraps the effective status enum, read from the JSON key "effektiverStatus", that sits inside the
 * "status" object of a special permission.
 */
package de.zalnolor.incontrol.api.model.permission;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Represents the status of a permission
 */
@Keep
public class RemotePermissionStates
{
    @SerializedName("effektiverStatus")
    private States state;

    public RemotePermissionStates(States state) {
        this.state = state;
        // A null argument becomes Unbekannt, so objects built through this constructor never hold
        // null. Gson can fill a class without a no-argument constructor without running this one,
        // so deserialized instances may still hold null.
        if (state == null) {
            this.state = States.Unbekannt;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RemotePermissionStates)) return false;
        RemotePermissionStates that = (RemotePermissionStates) o;
        // Enum constants are singletons, so comparing identity is enough and also handles null on
        // either side.
        return state == that.state;
    }

    public States getState() {
        return state;
    }

    @Override
    public int hashCode() {
        return Objects.hash(state);
    }

    /**
     * Describes the different values {@link RemotePermissionStates} can have
     */
    @Keep
    public enum States
    {
        Widerrufen, Aktiv, Unbekannt
    }
}
