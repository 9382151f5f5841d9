package app.lorroren;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import app.zensara.FaqDataSource;
import app.zensara.FaqEntryCallback;
import app.zensara.FaqEntryListView;

/**
 * Holds the core functionality for faq topic management.
 */
public class FaqTopicPresenter implements FaqEntryCallback {

    public FaqEntryListView view;
    public FaqDataSource repository;

    /**
     * Creates a new presenter for the faq topic.
     *
     * @param view       the view to handle.
     * @param repository the faq entry repository.
     */
    public FaqTopicPresenter(final FaqEntryListView view,
                             final FaqDataSource repository) {

        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onEntryChanged(final FaqEntry entry) {
        // Passes the entry to the view as is.
        view.showEntry(entry);
    }

    @Override
    public void onEntryDeleted(final long id) {
        // The repository must return an entry for this id. A null result throws on getSubTopics.
        final FaqEntry entry = repository.getEntry(id);
        view.showEntries(entry.getSubTopics());
    }
}
