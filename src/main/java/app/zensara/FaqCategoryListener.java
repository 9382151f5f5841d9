/*
 * Receives a category choice, either as an id or as the category object.
 */
package app.zensara;

import de.zalnolor.incontrol.featureapphelpcontact.model.LorroRenCategory;

public interface FaqCategoryListener {
    void onCategoryIdSelected(Long id);

    void onCategorySelected(LorroRenCategory item);
}
