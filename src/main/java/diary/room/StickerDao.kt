package diary.room

import androidx.room.Dao
import com.solnevik.onediary.room.entity.StickerEntity

/**
 * The `diarySticker` table; insertAll replaces rows with the same id.
 */
@Dao
interface StickerDao {
    fun insertAll(stickers: List<StickerEntity>)
    fun delete(stickers: List<StickerEntity>)
}
