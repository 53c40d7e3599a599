/*
 * Keeps diaryMedia rows. insertAll writes a list with INSERT OR REPLACE, delete removes a list by
 * id, and deleteByDiaryId clears all rows of one diaryId with a reusable prepared statement. Each
 * method opens its own transaction on the shared RoomDatabase, so a list is written or removed
 * entirely or not at all.
 */
package diary.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnevik.onediary.room.entity.MediaEntity;

import java.util.List;

/**
 * Room access object for the `diaryMedia` table, in the shape Room generates.
 */
public final class MediaDaoImpl implements MediaDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;

    private final EntityDeletionOrUpdateAdapter<MediaEntity> __deletionAdapterOfMediaEntity;

    /**
     * Compiled once and lent out by acquire; each use must return it through release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByDiaryId;

    public MediaDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so new media get a database id. An existing
                // id has its whole row replaced.
                return "INSERT OR REPLACE INTO `diaryMedia` (`id`,`diaryId`,`type`,`name`,`duration`,`path`,`thumbnail`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MediaEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getDiaryId());
                statement.bindLong(3, entity.getType());
                statement.bindString(4, entity.getName());
                statement.bindLong(5, entity.getDuration());
                statement.bindString(6, entity.getPath());
                statement.bindString(7, entity.getThumbnail());
            }
        };
        this.__deletionAdapterOfMediaEntity = new EntityDeletionOrUpdateAdapter<MediaEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `diaryMedia` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MediaEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteByDiaryId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM diaryMedia WHERE diaryId = ?";
            }
        };
    }

    @Override
    public void insertAll(@NonNull final List<MediaEntity> media) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and runs one insert per list item, all in this transaction. An
            // exception on the third item therefore also undoes the first two, and an empty list
            // writes nothing.
            __insertionAdapterOfMediaEntity.insert(media);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(@NonNull final List<MediaEntity> media) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each item is deleted by its id alone, and ids with no row change nothing.
            __deletionAdapterOfMediaEntity.handleMultiple(media);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByDiaryId(final long diaryId) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction opens. release sits in the outer finally,
        // so the statement returns to Room even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDiaryId.acquire();
        _stmt.bindLong(1, diaryId);
        try {
            __db.beginTransaction();
            try {
                // For diaryId 5 this removes every media row whose diaryId is 5; if there are
                // none, nothing changes.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByDiaryId.release(_stmt);
        }
    }
}
