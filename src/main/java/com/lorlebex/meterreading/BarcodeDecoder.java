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
     * Every public method keeps working when the reader cannot be created: detect returns an empty
     * map, setFormats returns false and close does nothing.
     */
    private static final String TAG = "com.lorlebex.meterreading.d";

    /**
     * Null when its class cannot be loaded; isAvailable reports this.
     */
    private a.a.a.a.a.a.c_2 barcodeReader;

    private List<BarcodeFormat> enabledFormats;

    /**
     * Reused across frames and reallocated only when the frame size changes. Only detect writes
     * it, under the same lock.
     */
    private byte[] rotatedData;

    private YuvFrame lastFrame;

    /**
     * getSupportedFormats returns this list itself, while getSupportedFormatSet returns a copy.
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
            // Catching NoClassDefFoundError lets the decoder be constructed even when the reader
            // library is absent.
            barcodeReader = new a.a.a.a.a.a.c_2();
        } catch (NoClassDefFoundError e) {
            barcodeReader = null;
        }
    }

    public static Set<BarcodeFormat> getSupportedFormatSet() {
        Set<BarcodeFormat> formats = new HashSet<>(SUPPORTED_FORMATS);
        return formats;
    }

    /**
     * Returns at most one entry. It is empty when the reader is unavailable, no formats are set,
     * the region does not fit the frame, or nothing is read. Synchronized because the reader and
     * the rotation buffer are shared.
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

        a.c_2 read = null;

        int dataWidth = source.getWidth();
        int dataHeight = source.getHeight();
        byte[] data = source.getData();
        // For 90 and 270 the frame is rotated and width and height are swapped, so a 640x480 frame
        // becomes 480x640, and roi must be given in the rotated coordinates.
        if (source.getRotation() == 90 || source.getRotation() == 270) {
            // rotate the data to portrait mode
            rotateFrame(data, dataWidth, dataHeight);
            data = this.rotatedData;
            int tmp = dataWidth;
            dataWidth = dataHeight;
            dataHeight = tmp;
        }

        // A null roi covers the whole, possibly rotated, frame.
        if (roi == null) {
            roi = new Rect(0, 0, dataWidth, dataHeight);
        }

        // Null when roi does not fit the data; then nothing is read and lastFrame is cleared.
        a.b_2 luminanceSource = createLuminanceSource(data, roi, dataWidth, dataHeight);
        if (luminanceSource != null) {
            try {
                a.b_2 source2 = luminanceSource;
                a.a.a.a.a.a.r.e_2 binarizer = new a.a.a.a.a.a.r.e_2(source2);
                a.a.a.a.a.a.b_2 binaryBitmap = new a.a.a.a.a.a.b_2(binarizer);
                // Decode failures on a single frame are swallowed. The finally block runs on every
                // path, including success.
                read = barcodeReader.d(binaryBitmap);
            } catch (a.a.a.a.a.a.l_2 e) {
                Logger2.logError(TAG, "Caught an exception during barcode reading", e);
            } catch (NullPointerException | ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
                // reading failed on this frame, no result
            } finally {
                // ensure that barcode reader is always reset
                barcodeReader.a();
            }
        }
        if (read != null) {
            // UPC-A results are reported as EAN_13 by toBarcodeFormat.
            BarcodeReadingResult result = new BarcodeReadingResult(toBarcodeFormat(read.d), read.a);
            ContentRegion region = new ContentRegion();
            region.value = read.a;

            if (read.c != null) {
                // The number of result points decides the shape: two points give a horizontal line
                // and four give a quadrilateral.
                if (read.c.length == 2) {
                    // 1D barcode
                    a.d_2 start = read.c[0];
                    a.d_2 end = read.c[1];
                    // Points at x=100 and x=300 give x=200 and width=200, with y taken from the
                    // start point. Two points give no vertical extent, so a fixed height of 10 is
                    // used.
                    region.x = (start.a + end.a) / 2;
                    region.y = start.b;
                    region.width = end.a - start.a;
                    region.height = 10f;
                } else if (read.c.length == 4 && (read.d == a.a.a.a.a.a.a_2.UPC_A || read.d == a.a.a.a.a.a.a_2.EAN_13)) {
                    // UPC-A and EAN-13 are treated like a 1D barcode using the first two points
                    a.d_2 start = read.c[0];
                    a.d_2 end = read.c[1];
                    region.x = (start.a + end.a) / 2;
                    region.y = start.b;
                    region.width = end.a - start.a;
                    region.height = 10f;
                } else if (read.c.length == 4) {
                    // find the region oriented with the image axes
                    float minX = Math.min(read.c[0].a, Math.min(read.c[1].a,
                            Math.min(read.c[2].a, read.c[3].a)));
                    float minY = Math.min(read.c[0].b, Math.min(read.c[1].b,
                            Math.min(read.c[2].b, read.c[3].b)));
                    float maxX = Math.max(read.c[0].a, Math.max(read.c[1].a,
                            Math.max(read.c[2].a, read.c[3].a)));
                    float maxY = Math.max(read.c[0].b, Math.max(read.c[1].b,
                            Math.max(read.c[2].b, read.c[3].b)));
                    // This is the bounding box of the four corners, stored as centre plus size.
                    // Corners spanning x 50..150 give x=100 and width=100.
                    region.x = (minX + maxX) / 2;
                    region.y = (minY + maxY) / 2;
                    region.width = maxX - minX;
                    region.height = maxY - minY;
                }

            }

            // Shift from roi-relative to frame coordinates before the rotation is undone.
            region.x += roi.left;
            region.y += roi.top;

            // For 180, both axes are mirrored in the source frame's size, so on 640x480, x=100
            // becomes 540. Rotation 90 is left unchanged.
            if (source.getRotation() == 180) {
                region.x = source.getWidth() - region.x;
                region.y = source.getHeight() - region.y;
            } else if (source.getRotation() == 270) {
                region.x = source.getHeight() - region.x;
                region.y = source.getWidth() - region.y;
            }

            // the angle is not determined
            region.angle = 0;
            region.confidence = 1;
            region.location = ContentRegion.Location.UNKNOWN;
            readingResult.put(result, region);
            // A frame is kept only when something was read, so getLastBitmap returns null after a
            // frame without a result.
            this.lastFrame = source;
        } else {
            this.lastFrame = null;
        }
        return readingResult;
    }

    @Override
    public List<BarcodeFormat> getSupportedFormats() {
        return SUPPORTED_FORMATS;
    }

    @Override
    public boolean isAvailable() {
        return barcodeReader != null;
    }

    @Override
    public Bitmap getLastBitmap() {
        YuvFrame frame = this.lastFrame;
        if (frame == null) {
            return null;
        }
        return frame.toBitmap();
    }

    @Override
    public synchronized void close() {
        if (barcodeReader != null) {
            this.barcodeReader.a();
        }
    }

    private void rotateFrame(byte[] data, int dataWidth, int dataHeight) {
        // The NV21 size is width*height luminance bytes plus half as many chroma bytes; 640x480
        // needs 460800.
        if (this.rotatedData == null || this.rotatedData.length != dataWidth * dataHeight * 3 / 2) {
            this.rotatedData = new byte[dataWidth * dataHeight * 3 / 2];
        }
        // rotates the luminance plane by 90 degrees clockwise
        int k = 0;
        // Each source column, read bottom to top, becomes one output row, so a frame that is
        // dataWidth wide ends up dataHeight wide. Only the first width*height bytes are written.
        for (int i = 0; i < dataWidth; i++) {
            for (int j = dataHeight - 1; j >= 0; j--) {
                this.rotatedData[k] = data[j * dataWidth + i];
                k++;
            }
        }
    }

    /**
     * enabledFormats must not be null. Returns false when the reader is unavailable or any format
     * has no library counterpart; the others are still applied. The list is stored as given, so
     * detect sees it as non-empty even if nothing was mapped.
     */
    @Override
    public synchronized boolean setFormats(List<BarcodeFormat> enabledFormats) {
        if (barcodeReader == null) {
            return false;
        }
        boolean result = true;
        final Map<a.a.a.a.a.a.e_2, Object> hints = new EnumMap<>(a.a.a.a.a.a.e_2.class);
        final List<a.a.a.a.a.a.a_2> acceptedBarcodeFormats = new ArrayList<>(enabledFormats.size());
        for (BarcodeFormat enabledFormat : enabledFormats) {
            try {
                acceptedBarcodeFormats.add(toLibraryFormat(enabledFormat));
            } catch (EnumConstantNotPresentException exc) {
                // just skip it, will return false either way
                enabledFormat.getStringValue();
                result = false;
            }
        }
        hints.put(a.a.a.a.a.a.e_2.POSSIBLE_FORMATS, acceptedBarcodeFormats);
        this.barcodeReader.c(hints);
        this.enabledFormats = enabledFormats;
        return result;
    }

    @Override
    public List<BarcodeFormat> getFormats() {
        return this.enabledFormats;
    }

    private a.b_2 createLuminanceSource(byte[] data, Rect roi, int dataWidth, int dataHeight) {
        a.b_2 source = null;
        try {
            // Any exception from the constructor, for example a roi outside the data, yields null.
            source = new a.b_2(data, dataWidth, dataHeight, roi.left, roi.top, roi.width(),
                    roi.height(), false);
        } catch (Exception e) {
            // invalid region, no luminance source
        }

        return source;
    }

    /**
     * UPC_A is folded into EAN_13, and any other unlisted library format throws.
     */
    private static BarcodeFormat toBarcodeFormat(a.a.a.a.a.a.a_2 libraryFormat) throws EnumConstantNotPresentException {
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
     * Only formats listed here can be enabled; others throw, which makes setFormats return false.
     */
    private static a.a.a.a.a.a.a_2 toLibraryFormat(BarcodeFormat format) throws EnumConstantNotPresentException {
        switch (format) {
            case AZTEC:
                return a.a.a.a.a.a.a_2.AZTEC;
            case CODE_128:
                return a.a.a.a.a.a.a_2.CODE_128;
            case CODE_39:
                return a.a.a.a.a.a.a_2.CODE_39;
            case CODE_93:
                return a.a.a.a.a.a.a_2.CODE_93;
            case DATA_MATRIX:
                return a.a.a.a.a.a.a_2.DATA_MATRIX;
            case EAN_13:
                return a.a.a.a.a.a.a_2.EAN_13;
            case EAN_8:
                return a.a.a.a.a.a.a_2.EAN_8;
            case ITF:
                return a.a.a.a.a.a.a_2.ITF;
            case QR_CODE:
                return a.a.a.a.a.a.a_2.QR_CODE;
            case UPC_E:
                return a.a.a.a.a.a.a_2.UPC_E;
            case PDF417:
                return a.a.a.a.a.a.a_2.PDF_417;
        }
        throw new EnumConstantNotPresentException(BarcodeFormat.class, String.valueOf(format));
    }

}
