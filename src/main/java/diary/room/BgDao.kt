package diary.room

import androidx.room.Dao
import com.solnevik.onediary.room.entity.BgEntity

/**
 * The `diaryBg` table: one background per diary; insert replaces a row with the same id.
 */
@Dao
interface BgDao {
    fun insert(bg: BgEntity)
    fun delete(bg: BgEntity)
}
