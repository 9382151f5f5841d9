/*
 * Holds one meter's start and end readings and turns them into display strings. Dates print as
 * dd.MM.yyyy, readings as number plus unit with an optional tariff prefix, and each null value
 * becomes a dash placeholder. The highTariff flag, fixed at construction, decides whether
 * high-tariff readings get an (HT) prefix; low-tariff readings always carry (NT). Clicks on
 * details or invoice are passed straight to the listener.
 */
package app.contractinfo;

import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Erzeugt aus Zählerstandsdaten die Anzeigetexte des Zählerstands
 */
public class ContractInfoModel implements ContractDetailItem {
    public final ContractInfoListener listener;
    public final String meterNumber;
    /**
     * True when the meter has a separate high tariff; formatReading then labels high-tariff
     * readings (HT) and otherwise prints them without a prefix.
     */
    public final boolean highTariff;
    /**
     * Readings are boxed Integers, so null means no value and is shown as a placeholder instead of
     * 0.
     */
    public final Integer startHighTariff;
    public final Integer startLowTariff;
    public final LocalDate startDate;
    public final Integer endHighTariff;
    public final Integer endLowTariff;
    public final LocalDate endDate;
    public final boolean estimated;
    public final String unit;

    public ContractInfoModel(ContractInfoListener listener, String meterNumber,
                             boolean highTariff,
                             Integer startHighTariff, Integer startLowTariff, LocalDate startDate,
                             Integer endHighTariff, Integer endLowTariff, LocalDate endDate,
                             boolean estimated, String unit) {
        this.listener = listener;
        this.meterNumber = meterNumber;
        this.highTariff = highTariff;
        this.startHighTariff = startHighTariff;
        this.startLowTariff = startLowTariff;
        this.startDate = startDate;
        this.endHighTariff = endHighTariff;
        this.endLowTariff = endLowTariff;
        this.endDate = endDate;
        this.estimated = estimated;
        this.unit = unit;
    }

    @Override
    public void openInvoice() {
        // Forwarded as is; a null listener makes this throw NullPointerException.
        listener.onInvoiceClicked();

    }

    @Override
    public String getStartDateText() {
        return formatDate(startDate);
    }

    @Override
    public String getStartLowTariffText() {
        return formatReading(startLowTariff, false);
    }

    @Override
    public String getStartHighTariffText() {
        return formatReading(startHighTariff, true);
    }

    @Override
    public String getEndDateText() {
        return formatDate(endDate);
    }

    @Override
    public String getEndHighTariffText() {
        return formatReading(endHighTariff, true);
    }

    @Override
    public boolean isEstimated() {
        return estimated;
    }

    @Override
    public String getMeterNumber() {
        return meterNumber;
    }

    @Override
    public boolean isHighTariff() {
        return highTariff;
    }

    @Override
    public void openDetails() {
        listener.onDetailsClicked();
    }

    @Override
    public String getEndLowTariffText() {
        return formatReading(endLowTariff, false);
    }

    /**
     * A null date gives " – ". A new formatter is built on each call, printing a two-digit day and
     * month and a four-digit year, separated by dots.
     */
    public final String formatDate(LocalDate date) {
        if (date != null) {
            return DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMAN).format(date);
        }
        return " – ";
    }

    /**
     * The highTariff parameter names the column being printed, while this.highTariff says whether
     * the meter has two tariffs. For reading 1234 with unit "kWh": both true gives "(HT) 1234
     * kWh", field false gives "1234 kWh", parameter false gives "(NT) 1234 kWh".
     */
    public final String formatReading(Integer reading, boolean highTariff) {
        if (reading != null) {
            if (highTariff) {
                if (this.highTariff) {
                    return String.format(Locale.getDefault(), "(HT) %d %s", reading, unit);
                } else {
                    return String.format(Locale.getDefault(), "%d %s", reading, unit);
                }
            } else {
                return String.format(Locale.getDefault(), "(NT) %d %s", reading, unit);
            }
        }
        // A null reading gives a fixed placeholder ending in kWh, whatever the unit field holds.
        return " – kWh";
    }
}
