/*
 * Abstract binding base for the cost-circle details overlay. It keeps the close button, the
 * circular bar chart and three legend items as fields. The static inflate method builds the
 * concrete binding for that overlay layout using the library's default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.costcircle.CostCircleLegendItem;
import de.zalnolor.incontrol.common_ui.widget.CircularBarChart;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class CostCircleBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_ID =  0;

    public final ImageView closeButton;

    @NonNull
    public final CircularBarChart costCircleChart;

    @NonNull
    public final CostCircleLegendItem firstLegendItem;

    @NonNull
    public final CostCircleLegendItem secondLegendItem;

    @NonNull
    public final CostCircleLegendItem thirdLegendItem;

    /**
     * The dialogHeader argument is accepted to keep the subclass's argument order, but it is not
     * stored.
     */
    public CostCircleBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeButton, CircularBarChart costCircleChart, TextView dialogHeader, CostCircleLegendItem firstLegendItem, CostCircleLegendItem secondLegendItem, CostCircleLegendItem thirdLegendItem) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.costCircleChart = costCircleChart;
        this.firstLegendItem = firstLegendItem;
        this.secondLegendItem = secondLegendItem;
        this.thirdLegendItem = thirdLegendItem;
    }

    /**
     * Inflates dialog_cost_circle_details_overlay and returns the binding the library creates for
     * it. If attachToRoot is true, the new view is added to root.
     */
    public static CostCircleBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cost_circle_details_overlay, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
