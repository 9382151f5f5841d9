/*
 * Holds one camera frame's NV21 bytes together with its size and its rotation in degrees, and
 * renders the frame as a Bitmap by compressing it to JPEG, decoding the JPEG, and rotating the
 * result.
 */
package com.lorlebex.meterreading;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * Object containing a YUV frame image.
 */
class YuvFrame {

    private static final String TAG = "com.lorlebex.meterreading.e";

    private final int width;

    private final int height;

    /**
     * Stored as passed in, not copied; as NV21 it holds width*height luminance bytes followed by
     * interleaved chroma, width*height*3/2 bytes in all.
     */
    private final byte[] data;

    /**
     * Degrees; BarcodeDecoder compares it with 90, 180 and 270, and toBitmap turns the image by
     * it.
     */
    private int rotation;

    public YuvFrame(byte[] data, int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.data = data;
        this.rotation = rotation;
        if (data.length != width * height * 3 / 2) {
            // this yuv frame is probably not in NV21 format
        }
    }

    public byte[] getData() {
        return this.data;
    }

    public int getHeight() {
        return this.height;
    }

    public int getRotation() {
        return this.rotation;
    }

    public int getWidth() {
        return this.width;
    }

    public Bitmap toBitmap() {

        // A null strides argument lets YuvImage assume tightly packed NV21 rows.
        YuvImage yuv = new YuvImage(data, ImageFormat.NV21, width, height, null);
        Rect rect = new Rect(0, 0, width, height);

        return convertToBitmap(yuv, rotation, rect);
    }

    private Bitmap convertToBitmap(YuvImage image, int rotation, Rect rect) {
        // Convert from YuvImage to Bitmap
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // 100 is the highest JPEG quality; the compressed bytes are decoded back with
        // BitmapFactory below.
        image.compressToJpeg(rect, 100, out);

        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);

        byte[] bb = out.toByteArray();
        Bitmap l_bmp = BitmapFactory.decodeByteArray(bb, 0, bb.length);
        // The matrix turns the image clockwise by rotation degrees, so a 640x480 frame with
        // rotation 90 comes out 480x640; true enables filtering while transforming.
        Bitmap rotated = Bitmap.createBitmap(l_bmp, 0, 0,
                l_bmp.getWidth(), l_bmp.getHeight(), matrix, true);

        return rotated;
    }
}
