package app.di;

import app.resources.ContextProvider;
import app.resources.ResourceCheckerImpl;

/**
 * A ResourceCheckerImpl whose only added input is the context provider.
 */
public class ProviderYThreeBase extends ResourceCheckerImpl {
    public ProviderYThreeBase(
            ProviderZThreeHolder parent, ContextProvider contextProvider) {
        // Only contextProvider reaches the superclass constructor.
        super(contextProvider);
    }
}
