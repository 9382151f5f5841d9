/*
 * Holds the views of a layout that comes in two shapes, and the constructor the caller picks
 * decides which shape it is. One shape has an icon, a content image and two labels. The other has
 * a button and a row of buttons. The views that differ between the shapes sit in Object fields, so
 * callers must cast them to the type their layout uses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMigrateInfoBinding extends ViewDataBinding  {

    public final ImageView iconView;
    public final TextView labelText;
    /**
     * Neither constructor sets this, so it stays null until a caller assigns it.
     */
    public Object boundValue;
    public final Object primaryView;
    public final Object secondaryView;

    public BaseMigrateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , ImageView contentView
        , TextView labelText
        , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.primaryView = contentView;
        this.labelText = labelText;
        this.secondaryView = labelView;
    }

    public BaseMigrateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton
        , LinearLayout secondaryButtons
        , ImageView iconView
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryView = primaryButton;
        this.secondaryView = secondaryButtons;
        this.iconView = iconView;
        this.labelText = labelText;
    }

}
