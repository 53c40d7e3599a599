/*
 * Stores and loads diary rows through Room and SQLite: DiaryEntity objects are written with
 * insert, update and delete statements, and read back as DiaryInfo bundles, as AIResponse lists,
 * or as single counts and sums. Every write runs inside its own blocking transaction on the shared
 * RoomDatabase. Reads that take a Continuation hand a Callable to CoroutinesRoom, which runs the
 * SQL away from the caller and resumes the coroutine with the result. Each DiaryInfo read walks
 * its cursor twice: once to gather diary ids, and again after three helpers batch-load
 * backgrounds, media and stickers for those ids, this time to build the bundles.
 */
package diary.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnevik.onediary.bean.AIResponse;
import com.solnevik.onediary.bean.AIResponseByDate;
import com.solnevik.onediary.bean.AIResponseGroupByDay;
import com.solnevik.onediary.bean.DiaryTitleBean;
import com.solnevik.onediary.room.entity.BgEntity;
import com.solnevik.onediary.room.entity.DiaryEntity;
import com.solnevik.onediary.room.entity.DiaryInfo;
import com.solnevik.onediary.room.entity.MediaEntity;
import com.solnevik.onediary.room.entity.StickerEntity;

import kotlin.Unit;

import converter.DiaryConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements DiaryDao with fixed SQL strings against the diary table and the diaryBg, diaryMedia
 * and diarySticker tables. A renamed or added column in any of them must be mirrored in the
 * strings, the bind indexes and the column lookups below.
 */
public final class DiaryDaoImpl implements DiaryDao {

    /**
     * Database handle shared by every adapter, query, transaction and relation fetch in this
     * class. The adapters are built against it in the constructor, so their statements belong to
     * this same database.
     */
    public final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE statement and the code that binds all 19 diary columns into it;
     * insert() is its only caller here.
     */
    public final EntityInsertionAdapter<DiaryEntity> __insertionAdapterOfDiaryEntity;

    /**
     * Deletes by primary key. delete() passes a whole entity, but only its id reaches the
     * statement.
     */
    public final EntityDeletionOrUpdateAdapter<DiaryEntity> __deletionAdapterOfDiaryEntity;

    /**
     * Rewrites every column of the row whose id matches. It binds 20 parameters: the 19 columns in
     * insert order, then the id again for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<DiaryEntity> __updateAdapterOfDiaryEntity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Builds the three adapters against the given database. Each adapter supplies its SQL through
     * createQuery and fills the placeholders through bind, and the two must agree position by
     * position: placeholder n is filled by the bind call with index n.
     */
    @SuppressWarnings("unchecked")
    public DiaryDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter for inserts; Room asks it for the SQL, then calls bind once per entity
        // before executing the statement.
        this.__insertionAdapterOfDiaryEntity = new EntityInsertionAdapter<DiaryEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of an id of 0, which leaves the choice of id to
                // the database; any other id is written as given. Under OR REPLACE, existing rows
                // that clash on a unique or primary key are removed and this row is written in
                // their place. If id is the table's key, inserting an entity with an existing id
                // therefore overwrites that diary instead of failing. The 19 placeholders follow
                // the column list from left to right.
                return "INSERT OR REPLACE INTO `diary` (`id`,`title`,`content`,`plainText`,`textLength`,`aiResponse`,`isShownAIResponse`,`date`,`mediaFolder`,`isRecycled`,`recycledDate`,`isDeleted`,`isBackup`,`isDemo`,`latitude`,`longitude`,`location`,`isPinned`,`pinDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 19 placeholders from one entity, in column order. Nullable fields go
            // through bindNull so the column holds SQL NULL, booleans become 1 or 0, and Date
            // fields become epoch milliseconds via DiaryConverter. The readers below undo each of
            // these steps.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final DiaryEntity entity) {
                // Bound even when 0: it is the nullif in the SQL, not this code, that turns 0 into
                // a database-chosen id.
                statement.bindLong(1, entity.getId());
                // The title is stored as JSON text. A null title never reaches titleToJson and
                // falls through to bindNull below.
                final DiaryTitleBean _tmp = entity.getTitle();
                final String _tmp_1;
                if (_tmp == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = DiaryConverter.INSTANCE.titleToJson(entity.getTitle());
                }
                // Checks the converted string rather than the title, so a converter result of null
                // is also stored as NULL.
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp_1);
                }
                // content and plainText are separate nullable columns, each checked on its own, so
                // either can be NULL while the other holds text.
                if (entity.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getContent());
                }
                if (entity.getPlainText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPlainText());
                }
                // textLength is an int widened into bindLong; getTotalTextLength later adds these
                // stored values up with SUM.
                statement.bindLong(5, entity.getTextLength());
                // Column 6 has no null branch: the text returned by aiResponseToJson is always
                // bound with bindString.
                final String _tmp_2 = DiaryConverter.INSTANCE.aiResponseToJson(entity.getAiResponse());
                statement.bindString(6, _tmp_2);
                // Booleans are written as integers, true as 1 and false as 0. Every reader in this
                // class maps any non-zero value back to true.
                final int _tmp_3 = entity.isShownAIResponse() ? 1 : 0;
                statement.bindLong(7, _tmp_3);
                // dateToMillis returns a boxed Long that bindLong unboxes, so this path needs a
                // non-null date. The stored milliseconds are what the range queries compare
                // startDate and endDate against.
                final Long _tmp_4 = DiaryConverter.INSTANCE.dateToMillis(entity.getDate());
                statement.bindLong(8, _tmp_4);
                // mediaFolder is bound with bindString and has no null branch, so it is written as
                // text on every insert.
                statement.bindString(9, entity.getMediaFolder());
                final int _tmp_5 = entity.isRecycled() ? 1 : 0;
                statement.bindLong(10, _tmp_5);
                // recycledDate uses the same two-step null handling as title: a null Date skips
                // the converter, and a null Long then binds NULL.
                final Long _tmp_6;
                if (entity.getRecycledDate() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = DiaryConverter.INSTANCE.dateToMillis(entity.getRecycledDate());
                }
                if (_tmp_6 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_6);
                }
                // isDeleted, isBackup and isDemo use the same 1/0 encoding. The queries below
                // filter on them with = 0, = 1 and != 1, which all assume only these two values
                // are stored.
                final int _tmp_7 = entity.isDeleted() ? 1 : 0;
                statement.bindLong(12, _tmp_7);
                final int _tmp_8 = entity.isBackup() ? 1 : 0;
                statement.bindLong(13, _tmp_8);
                final int _tmp_9 = entity.isDemo() ? 1 : 0;
                statement.bindLong(14, _tmp_9);
                // Latitude and longitude are checked separately, so one can be stored while the
                // other stays NULL.
                if (entity.getLatitude() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity.getLatitude());
                }
                if (entity.getLongitude() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, entity.getLongitude());
                }
                // location is free text and is stored as NULL when absent.
                if (entity.getLocation() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getLocation());
                }
                // isPinned is kept apart from pinDate: the flag drives the pinned and unpinned
                // filters, while pinDate only orders getPinnedDiaries.
                final int _tmp_10 = entity.isPinned() ? 1 : 0;
                statement.bindLong(18, _tmp_10);
                // A null pinDate is stored as NULL. In the DESC sort of getPinnedDiaries, SQLite
                // places such rows after every dated one.
                final Long _tmp_11;
                if (entity.getPinDate() == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = DiaryConverter.INSTANCE.dateToMillis(entity.getPinDate());
                }
                if (_tmp_11 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp_11);
                }
            }
        };
        // Anonymous adapter for deletes; its statement matches on id alone.
        this.__deletionAdapterOfDiaryEntity = new EntityDeletionOrUpdateAdapter<DiaryEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes only the row whose id equals the bound value. An id with no row removes
                // nothing and raises no error.
                return "DELETE FROM `diary` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final DiaryEntity entity) {
                // Only the id is read from the entity; every other field, changed or not, is
                // ignored.
                statement.bindLong(1, entity.getId());
            }
        };
        // Anonymous adapter for updates. Its bind body mirrors the insert adapter's and adds a
        // twentieth parameter.
        this.__updateAdapterOfDiaryEntity = new EntityDeletionOrUpdateAdapter<DiaryEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT makes a constraint failure stop this statement with an exception. That
                // leaves the enclosing transaction in update() or updateAll() unmarked, so it
                // rolls back. The SET list includes id itself, but parameters 1 and 20 receive the
                // same value, so the row keeps its id.
                return "UPDATE OR ABORT `diary` SET `id` = ?,`title` = ?,`content` = ?,`plainText` = ?,`textLength` = ?,`aiResponse` = ?,`isShownAIResponse` = ?,`date` = ?,`mediaFolder` = ?,`isRecycled` = ?,`recycledDate` = ?,`isDeleted` = ?,`isBackup` = ?,`isDemo` = ?,`latitude` = ?,`longitude` = ?,`location` = ?,`isPinned` = ?,`pinDate` = ? WHERE `id` = ?";
            }

            // Parameters 1 to 19 are bound exactly as in the insert adapter. The two bodies are
            // parallel copies, and a column change must be made in both at the same index.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final DiaryEntity entity) {
                statement.bindLong(1, entity.getId());
                final DiaryTitleBean _tmp = entity.getTitle();
                final String _tmp_1;
                if (_tmp == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = DiaryConverter.INSTANCE.titleToJson(entity.getTitle());
                }
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp_1);
                }
                if (entity.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getContent());
                }
                if (entity.getPlainText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPlainText());
                }
                statement.bindLong(5, entity.getTextLength());
                // As on insert, aiResponse is bound as text with no null branch.
                final String _tmp_2 = DiaryConverter.INSTANCE.aiResponseToJson(entity.getAiResponse());
                statement.bindString(6, _tmp_2);
                final int _tmp_3 = entity.isShownAIResponse() ? 1 : 0;
                statement.bindLong(7, _tmp_3);
                // As on insert, the converted date is unboxed, so the entity's date must not be
                // null here either.
                final Long _tmp_4 = DiaryConverter.INSTANCE.dateToMillis(entity.getDate());
                statement.bindLong(8, _tmp_4);
                statement.bindString(9, entity.getMediaFolder());
                final int _tmp_5 = entity.isRecycled() ? 1 : 0;
                statement.bindLong(10, _tmp_5);
                final Long _tmp_6;
                if (entity.getRecycledDate() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = DiaryConverter.INSTANCE.dateToMillis(entity.getRecycledDate());
                }
                if (_tmp_6 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_6);
                }
                final int _tmp_7 = entity.isDeleted() ? 1 : 0;
                statement.bindLong(12, _tmp_7);
                final int _tmp_8 = entity.isBackup() ? 1 : 0;
                statement.bindLong(13, _tmp_8);
                final int _tmp_9 = entity.isDemo() ? 1 : 0;
                statement.bindLong(14, _tmp_9);
                if (entity.getLatitude() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity.getLatitude());
                }
                if (entity.getLongitude() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, entity.getLongitude());
                }
                if (entity.getLocation() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getLocation());
                }
                final int _tmp_10 = entity.isPinned() ? 1 : 0;
                statement.bindLong(18, _tmp_10);
                final Long _tmp_11;
                if (entity.getPinDate() == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = DiaryConverter.INSTANCE.dateToMillis(entity.getPinDate());
                }
                if (_tmp_11 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp_11);
                }
                // Parameter 20 feeds WHERE id = ?. An id that matches no row makes the update a
                // silent no-op rather than an insert.
                statement.bindLong(20, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM diary WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * Deletes one diary row by id inside its own transaction. If the adapter throws,
     * setTransactionSuccessful is skipped, endTransaction in the finally block rolls the delete
     * back, and the exception reaches the caller.
     */
    @Override
    public void delete(@NonNull final DiaryEntity diary) {
        // Fails fast when this blocking call is made from a coroutine context inherited from a
        // suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDiaryEntity.handle(diary);
            // Reached only when handle returned normally; it marks the work for commit.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure alike: it commits if the transaction was marked
            // successful above, and otherwise rolls back.
            __db.endTransaction();
        }
    }

    /**
     * Overwrites the row that has the entity's id, in one transaction. handle's count of changed
     * rows is dropped, so the caller cannot tell a missing id from a real update.
     */
    @Override
    public void update(@NonNull final DiaryEntity diary) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDiaryEntity.handle(diary);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates every entity in the list within a single transaction. An exception on, say, the
     * third of five entities also rolls back the first two. An empty list opens and commits a
     * transaction that changes nothing.
     */
    @Override
    public void updateAll(@NonNull final List<DiaryEntity> diaries) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple binds and runs the shared update statement once per element, in list
            // order.
            __updateAdapterOfDiaryEntity.handleMultiple(diaries);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts or replaces one diary and returns the row id that insertAndReturnId reports. For an
     * entity with id 0 this is the id the database just assigned, for example 42 when SQLite picks
     * the next id after 41.
     */
    @Override
    public long insert(@NonNull final DiaryEntity diary) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The id is captured before the commit but returned only after the finally block has
            // ended the transaction, so the caller never receives an id for a rolled-back insert.
            final long _result = __insertionAdapterOfDiaryEntity.insertAndReturnId(diary);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Counts diaries that are not recycled, not deleted and not pinned; demo diaries are included.
     * COUNT(*) returns exactly one row, so the 0L branch is reached only on an empty cursor.
     */
    @Override
    public Object countUnpinnedActive(
            @NonNull final Continuation<? super Long> $completion) {
        final String _sql = "SELECT COUNT(*) FROM diary WHERE isRecycled = 0 AND isDeleted = 0 AND isPinned = 0";
        // The second argument is the number of ? placeholders, here none. The statement object
        // comes from a shared pool and goes back to it through release() in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument means no transaction is opened around this read. CoroutinesRoom runs
        // the Callable away from the calling coroutine and resumes $completion with its value. The
        // Object returned here is either that value or the coroutine-suspended marker, as with any
        // suspend function called from Java.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                // The third argument is false for every single-pass read in this class and true
                // for every read whose cursor is walked twice.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Long _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmp;
                        // The count is the only column, so it sits at index 0.
                        _tmp = _cursor.getLong(0);
                        _result = _tmp;
                    } else {
                        _result = 0L;
                    }
                    return _result;
                } finally {
                    // The cursor and the pooled statement are both released even when reading
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Loads active, unpinned diaries dated from startDate to endDate, oldest first. Both bounds
     * are inclusive and in epoch milliseconds. With bounds 1,000 and 2,000, rows dated 1,000,
     * 1,500 and 2,000 are kept and 2,001 is dropped; a startDate larger than endDate gives an
     * empty list.
     */
    @Override
    public Object getUnpinnedBetweenAsc(final long startDate, final long endDate,
            @NonNull final Continuation<? super List<DiaryInfo>> $completion) {
        final String _sql = "SELECT * FROM diary  WHERE date >= ? AND date <= ? AND isRecycled = 0 AND isDeleted = 0 AND isPinned = 0 ORDER BY date ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Placeholders are numbered from 1 in the order they appear in the SQL: 1 is the lower
        // bound, 2 the upper.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDate);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryInfo>>() {
            @Override
            @NonNull
            public List<DiaryInfo> call() throws Exception {
                // The query executes once here; everything after this reads the same cursor in two
                // passes.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    // Column positions are resolved by name once, before either loop.
                    // getColumnIndexOrThrow throws if SELECT * no longer yields a column of that
                    // name, rather than letting the code read a wrong position.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
                    final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
                    final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
                    final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
                    final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
                    final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
                    final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
                    // Three maps keyed by diary id. The background map starts every key with null,
                    // while the media and sticker maps start every key with an empty list. The
                    // fetch helpers below fill all three in place.
                    final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
                    // The first pass reads only the id column. The containsKey guards keep a list
                    // already created for an id from being replaced; for the background map, put
                    // simply stores null again.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionBg.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionMedia.containsKey(_tmpKey_1)) {
                            _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionStickers.containsKey(_tmpKey_2)) {
                            _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                        }
                    }
                    // Rewinds to before the first row. The first loop left the cursor past the
                    // end, so without this rewind the second loop's moveToNext would fail at once
                    // and the result would be empty.
                    _cursor.moveToPosition(-1);
                    // Each helper loads one related table for all collected ids in a single IN
                    // query, so 50 diaries cost 3 extra queries instead of 150. An empty map, as
                    // for a range with no diaries, returns without running any query.
                    __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
                    __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
                    __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
                    // getCount only sizes the list; rows are added in the cursor's date order.
                    final List<DiaryInfo> _result = new ArrayList<DiaryInfo>(_cursor.getCount());
                    // The second pass rebuilds each row as a DiaryEntity field by field, then
                    // attaches the related data found under the same id.
                    while (_cursor.moveToNext()) {
                        final DiaryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final DiaryTitleBean _tmpTitle;
                        final String _tmp;
                        // A SQL NULL title skips jsonToTitle and leaves the title null; otherwise
                        // the stored JSON is parsed back into a DiaryTitleBean.
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_tmp == null) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpPlainText;
                        if (_cursor.isNull(_cursorIndexOfPlainText)) {
                            _tmpPlainText = null;
                        } else {
                            _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                        }
                        final int _tmpTextLength;
                        _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                        final AIResponse _tmpAiResponse;
                        final String _tmp_1;
                        // aiResponse is read and converted with no isNull check. For a NULL field,
                        // Android's getString returns null, and that null is what jsonToAiResponse
                        // receives.
                        _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                        _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                        final boolean _tmpIsShownAIResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                        // Any non-zero integer reads back as true, matching the 1 written by bind.
                        _tmpIsShownAIResponse = _tmp_2 != 0;
                        final Date _tmpDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        // millisToDate reverses the dateToMillis step from bind; the date column
                        // is read without a null check.
                        _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpMediaFolder;
                        _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                        final boolean _tmpIsRecycled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                        _tmpIsRecycled = _tmp_4 != 0;
                        final Date _tmpRecycledDate;
                        final Long _tmp_5;
                        // recycledDate undoes bind's two-step null handling: NULL gives a null
                        // Long, and only a non-null Long is converted, so millisToDate never sees
                        // null.
                        if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                        }
                        if (_tmp_5 == null) {
                            _tmpRecycledDate = null;
                        } else {
                            _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final boolean _tmpIsBackup;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpIsBackup = _tmp_7 != 0;
                        final boolean _tmpIsDemo;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                        _tmpIsDemo = _tmp_8 != 0;
                        final Double _tmpLatitude;
                        // isNull is checked before getDouble because getDouble on a NULL field
                        // returns 0.0, which would turn a missing coordinate into a real-looking
                        // one.
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_9 != 0;
                        final Date _tmpPinDate;
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfPinDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                        }
                        if (_tmp_10 == null) {
                            _tmpPinDate = null;
                        } else {
                            _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                        }
                        // The arguments follow the same column order as the insert statement. A
                        // new column must be added at the matching position here and in every copy
                        // of this block in the other readers.
                        _item = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                        final BgEntity _tmpBgEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        // null when no diaryBg row matched this id, because the first pass stored
                        // only a null placeholder.
                        _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                        final ArrayList<MediaEntity> _tmpMediaCollection;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        // Never null here: the first pass created a list for every id in the
                        // cursor, though it may still be empty.
                        _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                        final ArrayList<StickerEntity> _tmpStickerCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                        final DiaryInfo _item_1;
                        // Pairs the entity with the background, media list and sticker list loaded
                        // for the same id.
                        _item_1 = new DiaryInfo(_item,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement released even if a converter throws
                    // partway through a row.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the active diary with the smallest date, pinned or not, or null when every row is
     * recycled or deleted. Rows that share the smallest date have no tie-break, so SQLite decides
     * which of them is returned.
     */
    @Override
    public Object getEarliestActive(@NonNull final Continuation<? super DiaryInfo> $completion) {
        final String _sql = "SELECT * FROM diary WHERE isRecycled = 0 AND isDeleted = 0 ORDER BY date ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DiaryInfo>() {
            @Override
            @Nullable
            public DiaryInfo call() throws Exception {
                // With LIMIT 1 this cursor holds zero or one row, yet it goes through the same
                // two-pass relation loading as the list queries.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
                    final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
                    final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
                    final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
                    final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
                    final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
                    final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
                    // With one row, each map holds at most one key, so each helper issues at most
                    // one query with a single placeholder.
                    final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionBg.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionMedia.containsKey(_tmpKey_1)) {
                            _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionStickers.containsKey(_tmpKey_2)) {
                            _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
                    __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
                    __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
                    final DiaryInfo _result;
                    // moveToFirst is false only for an empty result, which leads to the null
                    // branch; otherwise the first and only row is converted.
                    if (_cursor.moveToFirst()) {
                        final DiaryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final DiaryTitleBean _tmpTitle;
                        final String _tmp;
                        // A row whose title column is NULL produces a DiaryEntity with a null
                        // title, and code using the returned DiaryInfo has to allow for that.
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_tmp == null) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpPlainText;
                        if (_cursor.isNull(_cursorIndexOfPlainText)) {
                            _tmpPlainText = null;
                        } else {
                            _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                        }
                        final int _tmpTextLength;
                        // textLength comes back as an int. bind widened it from an int, so the
                        // value fits again.
                        _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                        final AIResponse _tmpAiResponse;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                        _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                        final boolean _tmpIsShownAIResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                        _tmpIsShownAIResponse = _tmp_2 != 0;
                        final Date _tmpDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpMediaFolder;
                        // mediaFolder is read with getString and no null check, matching bind,
                        // which always writes text for it.
                        _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                        final boolean _tmpIsRecycled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                        _tmpIsRecycled = _tmp_4 != 0;
                        final Date _tmpRecycledDate;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                        }
                        if (_tmp_5 == null) {
                            _tmpRecycledDate = null;
                        } else {
                            _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final boolean _tmpIsBackup;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpIsBackup = _tmp_7 != 0;
                        final boolean _tmpIsDemo;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                        _tmpIsDemo = _tmp_8 != 0;
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocation;
                        // location follows the nullable-string pattern: NULL stays null, and any
                        // other value is returned as stored.
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp_9;
                        // isPinned is read back as a boolean. This query does not filter on it, so
                        // the result can be either pinned or unpinned.
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_9 != 0;
                        final Date _tmpPinDate;
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfPinDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                        }
                        if (_tmp_10 == null) {
                            _tmpPinDate = null;
                        } else {
                            _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                        }
                        _item = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                        final BgEntity _tmpBgEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        // May be null when this diary has no background row.
                        _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                        final ArrayList<MediaEntity> _tmpMediaCollection;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                        final ArrayList<StickerEntity> _tmpStickerCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                        // DiaryInfo for the single row. Its media and sticker lists are empty
                        // rather than null when the diary has none.
                        _result = new DiaryInfo(_item,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
                    } else {
                        // Empty result: the caller receives null rather than an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the parsed AI responses of non-demo, active diaries dated from startDate to endDate
     * inclusive, without their dates or ids. The SQL skips rows whose aiResponse is NULL; pinned
     * diaries are included.
     */
    @Override
    public Object getAiResponsesBetween(final long startDate, final long endDate,
            @NonNull final Continuation<? super List<AIResponse>> $completion) {
        // == and = are the same comparison in SQLite. isDemo!=1 keeps rows stored with 0, the only
        // other value bind writes.
        final String _sql = "SELECT aiResponse FROM diary WHERE isDemo!=1 AND isRecycled==0 AND isDeleted = 0 AND date >= ? AND date <= ? AND aiResponse is NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDate);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AIResponse>>() {
            @Override
            @NonNull
            public List<AIResponse> call() throws Exception {
                // A single pass with no relation loading, so the cursor is read once.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // One AIResponse per matching row, in whatever order SQLite returns them,
                    // since the SQL has no ORDER BY.
                    final List<AIResponse> _result = new ArrayList<AIResponse>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AIResponse _item;
                        final String _tmp;
                        // Only one column is selected, so the response text is always at index 0.
                        _tmp = _cursor.getString(0);
                        _item = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Loads every active pinned diary, most recently pinned first by pinDate. Pinned rows with a
     * NULL pinDate come after all dated ones, because SQLite orders NULL below any value and DESC
     * reverses that.
     */
    @Override
    public Object getPinnedDiaries(@NonNull final Continuation<? super List<DiaryInfo>> $completion) {
        final String _sql = "SELECT * FROM diary WHERE  isRecycled = 0 AND isDeleted = 0 AND isPinned = 1 ORDER BY pinDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryInfo>>() {
            @Override
            @NonNull
            public List<DiaryInfo> call() throws Exception {
                // Pinned diaries get the same relation data as any other list, through the id maps
                // below.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
                    final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
                    final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
                    final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
                    final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
                    final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
                    final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
                    // LongSparseArray keeps its keys sorted, so the ids later bound into each IN
                    // query go in ascending order, whatever order the pinDate sort produced.
                    final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
                    // Every key gets its placeholder here. A lookup for an id absent from these
                    // maps would return null, but the second pass only uses ids seen in this pass.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionBg.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionMedia.containsKey(_tmpKey_1)) {
                            _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionStickers.containsKey(_tmpKey_2)) {
                            _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                        }
                    }
                    // Resets to position -1, the state a fresh cursor starts in, so the second
                    // loop visits the same rows in the same pinDate order.
                    _cursor.moveToPosition(-1);
                    // Relations must be loaded between the two passes. The second pass reads the
                    // maps, so building the rows first would give null backgrounds and empty lists
                    // to every diary.
                    __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
                    __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
                    __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
                    final List<DiaryInfo> _result = new ArrayList<DiaryInfo>(_cursor.getCount());
                    // Builds one DiaryInfo per pinned row, in the sorted order.
                    while (_cursor.moveToNext()) {
                        final DiaryEntity _item_1;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final DiaryTitleBean _tmpTitle;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_tmp == null) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpPlainText;
                        // plainText is read as stored; nothing here derives it from content or
                        // checks that the two agree.
                        if (_cursor.isNull(_cursorIndexOfPlainText)) {
                            _tmpPlainText = null;
                        } else {
                            _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                        }
                        final int _tmpTextLength;
                        _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                        final AIResponse _tmpAiResponse;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                        _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                        final boolean _tmpIsShownAIResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                        _tmpIsShownAIResponse = _tmp_2 != 0;
                        final Date _tmpDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpMediaFolder;
                        _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                        final boolean _tmpIsRecycled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                        _tmpIsRecycled = _tmp_4 != 0;
                        final Date _tmpRecycledDate;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                        }
                        if (_tmp_5 == null) {
                            _tmpRecycledDate = null;
                        } else {
                            _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        // isDeleted always reads false here, because the WHERE clause kept only
                        // rows with 0; the flag is still copied into the entity.
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final boolean _tmpIsBackup;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpIsBackup = _tmp_7 != 0;
                        final boolean _tmpIsDemo;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                        _tmpIsDemo = _tmp_8 != 0;
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp_9;
                        // isPinned always reads true for this query's rows, given isPinned = 1 in
                        // the WHERE clause.
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_9 != 0;
                        final Date _tmpPinDate;
                        final Long _tmp_10;
                        // pinDate is the sort key of this list. It is rebuilt into a Date only
                        // when the column is not NULL.
                        if (_cursor.isNull(_cursorIndexOfPinDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                        }
                        if (_tmp_10 == null) {
                            _tmpPinDate = null;
                        } else {
                            _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                        }
                        _item_1 = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                        final BgEntity _tmpBgEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                        final ArrayList<MediaEntity> _tmpMediaCollection;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        // Holds whatever diaryMedia rows named this id, in the order the media
                        // query returned them.
                        _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                        final ArrayList<StickerEntity> _tmpStickerCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                        final DiaryInfo _item_2;
                        // The entity and its relations travel together to the caller as one
                        // DiaryInfo.
                        _item_2 = new DiaryInfo(_item_1,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
                        _result.add(_item_2);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the diaries whose id equals the argument, as a list rather than a single value; the
     * list is empty when no row has that id. Unlike most readers, it applies no recycled, deleted
     * or demo filter.
     */
    @Override
    public Object getDiariesById(final long id,
            @NonNull final Continuation<? super List<DiaryInfo>> $completion) {
        final String _sql = "SELECT * FROM diary WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The single placeholder receives the id; acquire was told to expect exactly one argument.
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryInfo>>() {
            @Override
            @NonNull
            public List<DiaryInfo> call() throws Exception {
                // Even this lookup by id runs the two-pass relation loading, so the returned
                // DiaryInfo carries its background, media and stickers.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
                    final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
                    final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
                    final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
                    final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
                    final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
                    final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
                    // With one matching id, each helper binds a single parameter, an IN (?) list
                    // holding that id.
                    final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionBg.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionMedia.containsKey(_tmpKey_1)) {
                            _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionStickers.containsKey(_tmpKey_2)) {
                            _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
                    __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
                    __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
                    final List<DiaryInfo> _result = new ArrayList<DiaryInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiaryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final DiaryTitleBean _tmpTitle;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_tmp == null) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpPlainText;
                        if (_cursor.isNull(_cursorIndexOfPlainText)) {
                            _tmpPlainText = null;
                        } else {
                            _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                        }
                        final int _tmpTextLength;
                        _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                        final AIResponse _tmpAiResponse;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                        _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                        final boolean _tmpIsShownAIResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                        _tmpIsShownAIResponse = _tmp_2 != 0;
                        final Date _tmpDate;
                        final long _tmp_3;
                        // The date column holds epoch milliseconds; millisToDate turns 86,400,000,
                        // for example, into a Date one day after the epoch.
                        _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpMediaFolder;
                        _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                        final boolean _tmpIsRecycled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                        _tmpIsRecycled = _tmp_4 != 0;
                        final Date _tmpRecycledDate;
                        final Long _tmp_5;
                        // This query does not filter on recycling, so a recycled diary comes back
                        // with isRecycled true and its stored recycledDate.
                        if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                        }
                        if (_tmp_5 == null) {
                            _tmpRecycledDate = null;
                        } else {
                            _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final boolean _tmpIsBackup;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpIsBackup = _tmp_7 != 0;
                        final boolean _tmpIsDemo;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                        _tmpIsDemo = _tmp_8 != 0;
                        // Latitude is kept as a boxed Double so that null can mark a missing
                        // coordinate.
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_9 != 0;
                        final Date _tmpPinDate;
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfPinDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                        }
                        if (_tmp_10 == null) {
                            _tmpPinDate = null;
                        } else {
                            _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                        }
                        _item = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                        final BgEntity _tmpBgEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                        final ArrayList<MediaEntity> _tmpMediaCollection;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                        final ArrayList<StickerEntity> _tmpStickerCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                        final DiaryInfo _item_1;
                        // Each DiaryInfo pairs the entity with the relation data stored under its
                        // own id.
                        _item_1 = new DiaryInfo(_item,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Loads one page of recycled, not deleted diaries, most recently recycled first. page is
     * 1-based: with pageSize 20, page 1 covers rows 1 to 20, and page 3 skips 40 rows and returns
     * rows 41 to 60. A page past the end gives an empty list.
     */
    @Override
    public Object getRecycledPage(final int page, final int pageSize,
            @NonNull final Continuation<? super List<DiaryInfo>> $completion) {
        // SQLite computes OFFSET (? - 1) * ? from the bound page and pageSize. Rows whose
        // recycledDate is NULL sort after all dated ones under DESC.
        final String _sql = "SELECT * FROM diary WHERE isRecycled==1 AND isDeleted = 0 ORDER BY recycledDate DESC LIMIT ? OFFSET (? - 1) * ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Three placeholders are bound in SQL order: pageSize for LIMIT, then page and pageSize
        // again for the OFFSET expression.
        _statement.bindLong(_argIndex, pageSize);
        _argIndex = 2;
        _statement.bindLong(_argIndex, page);
        _argIndex = 3;
        _statement.bindLong(_argIndex, pageSize);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryInfo>>() {
            @Override
            @NonNull
            public List<DiaryInfo> call() throws Exception {
                // Paging happens in SQL, so the cursor and the id maps hold only this page's rows,
                // not every recycled diary.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
                    final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
                    final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
                    final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
                    final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
                    final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
                    final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
                    // The relation maps are sized by the page: a page of 20 diaries binds at most
                    // 20 ids into each IN query.
                    final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionBg.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionMedia.containsKey(_tmpKey_1)) {
                            _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionStickers.containsKey(_tmpKey_2)) {
                            _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
                    __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
                    __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
                    final List<DiaryInfo> _result = new ArrayList<DiaryInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiaryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final DiaryTitleBean _tmpTitle;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_tmp == null) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpPlainText;
                        if (_cursor.isNull(_cursorIndexOfPlainText)) {
                            _tmpPlainText = null;
                        } else {
                            _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                        }
                        final int _tmpTextLength;
                        _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                        final AIResponse _tmpAiResponse;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                        _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                        final boolean _tmpIsShownAIResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                        _tmpIsShownAIResponse = _tmp_2 != 0;
                        final Date _tmpDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpMediaFolder;
                        _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                        final boolean _tmpIsRecycled;
                        final int _tmp_4;
                        // isRecycled reads true for every row here, since the WHERE clause kept
                        // only rows with 1.
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                        _tmpIsRecycled = _tmp_4 != 0;
                        final Date _tmpRecycledDate;
                        final Long _tmp_5;
                        // recycledDate, this query's sort key, becomes a Date again only when the
                        // column is not NULL.
                        if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                        }
                        if (_tmp_5 == null) {
                            _tmpRecycledDate = null;
                        } else {
                            _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final boolean _tmpIsBackup;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpIsBackup = _tmp_7 != 0;
                        final boolean _tmpIsDemo;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                        _tmpIsDemo = _tmp_8 != 0;
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_9 != 0;
                        final Date _tmpPinDate;
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfPinDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                        }
                        if (_tmp_10 == null) {
                            _tmpPinDate = null;
                        } else {
                            _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                        }
                        _item = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                        final BgEntity _tmpBgEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                        final ArrayList<MediaEntity> _tmpMediaCollection;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                        final ArrayList<StickerEntity> _tmpStickerCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                        final DiaryInfo _item_1;
                        _item_1 = new DiaryInfo(_item,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
                        _result.add(_item_1);
                    }
                    // The list keeps the recycledDate order, so consecutive pages line up as long
                    // as no diary is recycled or restored between calls.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Loads every active diary not marked as demo, newest date first. Pinned diaries are included
     * and keep their place in the date order.
     */
    @Override
    public Object getNonDemoDiaries(@NonNull final Continuation<? super List<DiaryInfo>> $completion) {
        // isDemo = 0 here, while the statistics queries write the same filter as isDemo!=1. Since
        // bind writes only 0 or 1, both keep the same rows.
        final String _sql = "SELECT * FROM diary WHERE isRecycled = 0 AND isDeleted = 0 AND isDemo = 0 ORDER BY date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryInfo>>() {
            @Override
            @NonNull
            public List<DiaryInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
                    final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
                    final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
                    final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
                    final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
                    final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
                    final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
                    final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionBg.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionMedia.containsKey(_tmpKey_1)) {
                            _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionStickers.containsKey(_tmpKey_2)) {
                            _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
                    __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
                    __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
                    final List<DiaryInfo> _result = new ArrayList<DiaryInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiaryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final DiaryTitleBean _tmpTitle;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_tmp == null) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpPlainText;
                        if (_cursor.isNull(_cursorIndexOfPlainText)) {
                            _tmpPlainText = null;
                        } else {
                            _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                        }
                        final int _tmpTextLength;
                        // textLength is the value stored when the diary was written; it is not
                        // recomputed from content here.
                        _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                        final AIResponse _tmpAiResponse;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                        _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                        final boolean _tmpIsShownAIResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                        _tmpIsShownAIResponse = _tmp_2 != 0;
                        final Date _tmpDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpMediaFolder;
                        _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                        final boolean _tmpIsRecycled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                        _tmpIsRecycled = _tmp_4 != 0;
                        final Date _tmpRecycledDate;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                        }
                        if (_tmp_5 == null) {
                            _tmpRecycledDate = null;
                        } else {
                            _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final boolean _tmpIsBackup;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpIsBackup = _tmp_7 != 0;
                        final boolean _tmpIsDemo;
                        final int _tmp_8;
                        // isDemo always reads false here, given the WHERE clause; it is still
                        // copied so the entity matches its row.
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                        _tmpIsDemo = _tmp_8 != 0;
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_9 != 0;
                        final Date _tmpPinDate;
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfPinDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                        }
                        if (_tmp_10 == null) {
                            _tmpPinDate = null;
                        } else {
                            _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                        }
                        _item = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                        final BgEntity _tmpBgEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                        final ArrayList<MediaEntity> _tmpMediaCollection;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        // Empty, not null, when the diary has no diaryMedia rows.
                        _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                        final ArrayList<StickerEntity> _tmpStickerCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        // Likewise for stickers: an empty list when none were found.
                        _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                        final DiaryInfo _item_1;
                        _item_1 = new DiaryInfo(_item,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Adds up textLength over active, non-demo diaries. SUM over zero rows yields NULL, and
     * getLong reads a NULL field as 0, so an empty table returns 0 rather than null.
     */
    @Override
    public Object getTotalTextLength(@NonNull final Continuation<? super Long> $completion) {
        final String _sql = "SELECT SUM(textLength) FROM diary WHERE isDemo!=1 AND isRecycled==0 AND isDeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            @Nullable
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Long _result;
                    // An aggregate without GROUP BY returns exactly one row, so moveToFirst
                    // succeeds; the 0L branch only covers an empty cursor.
                    if (_cursor.moveToFirst()) {
                        final long _tmp;
                        // For three diaries with lengths 120, 0 and 35, this reads 155.
                        _tmp = _cursor.getLong(0);
                        _result = _tmp;
                    } else {
                        _result = 0L;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * A blocking count that runs on the calling thread, unlike the Continuation-based reads.
     * COUNT(aiResponse) counts only rows whose aiResponse is not NULL, among active, non-demo
     * diaries.
     */
    @Override
    public long countAiResponses() {
        final String _sql = "SELECT COUNT(aiResponse) FROM diary WHERE isDemo!=1 AND isRecycled==0 AND isDeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The same guard as the blocking writes, applied before the query is opened.
        __db.assertNotSuspendingTransaction();
        // No CancellationSignal is used: once started, the query runs to completion on this
        // thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                // Five active non-demo diaries, two of them with a NULL aiResponse, give 3.
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the calendar days, in UTC, on which at least one active, non-demo diary is dated.
     */
    @Override
    public Object countDistinctDays(@NonNull final Continuation<? super Long> $completion) {
        // date / 1000 divides the stored milliseconds as integers, and 'unixepoch' reads the
        // result as seconds, formatted as a UTC date string. For example, 86,399,999 ms becomes
        // 86,399 s and '1970-01-01', while 86,400,000 ms becomes '1970-01-02'. Two diaries from
        // one local evening can therefore count as two days if they fall on either side of
        // midnight UTC.
        final String _sql = "SELECT COUNT(DISTINCT strftime('%Y-%m-%d', date / 1000, 'unixepoch')) FROM diary WHERE  isDemo!=1 AND isRecycled==0 AND isDeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            @Nullable
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Long _result;
                    // COUNT returns one row even when nothing matches, which gives 0.
                    if (_cursor.moveToFirst()) {
                        final long _tmp;
                        _tmp = _cursor.getLong(0);
                        _result = _tmp;
                    } else {
                        _result = 0L;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Loads every diary row with its relations. There is no filter on the recycled, deleted or
     * demo flags and no ORDER BY, so the list order is whatever SQLite returns.
     */
    @Override
    public Object getAll(@NonNull final Continuation<? super List<DiaryInfo>> $completion) {
        final String _sql = "SELECT * FROM diary";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryInfo>>() {
            @Override
            @NonNull
            public List<DiaryInfo> call() throws Exception {
                // With no WHERE clause this cursor can hold the whole table. That is the case
                // where the relation helpers' chunking past the bind-parameter limit applies.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
                    final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
                    final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
                    final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
                    final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
                    final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
                    final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
                    // For a table of 2,100 diaries, each map ends up with 2,100 keys, more than
                    // RoomDatabase.MAX_BIND_PARAMETER_CNT, so each helper splits its work into
                    // chunks instead of issuing one IN query.
                    final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionBg.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionMedia.containsKey(_tmpKey_1)) {
                            _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionStickers.containsKey(_tmpKey_2)) {
                            _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
                    __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
                    __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
                    final List<DiaryInfo> _result = new ArrayList<DiaryInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiaryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final DiaryTitleBean _tmpTitle;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_tmp == null) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpPlainText;
                        if (_cursor.isNull(_cursorIndexOfPlainText)) {
                            _tmpPlainText = null;
                        } else {
                            _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                        }
                        final int _tmpTextLength;
                        _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                        final AIResponse _tmpAiResponse;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                        _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                        final boolean _tmpIsShownAIResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                        _tmpIsShownAIResponse = _tmp_2 != 0;
                        final Date _tmpDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpMediaFolder;
                        _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                        final boolean _tmpIsRecycled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                        _tmpIsRecycled = _tmp_4 != 0;
                        final Date _tmpRecycledDate;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                        }
                        if (_tmp_5 == null) {
                            _tmpRecycledDate = null;
                        } else {
                            _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        // isDeleted is copied as stored. Unlike the filtered readers, this list
                        // can contain rows where it is true.
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final boolean _tmpIsBackup;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpIsBackup = _tmp_7 != 0;
                        final boolean _tmpIsDemo;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                        _tmpIsDemo = _tmp_8 != 0;
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_9 != 0;
                        final Date _tmpPinDate;
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfPinDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                        }
                        if (_tmp_10 == null) {
                            _tmpPinDate = null;
                        } else {
                            _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                        }
                        _item = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                        final BgEntity _tmpBgEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                        final ArrayList<MediaEntity> _tmpMediaCollection;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                        final ArrayList<StickerEntity> _tmpStickerCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                        final DiaryInfo _item_1;
                        _item_1 = new DiaryInfo(_item,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Loads every diary flagged isDeleted = 1, recycled or not, demo or not, in no set order.
     */
    @Override
    public Object getDeleted(@NonNull final Continuation<? super List<DiaryInfo>> $completion) {
        final String _sql = "SELECT * FROM diary WHERE isDeleted = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryInfo>>() {
            @Override
            @NonNull
            public List<DiaryInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
                    final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
                    final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
                    final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
                    final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
                    final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
                    final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
                    // Related rows are looked up for deleted diaries just as for active ones, and
                    // whatever those tables hold under the ids is attached.
                    final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionBg.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionMedia.containsKey(_tmpKey_1)) {
                            _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionStickers.containsKey(_tmpKey_2)) {
                            _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
                    __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
                    __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
                    final List<DiaryInfo> _result = new ArrayList<DiaryInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiaryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final DiaryTitleBean _tmpTitle;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_tmp == null) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpPlainText;
                        if (_cursor.isNull(_cursorIndexOfPlainText)) {
                            _tmpPlainText = null;
                        } else {
                            _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                        }
                        final int _tmpTextLength;
                        _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                        final AIResponse _tmpAiResponse;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                        _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                        final boolean _tmpIsShownAIResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                        _tmpIsShownAIResponse = _tmp_2 != 0;
                        final Date _tmpDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpMediaFolder;
                        _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                        final boolean _tmpIsRecycled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                        _tmpIsRecycled = _tmp_4 != 0;
                        final Date _tmpRecycledDate;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                        }
                        if (_tmp_5 == null) {
                            _tmpRecycledDate = null;
                        } else {
                            _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        // Always true for this query's rows, given isDeleted = 1 in the WHERE
                        // clause.
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final boolean _tmpIsBackup;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpIsBackup = _tmp_7 != 0;
                        final boolean _tmpIsDemo;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                        _tmpIsDemo = _tmp_8 != 0;
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_9 != 0;
                        final Date _tmpPinDate;
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfPinDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                        }
                        if (_tmp_10 == null) {
                            _tmpPinDate = null;
                        } else {
                            _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                        }
                        _item = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                        final BgEntity _tmpBgEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                        final ArrayList<MediaEntity> _tmpMediaCollection;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                        final ArrayList<StickerEntity> _tmpStickerCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                        final DiaryInfo _item_1;
                        _item_1 = new DiaryInfo(_item,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Loads every diary that is neither recycled nor deleted, newest date first. Demo and pinned
     * diaries are both included, unlike in getNonDemoDiaries and the unpinned readers.
     */
    @Override
    public Object getActiveDiaries(@NonNull final Continuation<? super List<DiaryInfo>> $completion) {
        final String _sql = "SELECT * FROM diary WHERE isRecycled = 0 AND isDeleted = 0 ORDER BY date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryInfo>>() {
            @Override
            @NonNull
            public List<DiaryInfo> call() throws Exception {
                // A full list of active diaries can exceed 999 ids; in that case the helpers below
                // chunk their IN queries.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
                    final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
                    final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
                    final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
                    final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
                    final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
                    final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
                    final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
                    // Ids are gathered in the cursor's date-descending order, but the maps store
                    // them sorted by id.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionBg.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionMedia.containsKey(_tmpKey_1)) {
                            _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionStickers.containsKey(_tmpKey_2)) {
                            _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
                    __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
                    // Stickers load last. Each helper fills only its own map, so the three calls
                    // do not depend on one another.
                    __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
                    final List<DiaryInfo> _result = new ArrayList<DiaryInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiaryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final DiaryTitleBean _tmpTitle;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_tmp == null) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpPlainText;
                        if (_cursor.isNull(_cursorIndexOfPlainText)) {
                            _tmpPlainText = null;
                        } else {
                            _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                        }
                        final int _tmpTextLength;
                        _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                        final AIResponse _tmpAiResponse;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                        _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                        final boolean _tmpIsShownAIResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                        _tmpIsShownAIResponse = _tmp_2 != 0;
                        final Date _tmpDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpMediaFolder;
                        _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                        final boolean _tmpIsRecycled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                        _tmpIsRecycled = _tmp_4 != 0;
                        final Date _tmpRecycledDate;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                        }
                        if (_tmp_5 == null) {
                            _tmpRecycledDate = null;
                        } else {
                            _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final boolean _tmpIsBackup;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpIsBackup = _tmp_7 != 0;
                        final boolean _tmpIsDemo;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                        _tmpIsDemo = _tmp_8 != 0;
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_9 != 0;
                        final Date _tmpPinDate;
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfPinDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                        }
                        if (_tmp_10 == null) {
                            _tmpPinDate = null;
                        } else {
                            _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                        }
                        // Every value passed here has already been converted back from its stored
                        // form; nothing between this point and the list add touches the database.
                        _item = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                        final BgEntity _tmpBgEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                        final ArrayList<MediaEntity> _tmpMediaCollection;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                        final ArrayList<StickerEntity> _tmpStickerCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                        final DiaryInfo _item_1;
                        _item_1 = new DiaryInfo(_item,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * A blocking lookup of one diary by id with its relations; it returns null when no row has
     * that id. Like getDiariesById it ignores the recycled and deleted flags, but it runs on the
     * calling thread and returns a single value.
     */
    @Override
    public DiaryInfo getDiaryInfoById(final long id) {
        final String _sql = "SELECT * FROM diary WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound before the guard below; binding only fills the pooled statement and touches no
        // database.
        _statement.bindLong(_argIndex, id);
        // The guard for blocking reads, checked before the cursor is opened.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
            final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
            final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
            final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
            final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
            final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
            final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
            final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
            final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
            final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionBg.put(_tmpKey, null);
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                if (!_collectionMedia.containsKey(_tmpKey_1)) {
                    _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                }
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                if (!_collectionStickers.containsKey(_tmpKey_2)) {
                    _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                }
            }
            _cursor.moveToPosition(-1);
            // The relation helpers run on this thread too, so the whole lookup, including up to
            // three related queries, blocks the caller.
            __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
            __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
            __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
            final DiaryInfo _result;
            // If several rows shared the id, only the first would be converted, although all of
            // them had their relations loaded in the first pass.
            if (_cursor.moveToFirst()) {
                final DiaryEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final DiaryTitleBean _tmpTitle;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_tmp == null) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpPlainText;
                if (_cursor.isNull(_cursorIndexOfPlainText)) {
                    _tmpPlainText = null;
                } else {
                    _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                }
                final int _tmpTextLength;
                _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                final AIResponse _tmpAiResponse;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                final boolean _tmpIsShownAIResponse;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                _tmpIsShownAIResponse = _tmp_2 != 0;
                final Date _tmpDate;
                final long _tmp_3;
                _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                final String _tmpMediaFolder;
                _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                final boolean _tmpIsRecycled;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                _tmpIsRecycled = _tmp_4 != 0;
                final Date _tmpRecycledDate;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                }
                if (_tmp_5 == null) {
                    _tmpRecycledDate = null;
                } else {
                    _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                }
                final boolean _tmpIsDeleted;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_6 != 0;
                final boolean _tmpIsBackup;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpIsBackup = _tmp_7 != 0;
                final boolean _tmpIsDemo;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                _tmpIsDemo = _tmp_8 != 0;
                final Double _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                }
                final Double _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                }
                final String _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                }
                final boolean _tmpIsPinned;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                _tmpIsPinned = _tmp_9 != 0;
                final Date _tmpPinDate;
                final Long _tmp_10;
                if (_cursor.isNull(_cursorIndexOfPinDate)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                }
                if (_tmp_10 == null) {
                    _tmpPinDate = null;
                } else {
                    _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                }
                _item = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                final BgEntity _tmpBgEntity;
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                final ArrayList<MediaEntity> _tmpMediaCollection;
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                final ArrayList<StickerEntity> _tmpStickerCollection;
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                _result = new DiaryInfo(_item,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
            } else {
                // No such id: null is returned instead of throwing.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts diaries that are not recycled, not deleted and not demo; pinned diaries count too.
     * This differs from countUnpinnedActive, which keeps demo diaries but drops pinned ones.
     */
    @Override
    public Object countActiveDiaries(@NonNull final Continuation<? super Long> $completion) {
        final String _sql = "SELECT COUNT(*) FROM diary WHERE isDemo!=1 AND isRecycled==0 AND isDeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            @Nullable
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Long _result;
                    // COUNT always yields one row; the 0L branch guards only an empty cursor.
                    if (_cursor.moveToFirst()) {
                        final long _tmp;
                        _tmp = _cursor.getLong(0);
                        _result = _tmp;
                    } else {
                        _result = 0L;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Groups the AI responses of active, non-demo diaries by UTC calendar day. For each day it
     * returns the day string and that day's response texts joined into one string. The texts are
     * not parsed here; splitting and converting them is left to the code that uses
     * AIResponseGroupByDay.
     */
    @Override
    public Object getAiResponsesGroupedByDay(@NonNull final Continuation<? super List<AIResponseGroupByDay>> $completion) {
        // The inner SELECT filters and orders by date. The outer query drops rows with a NULL
        // aiResponse, formats date / 1000 as a YYYY-MM-DD UTC string, and joins each day's
        // responses with commas through GROUP_CONCAT. Two responses A and B on one day become
        // 'A,B'. The SQL fixes neither the order within a group nor the order of the days.
        final String _sql = "SELECT strftime('%Y-%m-%d',  date / 1000, 'unixepoch') as date, GROUP_CONCAT(aiResponse) as aiResponses FROM (SELECT * FROM diary WHERE  isDemo!=1 AND isRecycled==0 AND isDeleted = 0 ORDER BY date DESC) WHERE aiResponse is NOT NULL GROUP BY strftime('%Y-%m-%d',   date / 1000, 'unixepoch')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AIResponseGroupByDay>>() {
            @Override
            @NonNull
            public List<AIResponseGroupByDay> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are read by fixed position, 0 for the day string and 1 for the
                    // joined responses, matching the SELECT list order.
                    final int _cursorIndexOfDate = 0;
                    final int _cursorIndexOfAiResponses = 1;
                    final List<AIResponseGroupByDay> _result = new ArrayList<AIResponseGroupByDay>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AIResponseGroupByDay _item;
                        final String _tmpDate;
                        // The day string, for example '1970-01-02', is read as text and not turned
                        // back into a Date.
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        final String _tmpAiResponses;
                        // A NULL aggregate is passed on as null rather than as an empty string.
                        if (_cursor.isNull(_cursorIndexOfAiResponses)) {
                            _tmpAiResponses = null;
                        } else {
                            _tmpAiResponses = _cursor.getString(_cursorIndexOfAiResponses);
                        }
                        // The constructor takes the responses first and the date second, the
                        // reverse of the SELECT column order.
                        _item = new AIResponseGroupByDay(_tmpAiResponses,_tmpDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Loads active diaries dated from startDate to endDate inclusive, newest first, pinned ones
     * included; the demo flag is not filtered. It is the descending, pinned-including counterpart
     * of getUnpinnedBetweenAsc.
     */
    @Override
    public Object getDiariesBetween(final long startDate, final long endDate,
            @NonNull final Continuation<? super List<DiaryInfo>> $completion) {
        // date >= ? AND date <= ? is an inclusive range. To cover exactly the day that starts at
        // 86,400,000 ms, for example, the bounds would be 86,400,000 and 172,799,999.
        final String _sql = "SELECT * FROM diary  WHERE date >= ? AND date <= ? AND isRecycled = 0 AND isDeleted = 0 ORDER BY date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDate);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryInfo>>() {
            @Override
            @NonNull
            public List<DiaryInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
                    final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
                    final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
                    final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
                    final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
                    final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
                    final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
                    final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
                    // The id column is read three times per row, once for each map, always from
                    // the current row.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionBg.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionMedia.containsKey(_tmpKey_1)) {
                            _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionStickers.containsKey(_tmpKey_2)) {
                            _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    // Relations are loaded once for the whole range, not once per day, however
                    // many days the range spans.
                    __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
                    __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
                    __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
                    final List<DiaryInfo> _result = new ArrayList<DiaryInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiaryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final DiaryTitleBean _tmpTitle;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_tmp == null) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpPlainText;
                        if (_cursor.isNull(_cursorIndexOfPlainText)) {
                            _tmpPlainText = null;
                        } else {
                            _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                        }
                        final int _tmpTextLength;
                        _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                        final AIResponse _tmpAiResponse;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                        _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                        final boolean _tmpIsShownAIResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                        _tmpIsShownAIResponse = _tmp_2 != 0;
                        final Date _tmpDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpMediaFolder;
                        _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                        final boolean _tmpIsRecycled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                        _tmpIsRecycled = _tmp_4 != 0;
                        final Date _tmpRecycledDate;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                        }
                        if (_tmp_5 == null) {
                            _tmpRecycledDate = null;
                        } else {
                            _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final boolean _tmpIsBackup;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpIsBackup = _tmp_7 != 0;
                        final boolean _tmpIsDemo;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                        _tmpIsDemo = _tmp_8 != 0;
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_9 != 0;
                        final Date _tmpPinDate;
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfPinDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                        }
                        if (_tmp_10 == null) {
                            _tmpPinDate = null;
                        } else {
                            _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                        }
                        _item = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                        final BgEntity _tmpBgEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                        final ArrayList<MediaEntity> _tmpMediaCollection;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                        final ArrayList<StickerEntity> _tmpStickerCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                        final DiaryInfo _item_1;
                        _item_1 = new DiaryInfo(_item,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Same range and filters as getUnpinnedBetweenAsc, but newest first: for rows dated 1,000,
     * 1,500 and 2,000 inside the range, the list starts with 2,000.
     */
    @Override
    public Object getUnpinnedBetween(final long startDate, final long endDate,
            @NonNull final Continuation<? super List<DiaryInfo>> $completion) {
        final String _sql = "SELECT * FROM diary  WHERE date >= ? AND date <= ? AND isRecycled = 0 AND isDeleted = 0 AND isPinned = 0 ORDER BY date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDate);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryInfo>>() {
            @Override
            @NonNull
            public List<DiaryInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
                    final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
                    final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
                    final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
                    final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
                    final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
                    final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
                    final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionBg.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionMedia.containsKey(_tmpKey_1)) {
                            _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionStickers.containsKey(_tmpKey_2)) {
                            _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
                    __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
                    __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
                    // Capacity matches the number of rows in the range.
                    final List<DiaryInfo> _result = new ArrayList<DiaryInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiaryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final DiaryTitleBean _tmpTitle;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_tmp == null) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpPlainText;
                        if (_cursor.isNull(_cursorIndexOfPlainText)) {
                            _tmpPlainText = null;
                        } else {
                            _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                        }
                        final int _tmpTextLength;
                        _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                        final AIResponse _tmpAiResponse;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                        _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                        final boolean _tmpIsShownAIResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                        _tmpIsShownAIResponse = _tmp_2 != 0;
                        final Date _tmpDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpMediaFolder;
                        _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                        final boolean _tmpIsRecycled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                        _tmpIsRecycled = _tmp_4 != 0;
                        final Date _tmpRecycledDate;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                        }
                        if (_tmp_5 == null) {
                            _tmpRecycledDate = null;
                        } else {
                            _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final boolean _tmpIsBackup;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpIsBackup = _tmp_7 != 0;
                        final boolean _tmpIsDemo;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                        _tmpIsDemo = _tmp_8 != 0;
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp_9;
                        // Always false here, since the WHERE clause requires isPinned = 0.
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_9 != 0;
                        final Date _tmpPinDate;
                        final Long _tmp_10;
                        // pinDate is read as stored; the unpinned filter does not force it to
                        // null.
                        if (_cursor.isNull(_cursorIndexOfPinDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                        }
                        if (_tmp_10 == null) {
                            _tmpPinDate = null;
                        } else {
                            _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                        }
                        _item = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                        final BgEntity _tmpBgEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                        final ArrayList<MediaEntity> _tmpMediaCollection;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                        final ArrayList<StickerEntity> _tmpStickerCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                        final DiaryInfo _item_1;
                        _item_1 = new DiaryInfo(_item,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the oldest diary by date that is not recycled, deleted or pinned, or null when there
     * is none. Compared with getEarliestActive, an earlier pinned diary is skipped here.
     */
    @Override
    public Object getEarliestUnpinned(@NonNull final Continuation<? super DiaryInfo> $completion) {
        final String _sql = "SELECT * FROM diary WHERE isRecycled = 0 AND isDeleted = 0 AND isPinned = 0 ORDER BY date ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DiaryInfo>() {
            @Override
            @Nullable
            public DiaryInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
                    final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
                    final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
                    final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
                    final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
                    final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
                    final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
                    // At most one key per map, because LIMIT 1 leaves at most one row.
                    final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionBg.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionMedia.containsKey(_tmpKey_1)) {
                            _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionStickers.containsKey(_tmpKey_2)) {
                            _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
                    __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
                    __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
                    final DiaryInfo _result;
                    // Converts the single row when it is present. Control never loops, so only
                    // this row's relations are looked up.
                    if (_cursor.moveToFirst()) {
                        final DiaryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final DiaryTitleBean _tmpTitle;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_tmp == null) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpPlainText;
                        if (_cursor.isNull(_cursorIndexOfPlainText)) {
                            _tmpPlainText = null;
                        } else {
                            _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                        }
                        final int _tmpTextLength;
                        _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                        final AIResponse _tmpAiResponse;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                        _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                        final boolean _tmpIsShownAIResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                        _tmpIsShownAIResponse = _tmp_2 != 0;
                        final Date _tmpDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpMediaFolder;
                        _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                        final boolean _tmpIsRecycled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                        _tmpIsRecycled = _tmp_4 != 0;
                        final Date _tmpRecycledDate;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                        }
                        if (_tmp_5 == null) {
                            _tmpRecycledDate = null;
                        } else {
                            _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final boolean _tmpIsBackup;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpIsBackup = _tmp_7 != 0;
                        final boolean _tmpIsDemo;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                        _tmpIsDemo = _tmp_8 != 0;
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_9 != 0;
                        final Date _tmpPinDate;
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfPinDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                        }
                        if (_tmp_10 == null) {
                            _tmpPinDate = null;
                        } else {
                            _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                        }
                        _item = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                        final BgEntity _tmpBgEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                        final ArrayList<MediaEntity> _tmpMediaCollection;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                        final ArrayList<StickerEntity> _tmpStickerCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                        _result = new DiaryInfo(_item,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
                    } else {
                        // No active, unpinned diary exists: null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Finds non-demo, non-recycled, non-deleted diaries whose title or content contains keyword,
     * newest first. The match runs against the stored text: the title column holds JSON from
     * titleToJson, so a keyword can also match text inside that JSON, and plainText is not
     * searched.
     */
    @Override
    public Object searchDiaries(@NonNull final String keyword,
            @NonNull final Continuation<? super List<DiaryInfo>> $completion) {
        // '%' || ? || '%' wraps the keyword in wildcards, so 'sea' also matches 'Seaside', since
        // SQLite's LIKE ignores ASCII case by default. The characters % and _ inside keyword keep
        // their wildcard meaning. An empty keyword matches every row whose title or content is not
        // NULL, and a row with both columns NULL never matches.
        final String _sql = "SELECT * FROM diary WHERE isDemo != 1 AND isRecycled != 1 AND isDeleted = 0 AND (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%') ORDER BY date DESC";
        // Two placeholders, both receiving the same keyword: one for title, one for content.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, keyword);
        _argIndex = 2;
        _statement.bindString(_argIndex, keyword);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryInfo>>() {
            @Override
            @NonNull
            public List<DiaryInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
                    final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
                    final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
                    final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
                    final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
                    final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
                    final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
                    final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionBg.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionMedia.containsKey(_tmpKey_1)) {
                            _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionStickers.containsKey(_tmpKey_2)) {
                            _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
                    __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
                    __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
                    final List<DiaryInfo> _result = new ArrayList<DiaryInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiaryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final DiaryTitleBean _tmpTitle;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_tmp == null) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpPlainText;
                        if (_cursor.isNull(_cursorIndexOfPlainText)) {
                            _tmpPlainText = null;
                        } else {
                            _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                        }
                        final int _tmpTextLength;
                        _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                        final AIResponse _tmpAiResponse;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                        _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                        final boolean _tmpIsShownAIResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                        _tmpIsShownAIResponse = _tmp_2 != 0;
                        final Date _tmpDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpMediaFolder;
                        _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                        final boolean _tmpIsRecycled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                        _tmpIsRecycled = _tmp_4 != 0;
                        final Date _tmpRecycledDate;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                        }
                        if (_tmp_5 == null) {
                            _tmpRecycledDate = null;
                        } else {
                            _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final boolean _tmpIsBackup;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpIsBackup = _tmp_7 != 0;
                        final boolean _tmpIsDemo;
                        final int _tmp_8;
                        // isDemo always reads false here, given isDemo != 1 in the WHERE clause.
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                        _tmpIsDemo = _tmp_8 != 0;
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_9 != 0;
                        final Date _tmpPinDate;
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfPinDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                        }
                        if (_tmp_10 == null) {
                            _tmpPinDate = null;
                        } else {
                            _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                        }
                        _item = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                        final BgEntity _tmpBgEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                        final ArrayList<MediaEntity> _tmpMediaCollection;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                        final ArrayList<StickerEntity> _tmpStickerCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                        final DiaryInfo _item_1;
                        _item_1 = new DiaryInfo(_item,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
                        _result.add(_item_1);
                    }
                    // The newest matching diary comes first, following the SQL's date DESC order.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns at most one DiaryInfo with its relations loaded: the row with the greatest date
     * among those the WHERE clause keeps, or null when none match.
     */
    @Override
    public Object getLatestPinned(@NonNull final Continuation<? super DiaryInfo> $completion) {
        final String _sql = "SELECT * FROM diary WHERE isRecycled = 0 AND isDeleted = 0 AND isPinned = 0 ORDER BY date DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DiaryInfo>() {
            @Override
            @Nullable
            public DiaryInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
                    final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
                    final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
                    final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
                    final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
                    final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
                    final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
                    final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionBg.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionMedia.containsKey(_tmpKey_1)) {
                            _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionStickers.containsKey(_tmpKey_2)) {
                            _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
                    __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
                    __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
                    final DiaryInfo _result;
                    // Only the first row is read; with LIMIT 1 it is the only one.
                    if (_cursor.moveToFirst()) {
                        final DiaryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final DiaryTitleBean _tmpTitle;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_tmp == null) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpPlainText;
                        if (_cursor.isNull(_cursorIndexOfPlainText)) {
                            _tmpPlainText = null;
                        } else {
                            _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                        }
                        final int _tmpTextLength;
                        _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                        final AIResponse _tmpAiResponse;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                        _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                        final boolean _tmpIsShownAIResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                        _tmpIsShownAIResponse = _tmp_2 != 0;
                        final Date _tmpDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpMediaFolder;
                        _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                        final boolean _tmpIsRecycled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                        _tmpIsRecycled = _tmp_4 != 0;
                        final Date _tmpRecycledDate;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                        }
                        if (_tmp_5 == null) {
                            _tmpRecycledDate = null;
                        } else {
                            _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final boolean _tmpIsBackup;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpIsBackup = _tmp_7 != 0;
                        final boolean _tmpIsDemo;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                        _tmpIsDemo = _tmp_8 != 0;
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_9 != 0;
                        final Date _tmpPinDate;
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfPinDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                        }
                        if (_tmp_10 == null) {
                            _tmpPinDate = null;
                        } else {
                            _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                        }
                        _item = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                        final BgEntity _tmpBgEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                        final ArrayList<MediaEntity> _tmpMediaCollection;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                        final ArrayList<StickerEntity> _tmpStickerCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                        _result = new DiaryInfo(_item,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns each non-NULL AI response of active, non-demo diaries in the inclusive date range,
     * paired with that diary's raw date in epoch milliseconds.
     */
    @Override
    public Object getAiResponsesByDate(final long startDate, final long endDate,
            @NonNull final Continuation<? super List<AIResponseByDate>> $completion) {
        // Column 0 is aiResponse and column 1 is date; both are read below by these fixed
        // positions.
        final String _sql = "SELECT aiResponse,date FROM diary WHERE isDemo!=1 AND isRecycled==0 AND isDeleted = 0 AND aiResponse is NOT NULL AND date >= ? AND date <= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // startDate fills the first ?, endDate the second, matching the order date >= ? then date
        // <= ?.
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDate);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AIResponseByDate>>() {
            @Override
            @NonNull
            public List<AIResponseByDate> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<AIResponseByDate> _result = new ArrayList<AIResponseByDate>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AIResponseByDate _item;
                        final AIResponse _tmpAiResponse;
                        final String _tmp;
                        // A NULL aiResponse would give a null AIResponse without calling the
                        // converter, whereas getAiResponsesBetween converts whatever getString
                        // returns.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(0);
                        }
                        if (_tmp == null) {
                            _tmpAiResponse = null;
                        } else {
                            _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp);
                        }
                        final long _tmpDate;
                        // The date stays a long in milliseconds and is not converted to a Date.
                        _tmpDate = _cursor.getLong(1);
                        // AIResponseByDate takes the response first, then the date.
                        _item = new AIResponseByDate(_tmpAiResponse,_tmpDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the distinct stored date values, in milliseconds, of active, non-demo diaries in the
     * inclusive range. Distinctness is on the exact millisecond value, not on the day: diaries
     * dated 1,000 and 1,001 yield two entries, and only identical timestamps collapse into one.
     */
    @Override
    public Object getDistinctDates(final long startDate, final long endDate,
            @NonNull final Continuation<? super List<Long>> $completion) {
        // There is no ORDER BY, so the values come in whatever order SQLite produces.
        final String _sql = "SELECT DISTINCT date FROM diary WHERE isDemo!=1 AND isRecycled==0 AND isDeleted = 0 AND date >= ? AND date <= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDate);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Long _item;
                        // Each value is boxed into a Long for the list.
                        _item = _cursor.getLong(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Loads every diary with isBackup = 0 that is not deleted. Recycled, demo and pinned diaries
     * are all included, in no set order.
     */
    @Override
    public Object getNotBackedUp(@NonNull final Continuation<? super List<DiaryInfo>> $completion) {
        final String _sql = "SELECT * FROM diary WHERE isBackup = 0 AND isDeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryInfo>>() {
            @Override
            @NonNull
            public List<DiaryInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
                    final int _cursorIndexOfTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "textLength");
                    final int _cursorIndexOfAiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "aiResponse");
                    final int _cursorIndexOfIsShownAIResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownAIResponse");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMediaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFolder");
                    final int _cursorIndexOfIsRecycled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecycled");
                    final int _cursorIndexOfRecycledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledDate");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackup");
                    final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pinDate");
                    final LongSparseArray<com.solnevik.onediary.room.entity.BgEntity> _collectionBg = new LongSparseArray<com.solnevik.onediary.room.entity.BgEntity>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.MediaEntity>>();
                    final LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<com.solnevik.onediary.room.entity.StickerEntity>>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionBg.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionMedia.containsKey(_tmpKey_1)) {
                            _collectionMedia.put(_tmpKey_1, new ArrayList<MediaEntity>());
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        if (!_collectionStickers.containsKey(_tmpKey_2)) {
                            _collectionStickers.put(_tmpKey_2, new ArrayList<StickerEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(_collectionBg);
                    __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(_collectionMedia);
                    __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(_collectionStickers);
                    final List<DiaryInfo> _result = new ArrayList<DiaryInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiaryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final DiaryTitleBean _tmpTitle;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_tmp == null) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = DiaryConverter.INSTANCE.jsonToTitle(_tmp);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpPlainText;
                        if (_cursor.isNull(_cursorIndexOfPlainText)) {
                            _tmpPlainText = null;
                        } else {
                            _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
                        }
                        final int _tmpTextLength;
                        _tmpTextLength = _cursor.getInt(_cursorIndexOfTextLength);
                        final AIResponse _tmpAiResponse;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAiResponse);
                        _tmpAiResponse = DiaryConverter.INSTANCE.jsonToAiResponse(_tmp_1);
                        final boolean _tmpIsShownAIResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownAIResponse);
                        _tmpIsShownAIResponse = _tmp_2 != 0;
                        final Date _tmpDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        _tmpDate = DiaryConverter.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpMediaFolder;
                        _tmpMediaFolder = _cursor.getString(_cursorIndexOfMediaFolder);
                        final boolean _tmpIsRecycled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecycled);
                        _tmpIsRecycled = _tmp_4 != 0;
                        final Date _tmpRecycledDate;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRecycledDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfRecycledDate);
                        }
                        if (_tmp_5 == null) {
                            _tmpRecycledDate = null;
                        } else {
                            _tmpRecycledDate = DiaryConverter.INSTANCE.millisToDate(_tmp_5);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final boolean _tmpIsBackup;
                        final int _tmp_7;
                        // Always false here, since only rows with isBackup = 0 are selected.
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpIsBackup = _tmp_7 != 0;
                        final boolean _tmpIsDemo;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDemo);
                        _tmpIsDemo = _tmp_8 != 0;
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp_9 != 0;
                        final Date _tmpPinDate;
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfPinDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfPinDate);
                        }
                        if (_tmp_10 == null) {
                            _tmpPinDate = null;
                        } else {
                            _tmpPinDate = DiaryConverter.INSTANCE.millisToDate(_tmp_10);
                        }
                        _item = new DiaryEntity(_tmpId,_tmpTitle,_tmpContent,_tmpPlainText,_tmpTextLength,_tmpAiResponse,_tmpIsShownAIResponse,_tmpDate,_tmpMediaFolder,_tmpIsRecycled,_tmpRecycledDate,_tmpIsDeleted,_tmpIsBackup,_tmpIsDemo,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpIsPinned,_tmpPinDate);
                        final BgEntity _tmpBgEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _tmpBgEntity = _collectionBg.get(_tmpKey_3);
                        final ArrayList<MediaEntity> _tmpMediaCollection;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMediaCollection = _collectionMedia.get(_tmpKey_4);
                        final ArrayList<StickerEntity> _tmpStickerCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpStickerCollection = _collectionStickers.get(_tmpKey_5);
                        final DiaryInfo _item_1;
                        _item_1 = new DiaryInfo(_item,_tmpBgEntity,_tmpMediaCollection,_tmpStickerCollection);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Fills _map, keyed by diary id, with each diary's BgEntity from diaryBg. Keys arrive with
     * null values; after the call, a key whose diary has a background row holds that row and every
     * other key stays null. The map is changed in place and nothing is returned.
     */
    public final void __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(
            @NonNull final LongSparseArray<BgEntity> _map) {
        // Nothing to load, for example when the calling query matched no diaries, so no SQL is
        // run.
        if (_map.isEmpty()) {
            return;
        }
        // MAX_BIND_PARAMETER_CNT is 999 in Room; more ids than that cannot go into one IN list.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // RelationUtil splits the map into chunks of at most that many keys and calls this
            // method on each one; 2,100 ids, for example, become chunks of 999, 999 and 102. The
            // false flag marks single values rather than lists, so the BgEntity values found in
            // each chunk are copied back into _map.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
                __fetchRelationshipBgAscomSolnevikOnediaryRoomEntityBgEntity(map);
                return Unit.INSTANCE;
            });
            // The chunks did all the work; falling through would try to bind every id in one
            // statement.
            return;
        }
        // Builds the IN query for the ids in this map, one placeholder per id.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Columns are listed explicitly, so their positions 0 to 6 are fixed and read below by
        // index rather than by name.
        _stringBuilder.append("SELECT `id`,`diaryId`,`bgRemoteId`,`isDark`,`background`,`topDec`,`bottomDec` FROM `diaryBg` WHERE `diaryId` IN (");
        final int _inputSize = _map.size();
        // appendPlaceholders writes one ? per id, separated by commas, for example '?,?,?' for
        // three ids.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Exactly one bound argument per id; there are no other placeholders in this SQL.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Binds the keys in the map's index order, which for LongSparseArray is ascending by id,
        // so parameter 1 gets the smallest id.
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Runs on the thread of the calling read, inside its Callable or blocking call, without a
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Looked up by name even though the SELECT fixes it at position 1; -1 would mean the
            // column is absent.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "diaryId");
            // Without a diaryId column no row could be matched to a diary, so the map keeps its
            // null placeholders; the finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfDiaryId = 1;
            final int _cursorIndexOfBgRemoteId = 2;
            final int _cursorIndexOfIsDark = 3;
            final int _cursorIndexOfBackground = 4;
            final int _cursorIndexOfTopDec = 5;
            final int _cursorIndexOfBottomDec = 6;
            // One iteration per diaryBg row returned.
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only ids the caller asked for are filled. The IN list already limits rows to
                // those ids, so this check is a second guard.
                if (_map.containsKey(_tmpKey)) {
                    final BgEntity _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpDiaryId;
                    _tmpDiaryId = _cursor.getLong(_cursorIndexOfDiaryId);
                    final long _tmpBgRemoteId;
                    _tmpBgRemoteId = _cursor.getLong(_cursorIndexOfBgRemoteId);
                    final boolean _tmpIsDark;
                    final int _tmp;
                    // isDark is stored as an integer; any non-zero value reads as true.
                    _tmp = _cursor.getInt(_cursorIndexOfIsDark);
                    _tmpIsDark = _tmp != 0;
                    final String _tmpBackground;
                    // background, topDec and bottomDec may each be NULL and are kept as null
                    // strings.
                    if (_cursor.isNull(_cursorIndexOfBackground)) {
                        _tmpBackground = null;
                    } else {
                        _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
                    }
                    final String _tmpTopDec;
                    if (_cursor.isNull(_cursorIndexOfTopDec)) {
                        _tmpTopDec = null;
                    } else {
                        _tmpTopDec = _cursor.getString(_cursorIndexOfTopDec);
                    }
                    final String _tmpBottomDec;
                    if (_cursor.isNull(_cursorIndexOfBottomDec)) {
                        _tmpBottomDec = null;
                    } else {
                        _tmpBottomDec = _cursor.getString(_cursorIndexOfBottomDec);
                    }
                    _item_1 = new BgEntity(_tmpId,_tmpDiaryId,_tmpBgRemoteId,_tmpIsDark,_tmpBackground,_tmpTopDec,_tmpBottomDec);
                    // put replaces the null placeholder. If two diaryBg rows share a diaryId, the
                    // one read last wins.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // Closed whether the fill succeeded or threw.
            _cursor.close();
        }
    }

    /**
     * Fills each list in _map, keyed by diary id, with that diary's MediaEntity rows from
     * diaryMedia. The lists are the same objects the caller later reads, so adding to them here is
     * how the results reach it. A diary without media keeps its empty list.
     */
    public final void __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(
            @NonNull final LongSparseArray<ArrayList<MediaEntity>> _map) {
        // Empty map, so no query is run.
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // true marks the values as lists filled in place. Each chunk's map shares the caller's
            // list objects, so entries added while a chunk is processed already show up in _map.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshipMediaAscomSolnevikOnediaryRoomEntityMediaEntity(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Seven explicit columns, read below at positions 0 to 6.
        _stringBuilder.append("SELECT `id`,`diaryId`,`type`,`name`,`duration`,`path`,`thumbnail` FROM `diaryMedia` WHERE `diaryId` IN (");
        final int _inputSize = _map.size();
        // One placeholder per id in this map or chunk.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Ids are bound in ascending order, following LongSparseArray's sorted keys.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // A missing diaryId column leaves every list as it came in.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "diaryId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfDiaryId = 1;
            final int _cursorIndexOfType = 2;
            final int _cursorIndexOfName = 3;
            final int _cursorIndexOfDuration = 4;
            final int _cursorIndexOfPath = 5;
            final int _cursorIndexOfThumbnail = 6;
            // The SQL has no ORDER BY, so rows for one diary are appended in whatever order the
            // cursor yields them.
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // get returns null for an id not in this map, and such a row is skipped.
                final ArrayList<MediaEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final MediaEntity _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpDiaryId;
                    _tmpDiaryId = _cursor.getLong(_cursorIndexOfDiaryId);
                    final int _tmpType;
                    // type is an int, taken as stored; its meaning is not interpreted here.
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final String _tmpName;
                    // name, path and thumbnail are read with getString and no null check.
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final long _tmpDuration;
                    // duration is read as a long with no unit conversion.
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                    final String _tmpPath;
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                    final String _tmpThumbnail;
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                    _item_1 = new MediaEntity(_tmpId,_tmpDiaryId,_tmpType,_tmpName,_tmpDuration,_tmpPath,_tmpThumbnail);
                    // Appends to the caller's list, so several media rows with the same diaryId
                    // all end up together, in cursor order.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same shape as the media loader, for diarySticker: each diary's StickerEntity rows are
     * appended to the list stored under its id, and diaries without stickers keep an empty list.
     */
    public final void __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(
            @NonNull final LongSparseArray<ArrayList<StickerEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Above the 999-parameter limit the work is split into chunks that share the caller's
        // lists, as with media.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshipStickerAscomSolnevikOnediaryRoomEntityStickerEntity(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects id, diaryId, image and the four geometry columns; positions 0 to 6 are fixed by
        // this list.
        _stringBuilder.append("SELECT `id`,`diaryId`,`image`,`x`,`y`,`width`,`height` FROM `diarySticker` WHERE `diaryId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // For 12 diaries, the statement is built with 12 placeholders and receives 12 bound ids.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // A missing diaryId column ends the fill early, with every list unchanged.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "diaryId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfDiaryId = 1;
            final int _cursorIndexOfImage = 2;
            final int _cursorIndexOfX = 3;
            final int _cursorIndexOfY = 4;
            final int _cursorIndexOfWidth = 5;
            final int _cursorIndexOfHeight = 6;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Sticker rows whose diaryId is not among the requested ids are ignored.
                final ArrayList<StickerEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final StickerEntity _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpDiaryId;
                    _tmpDiaryId = _cursor.getLong(_cursorIndexOfDiaryId);
                    final String _tmpImage;
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                    final float _tmpX;
                    // x, y, width and height are read as floats, and their units are not converted
                    // here.
                    _tmpX = _cursor.getFloat(_cursorIndexOfX);
                    final float _tmpY;
                    _tmpY = _cursor.getFloat(_cursorIndexOfY);
                    final float _tmpWidth;
                    _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
                    final float _tmpHeight;
                    _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
                    _item_1 = new StickerEntity(_tmpId,_tmpDiaryId,_tmpImage,_tmpX,_tmpY,_tmpWidth,_tmpHeight);
                    // Appends in cursor order, so several stickers for one diary collect in the
                    // same list.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns an empty list: this class asks for no type-converter instances and calls
     * DiaryConverter directly through its INSTANCE field instead.
     */
    public static List<Object> getRequiredConverters() {
        return Collections.emptyList();
    }
}
