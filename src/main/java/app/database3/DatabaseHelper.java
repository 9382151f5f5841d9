/*
 * Sqlite helper built from a context and an ActivationBuilder name, which also implements the base
 * class's a_2 interface and stores itself in the inherited field b.
 */
package app.database3;

import android.content.Context;

import com.helpshift.db.base.BaseSqliteHelper;

import errors.ActivationBuilder;

public class DatabaseHelper extends BaseSqliteHelper implements BaseSqliteHelper.a_2 {
    public DatabaseHelper(Context context, ActivationBuilder dbName) {
        super(context, dbName);
        b = this;
    }
}
