/*
 * Gson model holding the list of effective special permissions decoded from the JSON key
 * "EffektiveSonderzwecke". Equality and hashing delegate to the list, so two instances match when
 * their lists hold equal elements in the same order.
 */
package de.zalnolor.incontrol.api.model.permission;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Represents the permissions a customer gave
 */
@Keep
public class RemoteEffectivePermissions
{
    /**
     * List of permissions
     */
    @SerializedName("EffektiveSonderzwecke")
    private List<RemoteEffectiveSpecialPermission> permissions;

    /**
     * Stores the given list reference unchanged, so a null argument makes getPermissions return
     * null and later changes to the caller's list show through here.
     */
    public RemoteEffectivePermissions(List<RemoteEffectiveSpecialPermission> permissions) {
        this.permissions = permissions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RemoteEffectivePermissions)) return false;
        RemoteEffectivePermissions that = (RemoteEffectivePermissions) o;
        // Because instanceof is used, a subclass instance with an equal list also counts as equal.
        return Objects.equals(permissions, that.permissions);
    }

    public List<RemoteEffectiveSpecialPermission> getPermissions() {
        return permissions;
    }

    @Override
    public int hashCode() {
        return Objects.hash(permissions);
    }

    public void setPermissions(List<RemoteEffectiveSpecialPermission> permissions) {
        this.permissions = permissions;
    }
}
