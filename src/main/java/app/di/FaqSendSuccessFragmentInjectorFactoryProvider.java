package app.di;

import javax.inject.Provider;

public class FaqSendSuccessFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl.FaqActivitySubcomponent component;

    public FaqSendSuccessFragmentInjectorFactoryProvider(final AppComponentImpl.FaqActivitySubcomponent component) {
        this.component = component;
    }

    /**
     * Every call returns a new FaqSendSuccessFragmentInjectorFactory of the FAQ activity subcomponent, given null.
     */
    @Override
    public Object get() {
        return this.component.new FaqSendSuccessFragmentInjectorFactory(null);
    }
}
