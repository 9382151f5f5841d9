/*
 * Declares loading FAQ categories and entries as lists, finding either one by id, and setting an
 * expanded flag that takes a nullable Boolean.
 */
package app.zensara;

import de.zalnolor.incontrol.featureapphelpcontact.model.LorroRenCategory;
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import java.util.List;

public interface FaqQuery {
    List<LorroRenCategory> loadCategories();

    List<FaqEntry> loadEntries();

    LorroRenCategory findCategory(long id);

    FaqEntry findEntry(long id);

    void setExpanded(Boolean bool);
}
