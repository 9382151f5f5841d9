/*
 * Sets the view model's input text to the given text with its first character upper-cased, only
 * when the current input passes a_2.k and the given text does not.
 */
package app.ui.actions;

import presenter.BasePresenter;

public class CapitalizeTextTask extends BasePresenter {
    public final NewConversationViewModel owner;
    public final String text;
    
    public CapitalizeTextTask(
            final NewConversationViewModel owner,
            final String t
    ) {
        super(3);
        this.owner = owner;
        this.text = t;
    }
    
    @Override
    public void run() {
        if (com.helpshift.util.a_2.k(owner.inputText.getValue()) && !com.helpshift.util.a_2.k(text)) {
            // Only the first character changes, for example "hELLO" becomes "HELLO".
            String capitalText = text.substring(0, 1).toUpperCase() + text.substring(1);
            owner.inputText.setValue(capitalText);
        }
    }
}
