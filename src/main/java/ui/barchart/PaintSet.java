/*
 * Builds four anti-aliased fill paints for bars, highlighted bars, grid and axis, each coloured by
 * resolving a resource id from the factory's colour scheme. The scheme's label and text colours
 * are not read here, and the colours are read only once, so a different scheme needs a new
 * PaintSet.
 */
package ui.barchart;

import android.graphics.Paint;

import chartpaint.PaintFactory;

public class PaintSet {

    public final Paint barPaint;
    public final Paint highlightPaint;
    public final Paint gridPaint;
    public final Paint axisPaint;

    /**
     * The scheme's context must already be set, since every resolveColor call goes through it.
     */
    public PaintSet(PaintFactory paintFactory) {
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setAlpha(255);
        barPaint.setColor(paintFactory.colorScheme.resolveColor(paintFactory.colorScheme.barColor));

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setAlpha(255);
        highlightPaint.setColor(paintFactory.colorScheme.resolveColor(paintFactory.colorScheme.highlightColor));


        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setAlpha(255);
        gridPaint.setColor(paintFactory.colorScheme.resolveColor(paintFactory.colorScheme.gridColor));

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setStyle(Paint.Style.FILL);
        axisPaint.setAlpha(255);
        axisPaint.setColor(paintFactory.colorScheme.resolveColor(paintFactory.colorScheme.axisColor));
    }
}
