/*
 * Public, mutable references to the teaser's views (peek area, title, open button, content, arrow,
 * and dismiss and navigate controls), which the click listeners and bindings read directly.
 */
package app.teaser;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ViewHolder implements ViewBindings {
    public View peekView;
    public ImageView peekImage;
    public TextView titleText;
    public Button openButton;
    public ImageView contentImage;
    public View contentView;
    public ImageView arrowImage;
    public View dismissButton;
    public View navigateButton;
}
