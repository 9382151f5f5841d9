/*
 * Dispatches clicks on settings entries by the type given at construction. Types 0, 4, 5 and 7
 * open delete-account confirmation dialogs with their own texts and request codes. Type 1 attaches
 * the tracking settings, 2 opens meter configuration, 3 reloads data and 6 navigates through the
 * preferences helper. Any other type starts a result flow with code 20005.
 */
package settings;

import android.content.Intent;
import android.view.View;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.DataLoadingActivity;
import de.zalnolor.incontrol.application.settings.SettingsFragment;
import de.zalnolor.incontrol.application.settings.meterconfiguration.MeterConfigurationActivity;
import de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingsFragment;

import app.base.FragmentHost;

import java.util.Optional;

/**
 * Handles clicks on the settings entries; the type selects the action
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int type;

    public SettingsClickListener(final SettingsFragment fragment, final int type) {
        // The switch has only a default branch, so every type simply stores the fragment.
        switch (this.type = type) {
            default:
                this.fragment = fragment;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Asks the user to confirm deleting the customer account, with explanation texts,
                // under request code 10032.
                this.fragment.storageHelper.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.delete_customer_account_title), Optional.of(this.fragment.getString(R.string.delete_customer_account_subtitle)), Optional.of(2), Optional.of(this.fragment.getString(R.string.delete_customer_account_explain_title)), Optional.of(this.fragment.getString(R.string.delete_customer_account_explain_subtitle_html)), this.fragment.getString(R.string.delete_customer_account_action), Optional.empty(), this.fragment.getString(R.string.settings_cancel), 10032);
                break;
            case 1:
                ((FragmentHost)this.fragment.getActivity()).attachFragment(new TrackingSettingsFragment());
                break;
            case 2:
                Intent intent = new Intent(this.fragment.getActivity(), MeterConfigurationActivity.class);
                this.fragment.getActivity().startActivity(intent);
                // Must follow startActivity so the slide-up and zoom-exit animations apply to this
                // launch.
                this.fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit);
                break;
            case 3:
                Intent intent1 = new Intent(this.fragment.getActivity(), DataLoadingActivity.class);
                // The "action_reload" action together with request code 10001 tells the launched
                // activity and the result handler that this is a reload.
                intent1.setAction("action_reload");
                this.fragment.getActivity().startActivityForResult(intent1, 10001);
                break;
            case 4:
                // The friend-account dialog uses request code 10031 and no explanation texts.
                this.fragment.storageHelper.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.delete_friend_account_title), Optional.of(this.fragment.getString(R.string.delete_friend_account_subtitle)), Optional.of(2), Optional.empty(), Optional.empty(), this.fragment.getString(R.string.delete_friend_account_action), Optional.empty(), this.fragment.getString(R.string.settings_cancel), 10031);
                break;
            case 5:
                // Types 5 and 7 share request code 10033 and the same texts. Only 5 uses the
                // multi-account subtitle and adds the contract option; 7 uses the single-account
                // subtitle.
                this.fragment.storageHelper.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.delete_multi_account_title), Optional.of(this.fragment.getString(R.string.delete_multi_account_subtitle_multi)), Optional.of(2), Optional.of(this.fragment.getString(R.string.delete_multi_account_explain_title)), Optional.of(this.fragment.getString(R.string.delete_multi_account_explain_subtitle_html)), this.fragment.getString(R.string.delete_multi_account_action), Optional.of(this.fragment.getString(R.string.delete_multi_account_contract)), this.fragment.getString(R.string.settings_cancel), 10033);
                break;
            case 6:
                this.fragment.preferences.navigate(this.fragment, 2);
                break;
            case 7:
                this.fragment.storageHelper.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.delete_multi_account_title), Optional.of(this.fragment.getString(R.string.delete_multi_account_subtitle_single)), Optional.of(2), Optional.of(this.fragment.getString(R.string.delete_multi_account_explain_title)), Optional.of(this.fragment.getString(R.string.delete_multi_account_explain_subtitle_html)), this.fragment.getString(R.string.delete_multi_account_action), Optional.empty(), this.fragment.getString(R.string.settings_cancel), 10033);
                break;
            default:
                // Only this branch checks for a detached fragment; the other cases call
                // getActivity without a null check.
                if (this.fragment.getActivity() != null) {
                    this.fragment.preferences.startForResult(this.fragment, 20005);
                    break;
                }
                break;
        }
    }
}
