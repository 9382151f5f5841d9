/*
 * Abstract holder for a password form layout with input fields and helper, error, info and footer
 * areas. The constructor receives more views than it keeps and copies eighteen of them into public
 * final fields. Several parameters share a role and differ only by a numeric suffix, so the
 * pairing between parameter and field has to be read from the assignments rather than from the
 * names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.StateMessageView;

public abstract class PasswordFormBinding extends ViewDataBinding {

    public final TextView titleView;

    public final AppCompatEditText inputField;

    public final Button submitButton;

    public final TextInputEditText passwordField;

    public final TextInputLayout passwordLayout;

    public final StateMessageView stateMessageView;

    public final TextView helperText;

    public final LinearLayout helperContainer;

    public final ImageView helperIcon;

    public final TextView errorText;

    public final RelativeLayout infoContainer;

    public final TextView infoText;

    public final LinearLayout footerContainer;

    public final ImageView footerIcon;

    public final Button footerButton;

    public final TextView footerTitle;

    public final LinkableTextView linkableText;

    public final LinearLayout bottomContainer;

    public PasswordFormBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView titleView, AppCompatEditText inputField,
            Button submitButton, TextInputEditText passwordField,
            TextInputLayout passwordLayout, StateMessageView stateMessageView,
            TextView helperText, LinearLayout helperContainer, ImageView helperIcon,
            LinearLayout footerContainer, TextView errorText, TextView footerText,
            RelativeLayout infoContainer, LinearLayout infoBoxContainer, TextView infoText,
            LinearLayout footerContainer1, ImageView footerIcon, Button footerButton,
            TextView footerTitle, LinkableTextView linkableText, TextView errorText1,
            TextView helperText1, LinearLayout bottomContainer
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields subclasses may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.inputField = inputField;
        this.submitButton = submitButton;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
        this.stateMessageView = stateMessageView;
        // helperText takes the unsuffixed parameter, not helperText1.
        this.helperText = helperText;
        this.helperContainer = helperContainer;
        this.helperIcon = helperIcon;
        // errorText takes the unsuffixed parameter, not errorText1.
        this.errorText = errorText;
        this.infoContainer = infoContainer;
        this.infoText = infoText;
        // footerContainer takes footerContainer1, the later parameter, not the earlier
        // footerContainer argument. Keep this pairing when reordering arguments at a call site.
        this.footerContainer = footerContainer1;
        this.footerIcon = footerIcon;
        this.footerButton = footerButton;
        this.footerTitle = footerTitle;
        this.linkableText = linkableText;
        this.bottomContainer = bottomContainer;
    }
}
