/*
 * A LinearLayout tile that inflates InfoBoxBaseBinding into itself and fills it for the
 * last-chance installment change. The title is always set. The info box shows the formatted
 * message when a start date is given and is hidden otherwise.
 */
package de.zalnolor.incontrol.turnus_change.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.InfoBoxBaseBinding;

import de.zalnolor.incontrol.R;

import java.util.Optional;

/**
 * Turnus change tile
 */

public class SolroRaTile extends LinearLayout {
    public final InfoBoxBaseBinding binding;

    public SolroRaTile(Context context) {
        super(context, null, 0);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this tile.
        binding = InfoBoxBaseBinding.inflate(inflater, this, true);
    }

    public final String getString4(int resource) {
        return getResources().getString(resource);
    }

    public void bindLastChance(Optional<String> startDate) {
        final int titleResId = R.string.info_header_installment_change_last_chance;
        int footerResId = R.string.info_message_installment_change_last_chance;
        binding.titleView.setText(titleResId);
        if (!startDate.isPresent()) {
            // GONE rather than INVISIBLE, so the hidden box takes no space in the layout.
            binding.infoBox.setVisibility(View.GONE);
        } else {
            binding.infoBox.setVisibility(View.VISIBLE);
            // The footer resource is used as a format pattern, and the date string fills its first
            // placeholder.
            binding.infoBox.setText(String.format(getString4(footerResId), startDate.get()));
        }
    }
}
