/*
 * When called, performs the blocking active-contract or DalmeZo-state lookup on a
 * ContractRepository and wraps a null result in an empty Optional. Wrapped in SingleFromCallable,
 * the lookup waits until subscription.
 */
package app.contract.rx;

import app.contracts2.Contract;

import de.zalnolor.repository_contract.user_data.DalmeZoState;

import java.util.Optional;

import java.util.concurrent.Callable;

public final class ContractSupplier implements Callable {

  public final ContractRepository owner;
  // 0 supplies the active contract's welcome monitor state, anything else the active contract.
  public final int kind;

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0: {
        final DalmeZoState state = owner.getDalmeZoState();
        // ofNullable keeps a missing state from becoming a null emission.
        return Optional.ofNullable(state);
      }
      default: {
        final Contract contract = owner.getActiveContract();
        return Optional.ofNullable(contract);
      }
    }
  }

  public ContractSupplier(ContractRepository owner, int id) {
    this.kind = id;
    this.owner = owner;
  }
}
