/*
 * Abstract binding that exposes the views of a screen with a circular bar chart, a number slider,
 * a state message view, several text views, two buttons and a nested ToolbarBinding. Subclasses
 * supply these views through the constructor. The static inflate method creates an instance from a
 * fixed layout resource using the default binding component. No bound variables or rebinding logic
 * live here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common_ui.widget.CircularBarChart;
import de.zalnolor.incontrol.common_ui.widget.slider.HorizontalNumberSlider;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class HomeOverviewBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final CircularBarChart chart;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout chartContainer;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final StateMessageView messageView;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final HorizontalNumberSlider numberSlider;

    /**
     * This is a child binding rather than a view, and the toolbar's own views are reached through
     * it.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;

    /**
     * Forwards the binding component, root and local field count to ViewDataBinding and keeps view
     * arguments in final fields.
     */
    public HomeOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton,
            CircularBarChart chart, TextView titleText, TextView subtitleText, LinearLayout chartContainer,
            TextView valueText, TextView detailsText, StateMessageView messageView, ImageView statusIcon,
            LinearLayout detailsContainer, TextView deviceCountText, TextView priceText, Button secondaryButton,
            HorizontalNumberSlider numberSlider, LinearLayout slidersContainer, TextView fixationText,
            ToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.chart = chart;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.chartContainer = chartContainer;
        this.valueText = detailsText;
        this.messageView = messageView;
        this.statusIcon = statusIcon;
        this.detailsContainer = detailsContainer;
        this.detailsText = priceText;
        this.secondaryButton = secondaryButton;
        this.numberSlider = numberSlider;
        this.toolbarBinding = toolbarBinding;
    }

    public static final int NO_VALUE = 0;

    /**
     * Inflates with a null parent and attachToRoot false, so the returned binding's root is
     * detached and the caller must add it to a hierarchy. The component comes from
     * DataBindingUtil.getDefaultComponent.
     */
    public static HomeOverviewBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_adjust_installment, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
