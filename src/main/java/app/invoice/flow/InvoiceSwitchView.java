package app.invoice.flow;

/**
 * The invoice switch screen that InvoicingViewBinder fills with its texts.
 */
public interface InvoiceSwitchView {
}
