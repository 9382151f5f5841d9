/*
 * Click handler for the cost fragment: kind 0 opens the survey teaser dialog, and any other kind
 * forwards a retry to the fragment's meter reading callbacks.
 */
package nba.meterreading;

import android.view.View;

import de.zalnolor.incontrol.application.campaigns.common.TeaserDialogFragment;
import de.zalnolor.incontrol.application.cost.CostFragment;

import app.dialog.ActivityResultAction;

import java.util.Objects;

import app.survey.SurveyPresenter;

public final class CostClickListener implements View.OnClickListener {
    public final int kind;
    public final CostFragment fragment;

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                CostFragment costFragment = this.fragment;
                int id = CostFragment.DEFAULT_CODE;
                Objects.requireNonNull(costFragment);
                // The teaser's presenter gets an ActivityResultAction bound to the fragment, and
                // showNow adds the dialog to the child fragment manager synchronously.
                TeaserDialogFragment teaserDialogFragment = new TeaserDialogFragment();
                teaserDialogFragment.setPresenter(
                        new SurveyPresenter(teaserDialogFragment, new ActivityResultAction(costFragment)));
                teaserDialogFragment.showNow(costFragment.getChildFragmentManager(), TeaserDialogFragment.TAG);
                return;
            default:
                // meterReadingCallbacks must be set on the fragment before any click, because it
                // is dereferenced here.
                this.fragment.meterReadingCallbacks.onRetry();
                return;
        }
    }

    public CostClickListener(CostFragment costFragment, int i) {
        this.kind = i;
        this.fragment = costFragment;
    }
}
