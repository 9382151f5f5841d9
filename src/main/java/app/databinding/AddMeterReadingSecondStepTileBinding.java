/*
 * Abstract binding base for a tile layout. A generated subclass maps the views and passes them to
 * the constructor, and only the info box is kept as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public abstract class AddMeterReadingSecondStepTileBinding extends ViewDataBinding {

    public static final int DEFAULT_ID =  0;

    public final de.zalnolor.incontrol.common_ui.views.InfoBoxLayout infoBox;

    /**
     * Header and textBody are accepted to match the subclass's argument list, but no field here
     * holds them.
     */
    public AddMeterReadingSecondStepTileBinding(Object bindingComponent, View root, int localFieldCount, TextView header, InfoBoxLayout infoBox, TextView textBody) {
        super(bindingComponent, root, localFieldCount);
        this.infoBox = infoBox;
    }

}
