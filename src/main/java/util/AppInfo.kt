package util

import app.ext.AppContext

object AppInfo {
    /** versionName from the manifest, empty when it sets none. */
    fun getVersionName(): String {
        val context = AppContext.get()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
