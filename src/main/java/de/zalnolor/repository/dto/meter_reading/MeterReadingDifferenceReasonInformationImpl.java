/*
 * Represents one reason for a meter reading difference as a selectable entry. getEntryDisplayValue
 * and getReason both return the reason string and ignore the context, so the displayed text is
 * exactly the stored reason.
 */
package de.zalnolor.repository.dto.meter_reading;

import android.content.Context;

import androidx.annotation.NonNull;

public class MeterReadingDifferenceReasonInformationImpl implements MeterReadingDifferenceReasonInformation {
    private String reason;
    private String explanation;

    public MeterReadingDifferenceReasonInformationImpl(String reason, String explanation) {
        this.reason = reason;
        this.explanation = explanation;
    }

    @NonNull
    @Override
    public CharSequence getEntryDisplayValue(Context mContext) {
        return this.reason;
    }

    @NonNull
    @Override
    public String getReason() {
        return reason;
    }
}
