/*
 * Stateless Kotlin one-argument function that ignores its argument and returns null, shared
 * through a single INSTANCE created in the static initializer.
 */
package app.invoice.flow;

import kotlin.jvm.functions.Function1;

public final class ImplausibleReadingsEventHandler implements Function1 {
   public static final ImplausibleReadingsEventHandler INSTANCE;

   @Override
   public final Object invoke(Object item) {
      // Nothing to do for this item.
      return null;
   }

   static {
      ImplausibleReadingsEventHandler handler = new ImplausibleReadingsEventHandler();
      INSTANCE = handler;
   }
}
