package database;

import dalmezo.DalmeZoStatusDataSource;

import persistence.OfflineMeterReadingDao;

import telvivik.TelviVikDao;

/**
 * The app's local database as its repositories see it: one DAO per stored kind.
 */
public interface KwhappDatabase {

    DalmeZoStatusDataSource dalmeZoStatusDao();

    OfflineMeterReadingDao offlineMeterReadingDao();

    TelviVikDao telviVikDao();
}
