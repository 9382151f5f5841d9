/*
 * Exposes FAQ data through FaqDataSource by passing every lookup to a FaqQuery. The constructor
 * calls setExpanded once with the current login state. The loaded data therefore reflects the
 * state at construction until setExpanded is called on the source again.
 */
package app.helpsupport;

import de.zalnolor.incontrol.featureapphelpcontact.model.LorroRenCategory;
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import app.zensara.FaqDataSource;
import app.zensara.FaqQuery;
import auth.AuthRepository;

import java.util.List;

public class FaqProvider implements FaqDataSource {

    public final FaqQuery source;

    public FaqProvider(FaqQuery source, AuthRepository authSettings) {
        this.source = source;
        source.setExpanded(authSettings.isLoggedIn());
    }

    @Override
    public LorroRenCategory getCategory(long id) {
        return source.findCategory(id);
    }

    @Override
    public List<LorroRenCategory> getCategories() {
        return source.loadCategories();
    }

    @Override
    public FaqEntry getEntry(long id) {
        return source.findEntry(id);
    }

    @Override
    public List<FaqEntry> getEntries() {
        return source.loadEntries();
    }
}
