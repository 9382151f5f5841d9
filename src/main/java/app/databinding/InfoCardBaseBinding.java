/*
 * Abstract base for a card binding that holds a title, icon, info box and action button, with a
 * static helper that inflates the common_tile layout.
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
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class InfoCardBaseBinding extends ViewDataBinding {
    public static final int noneIndex = 0;
    public final Button actionButton;
    public final ImageView icon;
    public final InfoBoxLayout infoBox;
    public final TextView title;

    /**
     * The title TextView is the first view argument and the icon is the third.
     */
    public InfoCardBaseBinding(Object obj, View view, int localFieldCount, TextView textView, LinearLayout linearLayout, ImageView imageView, InfoBoxLayout infoBoxLayout, Button button) {
        super(obj, view, localFieldCount);
        this.title = textView;
        this.icon = imageView;
        this.infoBox = infoBoxLayout;
        this.actionButton = button;
    }

    /**
     * Inflates common_tile with the default DataBindingComponent. attachToRoot decides whether the
     * new view is added to root, and the result is returned as this type.
     */
    public static InfoCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_tile, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
