/*
 * Pairs a barcode's format with its decoded text value, both fixed at construction.
 */
package com.lorlebex.meterreading;

public class BarcodeReadingResult {

    public final BarcodeFormat barcodeFormat;

    public final String value;

    public BarcodeReadingResult(BarcodeFormat barcodeFormat, String value) {
        this.barcodeFormat = barcodeFormat;
        this.value = value;
    }
}
