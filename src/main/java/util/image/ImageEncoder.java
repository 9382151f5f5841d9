/*
 * Turns a content URI for a GIF, JPEG or PNG into a Base64 string of JPEG data, or returns null.
 * encodeImage checks the MIME type, then opens the URI once so calculateSampleSize can read only
 * the dimensions. It opens the URI again to decode a downsampled bitmap, compresses that as JPEG
 * at quality 90 and closes both streams. Any other type, an IOException or an empty result gives
 * null.
 */
package util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import logging.Logger;

public class ImageEncoder {
    public Context context;

    public ImageEncoder(Context context) {
        this.context = context;
    }

    public String encodeImage(Uri imageUri) {
        ByteArrayOutputStream output;
        String imageType = context.getContentResolver().getType(imageUri);

        if(imageType == null || (!imageType.equals("image/gif") && !imageType.equals("image/jpeg") && !imageType.equals("image/png"))){
            Logger.error("Wrong image format:" + imageType + " is not supported");
            return null;
        }

        InputStream imageStream = null;
        InputStream imageStream2 = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            imageStream = context.getContentResolver().openInputStream(imageUri);
            options.inSampleSize = calculateSampleSize(imageStream);
            // A second stream is needed because the bounds pass has already read from the first.
            imageStream2 = context.getContentResolver().openInputStream(imageUri);
            Bitmap bitmap = BitmapFactory.decodeStream(imageStream2, null, options);
            output = new ByteArrayOutputStream();
            // decodeStream returns null for data it cannot decode; the output then stays empty and
            // the method returns null below.
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
            }
        } catch (IOException exception) {
            Logger.error(exception, "Compression failed: Failed to compress image");
            output = new ByteArrayOutputStream();
        } finally {
            if (imageStream != null) {
                try {
                    imageStream.close();
                } catch (IOException exception) {
                    Logger.error(exception, "Stream closing failed");
                }
            }
            
            if (imageStream2 != null) {
                try {
                    imageStream2.close();
                } catch (IOException exception) {
                    Logger.warn(exception, "Stream closing failed");
                }
            }
        }

        byte[] byteArray = output.toByteArray();

        // An empty buffer covers both failure paths, a null bitmap and a caught IOException.
        if(byteArray.length == 0) {
            Logger.error("Error opening file: Could not open selected file.");
            return null;
        } else {
            return Base64.encodeToString(byteArray, Base64.DEFAULT);
        }
    }

    /**
     * Returns a power-of-two sampling factor for BitmapFactory, read from a bounds-only decode
     * that consumes the stream. If that decode fails, the outputs are -1 and the factor stays 1.
     */
    public final int calculateSampleSize(InputStream inputStream) {
        int imageMaxSize = 1024;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(inputStream, null, options);

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: for 4000x3000 the halves are 2000 and 1500. At 1 both are at least 1024, so the
        // factor doubles to 2; at 2, 1500/2 is 750, so the loop stops and the image decodes at
        // 2000x1500. A 1500x800 image gets 1, since its half width of 750 is already below the
        // limit.
        if (height > imageMaxSize || width > imageMaxSize) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // largest power of two that keeps both halved dimensions at or above the limit
            while ((halfHeight / inSampleSize) >= imageMaxSize
                    && (halfWidth / inSampleSize) >= imageMaxSize) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
