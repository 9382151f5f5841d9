/*
 * First step of the merge flow. It inflates the preview layout, wires its button to a
 * PreviewClickListener and wraps the host's merge callbacks in a presenter; resuming reports the
 * screen name to tracking.
 */
package de.zalnolor.incontrol.application.account_merge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractDialogButtonBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;

import app.storage.TaggedWrapper;

import app.merge.AccountMergeCallbacks;
import app.merge.PreviewClickListener;

import app.cysario.TrackingService;

public class AccountMergePreviewFragment extends BaseFragment {

    public TrackingService tracker2;
    public TaggedWrapper previewPresenter;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {

        AbstractDialogButtonBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_account_merge_preview, container, false);

        binding.button.setOnClickListener(new PreviewClickListener(this));

        // The cast requires the host activity to implement AccountMergeCallbacks, as
        // AccountMergeActivity does; any other host throws ClassCastException here.
        previewPresenter = new TaggedWrapper((AccountMergeCallbacks) getActivity());

        return binding.getRoot();
    }

    @Override public void onResume() {
        super.onResume();
        // tracker2 must already be assigned by the time the fragment resumes.
        tracker2.setScreenName("AccountMergePreview");
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }
}
