/*
 * Gives typed access to a consumption page layout: a bar chart, two constraint containers, the
 * usage and cost texts, and an included link-text binding named legend. The constructor only
 * stores these references after passing the component, root and field count to ViewDataBinding.
 * inflate is the way in: it inflates fragment_carousel_page_current_consumption with the default
 * binding component and returns the binding attached to that view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.telvivik.current_consumption.presentation.CurrentConsumptionBarChart;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class CurrentConsumptionBinding extends ViewDataBinding {
    
    public static final int MIN_HEIGHT = 0;
    
    public final CurrentConsumptionBarChart barChart;
    
    public final ConstraintLayout chartContainer;
    
    public final ConstraintLayout summaryContainer;
    
    public final LinkTextBinding legend;
    
    public final TextView costText;
    
    public final TextView usageText;
    
    public CurrentConsumptionBinding(Object _bindingComponent, View _root, int _localFieldCount, CurrentConsumptionBarChart barChart, ConstraintLayout chartContainer, ConstraintLayout summaryContainer, LinkTextBinding legend, TextView usageText, TextView costText, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.chartContainer = chartContainer;
        this.summaryContainer = summaryContainer;
        this.legend = legend;
        this.usageText = usageText;
        this.costText = costText;
    }

    /**
     * With attachToRoot false, the root only supplies layout parameters and the new view is not
     * added to it, as with LayoutInflater.inflate.
     */
    public static CurrentConsumptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_carousel_page_current_consumption, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
