/*
 * Carries one meter's number, two obis codes and a digit count and a decimal count for each of
 * them, and exposes them through the Meter interface. The constructor sets every value once and
 * nothing changes it afterwards, so an instance can be passed around and read freely.
 */
package de.zalnolor.repository.dto.user_data.contract_container.meter;

import androidx.annotation.Keep;

import app.contracts2.Meter;

@Keep
public class MeterImpl implements Meter {

    private String meterNumber;
    private String obisHt;
    private String obisNt;
    /**
     * The counts are boxed Integers and may be null; a caller that unboxes a null count into an
     * int gets a NullPointerException.
     */
    private Integer digitCountHt;
    private Integer decimalCountHt;
    private Integer digitCountNt;
    private Integer decimalCountNt;

    /**
     * Stores every argument as passed, with no null or range checks, e.g. a negative digit count
     * is kept as is.
     */
    public MeterImpl(String meterNumber,
                     String obisHt,
                     String obisNt,
                     Integer digitCountHt,
                     Integer decimalCountHt,
                     Integer digitCountNt,
                     Integer decimalCountNt) {
        this.meterNumber = meterNumber;
        this.obisHt = obisHt;
        this.obisNt = obisNt;
        this.digitCountHt = digitCountHt;
        this.decimalCountHt = decimalCountHt;
        this.digitCountNt = digitCountNt;
        this.decimalCountNt = decimalCountNt;
    }

    @Override
    public Integer getDecimalCountHt() {
        return decimalCountHt;
    }

    public Integer getDecimalCountNt() {
        return decimalCountNt;
    }

    @Override
    public Integer getDigitCountHt() {
        return digitCountHt;
    }

    public Integer getDigitCountNt() {
        return digitCountNt;
    }

    @Override
    public String getMeterNumber() {
        return meterNumber;
    }

    @Override
    public String getObisHt() {
        return obisHt;
    }

    @Override
    public String getObisNt() {
        return obisNt;
    }
}
