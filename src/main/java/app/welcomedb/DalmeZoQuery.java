/*
 * Runs a bound Room query on the DAO's database and maps the first row of the cursor onto a new
 * pending-processing entity, column by column. The three helpers keep NULL apart from a value for
 * text and long columns and turn integer columns into booleans. Stored contract type names are
 * mapped back to the enum by a fixed switch. The bound query is released only when this object is
 * finalized, not after each call.
 */
package app.welcomedb;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.contract.mapping.InstallmentMath;
import app.dalmezo.DalmeZoStatusDao;
import app.dalmezo.DalmeZoStatusPendingProcessingEntity;

import de.zalnolor.repository_contract.user_data.ContractType;
import de.zalnolor.repository_contract.user_data.DalmeZoStatusCode;

import java.util.concurrent.Callable;

/**
 * Reads the first pending welcome monitor row that the bound query selects; no row fails with
 * EmptyResultSetException, as Room's queries do. The columns are read as DalmeZoStatusDao writes
 * them.
 */
public final class DalmeZoQuery implements Callable<DalmeZoStatusPendingProcessingEntity> {
    public final DalmeZoStatusDao dao;
    public final RoomSQLiteQuery query;

    public DalmeZoQuery(DalmeZoStatusDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Each call opens its own cursor, so the same instance can be called again with the same bound
     * query.
     */
    @Override
    public DalmeZoStatusPendingProcessingEntity call() {
        // The cursor is closed in the finally block below, whether mapping succeeds, the result is
        // empty or a column lookup throws.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Only the first row is read; further rows are ignored, and zero rows throws instead
            // of returning null.
            if (!cursor.moveToFirst()) {
                throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
            }
            DalmeZoStatusPendingProcessingEntity entity = new DalmeZoStatusPendingProcessingEntity();
            // Both timestamps are read as a boxed Long so that a NULL column reaches
            // InstallmentMath as null, not as a number.
            entity.createdAt = InstallmentMath.fromTimestamp(longOrNull(cursor, "createdAt"));
            entity.startDate = InstallmentMath.fromTimestamp(longOrNull(cursor, "startDate"));
            entity.processState = string(cursor, "processState");
            entity.contractNumber = string(cursor, "contractNumber");
            entity.contractType = contractType(string(cursor, "contractType"));
            // The stored integer is used as an index into the enum's constants: 0 gives the first
            // one, and a number past the last constant throws ArrayIndexOutOfBoundsException.
            entity.statusCode = DalmeZoStatusCode.values()[cursor.getInt(cursor.getColumnIndexOrThrow("statusCode"))];
            entity.statusTitle = string(cursor, "statusTitle");
            entity.statusText = string(cursor, "statusText");
            entity.statusDescription = string(cursor, "statusDescription");
            entity.notificationTitle = string(cursor, "notificationTitle");
            entity.notificationBody = string(cursor, "notificationBody");
            int installment = cursor.getColumnIndexOrThrow("installmentValue");
            // A NULL installment stays null on the entity rather than becoming a number.
            entity.installmentValue = cursor.isNull(installment) ? null : cursor.getDouble(installment);
            entity.buttonUrl = string(cursor, "buttonUrl");
            entity.buttonText = string(cursor, "buttonText");
            entity.plusProductTitle = string(cursor, "plusProductTitle");
            entity.plusProductDescription = string(cursor, "plusProductDescription");
            entity.orderId = string(cursor, "orderId");
            entity.missingMeterNumber = flag(cursor, "missingMeterNumber");
            entity.missingPreviousProvider = flag(cursor, "missingPreviousProvider");
            entity.missingCostumerId = flag(cursor, "missingCostumerId");
            entity.missingMaloId = flag(cursor, "missingMaloId");
            entity.productName = string(cursor, "productName");
            entity.dayUntilDelivery = cursor.getInt(cursor.getColumnIndexOrThrow("dayUntilDelivery"));
            entity.screenTitle = string(cursor, "screenTitle");
            entity.meterNumber = string(cursor, "meterNumber");
            entity.providerName = string(cursor, "providerName");
            entity.providerId = string(cursor, "providerId");
            entity.customerId = string(cursor, "customerId");
            entity.gasContract = flag(cursor, "gasContract");
            entity.powerContract = flag(cursor, "powerContract");
            entity.maloId = string(cursor, "maloId");
            return entity;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // Releasing here rather than after call keeps the bound query usable for repeated calls.
        query.release();
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Long longOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    private static boolean flag(Cursor cursor, String column) {
        // Any non-zero stored value reads as true; 0 reads as false.
        return cursor.getInt(cursor.getColumnIndexOrThrow(column)) != 0;
    }

    /** The stored names that DalmeZoStatusDao writes; an empty name has no type. */
    private static ContractType contractType(String name) {
        // Null is switched as the empty string because a switch on a null String throws
        // NullPointerException. Matching is case-sensitive: "gas" gives GAS, while "Gas" falls to
        // the default and gives null.
        switch (name == null ? "" : name) {
            case "strom":
                return ContractType.ELECTRICITY;
            case "waermestrom":
                return ContractType.HEAT_ELECTRICITY;
            case "gas":
                return ContractType.GAS;
            default:
                return null;
        }
    }
}
