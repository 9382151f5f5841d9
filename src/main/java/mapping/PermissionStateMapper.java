package mapping;

import de.zalnolor.repository_contract.permission.dto.PermissionState;

import io.reactivex.functions.Function;

/**
 * Maps a permission state to whether the permission is given: only Aktiv counts.
 */
public enum PermissionStateMapper implements Function<PermissionState, Boolean> {
    TO_BOOLEAN;

    @Override
    public Boolean apply(PermissionState state) {
        return state == PermissionState.Aktiv;
    }
}
