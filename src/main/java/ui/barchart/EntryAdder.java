/*
 * Consumer that turns each IntPair it receives into a bar shape and appends it to the chart data's
 * entries; the shape kind is fixed once in the constructor.
 */
package ui.barchart;

import common.tuple.IntPair;
import java.util.function.Consumer;
import ui.border.InnerBorderShape;
import ui.border.SolidBorderShape;

public final class EntryAdder implements Consumer {

    public final int shapeType;
    public final BarChartData chartData;
    public final PaintSet paints;

    public EntryAdder(BarChartData chartData, PaintSet paints, int shapeType) {
        this.shapeType = shapeType;
        this.chartData = chartData;
        this.paints = paints;
    }

    @Override
    public final void accept(Object o) {
        // The first value picks the slot through barCenter, so the pair (3, 120) gives x 3.5 and
        // second 120, passed on unchanged; entries must already exist.
        IntPair baseHeight = (IntPair) o;
        switch (shapeType) {
            // Only 0 selects InnerBorderShape; any other value falls through to SolidBorderShape.
            case 0:
                chartData.entries.add(new InnerBorderShape(chartData.barCenter(baseHeight.first), baseHeight.second, paints));
                return;
            default:
                chartData.entries.add(new SolidBorderShape(chartData.barCenter(baseHeight.first), baseHeight.second, paints));
                return;
        }
    }
}
