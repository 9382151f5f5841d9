/*
 * Callbacks through which contract info items report user actions.
 */
package app.contractinfo;

public interface ContractInfoListener {
    void onDetailsClicked();

    void onInvoiceClicked();

    void onLinkClicked(String str);

    void cancel();
}
