/*
 * Abstract holder for the views of a chart overview layout: an icon, a circular bar chart, title
 * and value texts, a link, an info box and footer, and a progress view. The constructor passes the
 * component, root view and local field count to ViewDataBinding and stores each view in a final
 * field, so a subclass only has to supply the views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;
import de.zalnolor.incontrol.common_ui.views.InfoFooterLayout;
import de.zalnolor.incontrol.common_ui.views.LinkTextView;
import de.zalnolor.incontrol.common_ui.widget.CircularBarChart;

public abstract class ChartOverviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CircularBarChart chart;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final LinkTextView linkText;
    @NonNull
    public final InfoBoxLayout infoBox;
    @NonNull
    public final InfoFooterLayout infoFooter;
    /**
     * Declared as a plain View, so any view type can serve as the progress indicator.
     */
    @NonNull
    public final View progressView;
    /**
     * Public constant set to View.VISIBLE that callers can read as a default visibility.
     */
    public static final int defaultVisibility = View.VISIBLE;

    public ChartOverviewBinding(Object bindingComponent, @NonNull View root, int localFieldCount,
                                 ImageView icon,
                                 CircularBarChart chart,
                                 TextView titleText,
                                 ConstraintLayout chartContainer,
                                 TextView valueText,
                                 LinkTextView linkText,
                                 InfoBoxLayout infoBox,
                                 InfoFooterLayout infoFooter,
                                 View progressView) {
        // localFieldCount is the number of observable fields the concrete subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.chart = chart;
        this.titleText = titleText;
        this.valueText = valueText;
        this.linkText = linkText;
        this.infoBox = infoBox;
        this.infoFooter = infoFooter;
        this.progressView = progressView;
    }
}
