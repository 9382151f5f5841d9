/*
 * Abstract binding base for a detail header. It exposes an icon, a badge, an action button,
 * several text views, and a nested binding for an included footer grid. A generated subclass
 * supplies every view through the constructor in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailHeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView captionText;

    /**
     * A nested binding, not a view. Its views are reached through its own fields.
     */
    @NonNull
    public final LabelGridBinding includedFooter;

    @NonNull
    public final TextView descriptionText;

    /**
     * footerHeader is part of the argument list but is not kept in a field.
     */
    public DetailHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, ImageView badgeImage, Button actionButton, TextView titleText, TextView valueText, TextView unitText, LinearLayout footerHeader, TextView captionText, LabelGridBinding includedFooter, TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.captionText = captionText;
        this.includedFooter = includedFooter;
        this.descriptionText = descriptionText;
    }

}
