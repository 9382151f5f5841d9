package app.lorroren;

import de.zalnolor.incontrol.featureapphelpcontact.model.LorroRenCategory;

import app.zensara.FaqCategoryListener;
import app.zensara.FaqCategoryView;
import app.zensara.FaqDataSource;

/**
 * The presenter handling selection of a faq category.
 */
public class FaqCategoryPresenter implements FaqCategoryListener {

    public FaqCategoryView view;
    public FaqDataSource repository;

    /**
     * Creates a new presenter for category faq.
     *
     * @param view       the view to update according to interaction.
     * @param repository the repository to load data from.
     */
    public FaqCategoryPresenter(final FaqCategoryView view,
                                final FaqDataSource repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onCategorySelected(final LorroRenCategory category) {
        // category must be non-null. A category with sub-categories is shown, and a leaf category
        // is hidden.
        if (!category.getSubCategories()
                .isEmpty()) {
            view.showCategory(category);
        } else {
            view.hideCategory(category);
        }
    }

    @Override
    public void onCategoryIdSelected(final Long categoryId) {
        final LorroRenCategory category;
        // A null id means top level.
        if (categoryId != null) {
            category = repository.getCategory(categoryId);
        } else { //top level
            category = null;
        }
        // An id the repository does not resolve also falls back to the top-level category list.
        if (category != null) {
            view.showCategories(category.getSubCategories());
        } else {
            view.showCategories(repository.getCategories());
        }
    }
}
