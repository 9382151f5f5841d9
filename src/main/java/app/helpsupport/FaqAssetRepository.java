/*
 * Loads FAQ entries and categories from bundled JSON assets and serves them from memory.
 * setExpanded must run first. It clears all four collections and picks the entry file from the
 * login flag. Top-level entry ids are recorded in file order, and each entry is cached together
 * with all its nested sub-topics. Categories are then loaded the same way from one shared file.
 * Lookups read only the caches, and loadEntries rebuilds the top-level list from the recorded ids.
 * Nested entries can therefore be found by id but are never listed.
 */
package app.helpsupport;

import android.content.Context;

import androidx.collection.LongSparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.zalnolor.incontrol.featureapphelpcontact.model.LorroRenCategory;
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import app.zensara.FaqQuery;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FaqAssetRepository implements FaqQuery {

    public final Context context;

    /**
     * Both caches hold top-level and nested items keyed by id; the initial capacity of 10 grows as
     * needed.
     */
    public final LongSparseArray<FaqEntry> entryCache;
    public final LongSparseArray<LorroRenCategory> categoryCache;

    /**
     * Holds only top-level categories, in file order. loadCategories returns this live list, so
     * callers see later reloads.
     */
    public final List<LorroRenCategory> categories;
    public final List<Long> entryIds;

    public final Gson gson;

    public FaqAssetRepository(Context context) {
        this.context = context;
        entryCache = new LongSparseArray<>(10);
        categoryCache = new LongSparseArray<>(10);
        categories = new ArrayList<>();
        entryIds = new ArrayList<>();

        gson = new GsonBuilder().create();
    }

    @Override
    public LorroRenCategory findCategory(long id) {
        // Returns null for an unknown id, and for every id before setExpanded has loaded anything.
        return categoryCache.get(id, null);
    }

    @Override
    public FaqEntry findEntry(long id) {
        return entryCache.get(id, null);
    }

    @Override
    public List<FaqEntry> loadEntries() {
        List<FaqEntry> collection = new ArrayList<>();
        for (int index = 0; index < entryIds.size(); index++) {
            // A duplicated top-level id is listed twice, but the cache keeps only the last entry
            // put for it. So ids [5, 5] return that last entry twice.
            collection.add(index, entryCache.get(entryIds.get(index)));
        }
        return collection;
    }

    @Override
    public List<LorroRenCategory> loadCategories() {
        return categories;
    }

    @Override
    public void setExpanded(Boolean active) {
        // Clearing first makes a repeated call replace the data instead of appending to it.
        if (!entryCache.isEmpty()) entryCache.clear();
        if (!entryIds.isEmpty()) entryIds.clear();
        if (!categories.isEmpty()) categories.clear();
        if (!categoryCache.isEmpty()) categoryCache.clear();

        // Logged-in users and guests get different FAQ assets.
        String fileName = active ? "logged_in_user_faqs" : "guest_user_faqs";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("faq/de/" + fileName + ".json"), StandardCharsets.UTF_8))) {
            // The null check covers input that parses to no array. Malformed JSON raises a Gson
            // runtime exception, which the IOException catch does not handle.
            FaqEntry[] faqEntries = gson.fromJson(reader, FaqEntry[].class);
            if (faqEntries != null) {
                for (FaqEntry entry : faqEntries) {
                    // Only top-level ids are recorded; cacheEntry adds nested sub-topics to the
                    // cache alone.
                    entryIds.add(entry.getId());
                    cacheEntry(entry);
                }
            }
        } catch (IOException exception) {
            // A missing asset leaves the entries empty.
        }

        // The same category file is used for guests and logged-in users.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("faq/de/faq_general_categories.json"), StandardCharsets.UTF_8))) {
            LorroRenCategory[] remoteCategories = gson.fromJson(reader, LorroRenCategory[].class);
            if (remoteCategories != null) {
                for (LorroRenCategory category : remoteCategories) {
                    categories.add(category);
                    cacheCategory(category);
                }
            }
        } catch (IOException exception) {
            // A missing asset leaves the categories empty.
        }
    }

    /**
     * Recurses depth first, so a category and all its descendants become findable by id.
     * getSubCategories must not return null.
     */
    public final void cacheCategory(LorroRenCategory category) {
        categoryCache.put(category.getId(), category);
        if (category.getSubCategories().isEmpty()) return;

        for (LorroRenCategory option : category.getSubCategories()) {
            cacheCategory(option);
        }
    }

    /**
     * Works the same way as cacheCategory for entries and their sub-topics; a later entry with an
     * existing id overwrites the earlier one.
     */
    public final void cacheEntry(FaqEntry entry) {
        entryCache.put(entry.getId(), entry);
        if (entry.getSubTopics().isEmpty()) return;

        for (FaqEntry option : entry.getSubTopics()) {
            cacheEntry(option);
        }
    }
}
