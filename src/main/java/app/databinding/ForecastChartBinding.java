/*
 * Base binding type for a forecast consumption chart page. It holds the chart, two constraint
 * layouts and an included layout binding. inflate builds it from the carousel page layout with the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.telvivik.forecast_consumption.ForecastConsumptionBarChart;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class ForecastChartBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @SuppressWarnings("unused")
  public final ForecastConsumptionBarChart chart;

  @SuppressWarnings("unused")
  public final ConstraintLayout layout;

  @SuppressWarnings("unused")
  public final ConstraintLayout rootView;

  @SuppressWarnings("unused")
  public final LinkTextBinding toolbarLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public ForecastChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, ForecastConsumptionBarChart chart, ConstraintLayout rootView,
      LinkTextBinding toolbarLayout, TextView toolbarTitle, TextView toolbarTitle3, ScrollView view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.layout = layout;
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
  }

  public static ForecastChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_carousel_page_forecast_consumption, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
