package app.di;

import javax.inject.Provider;

public class AccountMergePreviewFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public AccountMergePreviewFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new AccountMergePreviewFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new AccountMergePreviewFragmentInjectorFactory(null);
    }
}
