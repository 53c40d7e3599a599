package com.mc.fastkit.log

import app.ext.AppContext
import com.mc.fastkit.R

interface Logger {

    data class Config(
        var logDir: String = "${AppContext.get().filesDir.absolutePath}/${AppContext.get().getString(R.string.app_name)}/Log",
        var extension: String = "log",
        var maxFileSize: Int = 10240 * 100,
        var saveDays: Int = 10
    )

    val config: Config
        get() = Companion.config

    fun log(log: String)

    companion object {
        // One Config shared by every Logger. The default logDir reads AppContext when Config is
        // built, so AppContext must be ready before Companion is first touched.
        var config = Config()
    }
}
