/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.input.OptionInput of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message.input;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices offered with a message: title, answered flag, the two labels and the options (e). As
 * an input of the reply box (ConversationKey) its key is the title shown over the picker, enabled
 * tells that it is still to be answered, value is the selected label and label the unselected one.
 */
public class OptionInput extends conversation.model.ConversationKey {
    public enum Type { PILL }

    /** One option: its title and the data sent back when it is chosen. */
    public static class a_2 {
        public final String title;
        public final String data;

        public a_2(String title, String data) {
            this.title = title;
            this.data = data;
        }

        public a_2(a_2 source) {
            this(source.title, source.data);
        }
    }

    public final String title;
    public final boolean answered;
    public final String selectedValue;
    public final String unselectedValue;
    public final List<a_2> e;
    public final Type type;

    public OptionInput(String title, boolean answered, String selectedValue, String unselectedValue, List<a_2> options,
            Type type) {
        super(unselectedValue, !answered, title, selectedValue);
        this.title = title;
        this.answered = answered;
        this.selectedValue = selectedValue;
        this.unselectedValue = unselectedValue;
        this.e = options;
        this.type = type;
    }

    public OptionInput(OptionInput source) {
        super(source);
        this.title = source.title;
        this.answered = source.answered;
        this.selectedValue = source.selectedValue;
        this.unselectedValue = source.unselectedValue;
        this.e = new ArrayList<>();
        for (a_2 option : source.e) {
            this.e.add(new a_2(option));
        }
        this.type = source.type;
    }
}
