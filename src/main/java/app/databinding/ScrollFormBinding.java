/*
 * Holds typed references to a scrolling form's title, header icon, subtitle and two buttons. The
 * constructor stores each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollFormBinding extends ViewDataBinding  {

    public final TextView titleText;
    public final ImageView headerIcon;
    public final TextView subtitleText;
    public final Button primaryButton;
    public final Button secondaryButton;

    public ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView headerIcon
        , TextView subtitleText
        , Button primaryButton
        , Button secondaryButton
        , ScrollView scrollView
    ) {
        // The base constructor runs first, so the root view and local field count are recorded
        // before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerIcon = headerIcon;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

}
