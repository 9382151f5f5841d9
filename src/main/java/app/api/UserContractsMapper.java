/*
 * Rx mapping step for ContractSessionRepository's load chains: it casts each emitted item to
 * UserDataResponse and converts it with UserDataMapper.toUserContracts.
 */
package app.api;

import de.zalnolor.incontrol.api.model.userdata.UserDataResponse;

import app.contract.mapping.UserDataMapper;

public final class UserContractsMapper implements io.reactivex.functions.Function {
    public final int mode;
    public final UserDataMapper userDataMapper;

    public UserContractsMapper(UserDataMapper userDataMapper, int mode) {
        this.mode = mode;
        this.userDataMapper = userDataMapper;
    }

    @Override
    public final Object apply(Object obj) {
        return this.userDataMapper.toUserContracts((UserDataResponse) obj);
    }
}
