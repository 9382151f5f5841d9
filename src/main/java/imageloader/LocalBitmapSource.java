/*
 * File image source that does no scaling: it ignores the view width and decodes the whole file
 * with default options.
 */
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import core.FeatureToggleSource;

import imagesource.FileImageSource;

import app.time2.CredentialStore;

import java.util.Set;

public class LocalBitmapSource extends FileImageSource {
    public LocalBitmapSource(String filePath) {
        super(filePath, 2);
    }

    @Override
    public Bitmap decodeBitmap(String filePath, int viewWidth) {
        Set<String> features = FeatureToggleSource.enabledFeatures;
        // Returns null, with no decode attempt, when CredentialStore.isValidPath rejects the path.
        if (!CredentialStore.isValidPath(filePath)) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        return BitmapFactory.decodeFile(filePath, options);
    }


}
