package app.reminder;

import de.zalnolor.incontrol.application.reminder.ReminderContract$FREQUENCY;

import app.repository.UserSettingsRepository;

import app.util.DateTimeUtils;

import app.meterreading.DateFormats;

import app.contract.mapping.InstallmentMath;

import org.threeten.bp.temporal.TemporalAdjusters;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.chrono.IsoChronology;

// Computes the next reminder date and stores the reminder settings
public class ReminderScheduler {
    public ReminderContract$FREQUENCY frequency;
    public String contractId;
    public LocalDate nextDate;
    public LocalDate startDate;

    public final UserSettingsRepository repository;
    public String frequencyLabel;
    public String dayLabel;
    public int dayOffset;

    /**
     * Without a stored legacy contract, frequency stays WEEK and dayOffset 0, so the default is
     * weekly on Monday.
     */
    public ReminderScheduler(UserSettingsRepository repository, String contractId) {
        frequency = ReminderContract$FREQUENCY.WEEK;//default
        startDate = DateTimeUtils.today();
        this.repository = repository;
        this.contractId = contractId;
        if (repository.getOptionalLegacyContract(contractId).blockingGet().isPresent()) {
            // A stored name must match a FREQUENCY constant or valueOf throws
            // IllegalArgumentException; if none is stored, MONTH is used.
            this.frequency = ReminderContract$FREQUENCY.valueOf(
                    repository.getOptionalSecondaryEmail(contractId).blockingGet().
                            orElse(ReminderContract$FREQUENCY.MONTH.name())
            );
            this.dayOffset = repository.getCustomerNumber(contractId).blockingGet().intValue();
        }
    }

    // dayOffset 0-6 picks a weekday, 7 the start and any higher value the end of the month
    public final void computeNextDate() {
        LocalDate start = this.startDate;
        // Example: dayOffset 2 with WEEK gives Wednesday, and startDate itself if it already is
        // one.
        if (this.dayOffset < 7) {
            DayOfWeek weekday;
            switch(this.dayOffset) {
                case 0:
                    weekday = DayOfWeek.MONDAY;
                    break;
                case 1:
                    weekday = DayOfWeek.TUESDAY;
                    break;
                case 2:
                    weekday = DayOfWeek.WEDNESDAY;
                    break;
                case 3:
                    weekday = DayOfWeek.THURSDAY;
                    break;
                case 4:
                    weekday = DayOfWeek.FRIDAY;
                    break;
                case 5:
                    weekday = DayOfWeek.SATURDAY;
                    break;
                // Negative offsets also land here and mean Sunday.
                default:
                    weekday = DayOfWeek.SUNDAY;
            }

            ReminderContract$FREQUENCY frequency = this.frequency;
            start = LocalDate.of(start.getYear(), start.getMonth(), start.getDayOfMonth());
            switch(frequency) {
                // TWO_WEEKS gets the same first date as WEEK; its spacing appears only in the
                // reminder text.
                case TWO_WEEKS:
                case WEEK:
                    if (!start.getDayOfWeek().equals(weekday)) {
                        start = start.with(TemporalAdjusters.next(weekday));
                    }
                    break;
                // MONTH and every other frequency use the weekday-in-month adjuster with ordinal
                // -1; if it falls before startDate, the same is done one month on.
                default:
                    InstallmentMath.requireNonNull(weekday, "dayOfWeek");
                    start = start.with(TemporalAdjusters.lastInMonth(weekday));
                    if (start.isBefore(this.startDate)) {
                        start = start.plusMonths(1L).with(TemporalAdjusters.lastInMonth(weekday));
                    }
            }

            this.nextDate = start;
        } else {
            LocalDate nextDate;
            LocalDate firstDayMonth;
            if (this.dayOffset == 7) {
                // 1 + (int)(random * 2.99) is 1, 2 or 3, so month start is a random one of the
                // first three days.
                firstDayMonth = LocalDate.of(start.getYear(), start.getMonth(), 1 + (int)(Math.random() * 2.99) );
                // Same check against startDate as above, moving one month on.
                if (firstDayMonth.isBefore(this.startDate)) {
                    firstDayMonth = firstDayMonth.plusMonths(1L);
                }
                nextDate = firstDayMonth;
            } else {
                // Every dayOffset above 7 lands here: the day is the month's length minus 0, 1 or 2, so
                // with a 31-day month it is day 29, 30 or 31.
                firstDayMonth = LocalDate.of(start.getYear(), start.getMonth(),
                        start.getMonth().length
                        (IsoChronology.INSTANCE.isLeapYear(start.getYear())) - (int)(Math.random() * 2.99));
                if (firstDayMonth.isBefore(this.startDate)) {
                    firstDayMonth = firstDayMonth.plusMonths(1L);
                }
                nextDate = firstDayMonth;
            }
            this.nextDate = nextDate;
        }
    }

    public void scheduleReminder() {
        // The random day is drawn only once; later calls reuse nextDate, which the TWO_WEEKS text
        // also needs.
        if (this.nextDate == null) {
            this.computeNextDate();
        }

        // Date, message, frequency name and dayOffset are chained, and awaited once at the end.
        this.repository.setLegacyValue(this.contractId, this.nextDate.toString()).
                andThen(this.repository.setPassword(this.contractId, this.mailReminderMessage())).
                andThen(this.repository.setCity(this.contractId, this.frequency.name())).
                andThen(this.repository.setDayOffset(this.contractId, (long) this.dayOffset)).
                blockingAwait();
    }

    private String mailReminderMessage() {
        StringBuilder message = new StringBuilder();
        message.append("Ich gebe meinen Zählerstand ");
        // TWO_WEEKS takes the default branch and uses both labels; a null label is appended as
        // the text null.
        switch (this.frequency) {
            case WEEK:
                message.append("jeden ");
                message.append(this.dayLabel);
                break;
            default:
                // Only 7 and 8 get fixed texts; any other offset uses frequencyLabel and dayLabel.
                if (this.dayOffset == 7) {
                    message.append("am Monatsanfang");
                } else if (this.dayOffset == 8) {
                    message.append("am Monatsende");
                } else {
                    message.append(this.frequencyLabel);
                    message.append(" ");
                    message.append(this.dayLabel);
                }
        }

        message.append(" ein");
        if (this.frequency == ReminderContract$FREQUENCY.TWO_WEEKS) {
            message.append(", beginnend am ");
            message.append(DateFormats.format(this.nextDate));
        }
        message.append(".");
        return message.toString();
    }
}
