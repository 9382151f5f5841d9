/*
 * Receives an FAQ entry when it is opened or rated.
 */
package app.zensara;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

public interface FaqEntryListener {
    void onEntryOpened(FaqEntry faqEntry);

    void onEntryRated(FaqEntry faqEntry);
}
