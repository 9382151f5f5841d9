/*
 * Abstract binding base for an info tile that keeps its title view and info box, with a static
 * inflate that builds one from the info_tile layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class InfoBoxBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_ROW = 0;

    public final TextView titleView;
    public final InfoBoxLayout infoBox;

    /**
     * The LinearLayout argument is accepted but not kept; only the title view and the info box are
     * stored.
     */
    public InfoBoxBaseBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, InfoBoxLayout infoBoxLayout) {
        // The int is handed to the base class as the local field count, and the first argument as
        // the binding component.
        super(obj, view, i);

        this.titleView = textView;
        this.infoBox = infoBoxLayout;

    }

    public static InfoBoxBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to InfoBoxBaseBinding, so a layout whose binding is another
        // type fails with ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.info_tile, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
