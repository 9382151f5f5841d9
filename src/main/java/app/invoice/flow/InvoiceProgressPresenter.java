package app.invoice.flow;

/**
 * Follows the data sync of a new or extended billing period and updates its progress screen.
 */
public interface InvoiceProgressPresenter {
}
