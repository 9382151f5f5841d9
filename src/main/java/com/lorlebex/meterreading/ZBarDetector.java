/*
 * Detector backed by the ZBar scanner. It loads its native libraries once per class, configures an
 * ImageScanner and scans the luminance plane of a YUV frame within a crop rectangle. Frames
 * rotated by 90 or 270 degrees are first turned into a reused buffer. A value is reported only
 * after it has appeared at least three times among the last ten decoded values, so the
 * recentValues history links consecutive detect calls. detect returns nothing until setFormats has
 * stored a non-empty list; detect, setFormats and close are synchronized on the instance.
 */
package com.lorlebex.meterreading;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;

class ZBarDetector implements Detector
{
    private static final String TAG = "com.lorlebex.meterreading.c";

    /**
     * Sliding history of at most ten decoded strings, oldest first, kept across calls and never
     * cleared.
     */
    private final LinkedList<String> recentValues = new LinkedList<>();
    private ImageScanner scanner;
    /**
     * Reused between calls and reallocated only when the frame size changes.
     */
    private byte[] rotatedBuffer;
    /**
     * Frame of the latest scan that reported symbols, even when none of them passed the repetition
     * rule; null after a scan with no symbols.
     */
    private YuvFrame lastFrame;

    /**
     * Set only after all three libraries load. SUPPORTED_FORMATS stays empty otherwise, because
     * the adds come after the loads.
     */
    private static boolean libraryLoaded = false;
    private static final List<BarcodeFormat> SUPPORTED_FORMATS = new ArrayList<>();

    static
    {
        try
        {
            System.loadLibrary("c++_shared");
            System.loadLibrary("iconv");
            System.loadLibrary("zbarjni");
            libraryLoaded = true;
            SUPPORTED_FORMATS.add(BarcodeFormat.CODE_39);
            SUPPORTED_FORMATS.add(BarcodeFormat.CODE_93);
            SUPPORTED_FORMATS.add(BarcodeFormat.EAN_8);
            SUPPORTED_FORMATS.add(BarcodeFormat.EAN_13);
            SUPPORTED_FORMATS.add(BarcodeFormat.ITF);
            SUPPORTED_FORMATS.add(BarcodeFormat.UPC_E);
        }
        catch (UnsatisfiedLinkError e)
        {
        }
    }

    /**
     * If the libraries or ZBar classes are missing, scanner stays null: isAvailable returns false
     * and detect returns empty maps.
     */
    public ZBarDetector()
    {
        if (libraryLoaded)
        {
            try
            {
                configureScanner();
            }
            catch (NoClassDefFoundError | UnsatisfiedLinkError e)
            {
                scanner = null;
            }
        }
    }

    /**
     * Creates a fresh scanner each time, so setFormats always starts from the same base
     * configuration.
     */
    private synchronized void configureScanner()
    {
        scanner = new ImageScanner();
        scanner.setConfig(0, 256, 3);
        scanner.setConfig(0, 257, 3);
        scanner.setConfig(0, 0, 1);
    }

    @Override
    public synchronized Map<BarcodeReadingResult, ContentRegion> detect(final YuvFrame frame, final Rect region)
    {
        Map<BarcodeReadingResult, ContentRegion> barcodeMap = new HashMap<>();
        if (scanner == null)
        {
            return barcodeMap;
        }

        if (formats == null || formats.isEmpty())
        {
            return barcodeMap;
        }

        // Without a region the crop spans the whole frame, e.g. a 640×480 frame gives Rect(0, 0,
        // 640, 480).
        Rect crop = region != null ? region : new Rect(0, 0, frame.getWidth(), frame.getHeight());

        int width = frame.getWidth();
        int height = frame.getHeight();

        byte[] data = frame.getData();

        // Only 90 and 270 turn the pixels; 180 frames are scanned as delivered and their result
        // coordinates mirrored afterwards. For example, 640×480 becomes 480×640, with the default
        // crop Rect(0, 0, 480, 640).
        if (frame.getRotation() == 90 || frame.getRotation() == 270)
        {
            rotate(data, width, height);
            // A given region is already in the rotated frame's coordinates; only the default spans it anew.
            crop = region != null ? region : new Rect(0, 0, height, width);
            int tmp = width;
            width = height;
            height = tmp;
            data = rotatedBuffer;
        }

        // "Y800" is ZBar's 8-bit grayscale format, so only the leading width×height luminance
        // bytes of data are read.
        Image zbarImage = new Image(width, height, "Y800");
        zbarImage.setData(data);

        zbarImage.setCrop(crop.left, crop.top, crop.width(), crop.height());

        // Stays 0 when scanning throws, which sends a failed scan to the branch that clears
        // lastFrame.
        int resultCode = 0;

        try
        {
            resultCode = scanner.scanImage(zbarImage);
        }
        catch (UnsupportedOperationException uex)
        {
            Logger.logError(TAG, "zBar threw an UnsupportedOperationException", uex);
        }
        catch (RuntimeException | Error ex)
        {
            // treated as no result
        }

        if (resultCode != 0)
        {
            // Empty decodes are skipped before they enter the history.
            for (Symbol sym : scanner.getResults())
            {
                String result = new String(sym.getDataBytes(), StandardCharsets.UTF_8);

                if (TextUtils.isEmpty(result))
                {
                    continue;
                }

                // Removing before adding caps the history at ten entries.
                if (recentValues.size() > 9)
                {
                    recentValues.removeFirst();
                }
                recentValues.add(result);

                // a value is only reported once it was seen at least three times among the recent values
                HashMap<String, Integer> groupedValues = new HashMap<>();
                for (String aRecentValue : recentValues)
                {
                    Integer counter = groupedValues.get(aRecentValue);
                    if (counter == null)
                    {
                        counter = 0;
                    }
                    groupedValues.put(aRecentValue, counter + 1);
                }

                Integer countFromGroupedValues = groupedValues.get(result);
                // For example, decoding A, A, B, A over calls reports A on its third sighting; B
                // is not reported.
                if (countFromGroupedValues != null && countFromGroupedValues >= 3)
                {
                    BarcodeFormat format = formatFromCode(sym.getType());
                    BarcodeReadingResult earResult = new BarcodeReadingResult(format, result);
                    ContentRegion potentialReading = new ContentRegion();
                    potentialReading.value = result;
                    potentialReading.confidence = (sym.getQuality() / 100f);

                    int xyWh[] = sym.getBounds();

                    // Uses xyWh[0..1] as origin and xyWh[2..3] as extent, taking absolute values
                    // with a minimum of 2, and stores the center. For example, origin (100, 50)
                    // with extent 40×10 gives center (120, 55).
                    int w = Math.max(2, Math.abs(xyWh[2]));
                    int h = Math.max(2, Math.abs(xyWh[3]));
                    potentialReading.x = xyWh[0] + w / 2f;
                    potentialReading.y = xyWh[1] + h / 2f;

                    // For 180 the center is mirrored across the frame, e.g. x 120 in a 640-wide
                    // frame becomes 520. For 270 it is mirrored with swapped dimensions, since the
                    // scan ran on the turned image; 90 keeps turned-image coordinates.
                    if (frame.getRotation() == 180)
                    {
                        potentialReading.x = frame.getWidth() - potentialReading.x;
                        potentialReading.y = frame.getHeight() - potentialReading.y;
                    }
                    else if (frame.getRotation() == 270)
                    {
                        potentialReading.x = frame.getHeight() - potentialReading.x;
                        potentialReading.y = frame.getWidth() - potentialReading.y;
                    }

                    potentialReading.width = w;
                    potentialReading.height = h;
                    potentialReading.angle = 0;
                    potentialReading.location = ContentRegion.Location.UNKNOWN;

                    barcodeMap.put(earResult, potentialReading);
                }
            }

            lastFrame = frame;
        }
        else
        {
            lastFrame = null;
        }
        return barcodeMap;
    }

    @Override
    public List<BarcodeFormat> getSupportedFormats()
    {
        return SUPPORTED_FORMATS;
    }

    @Override
    public boolean isAvailable()
    {
        // Both the libraries and a working scanner are required.
        return libraryLoaded && scanner != null;
    }

    @Override
    public Bitmap getLastBitmap()
    {
        // Builds a new bitmap from the stored frame on each call.
        return lastFrame == null ? null : lastFrame.toBitmap();
    }

    @Override
    public synchronized void close()
    {
        if (scanner != null)
        {
            scanner.destroy();
            scanner = null;
        }
    }

    // rotates the luminance plane by 90 degrees into rotatedBuffer
    private void rotate(byte[] input, int width, int height)
    {
        if (rotatedBuffer == null || rotatedBuffer.length != width * height * 3 / 2)
        {
            rotatedBuffer = new byte[width * height * 3 / 2];
        }

        // Output row c is input column c read from the bottom row up. For example, a 2×2 input [a
        // b / c d] becomes [c a / d b]. Only the first width×height bytes of the buffer are
        // filled.
        int i = 0;
        for (int c = 0; c < width; c++)
        {
            for (int r = height - 1; r >= 0; r--)
            {
                rotatedBuffer[i++] = input[r * width + c];
            }
        }
    }

    /**
     * Null until setFormats runs; detect returns empty maps while it is null or empty.
     */
    private List<BarcodeFormat> formats;

    @Override
    public synchronized boolean setFormats(List<BarcodeFormat> formats)
    {
        if (scanner == null)
        {
            return false;
        }

        // The list is stored before reconfiguring. It must not be null, because isEmpty is called
        // on it below.
        this.formats = formats;

        configureScanner();

        if (!formats.isEmpty())
        {
            // disable all symbologies, then enable only the requested ones
            scanner.setConfig(0, 0, 0);
            for (BarcodeFormat format : this.formats)
            {
                try
                {
                    // A format with no mapped code throws, and the exception is caught so the
                    // remaining formats are still enabled. Returns false only when no scanner
                    // exists.
                    scanner.setConfig(codeFromFormat(format), 0, 1);
                }
                catch (EnumConstantNotPresentException e)
                {
                    format.getStringValue();
                }
            }
        }

        return true;
    }

    @Override
    public List<BarcodeFormat> getFormats()
    {
        return formats;
    }

    // maps ZBar symbol type codes to barcode formats
    private static BarcodeFormat formatFromCode(int code) throws EnumConstantNotPresentException
    {
        // Codes 12 and 13 both give EAN_13. Any other code throws EnumConstantNotPresentException,
        // which detect does not catch.
        switch (code)
        {
            case 64:
                return BarcodeFormat.QR_CODE;
            case 8:
                return BarcodeFormat.EAN_8;
            case 9:
                return BarcodeFormat.UPC_E;
            case 13:
            case 12:
                return BarcodeFormat.EAN_13;
            case 39:
                return BarcodeFormat.CODE_39;
            case 93:
                return BarcodeFormat.CODE_93;
            case 128:
                return BarcodeFormat.CODE_128;
            case 25:
                return BarcodeFormat.ITF;
            case 57:
                return BarcodeFormat.PDF417;
        }
        throw new EnumConstantNotPresentException(BarcodeFormat.class, String.valueOf(code));
    }

    // maps barcode formats to ZBar symbol type codes
    private static int codeFromFormat(BarcodeFormat format) throws EnumConstantNotPresentException
    {
        // Inverse of formatFromCode, except that EAN_13 maps only to 13. Unlisted formats throw,
        // which setFormats catches.
        switch (format)
        {
            case UPC_E:
                return 9;
            case QR_CODE:
                return 64;
            case EAN_8:
                return 8;
            case EAN_13:
                return 13;
            case CODE_39:
                return 39;
            case CODE_93:
                return 93;
            case CODE_128:
                return 128;
            case ITF:
                return 25;
            case PDF417:
                return 57;
        }
        throw new EnumConstantNotPresentException(BarcodeFormat.class, String.valueOf(format));
    }
}
