/*
 * Exposes a Dagger AndroidInjector that accepts any object for member injection.
 */
package app.injection;

import dagger.android.AndroidInjector;

public interface InjectorProvider {

    AndroidInjector<Object> getInjector();
}
