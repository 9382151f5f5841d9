package shape;

import com.github.mikephil.charting.data.BarEntry;

/**
 * A chart bar drawn as a shape by its subclass: its width is the bar's x position and its height
 * the bar's value.
 */
public abstract class BaseShape extends BarEntry {

    public BaseShape(float width, float height) {
        super(width, height);
    }
}
