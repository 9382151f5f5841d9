/*
 * Stateless Kotlin one-argument function that ignores its argument and returns null, shared
 * through a single INSTANCE created in the static initializer.
 */
package app.invoice.flow;

import kotlin.jvm.functions.Function1;

public final class ImplausibleReadingsResultHandler implements Function1 {
   public static final ImplausibleReadingsResultHandler INSTANCE;

   @Override
   public final Object invoke(Object item) {
      // Nothing to do for this item.
      return null;
   }

   static {
      ImplausibleReadingsResultHandler handler = new ImplausibleReadingsResultHandler();
      INSTANCE = handler;
   }
}
