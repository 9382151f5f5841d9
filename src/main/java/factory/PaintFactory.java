package factory;

/**
 * Holds a Retrofit service of the design-time API.
 */
public class PaintFactory {
    public final Object api;

    public PaintFactory(Object api) {
        this.api = api;
    }
}
