/*
 * Holds references to a progress screen's views for a concrete subclass. These are title and
 * subtitle texts, an action button, content and footer containers, icon and close images, an
 * animated progress bar and an included toolbar binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.AnimatingProgressBar;

public abstract class ProgressBaseBinding extends ViewDataBinding {

    public final Button actionButton;
    public final LinearLayout contentContainer;
    public final LinearLayout footerContainer;
    public final ImageView closeIcon;
    public final ImageView iconView;
    public final AnimatingProgressBar progressBar;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ToolbarMainBinding toolbarBinding;

    /**
     * Arguments map by position: title, subtitle, action button, content container, icon, progress
     * bar, footer container, close icon, toolbar binding. The int is ViewDataBinding's count of
     * observed fields.
     */
    public ProgressBaseBinding(Object obj, View view, int i, TextView textView, TextView textView2, Button button, LinearLayout linearLayout, ImageView imageView, AnimatingProgressBar animatingProgressBar, LinearLayout linearLayout3, ImageView imageView2, ToolbarMainBinding toolbarBinding3) {
        super(obj, view, i);

        this.titleText = textView;
        this.subtitleText = textView2;
        this.actionButton = button;
        this.contentContainer = linearLayout;
        this.iconView = imageView;
        this.progressBar = animatingProgressBar;
        this.footerContainer = linearLayout3;
        this.closeIcon = imageView2;
        this.toolbarBinding = toolbarBinding3;

    }

}
