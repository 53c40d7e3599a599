/*
 * Room calls these functions in pairs, one for each direction, when it writes and reads
 * DiaryEntity columns. A single shared Gson instance serialises the title and the AI response to
 * JSON text. Dates pass through as nullable Long values, so a null date stays SQL NULL and a
 * stored 0 reads back as the epoch.
 */
package converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.solnevik.onediary.bean.AIResponse
import com.solnevik.onediary.bean.DiaryTitleBean
import java.util.Date

/**
 * Room column conversions of DiaryEntity: title and aiResponse as JSON text, dates as epoch
 * milliseconds.
 */
object DiaryConverter {
    private val gson = Gson()

    @TypeConverter
    fun titleToJson(title: DiaryTitleBean): String = gson.toJson(title)

    @TypeConverter
    fun jsonToTitle(json: String): DiaryTitleBean = gson.fromJson(json, DiaryTitleBean::class.java)

    @TypeConverter
    fun aiResponseToJson(response: AIResponse): String = gson.toJson(response)

    @TypeConverter
    fun jsonToAiResponse(json: String): AIResponse = gson.fromJson(json, AIResponse::class.java)

    @TypeConverter
    fun dateToMillis(date: Date?): Long? = date?.time

    @TypeConverter
    fun millisToDate(millis: Long?): Date? = millis?.let { Date(it) }
}
