/*
 * Abstract base that several layouts share by choosing one of five constructors. Each constructor
 * stores one chosen view as primaryView and, in all but the last, another as secondaryView. Both
 * fields are typed Object, so readers must cast them to the view type of the constructor that ran.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.MeterEditText;
import de.zalnolor.incontrol.common.MeterTextView;
import de.zalnolor.incontrol.common_ui.views.CurrencyTextView;
import de.zalnolor.incontrol.common_ui.widget.CircularBarChart;

public abstract class MeterValueBinding extends ViewDataBinding {
    public final Object primaryView;
    /**
     * Not final; the last constructor leaves it null.
     */
    public Object secondaryView;

    public MeterValueBinding(Object obj, View view, int localFieldCount, MeterTextView meterTextView, MeterEditText meterEditText, ImageView imageView, ImageView imageView2) {
        super(obj, view, localFieldCount);
        // The second ImageView is kept as secondaryView, not the first.
        this.primaryView = meterTextView;
        this.secondaryView = imageView2;
    }

    public MeterValueBinding(Object obj, View view, int localFieldCount, CurrencyTextView currencyTextView, AppCompatImageView appCompatImageView, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.primaryView = currencyTextView;
        // The first TextView becomes secondaryView.
        this.secondaryView = textView;
    }

    public MeterValueBinding(Object obj, View view, int localFieldCount, Button button, ImageView imageView, LinkableTextView linkableTextView, TextView textView) {
        super(obj, view, localFieldCount);
        this.primaryView = button;
        this.secondaryView = textView;
    }

    public MeterValueBinding(Object obj, View view, int localFieldCount, CircularBarChart circularBarChart, EditText editText, Button button, ViewPager2 viewPager2) {
        super(obj, view, localFieldCount);
        // Here the Button is the primary view and the ViewPager2 the secondary one, while the
        // chart and edit text passed in are not stored.
        this.primaryView = button;
        this.secondaryView = viewPager2;
    }

    public MeterValueBinding(Object obj, View view, int localFieldCount, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(obj, view, localFieldCount);
        this.primaryView = appCompatButton;
    }
}
