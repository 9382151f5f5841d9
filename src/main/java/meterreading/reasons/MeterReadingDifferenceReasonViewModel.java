/*
 * Tracks the chosen reason and a one-time submitted state, tells data binding observers which
 * properties changed, and passes the chosen reason or a cancel to the presenter.
 */
package meterreading.reasons;

import app.contractinfo.ContractInfoListener;

import de.zalnolor.repository.dto.meter_reading.MeterReadingDifferenceReasonInformation;

import java.util.List;

public class MeterReadingDifferenceReasonViewModel extends androidx.databinding.BaseObservable implements MeterReadingDifferenceReasonContract {

    public final ContractInfoListener presenter;
    public List<MeterReadingDifferenceReasonInformation> items;
    /**
     * -1 means nothing is chosen, which keeps isSubmitEnabled false.
     */
    public int selectedIndex = -1;
    public boolean submitted = false;

    public MeterReadingDifferenceReasonViewModel(ContractInfoListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isSubmitEnabled() {
        return selectedIndex != -1 && !submitted;
    }

    @Override
    public void setItems(List<MeterReadingDifferenceReasonInformation> items) {
        this.items = items;
        notifyPropertyChanged(15);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public List<MeterReadingDifferenceReasonInformation> getItems() {
        return items;
    }

    @Override
    public void onCancel() {
        presenter.cancel();
    }

    @Override
    public void submit() {
        if (submitted)
            return;

        submitted = true;
        notifyPropertyChanged(16);
        // Submitted is set even when the index is out of range, for example index 3 with three
        // items, so no reason is sent and submit stays blocked afterwards.
        if (items != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            presenter.onLinkClicked(items.get(selectedIndex).getReason());
        }
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        // No range check is done here; submit checks the index before using it.
        this.selectedIndex = selectedIndex;
        notifyPropertyChanged(4);
        notifyPropertyChanged(16);
    }
}
