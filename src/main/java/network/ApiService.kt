/*
 * Retrofit builds the calls from these declarations, and each call suspends until the reply is
 * parsed into an ApiResponse of the given data type. GET methods send their arguments as query
 * parameters, FormUrlEncoded POSTs send them as form fields, and the other methods send a
 * RequestBody the caller builds.
 */
package network

import com.solnevik.common.ext.ApiResponse
import com.solnevik.onediary.bean.AIResponse
import com.solnevik.onediary.bean.Ailetters
import com.solnevik.onediary.bean.DailyQuotes
import com.solnevik.onediary.bean.InitConfig
import com.solnevik.onediary.bean.UserInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's backend. Every answer is the envelope {returncode, errormsg, data}.
 */
interface ApiService {

    /**
     * The paths are relative and resolve against the base URL the Retrofit instance was built
     * with.
     */
    @GET("config/init")
    suspend fun getInitConfig(@Query("country") country: String): ApiResponse<InitConfig>

    /** JSON {openId, timeZone, countryCode}. */
    @POST("user/register")
    suspend fun register(@Body body: RequestBody): ApiResponse<UserInfo>

    /**
     * Retrofit leaves out a form field whose value is null, so a null pushToken sends only
     * uniqueCode.
     */
    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
        @Field("uniqueCode") uniqueCode: String,
        @Field("pushToken") pushToken: String?
    ): ApiResponse<UserInfo>

    /**
     * A null setTimeZone is left out of the query string; the other three parameters are always
     * sent.
     */
    @GET("quotes/daily")
    suspend fun fetchDailyQuotes(
        @Query("milliseconds") milliseconds: Long,
        @Query("timeZoneId") timeZoneId: String,
        @Query("setTimeZone") setTimeZone: Int?,
        @Query("countryCode") countryCode: String
    ): ApiResponse<DailyQuotes>

    /** slipType 1: the ten days before dayFlag, 2: the ten days after it. */
    @GET("quotes/list")
    suspend fun getQuotes(
        @Query("id") id: Long,
        @Query("slipType") slipType: Int,
        @Query("dayFlag") dayFlag: Long
    ): ApiResponse<List<DailyQuotes>>

    /**
     * Only text is always sent; userEmotion, uniqueCode and timeZoneId are dropped from the form
     * when they are null.
     */
    @FormUrlEncoded
    @POST("ai/analyze")
    suspend fun analyzeText(
        @Field("text") text: String,
        @Field("userEmotion") userEmotion: Int?,
        @Field("uniqueCode") uniqueCode: String?,
        @Field("timeZoneId") timeZoneId: Int?
    ): ApiResponse<AIResponse>

    /** JSON {uniqueCode, messages[]}; the answer is the reply. */
    @POST("ai/chat")
    suspend fun chat(@Body body: RequestBody): ApiResponse<String>

    @GET("letters")
    suspend fun getAiLetters(@Query("uniqueCode") uniqueCode: String): ApiResponse<List<Ailetters>>

    /**
     * Both fields are always sent, and the reply's data is a string.
     */
    @FormUrlEncoded
    @POST("letters/read")
    suspend fun readAiLetter(@Field("uniqueCode") uniqueCode: String, @Field("id") id: Long): ApiResponse<String>

    /** The number of unread letters. */
    @GET("letters/unread")
    suspend fun getUnreadLetterCount(@Query("uniqueCode") uniqueCode: String): ApiResponse<Int>

    /** type 1 diary reminder, 2 summary, 3 daily quote; switchOff 0 on, 1 off. */
    @FormUrlEncoded
    @POST("notification/switch")
    suspend fun setNotificationSwitch(
        @Field("uniqueCode") uniqueCode: String,
        @Field("type") type: Int,
        @Field("pushToken") pushToken: String?,
        @Field("switchOff") switchOff: Int
    ): ApiResponse<String>

    /** JSON {content}. */
    @POST("feedback")
    suspend fun postFeedback(@Body body: RequestBody): ApiResponse<String>

    /**
     * The reply's data is an InitConfig.InitDiary, the type nested in InitConfig.
     */
    @FormUrlEncoded
    @POST("import/diary")
    suspend fun importDiary(@Field("token") token: String): ApiResponse<InitConfig.InitDiary>
}
