/*
 * Stand-in for com.helpshift.db.base.BaseSqliteHelper of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.db.base;

import android.content.Context;

/** Base of the SDK's database helpers: the context, the database config and a listener b. */
public class BaseSqliteHelper {
    /** Told when the database is created or upgraded. */
    public interface a_2 {
    }

    public final Context context;
    public final Object config;
    public a_2 b;

    public BaseSqliteHelper(Context context, Object config) {
        this.context = context;
        this.config = config;
    }
}
