package app.presenters;

/**
 * Presenter of the invoice list, made new by its provider for each screen and handed on in
 * PresenterComponents.
 */
public class InvoiceListPresenter {
}
