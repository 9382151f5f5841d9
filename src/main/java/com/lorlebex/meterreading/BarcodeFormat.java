/*
 * Lists the supported barcode formats, each paired with a lowercase string key.
 * barcodeFormatFromString turns a string into a constant, ignoring case, and throws for any
 * unmatched key. For parceling, only the constant's ordinal is written, so the parceled value
 * depends on the order of the constants below.
 */
package com.lorlebex.meterreading;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public enum BarcodeFormat implements Parcelable {
    AZTEC("aztec"),
    CODE_128("code_128"),
    CODE_39("code_39"),
    CODE_93("code_93"),
    DATA_MATRIX("data_matrix"),
    EAN_13("ean_13"),
    EAN_8("ean_8"),
    ITF("itf"),
    QR_CODE("qr_code"),
    UPC_E("upc_e"),
    /**
     * The key is "pdf_417" with an underscore, which differs from the constant name, so callers
     * must pass "pdf_417" rather than "pdf417".
     */
    PDF417("pdf_417");

    private final String stringValue;

    BarcodeFormat(String value) {
        this.stringValue = value;
    }

    public static BarcodeFormat barcodeFormatFromString(String string) throws EnumConstantNotPresentException {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "ITF" always
        // becomes "itf"; a null argument throws NullPointerException here.
        String lowerCaseValue = string.toLowerCase(Locale.ROOT);
        switch (lowerCaseValue) {
            case "code_128":
                return BarcodeFormat.CODE_128;
            case "code_39":
                return BarcodeFormat.CODE_39;
            case "code_93":
                return BarcodeFormat.CODE_93;
            case "data_matrix":
                return BarcodeFormat.DATA_MATRIX;
            case "itf":
                return BarcodeFormat.ITF;
            case "aztec":
                return BarcodeFormat.AZTEC;
            case "ean_13":
                return BarcodeFormat.EAN_13;
            case "ean_8":
                return BarcodeFormat.EAN_8;
            case "upc_e":
                return BarcodeFormat.UPC_E;
            case "qr_code":
                return BarcodeFormat.QR_CODE;
            case "pdf_417":
                return BarcodeFormat.PDF417;

            default:
                // The exception carries the caller's original string, not the lowercased one.
                throw new EnumConstantNotPresentException(BarcodeFormat.class, string);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is stored, for example QR_CODE is written as 8, so reordering or
        // inserting constants changes what previously parceled values mean.
        dest.writeInt(this.ordinal());
    }


    /**
     * Format of returned values as string.
     * @return String representation of the barcode format
     */
    public String getStringValue() {
        return this.stringValue;
    }
}
