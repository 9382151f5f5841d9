/*
 * Moves a Room database from schema version 22 to 23 by rebuilding the pending-processing table
 * and then adding two columns. The one migration copies every existing row into a newly defined
 * table keyed by orderId. It then swaps that table in under the old name and extends it.
 */
package app.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DalmeZoMigrations {
    /**
     * Room runs this when it opens a database at version 22 while version 23 is declared.
     */
    val migration22To23: Migration = object : Migration(22, 23) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS lets a temporary table left over from an interrupted run be reused
            // instead of failing. Old rows must hold values for the NOT NULL columns, or the copy
            // below fails.
            database.execSQL("CREATE TABLE IF NOT EXISTS DalmeZoStatusPendingProcessingEntityTemporary (`createdAt` INTEGER, `startDate` INTEGER, `processState` TEXT, `contractNumber` TEXT, `contractType` TEXT, `statusCode` INTEGER, `statusTitle` TEXT, `statusText` TEXT, `statusDescription` TEXT, `notificationTitle` TEXT, `notificationBody` TEXT, `installmentValue` REAL, `buttonUrl` TEXT, `buttonText` TEXT, `plusProductTitle` TEXT, `plusProductDescription` TEXT, `orderId` TEXT NOT NULL, `missingMeterNumber` INTEGER NOT NULL, `missingPreviousProvider` INTEGER NOT NULL, `missingCostumerId` INTEGER NOT NULL, `productName` TEXT, `dayUntilDelivery` INTEGER NOT NULL, `screenTitle` TEXT, `meterNumber` TEXT, `providerName` TEXT, `providerId` TEXT, `customerId` TEXT, `gasContract` INTEGER NOT NULL, `powerContract` INTEGER NOT NULL, PRIMARY KEY(`orderId`))")
            // The copy matches columns by position in the two lists, so both lists must stay in
            // the same order and in step with the definition above.
            database.execSQL("INSERT INTO DalmeZoStatusPendingProcessingEntityTemporary(createdAt, startDate, processState, contractNumber, contractType, statusCode, statusTitle, statusText, statusDescription, notificationTitle, notificationBody, installmentValue, buttonUrl, buttonText, plusProductTitle, plusProductDescription, orderId, missingMeterNumber, missingPreviousProvider, missingCostumerId, productName, dayUntilDelivery, screenTitle, meterNumber, providerName, providerId, customerId, gasContract, powerContract) SELECT createdAt, startDate, processState, contractNumber, contractType, statusCode, statusTitle, statusText, statusDescription, notificationTitle, notificationBody, installmentValue, buttonUrl, buttonText, plusProductTitle, plusProductDescription, orderId, missingMeterNumber, missingPreviousProvider, missingCostumerId, productName, dayUntilDelivery, screenTitle, meterNumber, providerName, providerId, customerId, gasContract, powerContract FROM DalmeZoStatusPendingProcessingEntity")
            // The old table is dropped only after its rows are copied, so the data exists in at
            // least one table at every step.
            database.execSQL("DROP TABLE DalmeZoStatusPendingProcessingEntity")
            // Renaming restores the table name that the entity queries expect.
            database.execSQL("ALTER TABLE DalmeZoStatusPendingProcessingEntityTemporary RENAME TO DalmeZoStatusPendingProcessingEntity")

            database.execSQL("ALTER TABLE DalmeZoStatusPendingProcessingEntity ADD COLUMN maloId TEXT")
            // SQLite needs a default when it adds a NOT NULL column, so existing rows get 0 here,
            // while maloId starts as null.
            database.execSQL("ALTER TABLE DalmeZoStatusPendingProcessingEntity ADD COLUMN missingMaloId INTEGER NOT NULL DEFAULT 0")
        }
    }
}
