package app.support;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import menu.MenuListener;

/**
 * The views of the new-conversation form: the description, name and e-mail fields with their
 * layouts, the attachment preview and the reply area.
 */
public class NewConversationBinding {
    public final Context context;
    public EditText descriptionField;
    public TextInputLayout descriptionLayout;
    public EditText usernameField;
    public TextInputLayout usernameLayout;
    public EditText emailField;
    public TextInputLayout emailLayout;
    public ImageView attachmentPreview;
    public View attachmentLayout;
    public View attachmentClear;
    public TextView attachmentName;
    public TextView attachmentSize;
    public View replyView;
    /** The screen whose menu items (screenshot, start conversation) follow the form's state. */
    public MenuListener menuListener;

    public NewConversationBinding(Context context) {
        this.context = context;
    }

    /** Shows the error on the layout; null clears it. */
    public void setError(TextInputLayout layout, String error) {
        layout.setErrorEnabled(error != null);
        layout.setError(error);
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
