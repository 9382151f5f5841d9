package app.di;

/**
 * Module of the contract and help-support bindings of the app component (see RepositoryProvider, DelegatingFactory).
 */
public final class ContractModule {
}
