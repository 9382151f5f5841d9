/*
 * Declares a view that lists all categories and shows or hides a single one.
 */
package app.zensara;

import de.zalnolor.incontrol.featureapphelpcontact.model.LorroRenCategory;

import java.util.List;

public interface FaqCategoryView {
    void hideCategory(LorroRenCategory category);

    void showCategories(List<LorroRenCategory> list);

    void showCategory(LorroRenCategory category);
}
