/*
 * Switches the scanner's torch on click, and the direction is the opposite of the presenter's
 * torchOn flag. Afterwards it reads the real torch state back from the view, updates the icon and
 * content description to match, and stores that state in the presenter.
 */
package app.meterreading.scanner;

import android.view.View;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scanner.MeterReadingScannerFragment;

import app.logging.Logger;

import app.ui.ClickListenerBase;

import java.util.Objects;

public class TorchToggleListener extends ClickListenerBase {

    public final MeterReadingScannerFragment fragment;

    public TorchToggleListener(MeterReadingScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View view) {
        MeterReadingScannerState presenter = (MeterReadingScannerState) fragment.scannerPresenter;
        MeterReadingScannerListener listener = presenter.scannerListener;
        boolean enable = !presenter.torchOn;
        // The presenter's listener must be the scanner fragment itself, or this cast throws a
        // ClassCastException.
        MeterReadingScannerFragment scannerFragment = (MeterReadingScannerFragment) listener;
        Objects.requireNonNull(scannerFragment);
        if (enable) {
            try {
                scannerFragment.binding.meterReading.setTorchOn(true);
            } catch (Exception e) {
                Logger.log(e, "Failed to enable torch");
            }
        } else {
            scannerFragment.binding.meterReading.setTorchOn(false);
        }
        // The state is read back instead of using enable. If switching on failed, torchOn is
        // false, the blue icon and the torch_enable text stay, and the next click tries again.
        boolean torchOn = scannerFragment.binding.meterReading.isTorchOn();
        scannerFragment.binding.image.setImageResource(torchOn ? R.drawable.icon_flashlight_active : R.drawable.icon_flashlight_blue);
        scannerFragment.binding.image.setContentDescription(scannerFragment.getString(torchOn ? R.string.torch_disable : R.string.torch_enable));
        presenter.torchOn = torchOn;
    }
}
