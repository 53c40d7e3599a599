/*
 * Writes and removes diaryBg rows through two Room adapters that the constructor builds once.
 * Insert binds all seven columns; delete binds only the id. Each public method runs its one
 * statement inside its own transaction on the shared RoomDatabase, so a failing write rolls back
 * instead of leaving a partial change.
 */
package diary.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnevik.onediary.room.entity.BgEntity;

/**
 * Room access object for the `diaryBg` table, in the shape Room generates.
 */
public final class BgDaoImpl implements BgDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BgEntity> __insertionAdapterOfBgEntity;

    private final EntityDeletionOrUpdateAdapter<BgEntity> __deletionAdapterOfBgEntity;

    public BgDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBgEntity = new EntityInsertionAdapter<BgEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an unsaved entity gets its id from the
                // database. If a nonzero id already exists, OR REPLACE drops that row and writes
                // this one in its place.
                return "INSERT OR REPLACE INTO `diaryBg` (`id`,`diaryId`,`bgRemoteId`,`isDark`,`background`,`topDec`,`bottomDec`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BgEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getDiaryId());
                statement.bindLong(3, entity.getBgRemoteId());
                // SQLite has no boolean type, so isDark is stored as 1 or 0.
                statement.bindLong(4, entity.isDark() ? 1 : 0);
                bindNullable(statement, 5, entity.getBackground());
                bindNullable(statement, 6, entity.getTopDec());
                bindNullable(statement, 7, entity.getBottomDec());
            }
        };
        this.__deletionAdapterOfBgEntity = new EntityDeletionOrUpdateAdapter<BgEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `diaryBg` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BgEntity entity) {
                // Only the id is matched, so the entity's other fields are ignored, and an id with
                // no row deletes nothing.
                statement.bindLong(1, entity.getId());
            }
        };
    }

    /**
     * Nullable text columns go through here, so a null string is stored as SQL NULL through
     * bindNull instead of reaching bindString.
     */
    private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void insert(@NonNull final BgEntity bg) {
        // Room rejects this blocking call on a thread inside a suspending transaction.
        // endTransaction in finally commits only if setTransactionSuccessful was reached;
        // otherwise it rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBgEntity.insert(bg);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(@NonNull final BgEntity bg) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfBgEntity.handle(bg);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
