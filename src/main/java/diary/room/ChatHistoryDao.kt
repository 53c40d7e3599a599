package diary.room

import androidx.room.Dao
import com.solnevik.onediary.dialog.ChatHistory

/**
 * The `chat_history` table: the AI chat of each diary, oldest message first.
 */
@Dao
interface ChatHistoryDao {
    fun getHistory(diaryId: Long): List<ChatHistory>
    fun insert(history: ChatHistory)
}
