/*
 * Converts account-related API responses into request-layer objects, as an Rx mapping function
 * whose branch is fixed by the mode given at construction. Mode 0 turns an AccountTypeResponse
 * into an AccountType carrying both friend and customer info. Any other mode turns a
 * MekIdentitiesContainer into MekIdentities from its two service references.
 */
package app.api;

import de.zalnolor.incontrol.api.model.account.AccountTypeResponse;
import de.zalnolor.incontrol.api.model.account.MekIdentitiesContainer;

import app.functions.ThrowingFunction;
import app.request.AccountType;
import app.request.CustomerUserTypeInfo;
import app.request.FriendUserTypeInfo;
import app.request.MekIdentities;

public final class AccountTypeMapper implements ThrowingFunction {

  // 0 maps an AccountTypeResponse, anything else a MekIdentitiesContainer
  public final int mode;
  public final AccountRemoteRepository owner;

  @Override
  public final Object apply(Object input) {
    switch (mode) {
      case 0: {
        // The cast fails with a ClassCastException when the input does not match the mode, so each
        // instance must only be applied to the stream whose type it was built for.
        AccountTypeResponse response = (AccountTypeResponse) input;
        // Friend and customer info are read whatever isFriend and isCustomer say, so the response
        // must carry both nested info objects; a null one raises NullPointerException here.
        return new AccountType(response.isFriend(), response.isCustomer(),
            new FriendUserTypeInfo(response.getFriendInfoResponse().getAccountId(),
                response.getFriendInfoResponse().getAccountContainerId()),
            new CustomerUserTypeInfo(response.getCustomerInfoResponse().getAccountId(),
                response.getCustomerInfoResponse().getAccountContainerId(),
                response.getCustomerInfoResponse().getGpNumber()), response.getHasErrorMessage(),
            response.getErrorMessage());
      }
      default: {
        MekIdentitiesContainer container = (MekIdentitiesContainer) input;
        return new MekIdentities(container.getPowerCloudBusinessServiceReference(),
            container.getFriendBusinessServiceReference());
      }
    }
  }

  public AccountTypeMapper(AccountRemoteRepository owner1, int mode) {
    this.mode = mode;
    owner = owner1;
  }
}
