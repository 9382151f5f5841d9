/*
 * Dagger factory returning a new HomeUiState on each get; InstanceHolder keeps one shared factory.
 */
package app.di3;

import dagger.internal.Factory;

public final class HomeUiStateFactory implements Factory {

    @Override
    public Object get() {
        return new HomeUiState();
    }

    public static final class InstanceHolder {
        public static final HomeUiStateFactory instance = new HomeUiStateFactory();
    }
}
