/*
 * Reacts to the OCR permission switch in the settings. It maps the checked state to
 * SPECIFIED_ALLOW or SPECIFIED_DENY, stores that for the given permission key through the
 * fragment's meter repository, and then rebuilds the settings rows.
 */
package settings;

import android.widget.CompoundButton;

import de.zalnolor.incontrol.application.settings.SettingsFragment;
import de.zalnolor.repository_contract.OcrPermissionState;

public final class OcrPermissionListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final String permissionKey;

    public OcrPermissionListener(final SettingsFragment fragment, final String permissionKey) {
        this.fragment = fragment;
        this.permissionKey = permissionKey;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsFragment settingsFragment = this.fragment;
        String gPermission = this.permissionKey;
        OcrPermissionState ocrPermissionState;
        if (isChecked) {
            ocrPermissionState = OcrPermissionState.SPECIFIED_ALLOW;
        } else {
            ocrPermissionState = OcrPermissionState.SPECIFIED_DENY;
        }
        // The store is subscribed without callbacks, and the rows are rebuilt right after the call
        // rather than on completion. An error from the store is not handled here.
        settingsFragment.meterRepository.setOcrPermission(gPermission, ocrPermissionState).subscribe();
        settingsFragment.buildSettingsItems();
    }
}
