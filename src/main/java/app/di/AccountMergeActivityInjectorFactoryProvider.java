package app.di;

import javax.inject.Provider;

public class AccountMergeActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public AccountMergeActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new AccountMergeActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new AccountMergeActivityInjectorFactory(null);
    }
}
