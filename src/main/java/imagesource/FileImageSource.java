package imagesource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import core.ResultCallback;
import imageloader.ImageSource;

/**
 * An image read from a local file, scaled down to the view width unless the original size is
 * asked for.
 */
public class FileImageSource implements ImageSource {
    public final String filePath;
    public final int sourceType;

    public FileImageSource(String filePath, int sourceType) {
        this.filePath = filePath;
        this.sourceType = sourceType;
    }

    @Override
    public void fetch(int viewWidth, boolean shouldLoadAtOriginalSize, ResultCallback<Bitmap, String> callback) {
        Bitmap bitmap = decodeBitmap(filePath, shouldLoadAtOriginalSize ? -1 : viewWidth);
        if (bitmap != null) {
            callback.onSuccess(bitmap);
        } else {
            callback.onFailure(filePath);
        }
    }

    /** The file's image, sampled down so that it is not much wider than viewWidth (-1: full size). */
    public Bitmap decodeBitmap(String filePath, int viewWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (viewWidth > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            int sampleSize = 1;
            while (options.outWidth / (sampleSize * 2) >= viewWidth) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
        }
        return BitmapFactory.decodeFile(filePath, options);
    }

    @Override
    public String getSource() {
        return filePath;
    }
}
