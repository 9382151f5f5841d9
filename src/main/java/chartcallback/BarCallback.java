package chartcallback;

/**
 * A bar chart's drawing setup as the chart renderers receive it (ui.barchart.BarDataConfig: the
 * data, the value-to-pixel transformer and the bar width). It declares nothing itself; it only
 * marks the objects a renderer accepts as its bar setup.
 */
public interface BarCallback {
}
