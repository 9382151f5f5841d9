/*
 * Declares an FAQ search screen. It reports whether search is active and clears or shows a query
 * and its results. It also shows an empty state, titles, notices and dialogs, previews entries and
 * category details, and marks a category or entry as helpful.
 */
package app.zensara;

import de.zalnolor.incontrol.featureapphelpcontact.model.LorroRenCategory;
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import java.util.List;

public interface FaqSearchView {
    boolean isSearchActive();

    void clearSearch();

    void showCategoryDetail(LorroRenCategory item);

    void showDialog(String message, String negativeButtonText, int dialog);

    void showEmptyState();

    void showEntryPreview(FaqEntry entry);

    void showNotice(String title, boolean showTwoPane);

    void showQuery(String query);

    void showSearchResults(List<FaqEntry> list);

    void showTitle(String title);

    void setCategoryHelpful(boolean helpful, LorroRenCategory category);

    void setEntryHelpful(boolean helpful, FaqEntry entry);
}
