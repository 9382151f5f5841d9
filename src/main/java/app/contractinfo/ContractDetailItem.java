package app.contractinfo;

/**
 * The texts and actions of one meter reading period shown in the contract details.
 */
public interface ContractDetailItem {
    String getMeterNumber();

    boolean isHighTariff();

    boolean isEstimated();

    String getStartDateText();

    String getStartHighTariffText();

    String getStartLowTariffText();

    String getEndDateText();

    String getEndHighTariffText();

    String getEndLowTariffText();

    void openInvoice();

    void openDetails();
}
