/*
 * Dagger factory that returns a new MeterReadingPresenter on each get call. The nested holder
 * creates one shared factory when first accessed.
 */
package app.presenters;

import dagger.internal.Factory;

public final class MeterReadingPresenterProvider implements Factory<MeterReadingPresenter> {

    @Override
    public MeterReadingPresenter get() {
        return new MeterReadingPresenter();
    }

    public static final class MeterReadingPresenterHolder {
        public static final MeterReadingPresenterProvider instance = new MeterReadingPresenterProvider();
    }
}
