package app.reminder;

import de.zalnolor.incontrol.application.reminder.ReminderContract.FREQUENCY;

import app.repository.UserSettingsRepository;

import app.util.DateTimeUtils;

import app.meterreading.DateFormats;

import app.contract.mapping.InstallmentMath;

import fo.DayOfWeekAdjusters;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.chrono.IsoChronology;

// Computes the next reminder date and stores the reminder settings
public class ReminderScheduler {
    public FREQUENCY frequency;
    public String contractId;
    public LocalDate nextDate;
    public LocalDate startDate;

    public final UserSettingsRepository repository;
    public String dayLabel;
    public String weekdayLabel;
    public int dayOffset;

    /**
     * Without a stored legacy contract, frequency stays WEEK and dayOffset 0, so the default is
     * weekly on Monday.
     */
    public ReminderScheduler(UserSettingsRepository repository, String contractId) {
        frequency = FREQUENCY.WEEK;//default
        startDate = DateTimeUtils.today();
        this.repository = repository;
        this.contractId = contractId;
        if (repository.getOptionalLegacyContract(contractId).d().isPresent()) {
            // A stored name must match a FREQUENCY constant or valueOf throws
            // IllegalArgumentException; if none is stored, MONTH is used.
            this.frequency = FREQUENCY.valueOf(
                    repository.getOptionalSecondaryEmail(contractId).d().
                            orElse(FREQUENCY.MONTH.name())
            );
            this.dayOffset = repository.getCustomerNumber(contractId).d().intValue();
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

            FREQUENCY frequency = this.frequency;
            start = LocalDate.A0(start.l0(), start.i0(), start.d0());
            switch(frequency) {
                // TWO_WEEKS gets the same first date as WEEK; its spacing appears only in the
                // reminder text.
                case TWO_WEEKS:
                case WEEK:
                    if (!start.g0().equals(weekday)) {
                        start = (LocalDate)start.T_2(new DayOfWeekAdjusters.RelativeWeekdayAdjuster(2, weekday, null));
                    }
                    break;
                // MONTH and every other frequency use the weekday-in-month adjuster with ordinal
                // -1; if p0 holds against startDate, the same is done one month on via H0(1L).
                default:
                    InstallmentMath.requireNonNull(weekday, "dayOfWeek");
                    start = (LocalDate)start.T_2(new DayOfWeekAdjusters.WeekdayInMonthAdjuster(-1, weekday, null));
                    if (start.p0(this.startDate)) {
                        start = (LocalDate)start.H0(1L).T_2(new DayOfWeekAdjusters.WeekdayInMonthAdjuster(-1, weekday, null));
                    }
            }

            this.nextDate = start;
        } else {
            LocalDate nextDate;
            LocalDate firstDayMonth;
            if (this.dayOffset == 7) {
                // 1 + (int)(random * 2.99) is 1, 2 or 3, so month start is a random one of the
                // first three days.
                firstDayMonth = LocalDate.A0(start.l0(), start.i0(), 1 + (int)(Math.random() * 2.99) );
                // Same p0 check against startDate as above, moving one month on.
                if (firstDayMonth.p0(this.startDate)) {
                    firstDayMonth = firstDayMonth.H0(1L);
                }
                nextDate = firstDayMonth;
            } else {
                // Every dayOffset above 7 lands here: the day is v(leap year) minus 0, 1 or 2, so
                // with v = 31 it is day 29, 30 or 31.
                firstDayMonth = LocalDate.A0(start.l0(), start.i0(),
                        start.i0().v
                        (IsoChronology.INSTANCE.isLeapYear(start.l0())) - (int)(Math.random() * 2.99));
                if (firstDayMonth.p0(this.startDate)) {
                    firstDayMonth = firstDayMonth.H0(1L);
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

        // Date, message, frequency name and dayOffset are chained, and f() is called once at the
        // end.
        this.repository.setLegacyValue(this.contractId, this.nextDate.toString()).
                d(this.repository.setPassword(this.contractId, this.mailReminderMessage())).
                d(this.repository.setCity(this.contractId, this.frequency.name())).
                d(this.repository.setDayOffset(this.contractId, (long) this.dayOffset)).
                f();
    }

    private String mailReminderMessage() {
        StringBuilder message = new StringBuilder();
        message.append("Ich gebe meinen Zählerstand ");
        // TWO_WEEKS takes the default branch and uses the day labels; a null label is appended as
        // the text null.
        switch (this.frequency) {
            case WEEK:
                message.append("jeden ");
                message.append(this.weekdayLabel);
                break;
            default:
                // Only 7 and 8 get fixed texts; any other offset uses dayLabel and weekdayLabel.
                if (this.dayOffset == 7) {
                    message.append("am Monatsanfang");
                } else if (this.dayOffset == 8) {
                    message.append("am Monatsende");
                } else {
                    message.append(this.dayLabel);
                    message.append(" ");
                    message.append(this.weekdayLabel);
                }
        }

        message.append(" ein");
        if (this.frequency == FREQUENCY.TWO_WEEKS) {
            message.append(", beginnend am ");
            message.append(DateFormats.format(this.nextDate));
        }
        message.append(".");
        return message.toString();
    }
}
