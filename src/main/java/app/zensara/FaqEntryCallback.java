/*
 * Receives notice that an FAQ entry changed, or that the entry with a given id was deleted.
 */
package app.zensara;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

public interface FaqEntryCallback {
    void onEntryChanged(FaqEntry faqEntry);

    void onEntryDeleted(long id);
}
