/*
 * Abstract base for an info box binding with an icon; it stores the image view and the
 * InfoBoxLayout from its constructor arguments as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public abstract class InfoBoxIconBaseBinding extends ViewDataBinding {
    public static final int noneIndex = 0;
    public final ImageView icon;
    public final InfoBoxLayout infoBox;

    public InfoBoxIconBaseBinding(Object obj, View view, int localFieldCount, LinearLayout linearLayout, TextView textView, ImageView imageView, InfoBoxLayout infoBoxLayout, LinearLayout linearLayout2) {
        super(obj, view, localFieldCount);
        // The ImageView argument becomes icon, and the InfoBoxLayout after it becomes infoBox.
        this.icon = imageView;
        this.infoBox = infoBoxLayout;
    }
}
