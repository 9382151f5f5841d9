/*
 * One consumer class serves two callbacks of the reasons fragment, picked by type: type 0 takes a
 * loaded reason list, and any other type shows the progress dialog and ignores the item.
 */
package meterreading.reasons;

import app.functions.ThrowingConsumer;

import de.zalnolor.incontrol.application.meterreadings.sanitycheck.reason.SanityCheckReasonsFragment;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.repository.dto.meter_reading.MeterReadingDifferenceReasonInformation;

import java.util.List;

public final class SanityCheckReasonsConsumer implements ThrowingConsumer {
    public final int type;
    public final SanityCheckReasonsFragment fragment;

    @Override
    public final void accept(Object item) {
        switch (type) {
            case 0:
                SanityCheckReasonsFragment fragmentCopy = fragment;
                // The item is expected to be a list; any other object throws ClassCastException
                // here.
                List<MeterReadingDifferenceReasonInformation> it = (List) item;
                MeterReadingDifferenceReasonContract viewModel = fragmentCopy.binding.mModel;
                // Items are set only when both the model and the list are non-null.
                if (viewModel != null) {
                    if (it != null)
                        viewModel.setItems(it);
                }
                ProgressIndicatorDialog dialog;
                dialog = fragmentCopy.progressDialog;
                // Without a dialog, the loading helper is also left active.
                if (dialog != null) {
                    dialog.dismiss();
                    fragmentCopy.loadingHelper.deactivate();
                }
                break;
            default:
                // Any type other than 0, not only 1, ends up here.
                fragmentCopy = fragment;
                int defaultResultCode = SanityCheckReasonsFragment.DEFAULT_RESULT_CODE;
                fragmentCopy.showProgressDialog();
        }
    }

    public SanityCheckReasonsConsumer(SanityCheckReasonsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
