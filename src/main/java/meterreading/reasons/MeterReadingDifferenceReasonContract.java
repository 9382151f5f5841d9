/*
 * Observable interface for choosing one reason from a list: it exposes the items, the selected
 * index, whether submit is allowed, and actions to submit or cancel.
 */
package meterreading.reasons;

import androidx.databinding.Observable;

import de.zalnolor.repository.dto.meter_reading.MeterReadingDifferenceReasonInformation;

import java.util.List;

public interface MeterReadingDifferenceReasonContract extends Observable {
    boolean isSubmitEnabled();

    void setItems(List<MeterReadingDifferenceReasonInformation> items);

    int getSelectedIndex();

    List<MeterReadingDifferenceReasonInformation> getItems();

    void onCancel();

    void submit();

    void setSelectedIndex(int selectedIndex);
}
