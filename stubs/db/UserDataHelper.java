/* Stand-in for the chat engine's db.UserDataHelper, which is not in the tree. */
package db;

/** Reads the chat's user database. */
public class UserDataHelper {
    public final DatabaseHelper databaseHelper;

    public UserDataHelper(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }
}
