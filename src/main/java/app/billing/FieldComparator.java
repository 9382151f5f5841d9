/*
 * One Comparator class whose kind, fixed at construction, picks which type and field to compare,
 * with a shared constant for each kind from 0 to 6. Each case casts its arguments, so using a
 * constant on elements of another type throws ClassCastException. Every case sorts ascending
 * except BILLING_PERIOD_DATE_FROM, which sorts newest first.
 */
package app.billing;

import contract.info.ContractInfo;
import app.contracts2.Contract;
import de.zalnolor.repository.dto.billing_data.BillingData;
import de.zalnolor.repository_contract.user_data.BillingPeriod;
import de.zalnolor.repository_contract.user_data.Installment;
import app.meterreading3.MeterReadingSummary;

import java.util.Comparator;

import org.threeten.bp.LocalDate;

public final class FieldComparator implements Comparator {
    public static final FieldComparator DATE = new FieldComparator(0);
    public static final FieldComparator BILLING_PERIOD_DATE_FROM = new FieldComparator(1);
    public static final FieldComparator FLOAT_VALUE = new FieldComparator(2);
    public static final FieldComparator CONTRACT_NUMBER = new FieldComparator(3);
    public static final FieldComparator INSTALLMENT_DUE_DATE = new FieldComparator(4);
    public static final FieldComparator BILLING_DATE_TO = new FieldComparator(5);
    public static final FieldComparator DEFAULT_ORDER = new FieldComparator(6);
    /**
     * Any value other than 0 to 5 falls through to the MeterReadingSummary comparison, not only 6.
     */
    public final int kind;

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0:
                return ((LocalDate) o1).compareTo((LocalDate) o2);
            case 1:
                {
                    // Newest period first
                    BillingPeriod b1 = (BillingPeriod) o1;
                    // The arguments are swapped. With dateFrom values in January and March,
                    // compare returns a positive number for (January, March), which puts March
                    // first.
                    return ((BillingPeriod) o2).getDateFrom().compareTo(b1.getDateFrom());
                }
            case 2:
                return ((Float) o1).compareTo((Float) o2);
            case 3:
                {
                    Contract c1 = (Contract) o1;
                    Contract c2 = (Contract) o2;
                    return c1.getContractNumber().compareTo(c2.getContractNumber());
                }
            case 4:
                {
                    Installment i1 = (Installment) o1;
                    Installment i2 = (Installment) o2;
                    return i1.getDueDate().compareTo(i2.getDueDate());
                }
            case 5:
                {
                    BillingData b1 = (BillingData) o1;
                    BillingData b2 = (BillingData) o2;
                    // Orders by the end date of each entry's billing period; both entries need a
                    // billing period.
                    return b1.getBillingPeriod().getDateTo().compareTo(b2.getBillingPeriod().getDateTo());
                }
            default:
                {
                    MeterReadingSummary item1 = (MeterReadingSummary) o1;
                    MeterReadingSummary item2 = (MeterReadingSummary) o2;
                    return item1.getDateTime().compareTo(item2.getDateTime());
                }
        }
    }

    public FieldComparator(int kind) {
        this.kind = kind;
    }
}
