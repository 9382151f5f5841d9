package app.di;

import app.provider.Provider2;

public class MapleFactoryProvider implements Provider2<Object> {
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
