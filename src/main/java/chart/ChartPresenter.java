package chart;

import app.meterreading6.ChartStyle;

/**
 * The presenter of a chart tile; the tile keeps it as the style its chart data is built with.
 */
public interface ChartPresenter extends ChartStyle {
}
