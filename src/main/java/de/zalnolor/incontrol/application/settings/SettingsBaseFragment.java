/*
 * Base for the settings screens. It inflates settings_fragment and exposes its LinearLayout as the
 * container field. Subclasses such as AboutFragment and SettingsFragment fill that container with
 * rows in onResume. container is valid only after onCreateView has run.
 */
package de.zalnolor.incontrol.application.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.LinearContainerBaseBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.invoices.InvoicePdfDownloaderFragment;

public abstract class SettingsBaseFragment extends InvoicePdfDownloaderFragment {

    public LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LinearContainerBaseBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false);

        // The parameter named container shadows the field, so this. is needed to store the
        // binding's LinearLayout rather than the parent ViewGroup.
        this.container = binding.container;

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
