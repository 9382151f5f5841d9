package animation;

import android.widget.ImageView;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Lets a teaser bar's image grow into view as the bar comes in; nothing happens as it leaves.
 */
public class ImageContentCallback implements BaseTransientBottomBar.ContentViewCallback {

    public final ImageView image;

    public ImageContentCallback(ImageView image) {
        this.image = image;
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        if (image == null) {
            return;
        }
        image.setScaleX(0f);
        image.setScaleY(0f);
        image.animate().scaleX(1f).scaleY(1f).setStartDelay(delay).setDuration(duration).start();
    }

    @Override
    public void animateContentOut(int delay, int duration) {
    }
}
