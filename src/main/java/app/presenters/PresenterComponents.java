/*
 * Bundles a DateTimeHelper and the three presenters in public, mutable fields, all set once by the
 * constructor.
 */
package app.presenters;

import de.zalnolor.incontrol.helpers.DateTimeHelper;

public class PresenterComponents {
    public DateTimeHelper helper;
    public ContractDetailsPresenter contractDetailsPresenter;
    public InvoiceListPresenter invoiceListPresenter;
    public MeterReadingPresenter meterReadingPresenter;

    /**
     * The parameter order differs from the field order: after the helper come meter reading, then
     * invoice list, then contract details, so callers must pass them in that order.
     */
    public PresenterComponents(DateTimeHelper helper, MeterReadingPresenter meterReadingPresenter,
                               InvoiceListPresenter invoiceListPresenter, ContractDetailsPresenter contractDetailsPresenter) {
        this.helper = helper;
        this.meterReadingPresenter = meterReadingPresenter;
        this.invoiceListPresenter = invoiceListPresenter;
        this.contractDetailsPresenter = contractDetailsPresenter;
    }

}
