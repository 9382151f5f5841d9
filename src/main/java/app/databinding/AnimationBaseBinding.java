/*
 * Holds typed references to an input dialog's views: a cancel button, a confirm button, an
 * animation layout and a text input field, all supplied once by a concrete subclass at
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.common.BaseAnimationLayout;

abstract public class AnimationBaseBinding extends ViewDataBinding {

    public final BaseAnimationLayout animationLayout;
    public final Button cancelButton;
    public final Button confirmButton;
    public final TextInputEditText inputField;

    /**
     * Arguments arrive as cancel button, confirm button, animation layout, input field. The int
     * passes through to ViewDataBinding as its count of observed fields.
     */
    public AnimationBaseBinding(Object obj, View view, int i, Button button, Button button2, BaseAnimationLayout baseAnimationLayout, TextInputEditText textInputEditText) {
        super(obj, view, i);
        this.cancelButton = button;
        this.confirmButton = button2;
        this.animationLayout = baseAnimationLayout;
        this.inputField = textInputEditText;
    }

}
