/*
 * Pairs a purpose name with its permission state. The constructor stores both, the two getters
 * return them unchanged, and @Keep stops code shrinking from removing or renaming the class.
 */
package de.zalnolor.repository.dto.permission;

import androidx.annotation.Keep;

import de.zalnolor.repository_contract.permission.dto.PermissionState;

import permission.SpecialPermission;

@Keep
public class SpecialPermissionImpl implements SpecialPermission {

    private String purposeName;
    private PermissionState state;

    public SpecialPermissionImpl(String purposeName, PermissionState state) {
        this.purposeName = purposeName;
        this.state = state;
    }

    @Override
    public String getPurposeName() {
        return purposeName;
    }

    @Override
    public PermissionState getState() {
        return state;
    }
}
