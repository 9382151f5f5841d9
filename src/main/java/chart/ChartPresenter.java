package chart;

/**
 * The presenter of a chart tile.
 */
public interface ChartPresenter {
}
