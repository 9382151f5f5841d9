package app.invoice.flow;

/**
 * The screen that shows the progress of a new or extended billing period while the data syncs.
 */
public interface InvoiceProgressView {
}
