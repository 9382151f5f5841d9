/*
 * Feeds a still bitmap through the preview pipeline as if it were a camera. openSource takes the
 * frame size from the bitmap. startPlayback paints the bitmap once onto the surface, then starts a
 * daemon timer that converts the whole bitmap to an NV21 byte array every 100 ms and hands it to
 * the listener as an unrotated YuvFrame. setBitmap must come before openSource and startPlayback,
 * and stopPlayback or release ends the timer. The camera-only queries and settings here do nothing
 * or return false, null or 0.
 */
package com.lorlebex.meterreading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

class BitmapPreview extends MeterReadingView2 {

    /**
     * Read again on every timer tick, so each frame is converted from whatever bitmap is set at
     * that moment.
     */
    private Bitmap bitmap;
    private Timer timer;

    public BitmapPreview(Context context) {
        super(context, false);
    }

    /**
     * Reads width*height ARGB pixels and returns a new NV21 buffer of width*height*3/2 bytes;
     * 640x480 gives 307,200 luma bytes followed by 153,600 interleaved VU bytes. getPixels throws
     * if width or height exceed the bitmap.
     */
    private byte[] rgbToAnbdn21(int width, int height, Bitmap bmp) {
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] yuv = new byte[width * height * 3 / 2];
        convertArgb(yuv, pixels, width, height);
        return yuv;
    }

    /**
     * Writes one luma byte per pixel in row order from yuv[0], and one V,U pair per 2x2 block from
     * yuv[frameSize]; the chroma is taken from the block's top-left pixel rather than averaged.
     */
    private void convertArgb(byte[] yuv, int[] argb, int width, int height) {
        int frameSize = width * height;

        int yIndex = 0;
        int uvIndex = frameSize;

        int R, G, B, Y, U, V;
        int index = 0;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                R = (argb[index] & 0xff0000) >> 16;
                G = (argb[index] & 0xff00) >> 8;
                B = (argb[index] & 0xff);
                // Integer form of the RGB-to-YUV weights: the +128 rounds before the shift by 8,
                // and 16 and 128 are the luma floor and chroma midpoint. White (255,255,255) gives
                // Y = (56,228 >> 8) + 16 = 235 and U = (128 >> 8) + 128 = 128.
                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

                // NV21 has a plane of Y and interleaved planes of VU each sampled by a factor of 2
                //    meaning for every 4 Y pixels there are 1 V and 1 U.  Note the sampling is every other
                //    pixel AND every other scanline.
                yuv[yIndex++] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));
                // For a 4x2 image, chroma is written only at pixels 0 and 2 of row 0, filling
                // yuv[8..11], which is the 4 chroma bytes that a 12-byte 4x2 frame holds; each
                // value is clamped to 0..255 before the byte cast.
                if (j % 2 == 0 && index % 2 == 0) {
                    yuv[uvIndex++] = (byte) ((V < 0) ? 0 : ((V > 255) ? 255 : V));
                    yuv[uvIndex++] = (byte) ((U < 0) ? 0 : ((U > 255) ? 255 : U));
                }

                index++;
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The bitmap is stretched to the clip bounds before super draws, so whatever
        // super.dispatchDraw draws appears on top of it.
        if (bitmap != null)
            canvas.drawBitmap(bitmap, null, canvas.getClipBounds(), null);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean startPlayback() {
        // Paints the bitmap once straight onto the surface view, so setBitmap must have been
        // called first; lockCanvas and unlockCanvasAndPost stay paired.
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        canvas.drawBitmap(bitmap, null, canvas.getClipBounds(), null);
        surfaceView.getHolder().unlockCanvasAndPost(canvas);

        // Daemon timer, so it does not keep the process alive; the first tick comes after 120 ms,
        // then every 100 ms at a fixed rate, so late ticks run back to back to catch up.
        timer = new Timer(true);
        long delay = 120L;
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                // Runs on the timer thread; ticks do nothing while there is no listener or before
                // openSource has set a positive size. Each tick allocates a new pixel array and a
                // new NV21 buffer.
                if (listener != null && videoWidth > 0 && videoHeight > 0 && bitmap != null) {
                    byte[] data = rgbToAnbdn21(videoWidth, videoHeight, bitmap);
                    YuvFrame frame = new YuvFrame(data, videoWidth, videoHeight, 0);
                    listener.onFrame(BitmapPreview.this, frame);
                }
            }
        }, delay, 100);
        return true;
    }

    @Override
    public void stopPlayback() {
        // Timer.cancel has no effect when repeated, and startPlayback always creates a new timer.
        if (timer != null)
            timer.cancel();
    }

    /**
     * No muting applies to a bitmap source.
     */
    @Override
    public void setMuted(boolean disable) {

    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public boolean setFlashEnabled(boolean state) {
        return false;
    }

    @Override
    public boolean isFlashOn() {
        return false;
    }

    @Override
    public boolean setHighlights(List<RectF> areas) {
        return false;
    }

    @Override
    public void release() {
        // Besides cancelling, purges the cancelled tasks and drops the reference.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public boolean isCapturing() {
        return false;
    }

    @Override
    public String getCameraId() {
        return null;
    }

    @Override
    public int getOrientation() {
        return 0;
    }

    @Override
    public boolean isZoomed() {
        return false;
    }

    @Override
    public boolean isFocused() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isBusy() {
        return false;
    }

    @Override
    public CameraState openSource() {
        // With no bitmap the size is left unchanged and NO_CAMERA is reported.
        if (bitmap != null) {
            videoHeight = bitmap.getHeight();
            videoWidth = bitmap.getWidth();
        }
        return bitmap != null ? CameraState.OK : CameraState.NO_CAMERA;
    }

    /**
     * Takes effect for conversion at once, but the frame size stays as openSource last read it.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
