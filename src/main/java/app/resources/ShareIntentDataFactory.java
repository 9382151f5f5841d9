/*
 * Builds a PaintFactory from an instance cast to BaseView.
 */
package app.resources;

import app.paint.PaintFactory;

public final class ShareIntentDataFactory implements dagger.internal.Factory<PaintFactory> {

    public static PaintFactory create(Object instance) {
        return new PaintFactory((BaseView) instance);
    }
}
