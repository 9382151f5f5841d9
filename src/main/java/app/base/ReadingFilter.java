/*
 * Shared predicates chosen by kind, each testing one field of a reading, installment, contract or
 * optimization record. The argument is cast to the type its kind expects, so a mismatched object
 * fails with ClassCastException. Kinds 0 and 4 run the same plausibility check, and kinds 6 and 7
 * run the same due-date check.
 */
package app.base;

import com.quatato.android.infrastructure.server.entitys.Optimizations;

import app.meterreading3.MeterReadingSummary;
import app.meterreading3.ServerMeterReading;
import app.util.DateTimeUtils;
import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterReading;
import de.zalnolor.incontrol.api.model.userdata.RemoteDeliveryState;
import de.zalnolor.incontrol.helpers.MonthlyConsumptionDto;
import de.zalnolor.repository.dto.meter_reading.enums.ReadingSource;
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;
import de.zalnolor.repository_contract.user_data.Installment;

import app.contracts2.Contract;
import contract.model.RemoteContract;

import java.util.function.Predicate;

public final class ReadingFilter implements Predicate {
  // @formatter:off
  public static final ReadingFilter PLAUSIBLE_READING = new ReadingFilter(0);
  public static final ReadingFilter CUSTOMER_SOURCE = new ReadingFilter(1);
  public static final ReadingFilter HAS_REFERENCE = new ReadingFilter(2);
  public static final ReadingFilter NEEDS_TARIFF_STATUS = new ReadingFilter(3);
  public static final ReadingFilter PLAUSIBLE_SERVER_READING = new ReadingFilter(4);
  public static final ReadingFilter POSITIVE_INSTALLMENT = new ReadingFilter(5);
  public static final ReadingFilter DUE_BEFORE_TODAY = new ReadingFilter(6);
  public static final ReadingFilter DUE_BEFORE_TODAY_DUPLICATE = new ReadingFilter(7);
  public static final ReadingFilter ERROR_STATE = new ReadingFilter(8);
  public static final ReadingFilter OPTIMIZATION_WITH_ASSET = new ReadingFilter(9);
  public static final ReadingFilter PLAUSIBLE_REMOTE_READING = new ReadingFilter(10);
  public static final ReadingFilter NOT_CANCELLED_CONTRACT = new ReadingFilter(11);
  // @formatter:on

  public final int kind;

  /**
   * Kinds above 10 or below 0 all use the delivery-state test of kind 11.
   */
  public ReadingFilter(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean test(Object t) {
    switch (kind) {
      case 0: return ((ServerMeterReading) t).isPlausible();
      case 1: return ((MeterReadingSummary) t).getSource() == ReadingSource.CUSTOMER;
      case 2: return ((MonthlyConsumptionDto) t).referenceConsumption.isPresent();
      case 3: return !((Contract) t).isYelloContract();
      case 4: return ((ServerMeterReading) t).isPlausible();
      // The amount must be strictly positive: 0.0 gives false, 0.01 gives true.
      case 5: return ((Installment) t).getAmountInEuro() > 0.0;
      // The current date-time is read on each call, so the same installment can switch from false
      // to true as time passes. A due date equal to now gives false.
      case 6: return ((Installment) t).getDueDate().isBefore(DateTimeUtils.currentDateTime());
      case 7: return ((Installment) t).getDueDate().isBefore(DateTimeUtils.currentDateTime());
      case 8: return ((OfflineMeterReading) t).getState() == OfflineMeterReading.State.ERROR;
      case 9: {
        Optimizations optimizations = (Optimizations) t;
        // The mime type must equal "application/json" exactly, so "application/json;
        // charset=utf-8" or "Application/JSON" gives false.
        return optimizations.dataObjectIsPresent() && optimizations.getDataMimeType().equals("application/json");
      }
      case 10: {
        Boolean plausible = ((RemoteMeterReading) t).isPlausible();
        // Null counts as not plausible, and testing for it first avoids an unboxing
        // NullPointerException.
        return plausible != null && plausible;
      }
      // Every state but CANCELLED passes, null included.
      default: return ((RemoteContract) t).getDeliveryState() != RemoteDeliveryState.CANCELLED;
    }
  }
}
