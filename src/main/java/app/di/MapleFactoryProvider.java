package app.di;

import javax.inject.Provider;

public class MapleFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public MapleFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new MapleFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new MapleFactory(null);
    }
}
