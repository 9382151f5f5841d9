/*
 * Checks the text of binding.passwordField through the fragment's isValidEmail each time the
 * field's focus changes. This happens whether focus is gained or lost, because hasFocus is not
 * read. A non-empty value that passes clears the error on passwordLayout and enables footerButton.
 * Anything else shakes passwordLayout with the given animation, shows the invalid-address error
 * and disables the button, so the button always reflects the latest check.
 */
package app.lorroren;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import de.zalnolor.incontrol.featureapphelpcontact.vp.LorroRenFormFragment;

/**
 * Validates the e-mail input when its focus changes.
 */
public final class EmailFocusListener implements View.OnFocusChangeListener {

    public final LorroRenFormFragment fragment;
    public final Animation shakeAnimation;

    public EmailFocusListener(final LorroRenFormFragment fragment, final Animation shakeAnimation) {
        this.fragment = fragment;
        this.shakeAnimation = shakeAnimation;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        final LorroRenFormFragment fg = fragment;
        final Animation anim = shakeAnimation;
        final Editable text = fg.binding.passwordField.getText();
        // TextUtils.isEmpty is true for both null and zero-length text. A missing value therefore
        // goes straight to the error branch without isValidEmail being called.
        if (!TextUtils.isEmpty(text) && fg.isValidEmail(text)) {
            if (!TextUtils.isEmpty(text) && fg.isValidEmail(text)) {
                fg.binding.passwordLayout.setError(null);
                fg.binding.footerButton.setEnabled(true);
            }
        } else {
            fg.binding.passwordLayout.startAnimation(anim);
            fg.binding.passwordLayout.setError("Email-Adresse ung\u00fcltig");
            fg.binding.footerButton.setEnabled(false);
        }
    }
}
