package diary.room

import androidx.room.Dao
import com.solnevik.onediary.room.entity.MediaEntity

/**
 * The `diaryMedia` table; insertAll replaces rows with the same id.
 */
@Dao
interface MediaDao {
    fun insertAll(media: List<MediaEntity>)
    fun delete(media: List<MediaEntity>)
    fun deleteByDiaryId(diaryId: Long)
}
