/*
 * Abstract binding for a calculated-costs screen that keeps final references to a cost bar chart,
 * two ConstraintLayouts and an included binding, set once by a subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.telvivik.calculated_costs.CalculatedCostBarChart;

public abstract class CalculatedCostsBinding extends ViewDataBinding {
    /**
     * Final constant, given the value 0 in the static block below.
     */
    public static final int NONE;
    public final CalculatedCostBarChart costBarChart;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final InfoBoxTextBaseBinding includedToolbar;

    static {
        NONE = 0;
    }

    public CalculatedCostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CalculatedCostBarChart costBarChart, ConstraintLayout contentLayout,
            ConstraintLayout footerLayout, InfoBoxTextBaseBinding includedToolbar,
            TextView infoText, TextView periodText, ScrollView scrollView) {
        // The base class is set up before any field is stored; _localFieldCount tells it how many
        // observable slots to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.costBarChart = costBarChart;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.includedToolbar = includedToolbar;
    }
}
