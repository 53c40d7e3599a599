/*
 * Appends chat rows for a diary and reads them back in ascending id order. insert runs one INSERT
 * OR ABORT in its own transaction. getHistory takes a pooled query from Room, maps each cursor row
 * to a ChatHistory, and hands both the cursor and the query back in its finally block.
 */
package diary.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnevik.onediary.dialog.ChatHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access object for the `chat_history` table, in the shape Room generates.
 */
public final class ChatHistoryDaoImpl implements ChatHistoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ChatHistory> __insertionAdapterOfChatHistory;

    public ChatHistoryDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatHistory = new EntityInsertionAdapter<ChatHistory>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // With OR ABORT, an id that already exists fails with a constraint error, and the
                // transaction in insert is then rolled back. An id of 0 becomes NULL, so the
                // database assigns one.
                return "INSERT OR ABORT INTO `chat_history` (`id`,`diaryId`,`content`,`sender`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChatHistory entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getDiaryId());
                statement.bindString(3, entity.getContent());
                statement.bindLong(4, entity.getSender());
            }
        };
    }

    @Override
    public void insert(@NonNull final ChatHistory history) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatHistory.insert(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ChatHistory> getHistory(final long diaryId) {
        // The query object comes from Room's shared pool with one argument slot and must be
        // released after use, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_history WHERE diaryId = ? ORDER BY id ASC", 1);
        _statement.bindLong(1, diaryId);
        __db.assertNotSuspendingTransaction();
        // false reads the cursor directly instead of copying it first, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws rather than reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            // The list is sized to the row count, and no matching rows gives an empty list, not
            // null. For diaryId 7 with rows of id 3 and 9, the result holds 3 and then 9.
            final List<ChatHistory> _result = new ArrayList<ChatHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new ChatHistory(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfDiaryId),
                        _cursor.getString(_cursorIndexOfContent), _cursor.getInt(_cursorIndexOfSender)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
