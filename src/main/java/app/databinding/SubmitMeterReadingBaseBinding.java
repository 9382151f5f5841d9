package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the teaser and onboarding tile bindings: a teaser shows a logo and a button, a tile
 * shows the text of its onboarding page.
 */
public abstract class SubmitMeterReadingBaseBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView logo;
    public final TextView text;
    public final int page;

    public SubmitMeterReadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, ImageView logo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.logo = logo;
        this.text = null;
        this.page = 0;
    }

    public SubmitMeterReadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView text, int page) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = null;
        this.logo = null;
        this.text = text;
        this.page = page;
    }
}
