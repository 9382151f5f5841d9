/*
 * Filters the controller message's options against the selected input and posts either an
 * empty-state task or an options update to the session. Three matchers run in order: exact,
 * prefix, then contains. Their results are merged without duplicates, so an option keeps the
 * position of its earliest match.
 */
package app.ui.actions;

import com.helpshift.conversation.activeconversation.message.input.OptionInput;
import presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class BuildOptionsTask extends BasePresenter {

    public final OptionsController owner;
    public final List selected;

    public BuildOptionsTask(
            OptionsController owner,
            List selected
    ) {
        super(3);
        this.owner = owner;
        this.selected = selected;
    }

    @Override
    public void run() {
        // The list order decides the result order, so exact matches always come before prefix
        // matches, and prefix matches before contains matches.
        List<OptionsController.OptionMatcher> matchStrategies = new ArrayList<>(Arrays.asList(
                owner.new ExactOptionMatch(),
                owner.new PrefixOptionMatch(),
                owner.new ContainsOptionMatch()
        ));

        List<OptionInput.a_2> options = owner.message.u.e;
        List selectedOptions = selected;

        // Matches from all strategies, without duplicates and in the order they were found
        List<OptionInput.a_2> filteredOptions = new ArrayList<>(new LinkedHashSet<OptionInput.a_2>() {{
            // If the prefix matcher and the contains matcher both return the same option, the
            // second addAll leaves it where the prefix matcher put it.
            for (OptionsController.OptionMatcher matcher : matchStrategies) {
                addAll(matcher.findMatches(options, selectedOptions));
            }
        }});

        // With no matches, only the empty state is shown and no selections are built, so the
        // results list keeps its previous items.
        if (filteredOptions.size() == 0) {
            owner.session.post(new ShowEmptyStateTask(owner));
        } else {
            List<OptionSelection> resultArray = new ArrayList<>();
            for (OptionInput.a_2 option : filteredOptions) {
                // Each option is paired with the same selected list, and the resulting selections
                // keep the merged order.
                OptionSelection result = owner.buildSelection(option, selected);
                resultArray.add(result);
            }
            owner.session.post(new UpdateOptionsTask(owner, resultArray));
        }
    }
}
