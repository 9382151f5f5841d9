/*
 * Builds a tile that inflates the contract-expired layout into itself and exposes its binding, so
 * it can serve as a ContractExpiredView.
 */
package de.zalnolor.incontrol.application.basicemptyscreens.tile;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.InfoBoxIconBaseBinding;

import de.zalnolor.incontrol.R;

import contract.ContractExpiredView;

public class ContractExpiredTile extends LinearLayout implements ContractExpiredView {

    public final InfoBoxIconBaseBinding binding;

    public ContractExpiredTile(Context context) {
        super(context, null, 0);
        // Attaches the layout to this tile; a binding of another type makes construction throw
        // ClassCastException.
        binding = (InfoBoxIconBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_contract_expired, this, true, null);
    }
}
