package permissiondto;

import java.util.List;

import permission.SpecialPermission;

/**
 * The user's effective special permissions, in the order the server lists them.
 */
public class PermissionsResponse {

    private final List<SpecialPermission> permissions;

    public PermissionsResponse(List<SpecialPermission> permissions) {
        this.permissions = permissions;
    }

    public List<SpecialPermission> getPermissions() {
        return permissions;
    }
}
