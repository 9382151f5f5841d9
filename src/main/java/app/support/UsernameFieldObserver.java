/*
 * Mirrors a TextViewState into the username field. The text from state.d() replaces the field's
 * text, the cursor moves to the end, and the TextViewStatesError in state.d sets or clears the
 * message on the username layout.
 */
package app.support;

import com.helpshift.support.conversations.NewConversationFragment;
import com.helpshift.widget.TextViewState;

import events.ValueObserver;

import de.zalnolor.incontrol.R;

public class UsernameFieldObserver implements ValueObserver {
    public final NewConversationFragment fragment;

    public UsernameFieldObserver(final NewConversationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Observer.
     */
    @Override
    public void onStateChanged(final Object value) {

        final TextViewState state = (TextViewState)value;
        final NewConversationBinding binding = fragment.m;

        binding.usernameField.setText(state.d());
        // setText would otherwise leave the cursor at the start of the field.
        binding.usernameField.setSelection(binding.usernameField.getText().length());

        final TextViewState.TextViewStatesError error = state.d;
        // EMPTY and ONLY_SPECIAL_CHARACTERS show the same blank-name message; a null or any other
        // error clears it.
        if (TextViewState.TextViewStatesError.EMPTY.equals(error)) {
            binding.setError(binding.usernameLayout,
                    binding.getString(R.string.hs__username_blank_error));
        } else if (TextViewState.TextViewStatesError.ONLY_SPECIAL_CHARACTERS.equals(error)) {
            binding.setError(binding.usernameLayout,
                    binding.getString(R.string.hs__username_blank_error));
        } else {
            binding.setError(binding.usernameLayout, null);
        }
    }
}
