/*
 * Stores diarySticker rows, each an image placed at x and y with a width and height. insertAll
 * writes a list with INSERT OR REPLACE, and delete removes a list by id. Each runs in one
 * transaction on the shared RoomDatabase, so a list that fails partway leaves no change.
 */
package diary.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnevik.onediary.room.entity.StickerEntity;

import java.util.List;

/**
 * Room access object for the `diarySticker` table, in the shape Room generates.
 */
public final class StickerDaoImpl implements StickerDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<StickerEntity> __insertionAdapterOfStickerEntity;

    private final EntityDeletionOrUpdateAdapter<StickerEntity> __deletionAdapterOfStickerEntity;

    public StickerDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStickerEntity = new EntityInsertionAdapter<StickerEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // A zero id becomes NULL, so the database assigns one. A nonzero id already in the
                // table has its old row replaced.
                return "INSERT OR REPLACE INTO `diarySticker` (`id`,`diaryId`,`image`,`x`,`y`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final StickerEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getDiaryId());
                statement.bindString(3, entity.getImage());
                // Position and size are bound as doubles, so a fractional value such as an x of
                // 12.5 is kept rather than rounded.
                statement.bindDouble(4, entity.getX());
                statement.bindDouble(5, entity.getY());
                statement.bindDouble(6, entity.getWidth());
                statement.bindDouble(7, entity.getHeight());
            }
        };
        this.__deletionAdapterOfStickerEntity = new EntityDeletionOrUpdateAdapter<StickerEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `diarySticker` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final StickerEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
    }

    @Override
    public void insertAll(@NonNull final List<StickerEntity> stickers) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One insert runs per item, all in this transaction; endTransaction rolls them all
            // back unless setTransactionSuccessful ran.
            __insertionAdapterOfStickerEntity.insert(stickers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(@NonNull final List<StickerEntity> stickers) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Only each sticker's id is bound, and ids without a row delete nothing.
            __deletionAdapterOfStickerEntity.handleMultiple(stickers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
