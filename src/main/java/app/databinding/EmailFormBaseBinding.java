/*
 * Abstract binding base for an email form layout. It holds the send button, the email and subject
 * input fields with their layouts, the terms text and an attachments container as final public
 * fields. Subclasses pass the views in through the constructor, which stores each argument in its
 * field exactly once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.common.LinkableTextView;

public abstract class EmailFormBaseBinding extends ViewDataBinding {

    public final LinearLayout attachmentsContainer;
    public final Button sendButton;
    public final TextInputEditText emailEdit;
    public final TextInputEditText subjectEdit;
    public final TextInputLayout emailLayout;
    public final TextInputLayout subjectLayout;
    public final LinkableTextView termsText;

    /**
     * Order is send button, email edit, email layout, terms, attachments, subject edit, subject
     * layout. The email and subject pairs share types, so swapping them still compiles.
     */
    public EmailFormBaseBinding(Object obj, View view, int i, Button button, TextInputEditText textInputEditText, TextInputLayout textInputLayout, LinkableTextView linkableTextView, LinearLayout linearLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2) {
        // The third argument is the local field count, which ViewDataBinding uses to size its set
        // of observed-field listeners.
        super(obj, view, i);

        this.sendButton = button;
        this.emailEdit = textInputEditText;
        this.emailLayout = textInputLayout;
        this.termsText = linkableTextView;
        this.attachmentsContainer = linearLayout;
        this.subjectEdit = textInputEditText2;
        this.subjectLayout = textInputLayout2;

    }


}
