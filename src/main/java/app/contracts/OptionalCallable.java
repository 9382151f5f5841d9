/*
 * Defers one lookup until call runs, and the constructor used chooses which one. The repository
 * form wraps the active contract in an Optional, so a null contract gives an empty Optional. The
 * menu item source form returns its current menu item.
 */
package app.contracts;

import de.zalnolor.incontrol.data.ContractDataRepository;

import java.util.Optional;

import java.util.concurrent.Callable;

import menu2.DalmeZoMenuItemSource;

public final class OptionalCallable implements Callable {
    public final int kind;
    public final Object target;

    public OptionalCallable(ContractDataRepository contractDataRepository) {
        this.kind = 0;
        this.target = contractDataRepository;
    }

    public OptionalCallable(DalmeZoMenuItemSource menuItemSource) {
        this.kind = 1;
        this.target = menuItemSource;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // ofNullable turns a missing active contract into an empty Optional instead of a
                // null result.
                return Optional.ofNullable(((ContractDataRepository) this.target).getActiveContract());
            default:
                return ((DalmeZoMenuItemSource) this.target).getCurrentMenuItem();
        }
    }
}
