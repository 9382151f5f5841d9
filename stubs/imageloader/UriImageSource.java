// Stand-in for the chat engine's image source that reads a content URI, which is not in the tree.
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import common.AppContextHolder;
import core.ResultCallback;

/** An image read through the content resolver from a content:// URI. */
public class UriImageSource implements ImageSource {
    public final Uri uri;

    public UriImageSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void fetch(int viewWidth, boolean shouldLoadAtOriginalSize, ResultCallback<Bitmap, String> callback) {
        Bitmap bitmap = null;
        try (InputStream in = AppContextHolder.appContext.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap != null) {
            callback.onSuccess(bitmap);
        } else {
            callback.onFailure(getSource());
        }
    }

    @Override
    public String getSource() {
        return uri.toString();
    }
}
