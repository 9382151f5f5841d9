/*
 * Mirrors a TextViewState into the description field of the new-conversation form. It copies the
 * text from state.d() into the field, moves the cursor to the end, and maps the
 * TextViewStatesError in state.d to a message on the description layout.
 */
package app.support;

import com.helpshift.support.conversations.NewConversationFragment;
import com.helpshift.widget.TextViewState;

import events.ValueObserver;

import de.zalnolor.incontrol.R;

public class DescriptionFieldObserver implements ValueObserver {
    public final NewConversationFragment fragment;

    public DescriptionFieldObserver(final NewConversationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Observer.
     */
    @Override
    public void onStateChanged(final Object value) {

        final TextViewState state = (TextViewState)value;
        final NewConversationBinding binding = fragment.m;

        binding.descriptionField.setText(state.d());
        // setText leaves the cursor at the start, so it is moved back to the end after each
        // refresh.
        binding.descriptionField.setSelection(binding.descriptionField.getText().length());

        final TextViewState.TextViewStatesError error = state.d;
        // The constant sits on the left of equals, so a null error reaches the final branch
        // without a NullPointerException.
        if (TextViewState.TextViewStatesError.EMPTY.equals(error)) {
            binding.setError(binding.descriptionLayout,
                    binding.getString(R.string.hs__conversation_detail_error));
        } else if (TextViewState.TextViewStatesError.ONLY_SPECIAL_CHARACTERS.equals(error)) {
            binding.setError(binding.descriptionLayout,
                    binding.getString(R.string.hs__invalid_description_error));
        } else if (TextViewState.TextViewStatesError.LESS_THAN_MINIMUM_LENGTH.equals(error)) {
            binding.setError(binding.descriptionLayout,
                    binding.getString(R.string.hs__description_invalid_length_error));
        } else {
            // Any other error, null included, clears the layout's error by passing null.
            binding.setError(binding.descriptionLayout, null);
        }
    }
}
