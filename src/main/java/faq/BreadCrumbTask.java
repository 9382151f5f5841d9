/*
 * Appends one breadcrumb, stamped with the current UTC time, to the stored breadcrumb list. It
 * works under a lock on the shared BreadCrumbManager, so it cannot interleave with a clear. The
 * stored list is read, extended, cut to the configured limit and written back.
 */
package faq;

import android.text.TextUtils;

import com.helpshift.meta.dto.BreadCrumbDTO;

import core.AppContextHolder;
import sdk.AppConfig;
import breadcrumbs.BreadCrumbManager;
import storage.LocalStorage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class BreadCrumbTask implements Runnable {
    public final String crumb;

    public BreadCrumbTask(String crumb) {
        this.crumb = crumb;
    }

    @Override
    public void run() {
        String crumb = this.crumb;

        // Null, empty and whitespace-only crumbs return before any storage is touched.
        if (crumb == null || TextUtils.isEmpty(crumb.trim())) return;

        AppConfig config = (AppConfig) AppContextHolder.appContainer;
        BreadCrumbManager bcManager = config.breadCrumbs;

        synchronized (bcManager) {
            // The timestamp uses UTC with milliseconds and a literal Z suffix, formatted with the
            // English locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String dateStr = sdf.format(new Date());

            List<BreadCrumbDTO> list = bcManager.store.getCrumbs();
            if (list == null) list = new ArrayList<>();

            BreadCrumbDTO dto = new BreadCrumbDTO(crumb, dateStr);
            list.add(dto);

            int max = bcManager.config.getInt("breadcrumbLimit");
            int size = list.size();

            // With a limit of 3 and 4 entries, subList(1, 4) keeps the newest three. A limit of
            // zero or less skips the write, so the new crumb is not stored.
            if (max > 0) {
                if (size > max) {
                    list = new ArrayList<>(list.subList(size - max, size));
                }
                bcManager.store.localStorage.put("key_bread_crumb_storage", list);
            }
        }
    }
}
