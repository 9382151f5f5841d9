package app.teaser;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fields are public and non-final; each stays null until a subclass or binder assigns it.
 */
public abstract class ViewHolder implements ViewBindings {
    public View rootView;
    public ImageView image;
    public TextView titleText;
    public Button actionButton;
    public ImageView secondaryImage;
    public View contentView;
    public ImageView arrowImage;
}
