// Stand-in for the chat engine's breadcrumb store, which is not in the tree.
package breadcrumbs;

import com.helpshift.meta.dto.BreadCrumbDTO;

import java.util.ArrayList;
import java.util.List;

import storage.LocalStorage;

/** The breadcrumbs kept under "key_bread_crumb_storage" in the local storage. */
public class BreadCrumbStore {
    public final LocalStorage localStorage;

    public BreadCrumbStore(LocalStorage localStorage) {
        this.localStorage = localStorage;
    }

    /** A copy of the kept crumbs, oldest first, or null if none are kept. */
    @SuppressWarnings("unchecked")
    public List<BreadCrumbDTO> getCrumbs() {
        Object crumbs = localStorage.get("key_bread_crumb_storage");
        return crumbs == null ? null : new ArrayList<>((List<BreadCrumbDTO>) crumbs);
    }
}
