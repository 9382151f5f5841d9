/*
 * Abstract base for the activation screen binding: it holds the body text, info box, state
 * message, two buttons and the included toolbar binding as final fields, which a subclass fills
 * once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.BoldableTextView;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public abstract class ActivationBaseBinding extends ViewDataBinding {
    public final BoldableTextView bodyText;
    public final InfoBoxLayout infoBox;
    public final Button nextButton;
    public final Button resendButton;
    public final StateMessageView stateMessage;
    public final ToolbarBinding toolbar;

    /**
     * The Button arguments are taken in order: the first is kept as resendButton and the second as
     * nextButton.
     */
    public ActivationBaseBinding(Object obj, View view, int localFieldCount, BoldableTextView boldableTextView, StateMessageView stateMessageView, InfoBoxLayout infoBoxLayout, Button button, Button button2, ToolbarBinding toolbarBinding) {
        super(obj, view, localFieldCount);
        this.bodyText = boldableTextView;
        this.stateMessage = stateMessageView;
        this.infoBox = infoBoxLayout;
        this.resendButton = button;
        this.nextButton = button2;
        this.toolbar = toolbarBinding;
    }
}
