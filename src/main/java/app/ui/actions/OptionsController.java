package app.ui.actions;

import com.helpshift.conversation.activeconversation.message.input.OptionInput;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import session.ConversationSession;

/**
 * The options picker of the conversation screen: the screen its tasks draw on (view, the screen's
 * presenter while it is shown) and the session they are posted to.
 */
public class OptionsController {

    public final ConversationSession session;
    public ErrorReporter view;
    /** The message whose options are picked from. */
    public OptionsMessage message;

    public OptionsController(ConversationSession session) {
        this.session = session;
    }

    /** All options of the message, none of them searched for. */
    public List<OptionSelection> getOptions() {
        List<OptionSelection> options = new ArrayList<>();
        if (message != null) {
            for (OptionInput.a_2 option : message.u.e) {
                options.add(new OptionSelection(option, new ArrayList<>()));
            }
        }
        return options;
    }

    /** Marks in the option's title where each searched word is found (start and length of each find). */
    public OptionSelection buildSelection(OptionInput.a_2 option, List selected) {
        List<IndexRange> links = new ArrayList<>();
        String title = option.title.toLowerCase(Locale.ROOT);
        for (Object word : selected) {
            String query = String.valueOf(word).toLowerCase(Locale.ROOT);
            if (query.isEmpty()) {
                continue;
            }
            for (int index = title.indexOf(query); index >= 0; index = title.indexOf(query, index + query.length())) {
                links.add(new IndexRange(index, query.length()));
            }
        }
        return new OptionSelection(option, links);
    }

    /** A message with an option input u. */
    public static class OptionsMessage {
        public final OptionInput u;

        public OptionsMessage(OptionInput u) {
            this.u = u;
        }
    }

    /** Finds the options that the searched words match in its own way. */
    public interface OptionMatcher {
        Collection<OptionInput.a_2> findMatches(List<OptionInput.a_2> options, List selected);
    }

    /** Options whose title is the searched words, ignoring case. */
    public class ExactOptionMatch implements OptionMatcher {
        @Override
        public Collection<OptionInput.a_2> findMatches(List<OptionInput.a_2> options, List selected) {
            List<OptionInput.a_2> matches = new ArrayList<>();
            String query = String.join(" ", toStrings(selected));
            for (OptionInput.a_2 option : options) {
                if (option.title.equalsIgnoreCase(query)) {
                    matches.add(option);
                }
            }
            return matches;
        }
    }

    /** Options whose title starts with one of the searched words, ignoring case. */
    public class PrefixOptionMatch implements OptionMatcher {
        @Override
        public Collection<OptionInput.a_2> findMatches(List<OptionInput.a_2> options, List selected) {
            List<OptionInput.a_2> matches = new ArrayList<>();
            for (OptionInput.a_2 option : options) {
                for (String word : toStrings(selected)) {
                    if (!word.isEmpty() && option.title.toLowerCase(Locale.ROOT).startsWith(word.toLowerCase(Locale.ROOT))) {
                        matches.add(option);
                        break;
                    }
                }
            }
            return matches;
        }
    }

    /** Options whose title holds one of the searched words, ignoring case. */
    public class ContainsOptionMatch implements OptionMatcher {
        @Override
        public Collection<OptionInput.a_2> findMatches(List<OptionInput.a_2> options, List selected) {
            List<OptionInput.a_2> matches = new ArrayList<>();
            for (OptionInput.a_2 option : options) {
                for (String word : toStrings(selected)) {
                    if (!word.isEmpty() && option.title.toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT))) {
                        matches.add(option);
                        break;
                    }
                }
            }
            return matches;
        }
    }

    static List<String> toStrings(List selected) {
        List<String> words = new ArrayList<>();
        for (Object word : selected) {
            words.add(String.valueOf(word));
        }
        return words;
    }
}
