/* Stand-in for the chat engine's log message mapper mappers.LogMessageMapper, which is not in the tree. */
package mappers;

import android.content.ContentValues;

import model.StringBundle;

/** A log message as a LOG_MESSAGES row. */
public final class LogMessageMapper {
    private LogMessageMapper() {
    }

    public static ContentValues toContentValues(StringBundle message) {
        ContentValues values = new ContentValues();
        values.put("FIRST", message.first);
        values.put("SECOND", message.second);
        values.put("THIRD", message.third);
        values.put("FOURTH", message.fourth);
        values.put("FIFTH", message.fifth);
        values.put("SIXTH", message.sixth);
        return values;
    }
}
