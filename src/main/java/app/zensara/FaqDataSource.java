/*
 * Declares lookup of FAQ categories and entries, either as full lists or as one item by numeric
 * id.
 */
package app.zensara;

import de.zalnolor.incontrol.featureapphelpcontact.model.LorroRenCategory;
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import java.util.List;

public interface FaqDataSource {
    List<LorroRenCategory> getCategories();

    LorroRenCategory getCategory(long id);

    List<FaqEntry> getEntries();

    FaqEntry getEntry(long id);
}
