package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the dialog that offers the consumption screen: image, title, message and the
 * buttons to skip it or to show it.
 */
public abstract class TelviVikDialogBaseBinding extends ViewDataBinding {
    public final ImageView dialogInfoImage;
    public final TextView dialogMessage;
    public final TextView dialogTitle;
    public final Button notNowButton;
    public final Button showTelviVikButton;

    public TelviVikDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView dialogInfoImage, TextView dialogMessage, TextView dialogTitle,
            Button notNowButton, Button showTelviVikButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogInfoImage = dialogInfoImage;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
        this.notNowButton = notNowButton;
        this.showTelviVikButton = showTelviVikButton;
    }
}
