package com.lorlebex.meterreading;

import android.graphics.Point;
import android.graphics.PointF;

/**
 * Detection of a digit or character in YUV data.
 */
public class ContentRegion {

    /**
     * Value the region contains.
     */
    public String value;

    /**
     * Certainty of the value being correct.
     */
    public float confidence;

    public String hint;

    /**
     * OBIS Code of the symbol in case LCD-EDL21 mode is active.
     */
    public String OBISCode;


    public Location location;

    /**
     * Rotation of the region in degrees.
     */

    public float angle;

    /**
     * x and y are the center of the region; the corner methods rotate width and height around this
     * point.
     */
    public float x;

    public float y;

    public float width;

    /**
     * Location of the symbol within the meter.
     *
     */
    public enum Location{
        /**
         * Top or left maps to 1 and bottom or right to -1, with 0 for unknown.
         */
        UNKNOWN(0),
        TOP_OR_LEFT(1),
        BOTTOM_OR_RIGHT(-1);

        /**
         * Int value matching Location enum.
         *
         * @param value integer value of the entry
         */
        Location(final  int value){
            this.intValue = value;
        }

        /**
         * Only -1, 0 and 1 are accepted; any other value throws EnumConstantNotPresentException.
         */
        public static Location locationFromInt(final int value) {

            switch (value){

                case 0:
                    return Location.UNKNOWN;
                case 1:
                    return Location.TOP_OR_LEFT;
                case -1:
                    return Location.BOTTOM_OR_RIGHT;
                default:
                    throw  new EnumConstantNotPresentException(Location.class,String.valueOf(value));

            }
        }

        /**
         * Integer value associated with Location enum entry.
         *
         */
        public int getIntValue() {
            return this.intValue;
        }
        private final int intValue;

    }

    public float height;
    public float sharpness;
    public String status;

    private void fillCorners(final PointF[] outArray) throws NullPointerException {

        // angle is stored in degrees and converted here for Math.cos and Math.sin.
        final double angleRad = ((double) angle*Math.PI) / 180.0d;

        final float fCosAngle = (float) Math.cos(angleRad);
        final float fSinAngle = (float) Math.sin(angleRad);

        // Half extents projected onto the rotated axes. Example: angle 0, center (10, 20), width
        // 4, height 2 gives corners (8, 21), (8, 19), (12, 19), (12, 21).
        final float fCosW = fCosAngle * width * 0.5f;
        final float fSinH = fSinAngle * height * 0.5f;
        final float fSinW = fSinAngle * width * 0.5f;
        final float fCosH = fCosAngle * height * 0.5f;

        final float centerX = x;
        final float centerY = y;

        outArray[0].x = centerX - fSinH - fCosW;
        outArray[0].y = centerY + fCosH - fSinW;

        outArray[1].x = centerX + fSinH - fCosW;
        outArray[1].y = centerY - fCosH - fSinW;

        // Corners 2 and 3 mirror corners 0 and 1 through the center, so the four always form a
        // parallelogram around it.
        outArray[2].x = 2.0f * centerX - outArray[0].x;
        outArray[2].y = 2.0f * centerY - outArray[0].y;

        outArray[3].x = 2.0f * centerX - outArray[1].x;
        outArray[3].y = 2.0f * centerY - outArray[1].y;
    }
    /**
     * Copies the corner coordinates of the rotated rectangular region containing the detected symbol.
     * Corner 2 lies opposite corner 0 and corner 3 opposite corner 1 with respect to the center.
     * Missing points in the array are created.
     *
     * @param outArray A PointF array with length of 4.
     * @throws NullPointerException       outArray is null.
     * @throws IllegalArgumentException   outArray does not have a length of 4.
     */
    public void copyCornersTo(final PointF[] outArray) throws NullPointerException,
            IllegalArgumentException {


        // A null outArray throws NullPointerException here, before the try block.
        if(outArray.length!=4){

            throw new IllegalArgumentException("copyCornersTo() expects PointF array of size 4");

        }

        // A null element makes fillCorners throw; all four slots are then replaced with new
        // points, including any that were non-null.
        try {

            fillCorners(outArray);
        } catch (NullPointerException e) {

            for(int iPoint = 0; iPoint < outArray.length; ++iPoint){

                outArray[iPoint] = new PointF();
            }

            fillCorners(outArray);
        }

    }



    private void fillRoundedCorners(Point[] outArray) throws NullPointerException{

        final double angleRad = ((double) angle*Math.PI) / 180.0d;

        final float fCosAngle = (float) Math.cos(angleRad);
        final float fSinAngle = (float) Math.sin(angleRad);

        final float fCosW = fCosAngle * width * 0.5f;
        final float fSinH = fSinAngle * height * 0.5f;
        final float fSinW = fSinAngle * width * 0.5f;
        final float fCosH = fCosAngle * height * 0.5f;

        final float centerX = x;
        final float centerY = y;

        outArray[0].x = Math.round(centerX - fSinH - fCosW);
        outArray[0].y = Math.round(centerY + fCosH - fSinW);

        outArray[1].x = Math.round(centerX + fSinH - fCosW);
        outArray[1].y = Math.round(centerY - fCosH - fSinW);

        // Mirrors the already rounded corner 0, so the result stays an integer. Example: center x
        // 10.5 and corner 0 x 8 give corner 2 x 13.
        outArray[2].x = Math.round((2.0f * centerX) - outArray[0].x);
        outArray[2].y = Math.round(2.0f * centerY - outArray[0].y);

        outArray[3].x = Math.round((2.0f * centerX) - outArray[1].x);
        outArray[3].y = Math.round(2.0f * centerY - outArray[1].y);

    }

    /**
     * Copies the rounded corner coordinates of the rotated rectangular region containing the
     * detected symbol.
     * Corner 2 lies opposite corner 0 and corner 3 opposite corner 1 with respect to the center.
     * Missing points in the array are created.
     *
     * @param outArray A Point array with length of 4.
     * @throws NullPointerException       outArray is null.
     * @throws IllegalArgumentException   outArray does not have a length of 4.
     */
    public void copyCornersTo( Point[] outArray) throws NullPointerException,
            IllegalArgumentException{

        // A null outArray throws NullPointerException here, before the try block.
        if(outArray.length != 4){

            throw new IllegalArgumentException("copyCornersTo() expects Point array of size 4");
        }

        // A null element makes fillRoundedCorners throw; all four slots are then replaced with new
        // points, including any that were non-null.
        try {

            fillRoundedCorners(outArray);
        } catch (NullPointerException e) {


            for(int iPoint = 0; iPoint < outArray.length; ++iPoint){

                outArray[iPoint] = new Point();
            }

            fillRoundedCorners(outArray);
        }

    }

}
