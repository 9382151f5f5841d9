package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public abstract class InfoTileBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ROW = 0;

    public final TextView titleView;
    public final InfoBoxLayout infoBox;

    /**
     * The LinearLayout argument is accepted but not kept; only the title view and the info box are
     * stored.
     */
    public InfoTileBindingBase(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, InfoBoxLayout infoBoxLayout) {
        super(obj, view, i);

        this.titleView = textView;
        this.infoBox = infoBoxLayout;

    }


}
