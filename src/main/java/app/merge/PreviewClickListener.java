/*
 * Turns a click on the merge preview into the next step by calling onNextStep on the preview
 * presenter's delegate, which must be an AccountMergeCallbacks.
 */
package app.merge;

import android.view.View;

import de.zalnolor.incontrol.application.account_merge.AccountMergePreviewFragment;

import app.ui.ClickListenerBase;

public class PreviewClickListener extends ClickListenerBase {
    public final AccountMergePreviewFragment fragment;

    public PreviewClickListener(AccountMergePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View v) {
        ((AccountMergeCallbacks) this.fragment.previewPresenter.delegate).onNextStep();
    }
}
