/*
 * Declares a view that shows a list of FAQ entries or a single entry.
 */
package app.zensara;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import java.util.List;

public interface FaqEntryListView {
    void showEntries(List<FaqEntry> list);

    void showEntry(FaqEntry faqEntry);
}
