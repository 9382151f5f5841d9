package app.di;

/**
 * Each get() builds a new HtmlAssetActivityInjectorFactory tied to this component. Nothing is cached.
 */
public class HtmlAssetActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public HtmlAssetActivityInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new HtmlAssetActivityInjectorFactory(null);
    }
}
