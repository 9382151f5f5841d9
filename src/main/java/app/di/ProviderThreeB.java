package app.di;

import inject.Provider2;

/**
 * Bound to the registration subcomponent rather than the app component.
 */
public class ProviderThreeB implements Provider2<Object> {
    public final AppComponentImpl.RegisterCustomerActivitySubcomponent parent;

    public ProviderThreeB(AppComponentImpl.RegisterCustomerActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if parent is null.
        return parent.new ThreeBFactory(null);
    }
}
