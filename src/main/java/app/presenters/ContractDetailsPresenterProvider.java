/*
 * Dagger factory that builds a new ContractDetailsPresenter on every get call. The nested holder
 * keeps one shared factory, created when first accessed.
 */
package app.presenters;

import dagger.internal.Factory;

public final class ContractDetailsPresenterProvider implements Factory<ContractDetailsPresenter> {
    @Override
    public ContractDetailsPresenter get() {
        return new ContractDetailsPresenter();
    }

    public static final class ContractDetailsPresenterHolder {
        public static final ContractDetailsPresenterProvider instance = new ContractDetailsPresenterProvider();
    }
}
