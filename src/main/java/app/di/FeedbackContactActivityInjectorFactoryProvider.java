package app.di;

import javax.inject.Provider;

public class FeedbackContactActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public FeedbackContactActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new FeedbackContactActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new FeedbackContactActivityInjectorFactory(null);
    }
}
