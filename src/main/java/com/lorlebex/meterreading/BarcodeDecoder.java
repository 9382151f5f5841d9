/*
 * Decodes one barcode per camera frame with the ZXing MultiFormatReader and reports its text with
 * an approximate region in frame coordinates. detect returns results only after setFormats has
 * been called with a non-empty list, because setFormats both installs the POSSIBLE_FORMATS hint on
 * the reader and records the list that detect checks. detect first gives 90 and 270 degree frames
 * a quarter turn into a reused buffer. It then crops to the region of interest, decodes, and
 * resets the reader. Finally it maps the result points back by the crop offset and the rotation.
 * The last frame that produced a result is kept so getLastBitmap can render it.
 */
package com.lorlebex.meterreading;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Barcode detector.
 */
class BarcodeDecoder implements Detector {

    /**
     * Log tag passed to Logger.logError when a frame contains no readable barcode.
     */
    private static final String TAG = "com.lorlebex.meterreading.d";

    /**
     * Null when the ZXing classes cannot be loaded; every method that touches the reader checks
     * this first.
     */
    private com.google.zxing.MultiFormatReader barcodeReader;

    /**
     * List last passed to setFormats, kept as given even when some entries could not be converted;
     * null or empty makes detect return an empty map.
     */
    private List<BarcodeFormat> enabledFormats;

    /**
     * Reused output buffer of rotateFrame, sized width*height*3/2 and reallocated only when that
     * size changes; only its first width*height luminance bytes are written.
     */
    private byte[] rotatedData;

    /**
     * Frame of the most recent detect call that produced a result, or null after one that did not;
     * the frame's byte array is shared, not copied.
     */
    private YuvFrame lastFrame;

    /**
     * Formats reported by getSupportedFormats and getSupportedFormatSet; toLibraryFormat accepts
     * more formats than these.
     */
    private static final List<BarcodeFormat> SUPPORTED_FORMATS = new ArrayList<>();

    static {
        SUPPORTED_FORMATS.add(BarcodeFormat.AZTEC);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_128);
        SUPPORTED_FORMATS.add(BarcodeFormat.DATA_MATRIX);
        SUPPORTED_FORMATS.add(BarcodeFormat.PDF417);
        SUPPORTED_FORMATS.add(BarcodeFormat.QR_CODE);
    }

    public BarcodeDecoder() {
        try {
            // A missing ZXing library shows up here as NoClassDefFoundError, and the decoder then
            // stays unavailable instead of failing to construct.
            barcodeReader = new com.google.zxing.MultiFormatReader();
        } catch (NoClassDefFoundError e) {
            barcodeReader = null;
        }
    }

    public static Set<BarcodeFormat> getSupportedFormatSet() {
        // Returns a fresh set on each call, so callers can change it without touching
        // SUPPORTED_FORMATS.
        Set<BarcodeFormat> formats = new HashSet<>(SUPPORTED_FORMATS);
        return formats;
    }

    /**
     * Synchronized with setFormats and close because all three use the shared reader, and detect
     * also reuses rotatedData between calls.
     */
    @Override
    public synchronized Map<BarcodeReadingResult, ContentRegion> detect(YuvFrame source, Rect roi) {
        Map<BarcodeReadingResult, ContentRegion> readingResult = new HashMap<>();
        if (barcodeReader == null) {
            return readingResult;
        }
        if (enabledFormats == null || enabledFormats.isEmpty()) {
            return readingResult;
        }

        com.google.zxing.Result read = null;

        int dataWidth = source.getWidth();
        int dataHeight = source.getHeight();
        byte[] data = source.getData();
        // After the quarter turn the image is height wide and width tall, so the dimensions are
        // swapped and roi is read in these rotated coordinates. Example: a 640x480 frame with
        // rotation 90 is decoded as 480x640.
        if (source.getRotation() == 90 || source.getRotation() == 270) {
            // rotate the data to portrait mode
            rotateFrame(data, dataWidth, dataHeight);
            data = this.rotatedData;
            int tmp = dataWidth;
            dataWidth = dataHeight;
            dataHeight = tmp;
        }

        // Without a region of interest the whole image is decoded, rotated if it was turned above.
        if (roi == null) {
            roi = new Rect(0, 0, dataWidth, dataHeight);
        }

        // Null when roi does not fit inside the image, and the frame then yields an empty map.
        com.google.zxing.PlanarYUVLuminanceSource luminanceSource = createLuminanceSource(data, roi, dataWidth, dataHeight);
        if (luminanceSource != null) {
            try {
                com.google.zxing.PlanarYUVLuminanceSource source2 = luminanceSource;
                com.google.zxing.common.HybridBinarizer binarizer = new com.google.zxing.common.HybridBinarizer(source2);
                com.google.zxing.BinaryBitmap binaryBitmap = new com.google.zxing.BinaryBitmap(binarizer);
                // decodeWithState uses the hints installed by setFormats rather than taking new
                // ones per call.
                read = barcodeReader.decodeWithState(binaryBitmap);
            } catch (com.google.zxing.NotFoundException e) {
                // NotFoundException is what a frame without a readable barcode produces; it is
                // logged and the frame yields an empty map.
                Logger.logError(TAG, "Caught an exception during barcode reading", e);
            } catch (NullPointerException | ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
                // reading failed on this frame, no result
            } finally {
                // ensure that barcode reader is always reset
                barcodeReader.reset();
            }
        }
        if (read != null) {
            // The library format is mapped back to this package's enum, so a UPC_A result is
            // reported as EAN_13.
            BarcodeReadingResult result = new BarcodeReadingResult(toBarcodeFormat(read.getBarcodeFormat()), read.getText());
            ContentRegion region = new ContentRegion();
            region.value = read.getText();

            // Results with no points, or with a point count other than 2 or 4, keep whatever
            // position and size a new ContentRegion starts with.
            if (read.getResultPoints() != null) {
                // Two points mark the ends of a 1D scan line. x becomes their midpoint, y the
                // start point's row, width their horizontal distance, and height a fixed 10.
                // Example: start (100, 50) and end (300, 52) give x 200, y 50, width 200 and
                // height 10.
                if (read.getResultPoints().length == 2) {
                    // 1D barcode
                    com.google.zxing.ResultPoint start = read.getResultPoints()[0];
                    com.google.zxing.ResultPoint end = read.getResultPoints()[1];
                    region.x = (start.getX() + end.getX()) / 2;
                    region.y = start.getY();
                    region.width = Math.abs(end.getX() - start.getX());
                    region.height = 10f;
                } else if (read.getResultPoints().length == 4 && (read.getBarcodeFormat() == com.google.zxing.BarcodeFormat.UPC_A || read.getBarcodeFormat() == com.google.zxing.BarcodeFormat.EAN_13)) {
                    // UPC-A and EAN-13 are treated like a 1D barcode using the first two points
                    com.google.zxing.ResultPoint start = read.getResultPoints()[0];
                    com.google.zxing.ResultPoint end = read.getResultPoints()[1];
                    region.x = (start.getX() + end.getX()) / 2;
                    region.y = start.getY();
                    region.width = Math.abs(end.getX() - start.getX());
                    region.height = 10f;
                } else if (read.getResultPoints().length == 4) {
                    // find the region oriented with the image axes
                    float minX = Math.min(read.getResultPoints()[0].getX(), Math.min(read.getResultPoints()[1].getX(),
                            Math.min(read.getResultPoints()[2].getX(), read.getResultPoints()[3].getX())));
                    float minY = Math.min(read.getResultPoints()[0].getY(), Math.min(read.getResultPoints()[1].getY(),
                            Math.min(read.getResultPoints()[2].getY(), read.getResultPoints()[3].getY())));
                    float maxX = Math.max(read.getResultPoints()[0].getX(), Math.max(read.getResultPoints()[1].getX(),
                            Math.max(read.getResultPoints()[2].getX(), read.getResultPoints()[3].getX())));
                    float maxY = Math.max(read.getResultPoints()[0].getY(), Math.max(read.getResultPoints()[1].getY(),
                            Math.max(read.getResultPoints()[2].getY(), read.getResultPoints()[3].getY())));
                    // Other four-point results use the axis-aligned bounding box of the corners,
                    // stored as its center and size. Example: corners (10,20), (50,15), (55,60)
                    // and (12,65) give x 32.5, y 40, width 45 and height 50.
                    region.x = (minX + maxX) / 2;
                    region.y = (minY + maxY) / 2;
                    region.width = maxX - minX;
                    region.height = maxY - minY;
                }

            }

            // The reader's points are relative to the cropped region, so the crop's top-left
            // corner is added to get image coordinates.
            region.x += roi.left;
            region.y += roi.top;

            // Only rotations 180 and 270 are mirrored here. For 270, x is mirrored against the
            // source height because the rotated image is that wide. Example: in a 640x480 source,
            // x 100 becomes 480 - 100 = 380.
            if (source.getRotation() == 180) {
                region.x = source.getWidth() - region.x;
                region.y = source.getHeight() - region.y;
            } else if (source.getRotation() == 270) {
                region.x = source.getHeight() - region.x;
                region.y = source.getWidth() - region.y;
            }

            // the angle is not determined
            region.angle = 0;
            // Every decoded barcode is reported with full confidence and an unknown location.
            region.confidence = 1;
            region.location = ContentRegion.Location.UNKNOWN;
            // At most one entry is added, since the reader returns a single result per call.
            readingResult.put(result, region);
            this.lastFrame = source;
        } else {
            this.lastFrame = null;
        }
        return readingResult;
    }

    @Override
    public List<BarcodeFormat> getSupportedFormats() {
        // Returns the shared static list itself, unlike getSupportedFormatSet, which returns a
        // copy.
        return SUPPORTED_FORMATS;
    }

    @Override
    public boolean isAvailable() {
        // False only when the constructor could not load the ZXing classes.
        return barcodeReader != null;
    }

    @Override
    public Bitmap getLastBitmap() {
        // Reads the field once, so a concurrent detect that clears it cannot make the null check
        // and the use see different values; this method is not synchronized.
        YuvFrame frame = this.lastFrame;
        if (frame == null) {
            return null;
        }
        // Converts again on each call; see YuvFrame.toBitmap for the JPEG round trip and the
        // rotation.
        return frame.toBitmap();
    }

    @Override
    public synchronized void close() {
        if (barcodeReader != null) {
            // Clears the reader's internal state; nothing is released or set to null here.
            this.barcodeReader.reset();
        }
    }

    private void rotateFrame(byte[] data, int dataWidth, int dataHeight) {
        // The buffer is reallocated only when the NV21 size width*height*3/2 changes; for example,
        // 640x480 needs 460800 bytes.
        if (this.rotatedData == null || this.rotatedData.length != dataWidth * dataHeight * 3 / 2) {
            this.rotatedData = new byte[dataWidth * dataHeight * 3 / 2];
        }
        // rotates the luminance plane by 90 degrees clockwise
        int k = 0;
        // Output row i is input column i read from the bottom row up, which is a 90 degree
        // clockwise turn. Example: a 4x2 input writes data[4], data[0], then data[5], data[1], and
        // so on. The chroma bytes after the luminance plane are left unrotated, and the luminance
        // source does not read them.
        for (int i = 0; i < dataWidth; i++) {
            for (int j = dataHeight - 1; j >= 0; j--) {
                this.rotatedData[k] = data[j * dataWidth + i];
                k++;
            }
        }
    }

    /**
     * Expects a non-null list, since size() is called on it directly. Formats that toLibraryFormat
     * cannot map are left out of the hint and make the method return false, but the full list is
     * still stored. The new hints replace any earlier ones on the reader. With no reader, nothing
     * is stored and false is returned.
     */
    @Override
    public synchronized boolean setFormats(List<BarcodeFormat> enabledFormats) {
        if (barcodeReader == null) {
            return false;
        }
        boolean result = true;
        final Map<com.google.zxing.DecodeHintType, Object> hints = new EnumMap<>(com.google.zxing.DecodeHintType.class);
        final List<com.google.zxing.BarcodeFormat> acceptedBarcodeFormats = new ArrayList<>(enabledFormats.size());
        for (BarcodeFormat enabledFormat : enabledFormats) {
            try {
                acceptedBarcodeFormats.add(toLibraryFormat(enabledFormat));
            } catch (EnumConstantNotPresentException exc) {
                // just skip it, will return false either way
                enabledFormat.getStringValue();
                result = false;
            }
        }
        hints.put(com.google.zxing.DecodeHintType.POSSIBLE_FORMATS, acceptedBarcodeFormats);
        this.barcodeReader.setHints(hints);
        this.enabledFormats = enabledFormats;
        return result;
    }

    @Override
    public List<BarcodeFormat> getFormats() {
        // Returns the list last stored by setFormats, which may contain formats the reader was not
        // told to look for; it is null until setFormats first stores a list.
        return this.enabledFormats;
    }

    private com.google.zxing.PlanarYUVLuminanceSource createLuminanceSource(byte[] data, Rect roi, int dataWidth, int dataHeight) {
        com.google.zxing.PlanarYUVLuminanceSource source = null;
        try {
            // The final false means no horizontal mirroring. The constructor throws for a crop
            // reaching outside dataWidth x dataHeight, and that exception is caught below.
            source = new com.google.zxing.PlanarYUVLuminanceSource(data, dataWidth, dataHeight, roi.left, roi.top, roi.width(),
                    roi.height(), false);
        } catch (Exception e) {
            // invalid region, no luminance source
        }

        return source;
    }

    /**
     * Maps a decoded ZXing format back to this package's enum; UPC_A becomes EAN_13, and any
     * format not listed throws EnumConstantNotPresentException.
     */
    private static BarcodeFormat toBarcodeFormat(com.google.zxing.BarcodeFormat libraryFormat) throws EnumConstantNotPresentException {
        switch (libraryFormat) {
            case AZTEC:
                return BarcodeFormat.AZTEC;
            case CODE_128:
                return BarcodeFormat.CODE_128;
            case CODE_39:
                return BarcodeFormat.CODE_39;
            case CODE_93:
                return BarcodeFormat.CODE_93;
            case DATA_MATRIX:
                return BarcodeFormat.DATA_MATRIX;
            case EAN_13:
                return BarcodeFormat.EAN_13;
            case EAN_8:
                return BarcodeFormat.EAN_8;
            case ITF:
                return BarcodeFormat.ITF;
            case QR_CODE:
                return BarcodeFormat.QR_CODE;
            case UPC_E:
                return BarcodeFormat.UPC_E;
            case PDF_417:
                return BarcodeFormat.PDF417;
            case UPC_A:
                return BarcodeFormat.EAN_13;
        }
        throw new EnumConstantNotPresentException(BarcodeFormat.class, String.valueOf(libraryFormat));
    }

    /**
     * Each listed format maps to its ZXing counterpart; any other constant throws, which
     * setFormats catches so it can skip that format.
     */
    private static com.google.zxing.BarcodeFormat toLibraryFormat(BarcodeFormat format) throws EnumConstantNotPresentException {
        switch (format) {
            case AZTEC:
                return com.google.zxing.BarcodeFormat.AZTEC;
            case CODE_128:
                return com.google.zxing.BarcodeFormat.CODE_128;
            case CODE_39:
                return com.google.zxing.BarcodeFormat.CODE_39;
            case CODE_93:
                return com.google.zxing.BarcodeFormat.CODE_93;
            case DATA_MATRIX:
                return com.google.zxing.BarcodeFormat.DATA_MATRIX;
            case EAN_13:
                return com.google.zxing.BarcodeFormat.EAN_13;
            case EAN_8:
                return com.google.zxing.BarcodeFormat.EAN_8;
            case ITF:
                return com.google.zxing.BarcodeFormat.ITF;
            case QR_CODE:
                return com.google.zxing.BarcodeFormat.QR_CODE;
            case UPC_E:
                return com.google.zxing.BarcodeFormat.UPC_E;
            case PDF417:
                return com.google.zxing.BarcodeFormat.PDF_417;
        }
        throw new EnumConstantNotPresentException(BarcodeFormat.class, String.valueOf(format));
    }

}
