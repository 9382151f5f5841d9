package permission;

import de.zalnolor.repository_contract.permission.dto.PermissionState;

/**
 * A special permission of the user: the purpose it is asked for and its current state.
 */
public interface SpecialPermission {

    String getPurposeName();

    PermissionState getState();
}
