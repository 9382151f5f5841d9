package com.lorlebex.meterreading;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Receives the barcodes of a {@link MeterReadingFragment}; its activity implements it.
 */
public interface BarcodeReadingListener {

    void onScanBarcodes(MeterReadingFragment fragment, List<BarcodeReadingResult> results, Bitmap image, Metadata metadata);
}
