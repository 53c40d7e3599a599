package app.util

import app.ext.AppContext

/**
 * 資源工具類
 * 提供取得應用程式資源 ID 的功能
 */
object ResourceUtils {
    /**
     * 取得尺寸資源 ID
     *
     * @param name 尺寸資源名稱
     * @return 資源 ID
     */
    fun getDimensionId(name: String): Int {
        return getResourceId(name, "dimen")
    }

    /**
     * 取得資源 ID
     *
     * @param name 資源名稱
     * @param defType 資源類型
     * @return 資源 ID
     */
    fun getResourceId(name: String, defType: String): Int {
        val resources = AppContext.get().resources
        // getIdentifier returns 0 when no resource of that name and type exists in this package.
        return resources.getIdentifier(name, defType, AppContext.get().packageName)
    }
}
