/*
 * Holds the data for saving one meter reading: two int readings, their obisHt and obisNt strings,
 * the reading time, the meter and contract numbers, a MeterType and a forceSave flag. ApiEvent is
 * bound to SaveMeterReadingInformation and ApiResponseSaveMeterReading. The nine fields are filled
 * either all at once by the nine-argument constructor, or one at a time through the no-argument
 * constructor and the setters. No accessor checks or converts anything, so null strings, a null
 * meterType and any int, negatives included, are stored exactly as passed.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.meterreading.ApiResponseSaveMeterReading;
import de.zalnolor.repository.dto.friends_profile.MeterType;
import de.zalnolor.repository.dto.meter_reading.SaveMeterReadingInformation;

@Keep
public class ApiEventSaveMeterReading extends ApiEvent<SaveMeterReadingInformation, ApiResponseSaveMeterReading> {
  private static final long serialVersionUID = -6452934904107445671L;
  /**
   * Plain int with no range check; it stays 0 if the no-argument constructor is used and
   * setHtValue is never called.
   */
  private int htValue;

  /**
   * Same as htValue: unchecked, and 0 until it is set.
   */
  private int ntValue;

  /**
   * Stored as the caller's string; nothing here parses it or checks its format.
   */
  private String readingDateTime;

  private String meterNumber;

  private String contractNumber;

  /**
   * May be null, because no code here requires a meter type.
   */
  private MeterType meterType;

  private String obisHt;

  private String obisNt;

  /**
   * False unless the nine-argument constructor or setForceSave sets it; this class only carries
   * the flag and does not act on it.
   */
  private boolean forceSave;

  /**
   * Leaves every field at its Java default (0, null or false), so the setters must fill in
   * whatever the receiver needs.
   */
  public ApiEventSaveMeterReading() {
  }

  /**
   * getter for contractNumber.
   */
  public String getContractNumber() {
    return contractNumber;
  }

  /**
   * getter for htValue.
   */
  public int getHtValue() {
    return htValue;
  }

  /**
   * getter for meterNumber.
   */
  public String getMeterNumber() {
    return meterNumber;
  }

  /**
   * getter for meterType.
   */
  public MeterType getMeterType() {
    return meterType;
  }

  /**
   * getter for ntValue.
   */
  public int getNtValue() {
    return ntValue;
  }

  /**
   * getter for obisHt.
   */
  public String getObisHt() {
    return obisHt;
  }

  /**
   * getter for obisNt.
   */
  public String getObisNt() {
    return obisNt;
  }

  /**
   * getter for readingDateTime.
   */
  public String getReadingDateTime() {
    return readingDateTime;
  }

  /**
   * getter for forceSave.
   */
  public boolean isForceSave() {
    return forceSave;
  }

  /**
   * setter for contractNumber.
   */
  public void setContractNumber(final String contractNumber) {
    this.contractNumber = contractNumber;
  }

  /**
   * setter for forceSave.
   */
  public void setForceSave(final boolean forceSave) {
    this.forceSave = forceSave;
  }

  /**
   * setter for htValue.
   */
  public void setHtValue(final int htValue) {
    this.htValue = htValue;
  }

  /**
   * setter for meterNumber.
   */
  public void setMeterNumber(final String meterNumber) {
    this.meterNumber = meterNumber;
  }

  /**
   * setter for meterType.
   */
  public void setMeterType(final MeterType meterType) {
    this.meterType = meterType;
  }

  /**
   * setter for ntValue.
   */
  public void setNtValue(final int ntValue) {
    this.ntValue = ntValue;
  }

  /**
   * setter for obisHt.
   */
  public void setObisHt(final String obisHt) {
    this.obisHt = obisHt;
  }

  /**
   * setter for obisNt.
   */
  public void setObisNt(final String obisNt) {
    this.obisNt = obisNt;
  }

  /**
   * setter for readingDateTime.
   */
  public void setReadingDateTime(final String readingDateTime) {
    this.readingDateTime = readingDateTime;
  }

  /**
   * Copies all nine arguments straight into the fields without validation. The compiler cannot
   * catch a swapped pair of ints (ht and nt) or swapped strings (date, meter, contract, obis), so
   * callers must keep this exact parameter order.
   */
  public ApiEventSaveMeterReading(
      final int htValue,
      final int ntValue,
      final String readingDateTime,
      final String meterNumber,
      final String contractNumber,
      final MeterType meterType,
      final String obisHt,
      final String obisNt,
      final boolean forceSave) {
    this.htValue = htValue;
    this.ntValue = ntValue;
    this.readingDateTime = readingDateTime;
    this.meterNumber = meterNumber;
    this.contractNumber = contractNumber;
    this.meterType = meterType;
    this.obisHt = obisHt;
    this.obisNt = obisNt;
    this.forceSave = forceSave;
  }
}
