/*
 * Keeps one Room database for the whole app, stored as app.db under the app data directory and put
 * into write-ahead logging mode each time it opens.
 */
package com.solnevik.onediary.room

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.ext.AppContext
import com.solnevik.onediary.widget.AppSettings

object DbUtils {

    /**
     * Built once, on the first getDatabase call; main-thread queries are allowed, so callers may
     * run queries on the UI thread.
     */
    private val appDatabase by lazy {
        Room.databaseBuilder(
            AppContext.application,
            DataBase::class.java, "${AppSettings.appDataDir}/app.db"
        )
            .allowMainThreadQueries()
            .addCallback(object : RoomDatabase.Callback() {
                override fun onOpen(db: SupportSQLiteDatabase) {
                    super.onOpen(db)
                    db.enableWriteAheadLogging() //开启 WAL 日志
                }
            }).build()
    }

    fun getDatabase(): DataBase = appDatabase


}
