package app.di;

/**
 * Each get() builds a new HtmlAssetActivityInjectorFactory tied to this module. Nothing is cached.
 */
public class HtmlAssetActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public HtmlAssetActivityInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new HtmlAssetActivityInjectorFactory(null);
    }
}
