/*
 * Plays a looping video from the app's assets in place of a camera. openSource opens the asset
 * with a MediaPlayer for display and a MediaMetadataRetriever for frame grabs and stores the video
 * size in videoWidth and videoHeight. startPlayback shows the video on the base view's SurfaceView
 * and starts a daemon Timer that grabs the frame at the player's position every 40 ms, converts it
 * to an NV21-style YUV buffer and passes it to the listener's onFrame. stopPlayback and release
 * undo this when the base state machine calls them; the remaining camera queries answer false,
 * null or 0.
 */
package com.lorlebex.meterreading;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A view that displays a looping video and emulates the behaviour of a meter reading view.
 */
class VideoMeterReadingView extends MeterReadingView2 {
    private static final String TAG3 = VideoMeterReadingView.class.getCanonicalName();

    private Context context;
    private String videoAssetName;
    private MediaMetadataRetriever metadataRetriever;
    private MediaPlayer mediaPlayer;
    private Timer frameTimer;

    public VideoMeterReadingView(Context context, String filename) {
        // false selects the SurfaceView path, which startPlayback depends on through
        // surfaceView.getHolder().
        super(context, false);

        this.context = context;
        this.videoAssetName = filename;
    }

    public VideoMeterReadingView(Context context, AttributeSet attrs) {
        super(context, attrs, false);

        this.context = context;

        TypedArray typedArray =
                getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.MeterReadingView, 0, 0);
        try {
            // Null when the layout does not set the attribute; the name is used only later, when
            // openSource runs.
            videoAssetName = typedArray.getString(R.styleable.MeterReadingView_videoAssetName);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading it throws.
            typedArray.recycle();
        }
    }

    /**
     * These accessors let the timer task read the current fields on each tick.
     */
    public static MediaPlayer getPlayer(VideoMeterReadingView vmrv) {
        return vmrv.mediaPlayer;
    }

    public static MediaMetadataRetriever getMetadataRetriever(VideoMeterReadingView vmrv) {
        return vmrv.metadataRetriever;
    }

    @Override
    public boolean startPlayback()
    {
        try {
            // Requires openSource to have succeeded; prepare is synchronous, and its IOException
            // makes this return false.
            mediaPlayer.setDisplay(surfaceView.getHolder());
            mediaPlayer.prepare();
            mediaPlayer.setLooping(true);
            mediaPlayer.start();

            // A daemon thread, so the timer does not keep the process alive.
            frameTimer = new Timer(true /* isDaemon */);
            frameTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Check if we have a listener
                    if (listener == null) {
                        return;
                    }

                    // Check if the video properties have been set
                    if (videoWidth <= 0 || videoHeight <= 0) {
                        return;
                    }

                    // Call the onFrame method of the listener
                    byte[] frameBuffer = null;

                    // Read fresh on every tick because release can null these fields between
                    // ticks; a missing player or retriever just skips the tick.
                    MediaPlayer player = getPlayer(VideoMeterReadingView.this);
                    MediaMetadataRetriever retriever = getMetadataRetriever(VideoMeterReadingView.this);
                    if (player == null || retriever == null) {
                        return;
                    }
                    Bitmap bitmap;
                    try {
                        // getCurrentPosition is in milliseconds and getFrameAtTime takes
                        // microseconds, hence the factor 1000; OPTION_CLOSEST asks for the exact
                        // frame rather than the nearest sync frame.
                        int position = player.getCurrentPosition();
                        bitmap = retriever.getFrameAtTime(position * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
                    } catch (IllegalStateException e) {
                        // A player in the wrong state throws here, and the tick is skipped.
                        return;
                    }
                    if (bitmap != null) {
                        frameBuffer = bitmapToYuv(videoWidth, videoHeight, bitmap);

                        YuvFrame frame = new YuvFrame(frameBuffer, videoWidth, videoHeight, 0);
                        listener.onFrame(VideoMeterReadingView.this, frame);
                    }
                }

                private byte[] bitmapToYuv(int width, int height, Bitmap bitmap) {
                    final int channels = 3;
                    // The buffer holds full-size luma plus one V and one U byte per 2x2 block:
                    // 1280x800 gives 1,024,000 luma bytes and 1,536,000 bytes in all.
                    final int frameSize = width * height;

                    int [] argb = new int[frameSize];
                    bitmap.getPixels(argb, 0, width, 0, 0, width, height);

                    byte[] yuv = new byte[frameSize * channels / 2];
                    convertRgbToYuv(yuv, argb, width, height);

                    // The bitmap is recycled here and must not be used afterwards.
                    bitmap.recycle();

                    return yuv;
                }

                public void convertRgbToYuv(byte[] yuv, int[] rgba, int width, int height) {
                    final int frameSize = width * height;

                    // Chroma pairs start right after the luma plane.
                    int uvIndex = frameSize;
                    int index = 0;
                    for (int j = 0; j < height; j++) {
                        for (int i = 0; i < width; i++) {
                            int R = (rgba[index] & 0xFF0000) >> 16;
                            int G = (rgba[index] & 0xFF00) >> 8;
                            int B = (rgba[index] & 0xFF);

                            // BT.601 YCbCr conversion
                            int Y = (66 * R + 129 * G + 25 * B + 128 >> 8) + 16;
                            // Each sum is shifted as a whole because >> binds looser than +; white
                            // (255,255,255) gives Y = (220*255+128 >> 8) + 16 = 235 and 0 + 128 =
                            // 128 for both chroma values.
                            int Cr = (112 * R - 94 * G - 18 * B + 128 >> 8) + 128;
                            int Cb = (-38 * R - 74 * G + 112 * B + 128 >> 8) + 128;

                            // NV21 has a plane of Y and interleaved planes of VU each sampled by a factor of 2
                            //    meaning for every 4 Y pixels there are 1 V and 1 U.  Note the sampling is every other
                            //    pixel AND every other scan line.
                            yuv[index] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));
                            // Samples only even rows; with an even width, index parity equals
                            // column parity, so each 2x2 block contributes its top-left pixel,
                            // with V (Cr) written before U (Cb).
                            if (j % 2 == 0 && index % 2 == 0) {
                                yuv[uvIndex++] = (byte) ((Cr < 0) ? 0 : ((Cr > 255) ? 255 : Cr));
                                yuv[uvIndex++] = (byte) ((Cb < 0) ? 0 : ((Cb > 255) ? 255 : Cb));
                            }
                            index++;
                        }
                    }
                }
            }, 120, 40); // 25 frames per second
        } catch (IOException e) {
            return false;
        }

        return true;
    }

    @Override
    public void stopPlayback()
    {
        // Only stops the player; it is freed later in release.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }

        if (frameTimer != null) {
            // A cancelled Timer cannot be scheduled again, so each startPlayback creates a new
            // one.
            frameTimer.cancel();
        }
    }

    @Override
    public void pause() {
        // Not implemented
    }

    @Override
    public boolean setHighlights(List<RectF> highlights) {
        // Not implemented
        return false;
    }

    @Override
    public void setMuted(boolean mute) {
        // Not implemented
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public CameraState openSource() {
        // Drops any previous retriever before creating a new one.
        releaseRetriever();
        metadataRetriever = new MediaMetadataRetriever();

        // The video is loaded from the app's assets
        AssetManager assets = context.getAssets();

        // Open the video file
        AssetFileDescriptor fd = null;
        try {
            // openFd works only on assets stored uncompressed; otherwise it throws an IOException,
            // which is caught below.
            fd = assets.openFd(videoAssetName);
            mediaPlayer = new MediaPlayer();
            // Player and retriever read the same asset region, both set before the descriptor is
            // closed in finally.
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            metadataRetriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());

            String width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Overwrites the base class fields that layout and frame conversion use.
            videoHeight = Integer.parseInt(height);
            videoWidth = Integer.parseInt(width);
        } catch (IOException e) {
            // Dropping the player makes the return below report NO_CAMERA.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } finally {
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException e) {
                }
            }
        }

        return mediaPlayer != null ? CameraState.OK : CameraState.NO_CAMERA;
    }

    @Override
    public boolean setFlashEnabled(boolean enable) {
        return false;
    }

    @Override
    public boolean isFlashOn() {
        return false;
    }

    @Override
    public boolean isCapturing() { return false; }

    @Override
    public String getCameraId() {
        return null;
    }

    @Override
    public int getOrientation() {
        // 0 degrees means getVideoSize keeps width and height unswapped.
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
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (frameTimer != null) {
            frameTimer.cancel();
            // purge drops the cancelled tasks, and nulling the field leaves startPlayback to
            // create a fresh timer.
            frameTimer.purge();
            frameTimer = null;
        }

        releaseRetriever();
    }

    private void releaseRetriever() {
        if (metadataRetriever != null) {
            try {
                // Errors from release are ignored so the field is always cleared.
                metadataRetriever.release();
            } catch (Exception e) {
            }
            metadataRetriever = null;
        }
    }
}
