/*
 * Supplies the SQLite schema, open callbacks and DAO accessors for DataBase. createOpenHelper
 * creates the five tables and records IDENTITY_HASH on first creation. It turns foreign keys on
 * for each open connection and starts invalidation tracking. TABLES drives dropping, clearing and
 * change tracking, so a table left out of it is neither dropped, cleared nor observed. Each DAO is
 * created lazily, once per instance, under double-checked locking.
 */
package com.solnevik.onediary.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import diary.room.BgDao;
import diary.room.BgDaoImpl;
import diary.room.ChatHistoryDao;
import diary.room.ChatHistoryDaoImpl;
import diary.room.DiaryDao;
import diary.room.DiaryDaoImpl;
import diary.room.MediaDao;
import diary.room.MediaDaoImpl;
import diary.room.StickerDao;
import diary.room.StickerDaoImpl;

/**
 * What Room's annotation processor would generate for DataBase: Room.databaseBuilder loads this
 * class by name. The tables follow the entities' annotations and the SQL of the DAO classes.
 */
public final class DataBase_Impl extends DataBase {
    /**
     * Written into Room's master table at creation and passed to RoomOpenHelper as both expected
     * hashes. On open, Room compares the stored value with it and fails if they differ.
     */
    private static final String IDENTITY_HASH = "onediary-diary-db-v2";

    /**
     * Shared by dropAllTables, clearAllTables and the InvalidationTracker. Listing the parent
     * diary first is only workable in clearAllTables because foreign key checks are deferred
     * there.
     */
    private static final String[] TABLES = {"diary", "diaryBg", "diaryMedia", "diarySticker", "chat_history"};

    /**
     * volatile so that a DAO published inside the synchronized block is seen fully built by
     * threads that read it without the lock.
     */
    private volatile DiaryDao _diaryDao;

    private volatile BgDao _bgDao;

    private volatile MediaDao _mediaDao;

    private volatile StickerDao _stickerDao;

    private volatile ChatHistoryDao _chatHistoryDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 2 is the schema version; RoomOpenHelper compares it with the file's version to
        // decide between create, migrate and open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `diary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `content` TEXT, `plainText` TEXT, `textLength` INTEGER NOT NULL, `aiResponse` TEXT NOT NULL, `isShownAIResponse` INTEGER NOT NULL, `date` INTEGER NOT NULL, `mediaFolder` TEXT NOT NULL, `isRecycled` INTEGER NOT NULL, `recycledDate` INTEGER, `isDeleted` INTEGER NOT NULL, `isBackup` INTEGER NOT NULL, `isDemo` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `location` TEXT, `isPinned` INTEGER NOT NULL, `pinDate` INTEGER)");
                // With foreign keys on and ON DELETE NO ACTION, deleting a diary row still
                // referenced here fails. Rows in diaryBg, diaryMedia and diarySticker must be
                // removed before their diary. chat_history has no such constraint.
                db.execSQL("CREATE TABLE IF NOT EXISTS `diaryBg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `diaryId` INTEGER NOT NULL, `bgRemoteId` INTEGER NOT NULL, `isDark` INTEGER NOT NULL, `background` TEXT, `topDec` TEXT, `bottomDec` TEXT, FOREIGN KEY(`diaryId`) REFERENCES `diary`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `diaryMedia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `diaryId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `path` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, FOREIGN KEY(`diaryId`) REFERENCES `diary`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `diarySticker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `diaryId` INTEGER NOT NULL, `image` TEXT NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, FOREIGN KEY(`diaryId`) REFERENCES `diary`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `diaryId` INTEGER NOT NULL, `content` TEXT NOT NULL, `sender` INTEGER NOT NULL)");
                // The master table holds IDENTITY_HASH, which later opens check against this
                // class.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                for (final String _table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
                }
                // Runs after all tables are gone, so registered callbacks see an empty schema in
                // onDestructiveMigration.
                if (mCallbacks != null) {
                    for (final RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (final RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Set before anything else so that the tracker and callbacks below can use the
                // database through this instance.
                mDatabase = db;
                // SQLite keeps foreign key enforcement per connection and off by default, so it is
                // switched on at every open. Without this line, the REFERENCES clauses above would
                // not be enforced.
                db.execSQL("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (final RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onOpen(db);
                    }
                }
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name comes from the builder's configuration; the platform helper treats a null
        // name as an in-memory database.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build());
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Change notifications are limited to these five tables.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Defers foreign key checks to commit, so deleting diary before its child tables does
            // not fail midway. By commit, every table is empty and the check passes.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (final String _table : TABLES) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, whether it committed or not. It checkpoints the
            // write-ahead log into the main file before the space is compacted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped if this connection is still
            // in one, for example an outer transaction opened by the caller.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DiaryDao diaryDao() {
        // The first check avoids the lock once the DAO exists. The second stops two threads that
        // both saw null from creating two instances.
        if (_diaryDao == null) {
            synchronized (this) {
                if (_diaryDao == null) {
                    _diaryDao = new DiaryDaoImpl(this);
                }
            }
        }
        return _diaryDao;
    }

    @Override
    public BgDao bgDao() {
        if (_bgDao == null) {
            synchronized (this) {
                if (_bgDao == null) {
                    _bgDao = new BgDaoImpl(this);
                }
            }
        }
        return _bgDao;
    }

    @Override
    public MediaDao mediaDao() {
        if (_mediaDao == null) {
            synchronized (this) {
                if (_mediaDao == null) {
                    _mediaDao = new MediaDaoImpl(this);
                }
            }
        }
        return _mediaDao;
    }

    @Override
    public StickerDao stickerDao() {
        if (_stickerDao == null) {
            synchronized (this) {
                if (_stickerDao == null) {
                    _stickerDao = new StickerDaoImpl(this);
                }
            }
        }
        return _stickerDao;
    }

    @Override
    public ChatHistoryDao chatDao() {
        if (_chatHistoryDao == null) {
            synchronized (this) {
                if (_chatHistoryDao == null) {
                    _chatHistoryDao = new ChatHistoryDaoImpl(this);
                }
            }
        }
        return _chatHistoryDao;
    }
}
