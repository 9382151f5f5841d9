package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoProfileInstallmentFragmentInjectorFactory built on the app component.
 */
public class SyviVoProfileInstallmentFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoProfileInstallmentFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoProfileInstallmentFragmentInjectorFactory(null);
    }
}
