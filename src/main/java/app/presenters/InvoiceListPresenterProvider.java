/*
 * Dagger factory that returns a new InvoiceListPresenter on each get call. The nested holder
 * creates one shared factory when first accessed.
 */
package app.presenters;

import dagger.internal.Factory;

public final class InvoiceListPresenterProvider implements Factory<InvoiceListPresenter> {

    @Override
    public InvoiceListPresenter get() {
        return new InvoiceListPresenter();
    }

    public static final class InvoiceListPresenterHolder {
        public static final InvoiceListPresenterProvider instance = new InvoiceListPresenterProvider();
    }
}
