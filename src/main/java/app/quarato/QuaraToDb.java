/*
 * Stores intent trees and search models in four SQLite tables and builds them back. flattenIntents
 * turns nested intents into rows that point at their parent by list index, insertTreeIntents turns
 * those indexes into row ids as it inserts, and readIntents with linkIntents nests the stored rows
 * again. Models are written through modelToValues and insertModelEntries and read back by
 * readModel, which fetches the model's entries. Number lists are stored as comma-joined text and
 * labels as newline-joined text. Each delete removes the child rows before the parent row.
 */
package app.quarato;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import account.AnalyticsSendRequest;
import app.model2.CategoryNode;
import app.model2.MetricsSnapshot;
import app.model2.QuaraToTree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The smart-intent database: per user one tree row with its intents, per tree the search models
 * with their entries. One instance per process (instance, set by TaggedWrapper); callers lock on it
 * for writes that span tables.
 */
public class QuaraToDb {
    public static QuaraToDb instance;

    public final SQLiteOpenHelper helper;

    public QuaraToDb(Context context) {
        // Version 1 with an empty onUpgrade; onCreate runs only when the database file does not
        // exist yet.
        helper = new SQLiteOpenHelper(context, "__hs__db_smart_intents", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Links between tables are plain integer columns without foreign keys, so child
                // rows are removed only by this class's own deletes.
                db.execSQL("CREATE TABLE si_tree_table (local_id INTEGER PRIMARY KEY AUTOINCREMENT, user_local_id INTEGER)");
                db.execSQL("CREATE TABLE si_intents_table (local_id INTEGER PRIMARY KEY AUTOINCREMENT, tree_local_id INTEGER, parent_local_id INTEGER, title TEXT, intent_key TEXT, description TEXT, updated_at INTEGER)");
                db.execSQL("CREATE TABLE si_models_table (local_id INTEGER PRIMARY KEY AUTOINCREMENT, tree_local_id INTEGER, score INTEGER, min_value REAL, max_value REAL, labels TEXT, model_values TEXT, recorded_at INTEGER)");
                db.execSQL("CREATE TABLE si_model_entries_table (local_id INTEGER PRIMARY KEY AUTOINCREMENT, model_local_id INTEGER, label TEXT, entry_values TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** One stored intent: its row id, its parent's row id (null for a root intent) and the node. */
    public static final class IntentRow {
        /**
         * Null for rows built by flattenIntents; set for rows read by readIntents.
         */
        public final Long localId;
        public final Long parentLocalId;
        /** For rows not stored yet: the index of the parent in the flattened list, or -1. */
        public final int parentIndex;
        public final CategoryNode node;

        public IntentRow(Long localId, Long parentLocalId, int parentIndex, CategoryNode node) {
            this.localId = localId;
            this.parentLocalId = parentLocalId;
            this.parentIndex = parentIndex;
            this.node = node;
        }
    }

    /**
     * SQLiteDatabase.insert gives -1 when the row could not be inserted, which the insert loops
     * below check for.
     */
    public long insertRow(ContentValues values, String table) {
        return helper.getWritableDatabase().insert(table, null, values);
    }

    /**
     * The tree row holds only the request's local user id; the intents go to their own table
     * through insertTreeIntents, keyed by the new tree row id.
     */
    public ContentValues treeToValues(QuaraToTree tree, AnalyticsSendRequest request) {
        ContentValues values = new ContentValues();
        values.put("user_local_id", request.localId);
        return values;
    }

    public ContentValues modelToValues(long treeLocalId, MetricsSnapshot model) {
        ContentValues values = new ContentValues();
        values.put("tree_local_id", treeLocalId);
        values.put("score", model.score);
        values.put("min_value", model.minValue);
        values.put("max_value", model.maxValue);
        values.put("labels", model.labels == null ? null : String.join("\n", model.labels));
        values.put("model_values", joinDoubles(model.values));
        values.put("recorded_at", model.recordedAt);
        return values;
    }

    /** The intents of the tree, parents before their children, each pointing at its parent. */
    public List<IntentRow> flattenIntents(List<CategoryNode> roots) {
        List<IntentRow> rows = new ArrayList<>();
        // Index -1 marks a root intent.
        addRows(rows, roots, -1);
        return rows;
    }

    private void addRows(List<IntentRow> rows, List<CategoryNode> nodes, int parentIndex) {
        if (nodes == null) {
            return;
        }
        for (CategoryNode node : nodes) {
            rows.add(new IntentRow(null, null, parentIndex, node));
            // Depth-first, parent before children: the node just added sits at rows.size() - 1,
            // which becomes its children's parent index. Roots A (children B, C) and D give A(-1),
            // B(0), C(0), D(-1).
            addRows(rows, node.children, rows.size() - 1);
        }
    }

    /** Inserts the rows in order; gives their new ids, or an empty list when an insert failed. */
    public List<Long> insertTreeIntents(long treeLocalId, List<IntentRow> rows) {
        List<Long> ids = new ArrayList<>();
        for (IntentRow row : rows) {
            ContentValues values = new ContentValues();
            values.put("tree_local_id", treeLocalId);
            // Parents come before their children, so the parent's new id is already in ids. In the
            // example above, B and C store the id that A just received.
            values.put("parent_local_id", row.parentIndex < 0 ? null : ids.get(row.parentIndex));
            values.put("title", row.node.title);
            values.put("intent_key", row.node.key);
            values.put("description", row.node.description);
            values.put("updated_at", row.node.updatedAt);
            long id = insertRow(values, "si_intents_table");
            // Rows inserted before the failure are not removed here.
            if (id == -1L) {
                return new ArrayList<>();
            }
            ids.add(id);
        }
        return ids;
    }

    public List<IntentRow> readIntents(long treeLocalId) {
        List<IntentRow> rows = new ArrayList<>();
        // Ordered by local_id, so rows come back in insertion order with parents before their
        // children.
        try (Cursor cursor = helper.getReadableDatabase().query("si_intents_table", null, "tree_local_id = ? ",
                new String[]{String.valueOf(treeLocalId)}, null, null, "local_id")) {
            while (cursor.moveToNext()) {
                int parent = cursor.getColumnIndex("parent_local_id");
                int updated = cursor.getColumnIndex("updated_at");
                CategoryNode node = new CategoryNode(cursor.getString(cursor.getColumnIndex("title")),
                        cursor.getString(cursor.getColumnIndex("intent_key")),
                        cursor.getString(cursor.getColumnIndex("description")), new ArrayList<>());
                node.updatedAt = cursor.isNull(updated) ? null : cursor.getLong(updated);
                // Rows read back are linked by parentLocalId, so parentIndex is not used and set
                // to -1.
                rows.add(new IntentRow(cursor.getLong(cursor.getColumnIndex("local_id")),
                        cursor.isNull(parent) ? null : cursor.getLong(parent), -1, node));
            }
        }
        return rows;
    }

    /** Hangs every intent under its parent; gives the root intents. */
    public List<CategoryNode> linkIntents(List<IntentRow> rows) {
        // The map is filled in a first pass, so linking does not depend on a parent coming before
        // its child in the list.
        Map<Long, CategoryNode> byId = new HashMap<>();
        for (IntentRow row : rows) {
            byId.put(row.localId, row.node);
        }
        List<CategoryNode> roots = new ArrayList<>();
        for (IntentRow row : rows) {
            // A parent id with no row in the list makes the intent a root.
            CategoryNode parent = row.parentLocalId == null ? null : byId.get(row.parentLocalId);
            if (parent == null) {
                roots.add(row.node);
            } else {
                parent.children.add(row.node);
            }
        }
        return roots;
    }

    /**
     * The tree is built from the intents alone; the tree row cursor is not read.
     */
    public QuaraToTree readTree(Cursor treeRow, List<CategoryNode> intents) {
        return new QuaraToTree(intents);
    }

    /** Inserts one row per label; gives their ids, or an empty list when an insert failed. */
    public List<Long> insertModelEntries(long modelLocalId, Map<String, List<Double>> entries) {
        List<Long> ids = new ArrayList<>();
        // A null map inserts nothing and gives an empty list, the same result as a failed insert.
        if (entries == null) {
            return ids;
        }
        for (Map.Entry<String, List<Double>> entry : entries.entrySet()) {
            ContentValues values = new ContentValues();
            values.put("model_local_id", modelLocalId);
            values.put("label", entry.getKey());
            values.put("entry_values", joinDoubles(entry.getValue()));
            long id = insertRow(values, "si_model_entries_table");
            if (id == -1L) {
                return new ArrayList<>();
            }
            ids.add(id);
        }
        return ids;
    }

    public MetricsSnapshot readModel(Cursor modelRow) {
        // The cursor must already be on a row of si_models_table that includes the local_id
        // column.
        long modelLocalId = modelRow.getLong(modelRow.getColumnIndex("local_id"));
        Map<String, List<Double>> entries = new LinkedHashMap<>();
        try (Cursor cursor = helper.getReadableDatabase().query("si_model_entries_table", null, "model_local_id = ? ",
                new String[]{String.valueOf(modelLocalId)}, null, null, "local_id")) {
            while (cursor.moveToNext()) {
                entries.put(cursor.getString(cursor.getColumnIndex("label")),
                        splitDoubles(cursor.getString(cursor.getColumnIndex("entry_values"))));
            }
        }
        int score = modelRow.getColumnIndex("score");
        int min = modelRow.getColumnIndex("min_value");
        int max = modelRow.getColumnIndex("max_value");
        int recorded = modelRow.getColumnIndex("recorded_at");
        String labels = modelRow.getString(modelRow.getColumnIndex("labels"));
        MetricsSnapshot model = new MetricsSnapshot(
                modelRow.isNull(score) ? null : modelRow.getInt(score),
                modelRow.isNull(min) ? null : modelRow.getDouble(min),
                modelRow.isNull(max) ? null : modelRow.getDouble(max),
                labels == null ? null : new ArrayList<>(Arrays.asList(labels.split("\n", -1))),
                splitDoubles(modelRow.getString(modelRow.getColumnIndex("model_values"))),
                entries);
        model.recordedAt = modelRow.isNull(recorded) ? null : modelRow.getLong(recorded);
        return model;
    }

    public boolean deleteTreeById(long treeLocalId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] args = {String.valueOf(treeLocalId)};
        // The tree's intents go first; the result reports only whether a tree row with this id was
        // deleted.
        db.delete("si_intents_table", "tree_local_id = ? ", args);
        return db.delete("si_tree_table", "local_id = ? ", args) > 0;
    }

    public boolean deleteModelById(long modelLocalId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] args = {String.valueOf(modelLocalId)};
        // Entries go before the model row; true only when the model row itself was deleted.
        db.delete("si_model_entries_table", "model_local_id = ? ", args);
        return db.delete("si_models_table", "local_id = ? ", args) > 0;
    }

    /** Deletes every model of the tree with its entries; false when one of them was not deleted. */
    public boolean deleteModelsForTree(long treeLocalId) {
        List<Long> modelIds = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query("si_models_table", new String[]{"local_id"},
                "tree_local_id = ? ", new String[]{String.valueOf(treeLocalId)}, null, null, null)) {
            while (cursor.moveToNext()) {
                // All ids are read and the cursor closed before any delete runs.
                modelIds.add(cursor.getLong(0));
            }
        }
        boolean deleted = true;
        for (Long id : modelIds) {
            // Uses &= rather than stopping early, so every model is tried even after one fails; a
            // tree with no models gives true.
            deleted &= deleteModelById(id);
        }
        return deleted;
    }

    private static String joinDoubles(List<Double> values) {
        if (values == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (Double value : values) {
            if (text.length() > 0) {
                text.append(',');
            }
            // Double.toString output, which Double.valueOf in splitDoubles reads back; 1.5 and 2
            // join to "1.5,2.0".
            text.append(value);
        }
        return text.toString();
    }

    private static List<Double> splitDoubles(String text) {
        if (text == null) {
            return null;
        }
        List<Double> values = new ArrayList<>();
        // An empty string gives an empty list, because "".split(",") yields one empty part that
        // Double.valueOf would not accept.
        if (!text.isEmpty()) {
            for (String part : text.split(",")) {
                values.add(Double.valueOf(part));
            }
        }
        return values;
    }
}
