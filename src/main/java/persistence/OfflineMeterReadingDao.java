package persistence;

/**
 * Room DAO for the `OfflineMeterReadingEntity` table; OfflineMeterReadingDaoImpl holds its
 * statements and the tasks of this package run them.
 */
public interface OfflineMeterReadingDao {
}
