/*
 * Room database base class that exposes the DAO for cached API responses.
 */
package de.zalnolor.incontrol.api.cache

import androidx.room.RoomDatabase
import app.http.cache.CachedResponseDao

abstract class ApiCacheDatabase : RoomDatabase() {

    abstract fun getApiCacheDao(): CachedResponseDao?
}
