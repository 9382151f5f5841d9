package com.lorlebex.meterreading;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Receives the barcodes that a {@link MeterReadingView} scans, on the main thread.
 */
public interface BarcodeReadingViewListener {

    void onScanBarcodes(MeterReadingView view, List<BarcodeReadingResult> results, Bitmap image, Metadata metadata);
}
