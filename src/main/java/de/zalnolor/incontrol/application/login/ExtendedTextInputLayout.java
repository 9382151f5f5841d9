/*
 * Wraps a Material text input layout so that owners can react to edits and focus changes of its
 * inner edit text through two small listener interfaces, without attaching watchers themselves.
 * Once inflation is done, a text watcher forwards each finished edit as a plain string to the
 * current text listener. Focus changes are handed to a FocusChangeRouter built with this layout.
 * Enabling or disabling the layout is mirrored onto the inner edit text.
 */
package de.zalnolor.incontrol.application.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import app.login.actions.FocusChangeRouter;
import androidx.core.content.res.ResourcesCompat;

import de.zalnolor.incontrol.R;

public class ExtendedTextInputLayout extends TextInputLayout {

    public FocusLostListener lostFocusListener;

    public TextChangeListener textChangeListener;

    public ExtendedTextInputLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        ResourcesCompat.getFont(context, R.font.kwhapp_regular);
        getResources().getColorStateList(R.color.edittext_error_collorstate_list);
        getResources().getColorStateList(R.color.edittext_default_collorstate_list);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The inner edit text exists only after the children are inflated; a layout without one
        // gets no watcher and no focus router.
        if (getEditText() != null) {
            getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

                }

                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

                }

                @Override
                public void afterTextChanged(final Editable s) {
                    // The field is read at each edit, so a listener set or replaced after
                    // inflation still receives later changes; with none set, edits are simply
                    // dropped.
                    TextChangeListener listener = textChangeListener;
                    if (listener != null) {
                        // The whole current text is passed, not the changed range, so the listener
                        // always sees the full value.
                        listener.onTextChanged(s.toString());
                    }
                }
            });
            // The router gets this layout rather than a listener, so it reaches whatever
            // lostFocusListener is set at the moment focus changes.
            getEditText().setOnFocusChangeListener(new FocusChangeRouter(this));
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Mirrors the state so a disabled layout also stops its edit text from taking input.
        if (getEditText() != null) {
            getEditText().setEnabled(enabled);
        }
    }

    /**
     * Shows the error text with the hint animation disabled.
     */
    @Deprecated
    public void setErrorWithoutAnimation(final CharSequence errorText) {
        setErrorEnabled(true);
        setHintAnimationEnabled(false);
        setError(errorText);
    }

    public void setLostFocusListener(final FocusLostListener lostFocusListener) {
        this.lostFocusListener = lostFocusListener;
    }

    public void setTextChangeListener(final TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;

    }

    public interface FocusLostListener {
        void onFocusLost();
    }

    public interface TextChangeListener {
        void onTextChanged(String value);
    }
}
