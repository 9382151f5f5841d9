/*
 * Barcode detector contract: choosing formats, checking availability, scanning a frame region into
 * results with their regions, giving the last frame's bitmap, and closing.
 */
package com.lorlebex.meterreading;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;
import java.util.Map;

interface Detector
{
    List<BarcodeFormat> getSupportedFormats();

    boolean isAvailable();

    Map<BarcodeReadingResult, ContentRegion> detect(final YuvFrame frame, final Rect region);

    Bitmap getLastBitmap();

    void close();

    boolean setFormats(List<BarcodeFormat> formats);

    List<BarcodeFormat> getFormats();
}
