/*
 * Pairs one matched option with its list of link index ranges, built by buildSelection for each
 * filtered option.
 */
package app.ui.actions;

import com.helpshift.conversation.activeconversation.message.input.OptionInput;

import java.util.List;

public class OptionSelection {
    public final OptionInput.a_2 option;
    public final List<IndexRange> links;

    public OptionSelection(OptionInput.a_2 option, List<IndexRange> links) {
        this.option = option;
        this.links = links;
    }
}
