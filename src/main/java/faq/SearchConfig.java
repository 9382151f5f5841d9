/*
 * Holds the search settings read later: a result limit, the query text, a show-all flag and an
 * AuthClient listener.
 */
package faq;

import com.helpshift.support.FaqTagFilter;
import auth.AuthClient;
import search.SearchSection;

import java.util.List;
import java.util.Map;

/**
 * Data class to hold Search Config.
 * Contains
 *  - Result limit.
 *  - Query.
 *  - Show-all flag.
 *  - Listener.
 */
public class SearchConfig {

    /**
     * Boxed, so it may be null when no limit is given.
     */
    public final Integer limit;

    /**
     * Of the arguments, only limit, query, showAll and authCallback are assigned to fields.
     */
    public SearchConfig(Integer limit, boolean isCache, boolean isLocal, boolean withAppInfo,
                        String query, boolean isAdmin,
                        boolean showAll,
                        boolean isPartial,
                        List<SearchSection> sections,
                        FaqTagFilter fTagFilter,
                        AuthClient authCallback,
                        int clusterSize,
                        boolean useDefaultFallbackLanguage,
                        boolean enableSuggestions,
                        Map<String, String[]> authCachedSuggestions,
                        Map<String, Object> origVariantDtoMap) {
        this.limit = limit;
        this.query = query;
        this.showAll = showAll;
        // The listener field is filled from the authCallback argument.
        this.listener = authCallback;
    }

    public final String query;

    public final boolean showAll;

    public final AuthClient listener;
}
