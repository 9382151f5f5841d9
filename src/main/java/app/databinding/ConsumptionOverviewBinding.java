/*
 * Holds final references to the views of an overview screen: title, subtitle, label and value
 * texts, an energy text, a table, a bar chart, top and bottom frames, a details layout, an info
 * footer and an included footer binding. A subclass passes all of them in once through the
 * constructor. Beyond keeping these references, the class has no logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.consumption.Table;
import de.zalnolor.incontrol.common_ui.views.EnergyTextView;
import de.zalnolor.incontrol.common_ui.views.InfoFooterLayout;
import de.zalnolor.incontrol.common_ui.widget.IconableBarChart;

public abstract class ConsumptionOverviewBinding extends ViewDataBinding  {

    public final FrameLayout frameBottom;
    public final FrameLayout frameTop;
    public final TextView labelText;
    public final TextView subtitle;
    public final EnergyTextView energyText;
    public final Table table;
    public final LinearLayout detailsLayout;
    public final InfoFooterLayout infoFooter;
    public final IconableBarChart barChart;
    public final ConstraintLayout rootLayout;
    public final TextView title;
    public final TextView valueText;
    public final SingleTextBinding footerBinding;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Parameters are matched to fields by name, and their order differs from the field order, so
     * callers must follow this parameter order. Several parameters share a type, such as the
     * frames and the text views, so a swapped argument would compile but bind the wrong view.
     */
    public ConsumptionOverviewBinding(final Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout, FrameLayout frameBottom, FrameLayout frameTop
        , TextView labelText, TextView subtitle
        , EnergyTextView energyText, Table table
        , LinearLayout detailsLayout, InfoFooterLayout infoFooter
        , IconableBarChart barChart, ConstraintLayout rootLayout
        , TextView title, TextView valueText
        , SingleTextBinding footerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.frameBottom = frameBottom;
        this.frameTop = frameTop;
        this.labelText = labelText;
        this.subtitle = subtitle;
        this.energyText = energyText;
        this.table = table;
        this.detailsLayout = detailsLayout;
        this.infoFooter = infoFooter;
        this.barChart = barChart;
        this.rootLayout = rootLayout;
        this.title = title;
        this.valueText = valueText;
        this.footerBinding = footerBinding;
    }

}
