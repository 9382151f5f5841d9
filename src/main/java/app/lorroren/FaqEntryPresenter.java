package app.lorroren;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import app.zensara.FaqDataSource;
import app.zensara.FaqEntryListener;
import app.zensara.FaqSelectionListener;

/**
 * The presenter handling selection of a faq entry.
 */
public class FaqEntryPresenter implements FaqSelectionListener {

    public FaqEntryListener view;
    public FaqDataSource repository;
    public FaqEntry entry;

    /**
     * Creates a new presenter for faq entry.
     *
     * @param view       the view to update according to interaction.
     * @param repository the repository to load data from.
     */
    public FaqEntryPresenter(final FaqEntryListener view,
                             final FaqDataSource repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onRetry() {
        // Uses the entry from the last onEntrySelected call. It is null if no entry has been
        // selected yet.
        view.onEntryRated(entry);
    }

    @Override
    public void onEntrySelected(final long id) {
        // The entry is stored before the view is told, so a later onRetry rates this same entry.
        entry = repository.getEntry(id);
        view.onEntryOpened(entry);
    }
}
