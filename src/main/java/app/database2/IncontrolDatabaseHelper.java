/*
 * Owns the app's SQLite database file. It builds twelve tables on first open, turns on foreign-key
 * enforcement for each connection, and drops and rebuilds every table empty when the file on disk
 * has an older schema version. Callers share one helper through getInstance, which creates it once
 * with the application context. Every table has an autoincrement _ID and a UNIQUE key declared ON
 * CONFLICT REPLACE. Writing a row whose key already exists deletes the old row and stores the new
 * one under a fresh _ID, so repeated saves of the same record overwrite without a prior lookup.
 */
package app.database2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class IncontrolDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed helper.
     */
    public static volatile IncontrolDatabaseHelper instance = null;
    /**
     * Application context kept for onUpgrade, which uses it to reach the shared instance.
     */
    public Context context;

    /**
     * Double-checked locking. Only the first call's context is used, and later calls ignore their
     * argument and return the same helper.
     */
    public static IncontrolDatabaseHelper getInstance(Context context) {
        if(instance == null) {
            synchronized (IncontrolDatabaseHelper.class) {
                // Checked again under the lock because two threads can both pass the first check;
                // only the one that enters first constructs the helper.
                if(instance == null) {
                    instance = new IncontrolDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    public IncontrolDatabaseHelper(Context context) {
        // Fixes the file name and schema version 340. Opening a file stored with a lower version
        // runs onUpgrade, and a file that does not exist yet runs onCreate. The null factory gives
        // default cursors.
        super(context.getApplicationContext(), "incontrolDatabase.db", null, 340);
        // The application context is stored rather than the caller's, so the long-lived helper
        // does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // onConfigure runs on each connection before onCreate or onUpgrade. SQLite leaves
        // foreign-key checks off per connection unless they are enabled like this.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One address per contractAccountNumber. SQLite treats NULLs in a UNIQUE key as distinct,
        // so rows whose key columns are null never replace each other in this or any table below.
        db.execSQL("CREATE TABLE address (" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "countryCode TEXT," +
                "houseNumber TEXT," +
                "street TEXT," +
                "district TEXT," +
                "city TEXT," +
                "zipCode TEXT," +
                "contractAccountNumber TEXT," +
                " UNIQUE ( " +
                "contractAccountNumber ) ON CONFLICT REPLACE)");

        // Keyed by contractNumber plus invoiceNumber. Saving invoice "A1" for contract "C1" twice
        // leaves one row holding the second save's values. Date columns are INTEGER.
        db.execSQL("CREATE TABLE billing_period (" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "dateFrom INTEGER," +
                "dateTo INTEGER," +
                "contractNumber TEXT," +
                "invoiceNumber TEXT," +
                "invoiceDate INTEGER," +
                "dueDate INTEGER," +
                "documentNumber TEXT," +
                "totalAmount REAL," +
                "invoiceAmount REAL," +
                "discount REAL," +
                "totalConsumption INTEGER," +
                "prevTotalConsumption INTEGER," +
                "documentId TEXT," +
                "zustandszahl REAL," +
                "brennwert REAL," +
                " UNIQUE ( " +
                "contractNumber, " +
                "invoiceNumber" +
                " ) ON CONFLICT REPLACE)");

        // A contract row is replaced only when both contractNumber and contractAccountNumber
        // match. The same contractNumber under another account number is stored as a separate row.
        db.execSQL("CREATE TABLE contract (" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "contractAccountNumber TEXT," +
                "contractNumber TEXT," +
                "contractType TEXT," +
                "productDescription TEXT," +
                "startDate INTEGER," +
                "endDate INTEGER," +
                "deliveryState INTEGER," +
                "deliveryStartDate INTEGER," +
                "deliveryEndDate INTEGER," +
                "meterNumber TEXT," +
                "obisHt TEXT," +
                "obisNt TEXT," +
                "digitCountHt INTEGER," +
                "decimalCountHt INTEGER," +
                "digitCountNt INTEGER," +
                "decimalCountNt INTEGER," +
                "prevContractAccountNumber TEXT," +
                "nextContractAccountNumber TEXT," +
                "accountNumber TEXT," +
                "bankCode TEXT," +
                "iban TEXT," +
                "bic TEXT," +
                "nameOfBank TEXT," +
                "accountHolder TEXT," +
                "paymentType TEXT," +
                "displayName TEXT," +
                "isYelloContract INTEGER," +
                "renewalDate INTEGER," +
                "contractDurationValue INTEGER," +
                "contractDurationUnit INTEGER," +
                "terminationDate INTEGER," +
                "installmentSuspensionEndDate INTEGER," +
                " UNIQUE ( " +
                "contractNumber, " +
                "contractAccountNumber " +
                ") ON CONFLICT REPLACE)");

        // A customer is identified by gpNumber together with dateOfBirth; the names are not part
        // of the key.
        db.execSQL("CREATE TABLE customer (" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "firstName TEXT," +
                "lastName TEXT," +
                "dateOfBirth INTEGER," +
                "gpNumber TEXT," +
                " UNIQUE ( " +
                "gpNumber, " +
                "dateOfBirth ) ON CONFLICT REPLACE)");

        // The four-column key lets rows with equal contract, invoice and due date coexist when
        // their balance_state differs. A row with all four equal replaces the earlier one.
        db.execSQL("CREATE TABLE installment (" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "dueDate INTEGER," +
                "totalAmount REAL," +
                "outstandingAmount REAL," +
                "isChangeable INTEGER," +
                "invoiceNumber TEXT," +
                "contractNumber TEXT," +
                "balance_state INTEGER," +
                " UNIQUE ( " +
                "contractNumber, " +
                "invoiceNumber, " +
                "dueDate, " +
                "balance_state" +
                " ) ON CONFLICT REPLACE)");

        // Keyed by contractNumber and readingDateTime. readingDateTime is TEXT, so only identical
        // strings collide; two spellings of the same moment are kept as separate readings.
        db.execSQL("CREATE TABLE meterreading (" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "meterReadingId TEXT," +
                "htValue INTEGER," +
                "ntValue INTEGER," +
                "meterNumber TEXT," +
                "contractNumber TEXT," +
                "readingDateTime TEXT," +
                "isPlausible INTEGER," +
                "source TEXT," +
                "meterReadingType INTEGER," +
                "notice TEXT," +
                "editable INTEGER," +
                "deletable INTEGER," +
                " UNIQUE ( " +
                "contractNumber, " +
                "readingDateTime" +
                " ) ON CONFLICT REPLACE)");

        // One price period per contractAccountNumber and exact dateFrom/dateTo pair. Overlapping
        // but unequal ranges are stored side by side.
        db.execSQL("CREATE TABLE price_period (" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "contractAccountNumber TEXT," +
                "dateFrom INTEGER," +
                "dateTo INTEGER," +
                "base_price REAL," +
                "working_price REAL," +
                "base_price_note TEXT," +
                "working_price_note TEXT," +
                " UNIQUE ( " +
                "dateFrom, " +
                "dateTo, " +
                "contractAccountNumber" +
                " ) ON CONFLICT REPLACE)");

        // Consumption periods match only when dateFrom, dateTo, invoiceNumber and contractNumber
        // are all equal.
        db.execSQL("CREATE TABLE consumption_period (" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "dateFrom INTEGER," +
                "dateTo INTEGER," +
                "htValueFrom REAL," +
                "htValueTo REAL," +
                "ntValueFrom REAL," +
                "ntValueTo REAL," +
                "meterNumber TEXT," +
                "invoiceNumber TEXT," +
                "contractNumber TEXT," +
                " UNIQUE ( " +
                "dateFrom, " +
                "dateTo, " +
                "invoiceNumber, " +
                "contractNumber" +
                " ) ON CONFLICT REPLACE)");

        // One status row per contractAccountNumber and orderId pair. The INTEGER columns named
        // missing* hold flags alongside their text counterparts.
        db.execSQL("CREATE TABLE welcome_monitor (" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "contractAccountNumber TEXT," +
                "contractNumber TEXT," +
                "status INTEGER," +
                "statusText TEXT," +
                "description TEXT," +
                "deliveryStartDate INTEGER," +
                "installmentValue REAL," +
                "buttonUrl TEXT," +
                "buttonText TEXT," +
                "plusProductTitle TEXT," +
                "plusProductText TEXT," +
                "orderId TEXT," +
                "notificationTitle TEXT," +
                "notificationBody TEXT," +
                "productName TEXT," +
                "contractType TEXT," +
                "missingMeterNumber INTEGER," +
                "missingProvider INTEGER," +
                "missingCustomerId INTEGER," +
                "daysUntilDelivery INTEGER," +
                "screenName TEXT," +
                "statusTitle TEXT," +
                "providerName TEXT," +
                "providerId TEXT," +
                "meterNumber TEXT," +
                "customerId TEXT," +
                "processState TEXT," +
                " UNIQUE ( " +
                "contractAccountNumber, " +
                "orderId" +
                " ) ON CONFLICT REPLACE)");

        // Each value column is paired with an _is_default INTEGER flag. There is one profile per
        // billingPeriodId, which is TEXT here unlike pricePeriodId.
        db.execSQL("CREATE TABLE friends_profile (" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "consumption INTEGER," +
                "consumption_is_default INTEGER," +
                "installmentPlanType INTEGER," +
                "installmentPlanType_is_default INTEGER," +
                "installmentAmount REAL," +
                "installmentAmount_is_default INTEGER," +
                "pricePeriodId INTEGER," +
                "workingPriceAmount REAL," +
                "workingPriceAmount_is_default INTEGER," +
                "basePriceAmount REAL," +
                "basePriceAmount_is_default INTEGER," +
                "isPriceBrutto INTEGER," +
                "isPriceBrutto_is_default INTEGER," +
                "htValue INTEGER," +
                "htValue_is_default INTEGER," +
                "ntValue INTEGER," +
                "ntValue_is_default INTEGER," +
                "billingPeriodId TEXT," +
                "billingPeriodDateTo INTEGER," +
                "billingPeriodDateTo_is_default INTEGER," +
                "meterReadingType INTEGER," +
                "meterReadingType_is_default INTEGER," +
                "meterReadingType_can_be_changed INTEGER," +
                " UNIQUE ( " +
                "billingPeriodId" +
                " ) ON CONFLICT REPLACE)");

        // Same key as meterreading. Storing another reading for the same contract and
        // readingDateTime replaces the queued row, including its state and error fields.
        db.execSQL("CREATE TABLE offline_meterreadings (" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "htValue INTEGER," +
                "ntValue INTEGER," +
                "readingDateTime TEXT," +
                "meterNumber TEXT," +
                "contractNumber TEXT," +
                "contractAccountNumber TEXT," +
                "obisHt TEXT," +
                "obisNt TEXT," +
                "meterReadingType INTEGER," +
                "meterReadingState INTEGER," +
                "errorDescription TEXT," +
                "forceSave INTEGER," +
                " UNIQUE ( " +
                "contractNumber, " +
                "readingDateTime" +
                " ) ON CONFLICT REPLACE)");

        // Holds at most one installment-range row per contractNumber; each new result for a
        // contract replaces the previous one.
        db.execSQL("CREATE TABLE installment_ranges (" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "minValue REAL," +
                "maxValue REAL," +
                "advisedValue REAL," +
                "predictedInvoiceValue REAL," +
                "contractNumber TEXT," +
                "isPossible INTEGER," +
                "isWorkaroundUsed INTEGER," +
                "errorMessage TEXT," +
                "errorCode TEXT," +
                "shouldChangeInstallment INTEGER," +
                "predictedConsumption REAL," +
                "predictionStartDate INTEGER," +
                "predictionEndDate INTEGER," +
                " UNIQUE ( " +
                "contractNumber" +
                " ) ON CONFLICT REPLACE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // All drops and the rebuild form one unit. If any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls everything back.
            db.beginTransaction();
            //delete all tables
            db.execSQL("DROP TABLE IF EXISTS contract");
            // IF EXISTS lets a file from any earlier version, even one lacking some of these
            // tables, upgrade without error. Every row cached in the old tables is lost.
            db.execSQL("DROP TABLE IF EXISTS address");
            db.execSQL("DROP TABLE IF EXISTS billing_period");
            db.execSQL("DROP TABLE IF EXISTS customer");
            db.execSQL("DROP TABLE IF EXISTS installment");
            db.execSQL("DROP TABLE IF EXISTS meterreading");
            db.execSQL("DROP TABLE IF EXISTS price_period");
            db.execSQL("DROP TABLE IF EXISTS consumption_period");
            db.execSQL("DROP TABLE IF EXISTS welcome_monitor");
            db.execSQL("DROP TABLE IF EXISTS friends_profile");
            db.execSQL("DROP TABLE IF EXISTS offline_meterreadings");
            db.execSQL("DROP TABLE IF EXISTS installment_ranges");
            //recreate
            getInstance(context.getApplicationContext()).onCreate(db);
            // Reached only after every drop and the onCreate rebuild returned without throwing.
            // The rebuild goes through the shared instance, and its onCreate produces the same
            // schema as a fresh install. Marking success here makes endTransaction commit.
            db.setTransactionSuccessful();
        }
        finally {
            // Runs even when an exception escapes, so the transaction is always closed, either
            // committing or rolling back.
            db.endTransaction();
        }
    }
}
