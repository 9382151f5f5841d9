/*
 * Draws a sector segment: an arc, then a straight line to the scaled point at the given angle.
 */
package app.menu2;

import menu2.CommonHelper;

public class SectorSegment extends CommonHelper {
    public SectorSegment() {
        super(5);
    }

    @Override
    public void animateTransform(PathBuilder path, float angle, float radius, float percentage) {
        path.arcTo(0f,radius*percentage, 180f, 180f-angle);
        // sin(90-angle) equals cos(angle), so angle 30, radius 10 and percentage 1 give the point
        // (5, 8.66).
        float pX=(float) (Math.sin(Math.toRadians(angle))*percentage*radius);
        float pY=(float) (Math.sin(Math.toRadians(90f-angle))*percentage*radius);
        path.lineTo(pX,pY);
    }
}
