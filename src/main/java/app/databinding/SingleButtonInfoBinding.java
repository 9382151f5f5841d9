/*
 * Abstract binding base for the single-button info dialog. It exposes the OK button, an image, a
 * title, a message and a link text view. The static inflate method inflates
 * dialog_single_button_info through the library with its default binding component, and returns
 * the concrete binding the library creates for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BoldableTextView;
import de.zalnolor.incontrol.common.LinkableTextView;

public abstract class SingleButtonInfoBinding extends ViewDataBinding {

    @NonNull
    public final Button okButton;

    @NonNull
    public final ImageView infoImage;

    @NonNull
    public final BoldableTextView infoMessage;

    @NonNull
    public final TextView infoTitle;

    @NonNull
    public final LinkableTextView linkText;

    /**
     * Subclasses pass the button first, then the image, message, title and link, in that order.
     */
    public SingleButtonInfoBinding(Object bindingComponent, View root, int localFieldCount, Button okButton, ImageView infoImage, BoldableTextView infoMessage, TextView infoTitle, LinkableTextView linkText) {
        super(bindingComponent, root, localFieldCount);
        this.okButton = okButton;
        this.infoImage = infoImage;
        this.infoMessage = infoMessage;
        this.infoTitle = infoTitle;
        this.linkText = linkText;
    }

    @NonNull
    public static SingleButtonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component, which stays null unless one has been set
        // through DataBindingUtil.
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The cast holds because the binding created for dialog_single_button_info extends this
        // class. If attachToRoot is true, the view is added to root.
        return (SingleButtonInfoBinding) inflateInternal(inflater, R.layout.dialog_single_button_info, root, attachToRoot, defaults);
    }

}
