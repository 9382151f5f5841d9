package imageloader;

import android.graphics.Bitmap;

import core.ResultCallback;

/**
 * Implemented by the file, URI and network sources that ImageLoader chooses from the source
 * string.
 */
public interface ImageSource {
    // Fetches the image for the given view width and passes the result to the callback.
    public void fetch(int viewWidth, boolean shouldLoadAtOriginalSize, ResultCallback<Bitmap, String> callback);

    // getSource returns the source of this image
    public String getSource();
}
