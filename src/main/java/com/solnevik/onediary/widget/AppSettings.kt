/*
 * Keeps app preferences in the default MMKV store, with one setter and one getter per key. Objects
 * such as init config, daily quotes and user info are stored as Gson JSON strings and parsed back
 * on read. Location info is stored as a Parcelable, and flags, numbers and strings are stored
 * directly. Getters supply a default when a key is absent, and setValue and getValue read or write
 * a string under any key. Two file paths are built once, when the object is first used.
 */
package com.solnevik.onediary.widget

import android.os.Environment
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.DailyQuotes
import com.solnevik.onediary.bean.InitConfig
import com.solnevik.onediary.bean.UserInfo
import com.solnevik.onediary.widget.gms.LocationInfo
import app.ext.AppContext

object AppSettings {
    /**
     * Every setter and getter goes through this one store, so a value must be read with the same
     * key and the same type it was written with.
     */
    private val kv: MMKV = MMKV.defaultMMKV()

    /**
     * An app-specific external directory with a Diary subfolder, computed once from the app
     * context.
     */
    val appDataDir: String = "${AppContext.get().getExternalFilesDir(null)}/Diary"
    /**
     * The public Downloads directory plus a subfolder named after the app's package name.
     */
    val downloadDir: String = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS
    ).absolutePath + "/" + AppContext.get().packageName

    @JvmStatic
    fun setInitConfig(config: InitConfig?) {
        // Gson writes a null config as the JSON text "null", which getInitConfig reads back as
        // null.
        kv.encode("initConfig", Gson().toJson(config))
    }

    @JvmStatic
    fun setOpenAppLock(enabled: Boolean) {
        kv.putBoolean("isOpenAppLock", enabled).apply()
    }

    @JvmStatic
    fun getInitConfig(): InitConfig? {
        // When nothing was stored, decodeString gives null, Gson returns null, and callers must
        // handle that.
        return Gson().fromJson(kv.decodeString("initConfig"), InitConfig::class.java)
    }

    @JvmStatic
    fun isBlurredApp(): Boolean {
        return kv.getBoolean("isBlurredApp", false)
    }

    @JvmStatic
    fun isOpenAppLock(): Boolean {
        return kv.getBoolean("isOpenAppLock", false)
    }

    @JvmStatic
    fun setBlurredApp(enabled: Boolean) {
        kv.putBoolean("isBlurredApp", enabled).apply()
    }

    fun setDailyQuotes(quotes: DailyQuotes?) {
        kv.encode("dailyQuotes", Gson().toJson(quotes))
    }

    fun setEmail(value: String) {
        kv.putString("email", value).apply()
    }

    fun setExitAIAnalysisRemind(enabled: Boolean) {
        // Stored as a plain bool; read back with decodeBool in isExitAIAnalysisRemind.
        kv.encode("exitAIAnalysisRemind", enabled)
    }

    fun setHomeListSort(value: Int) {
        kv.putInt("homeListSort", value).apply()
    }

    fun setInitDefaultData(enabled: Boolean) {
        kv.putBoolean("isInitDefaultData", enabled).apply()
    }

    fun setLocationInfo(info: LocationInfo?) {
        // Stored as a Parcelable, so it is read back with decodeParcelable rather than through
        // Gson.
        kv.encode("locationInfo", info)
    }

    fun setOpenFingerprint(enabled: Boolean) {
        kv.putBoolean("isOpenFingerprint", enabled).apply()
    }

    fun setSecurityQuestion(value: String?) {
        kv.encode("securityQuestion", value)
    }

    fun setSecurityQuestionAnswer(value: String?) {
        kv.encode("securityQuestionAnswer", value)
    }

    fun setShowGuideAdd(enabled: Boolean) {
        kv.putBoolean("isShowGuideAdd", enabled).apply()
    }

    fun setShowedFirstLetters(enabled: Boolean) {
        kv.putBoolean("isShowedFirstLetters", enabled).apply()
    }

    fun setShowedNotificationDialog(enabled: Boolean) {
        kv.putBoolean("isShowedNotificationDialog", enabled).apply()
    }

    fun setTheme(value: Int) {
        kv.encode("theme", value)
    }

    fun setUserInfo(info: UserInfo?) {
        // Read back by getUserInfo, which AiAnalysis uses for the unique code and time zone it
        // sends.
        kv.encode("userInfo", Gson().toJson(info))
    }

    fun getAppLockPasscode(): String? {
        return kv.decodeString("appLockPasscode")
    }

    /**
     * Raw string read by any key; it shares the store with the named keys above.
     */
    fun getValue(key: String): String? {
        return kv.decodeString(key)
    }

    fun getDailyQuotes(): DailyQuotes? {
        return Gson().fromJson(kv.decodeString("dailyQuotes"), DailyQuotes::class.java)
    }

    fun getEmail(): String {
        // Falls back to a built-in address when no email has been saved.
        return kv.getString("email", "contact@mail.example")!!
    }

    fun isExitAIAnalysisRemind(): Boolean {
        // Defaults to true when never set, unlike most flags here, which default to false.
        return kv.decodeBool("exitAIAnalysisRemind", true)
    }

    fun getHomeListSort(): Int {
        // 0 when no sort has been saved.
        return kv.getInt("homeListSort", 0)
    }

    fun getLocationInfo(): LocationInfo? {
        return kv.decodeParcelable("locationInfo", LocationInfo::class.java)
    }

    fun getSecurityQuestion(): String? {
        return kv.decodeString("securityQuestion")
    }

    fun getSecurityQuestionAnswer(): String? {
        return kv.decodeString("securityQuestionAnswer")
    }

    fun getTheme(): Int {
        // Falls back to the default theme style resource when no theme has been saved.
        return kv.decodeInt("theme", R.style.Theme_Default)
    }

    fun getUserInfo(): UserInfo? {
        return Gson().fromJson(kv.decodeString("userInfo"), UserInfo::class.java)
    }

    fun isClickHomeDolphin(): Boolean {
        return kv.getBoolean("isClickHomeDolphin", false)
    }

    fun isInitDefaultData(): Boolean {
        return kv.getBoolean("isInitDefaultData", false)
    }

    fun isOpenFingerprint(): Boolean {
        return kv.getBoolean("isOpenFingerprint", false)
    }

    /**
     * Defaults to true, so the add guide shows until it is turned off.
     */
    fun isShowGuideAdd(): Boolean {
        return kv.getBoolean("isShowGuideAdd", true)
    }

    fun isShowedFirstLetters(): Boolean {
        return kv.getBoolean("isShowedFirstLetters", false)
    }

    fun isShowedNotificationDialog(): Boolean {
        return kv.getBoolean("isShowedNotificationDialog", false)
    }

    fun setAppLockPasscode(value: String?) {
        kv.encode("appLockPasscode", value)
    }

    fun setClickHomeDolphin(enabled: Boolean) {
        kv.putBoolean("isClickHomeDolphin", enabled).apply()
    }

    /**
     * Writes a string under any key and can overwrite a key used by the typed setters.
     */
    fun setValue(key: String, value: String?) {
        kv.encode(key, value)
    }
}
