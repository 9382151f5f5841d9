package app.di;

import javax.inject.Provider;

public class AccountMergeProgressFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public AccountMergeProgressFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new AccountMergeProgressFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new AccountMergeProgressFragmentInjectorFactory(null);
    }
}
