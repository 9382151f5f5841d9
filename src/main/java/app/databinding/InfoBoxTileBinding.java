/*
 * Abstract binding for the help-tile layout that keeps only the help button and info box as
 * fields. It also offers a static inflate for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class InfoBoxTileBinding extends ViewDataBinding {

    public final Button helpButton;

    public final InfoBoxLayout infoBox;

    public static final int DEFAULT_VALUE = 0;

    public InfoBoxTileBinding(Object bindingComponent, View root, int localFieldCount, TextView header, Button helpButton, LinearLayout helpTile, ImageView image, InfoBoxLayout infoBox) {
        // Only helpButton and infoBox are kept; the other view parameters are accepted without
        // being stored.
        super(bindingComponent, root, localFieldCount);
        this.helpButton = helpButton;
        this.infoBox = infoBox;
    }

    public static InfoBoxTileBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied
        // and the caller must add the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dsc_help, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
