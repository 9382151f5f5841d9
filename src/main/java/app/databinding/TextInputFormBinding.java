/*
 * Base binding that exposes a form of three text inputs in a container, a submit button and two
 * linkable texts, all fixed in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.common.LinkableTextView;

public abstract class TextInputFormBinding extends ViewDataBinding {
    public final TextInputEditText firstInputText;
    public final LinearLayout inputContainer;
    public final LinkableTextView linkText;
    public final LinkableTextView noteText;
    public final TextInputEditText secondInputText;
    public final Button submitButton;
    public final TextInputEditText thirdInputText;

    /**
     * Parameters map by position, not by name: link text, submit button, first input, second
     * input, container, note text and third input, so subclasses must pass views in exactly this
     * order.
     */
    public TextInputFormBinding(Object obj, View root, int localFieldCount, LinkableTextView linkTextView, Button feedbackCallButton, TextInputEditText feedbackEditTextTitle, TextInputEditText feedbackEditTextMessage, LinearLayout feedbackLayout, LinkableTextView feedbackTextView, TextInputEditText feedbackEditTextEmail) {
        super(obj, root, localFieldCount);
        this.linkText = linkTextView;
        this.submitButton = feedbackCallButton;
        this.firstInputText = feedbackEditTextTitle;
        this.secondInputText = feedbackEditTextMessage;
        this.inputContainer = feedbackLayout;
        this.noteText = feedbackTextView;
        this.thirdInputText = feedbackEditTextEmail;
    }
}
