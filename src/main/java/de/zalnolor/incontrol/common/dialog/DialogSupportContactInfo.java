/*
 * Shows support contact options through a data-bound layout whose listener sends the call action
 * to the phone dialer and the close action to close2. setup inflates
 * dialog_view_support_contact_info with DataBindingUtil and casts the result to
 * SelectableActionBinding.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.SelectableActionBinding;

import de.zalnolor.incontrol.R;

import dialog.ContactActionListener;

public class DialogSupportContactInfo extends DialogDefaultView {
    public DialogSupportContactInfo(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setup(@NonNull Activity activity, @NonNull Bundle extras) {
        super.setup(activity, extras);

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        SelectableActionBinding binding = (SelectableActionBinding)
                DataBindingUtil.inflate(layoutInflater, R.layout.dialog_view_support_contact_info, this, true);

        binding.setListener(
                new ContactActionListener() {
                    @Override
                    public void onCall() {
                        DialogSupportContactInfo.this.onCall();
                    }

                    @Override
                    public void onClose() {
                        DialogSupportContactInfo.this.close2();
                    }
                });
    }

    void onCall() {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(this.getResources().getString(R.string.support_contract_phone_number)));
        // When no app handles the intent the tap does nothing, so startActivity is never reached
        // and cannot throw ActivityNotFoundException.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        }
    }
}
