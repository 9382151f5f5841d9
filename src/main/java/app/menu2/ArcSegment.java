/*
 * Draws an arc segment onto a PathBuilder, scaled by percentage.
 */
package app.menu2;

import menu2.CommonHelper;

public class
ArcSegment extends CommonHelper {

public ArcSegment() {
        super(5);
        }

@Override
        public void animateTransform(PathBuilder path,float angle,float radius,float percentage){
                path.arcTo(0f,radius*percentage, 180f, 180f-angle);
                // The oval box is twice the scaled radius, so radius 10 at percentage 0.5 gives a
                // 10 by 10 box.
                float radiusX=radius*percentage*2f;
                float radiusY=radius*percentage*2f;
                path.arcToOval(0f,0f, radiusX, radiusY, 180f, angle);
                }

                }
