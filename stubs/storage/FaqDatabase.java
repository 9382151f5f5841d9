// Stand-in for the chat engine's FAQ store, which is not in the tree.
package storage;

import android.content.ContentValues;

import org.json.JSONArray;

import java.util.List;

import faq.Faq;

/** The stored FAQs: rows of the "faqs" table; writers lock on this object. */
public class FaqDatabase {
    public final FaqDbHelper dbHelper;

    public FaqDatabase(FaqDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /** The FAQ as a row of the "faqs" table (the tags and keywords as JSON arrays). */
    public static ContentValues toContentValues(Faq faq) {
        ContentValues values = new ContentValues();
        values.put("question_id", faq.questionId);
        values.put("publish_id", faq.publishId);
        values.put("language", faq.language);
        values.put("section_id", faq.sectionId);
        values.put("title", faq.title);
        values.put("body", faq.body);
        values.put("version", faq.version);
        values.put("enabled", Boolean.TRUE.equals(faq.enabled) ? 1 : 0);
        values.put("tags", toJson(faq.getTags()));
        values.put("keywords", toJson(faq.getKeywords()));
        return values;
    }

    private static String toJson(List<String> list) {
        return new JSONArray(list).toString();
    }
}
