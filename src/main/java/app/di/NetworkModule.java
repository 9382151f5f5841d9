/*
 * Builds a PaintFactory through PaintFactories from a new ShareIntentDataFactory on each call.
 */
package app.di;

import app.paint.PaintFactory;
import app.resources.PaintFactories;
import app.resources.ShareIntentDataFactory;

public final class NetworkModule {
  public static PaintFactory providePaintFactory() {
    return PaintFactories.from(new ShareIntentDataFactory());
  }
}
