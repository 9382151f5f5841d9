/*
 * Dagger factory that hands out either the module's Context or a new SharedPreferenceImpl built on
 * it, chosen by a case index fixed at construction.
 */
package app.di;

import android.content.Context;

import de.zalnolor.incontrol.data.local.SharedPreferenceImpl;

import java.util.Objects;

import dagger.internal.Factory;

public final class AndroidContextProvider implements Factory {
  public final AndroidContextModule module;

  public final int caseIndex;

  public AndroidContextProvider(AndroidContextModule module, int caseIndex) {

    this.module = module;
    this.caseIndex = caseIndex;
  }



  @Override
  public Object get() {
    // 0 yields the context itself, any other index the shared preferences built on it
    switch(caseIndex) {
      case 0: {
        Context context = module.context;
        // Only the Context case checks for null; a null context here throws NullPointerException
        // with this message.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
      }
      default: {
        Context context = module.context;
        // A new instance is built on each get call; nothing is cached.
        return new SharedPreferenceImpl(context);
      }
    }
  }
}
