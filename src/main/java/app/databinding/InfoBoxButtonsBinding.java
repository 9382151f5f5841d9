/*
 * Base binding that keeps a primary button, an info box and a secondary button for subclasses,
 * after passing the component, root and local field count to ViewDataBinding; the icon argument is
 * accepted but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public abstract class InfoBoxButtonsBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final InfoBoxLayout infoBox;
    public final Button secondaryButton;

    public InfoBoxButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton, ImageView icon, InfoBoxLayout infoBox, Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.infoBox = infoBox;
        this.secondaryButton = secondaryButton;
    }

}
