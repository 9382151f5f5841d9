/*
 * Replaces the results adapter's items with the selections built by BuildOptionsTask and refreshes
 * the list, while the controller still holds a view.
 */
package app.ui.actions;

import support.picker.SearchResultsAdapter;
import app.support.ConversationScreen;
import presenter.BasePresenter;

import java.util.List;

public class UpdateOptionsTask extends BasePresenter {

    public final OptionsController owner;
    public final List options;

    public UpdateOptionsTask(
            OptionsController owner,
            List optionArray
    ) {
        super(3);
        this.owner = owner;
        this.options = optionArray;
    }

    @Override
    public void run() {
        ErrorReporter v = owner.view;
        if (v != null) {
            List items = this.options;
            ConversationScreen view = (ConversationScreen) ((ConversationPresenter) v).host;
            // Without an adapter, the selections are dropped and showResults is not called.
            if (view.resultsAdapter != null) {
                view.showResults();
                SearchResultsAdapter adapter = view.resultsAdapter;
                // Clearing before addAll replaces the old items instead of appending.
                // notifyDataSetChanged then makes the list rebind every row.
                adapter.items.clear();
                adapter.items.addAll(items);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
