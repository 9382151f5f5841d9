/*
 * Mirrors a TextViewState into the email field. It copies the text, moves the cursor to the end,
 * and shows the invalid-email message on the email layout for both an invalid and an empty
 * address. When the state marks the field as required, it switches the hint to the required hint.
 */
package app.support;

import com.helpshift.support.conversations.NewConversationFragment;
import com.helpshift.widget.TextViewState;

import events.ValueObserver;

import de.zalnolor.incontrol.R;

public class EmailFieldObserver implements ValueObserver {
    public final NewConversationFragment fragment;

    public EmailFieldObserver(final NewConversationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Observer.
     */
    @Override
    public void onStateChanged(final Object value) {

        final TextViewState state = (TextViewState)value;
        final NewConversationBinding binding = fragment.m;

        binding.emailField.setText(state.d());
        binding.emailField.setSelection(binding.emailField.getText().length());

        // Errors other than INVALID_EMAIL and EMPTY, null included, clear the layout error.
        final TextViewState.TextViewStatesError error = state.d;
        final boolean required = state.e;
        if (TextViewState.TextViewStatesError.INVALID_EMAIL.equals(error)) {
            binding.setError(binding.emailLayout,
                    binding.getString(R.string.hs__invalid_email_error));
        } else if (TextViewState.TextViewStatesError.EMPTY.equals(error)) {
            binding.setError(binding.emailLayout,
                    binding.getString(R.string.hs__invalid_email_error));
        } else {
            binding.setError(binding.emailLayout, null);
        }
        // The hint is changed only when state.e is true; a false value leaves whatever hint the
        // field already had.
        if (required) {
            binding.emailField.setHint(binding.getString(R.string.hs__email_required_hint));
        }
    }
}
