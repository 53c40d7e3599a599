/*
 * Gives one global entry point for logging. Each debug, info or error call renders its arguments
 * by type, joins them into one string, and sends it to the logcat printer when enabled is true and
 * to the file logger when fileLogEnabled is true. Overloads without a tag use defaultTag.
 */
package com.mc.fastkit.log

import android.util.Log
import java.util.Arrays
import org.json.JSONArray
import org.json.JSONObject

object LogUtils {
    private var enabled = true
    private var printer: Printer = LogcatPrinter()
    var fileLogEnabled = false
    /**
     * Built as soon as LogUtils is first used, even while file logging is off, so the log
     * directory is created and old-file cleanup starts at that point.
     */
    var fileLogger: Logger = FileLogger()

    //默认日志TAG
    var defaultTag = "LogUtils"

    fun debug(vararg args: Any?) {
        debug(defaultTag, *args)
    }

    fun debug(tag: String, vararg args: Any?) {
        log(Log.DEBUG, tag, null, *args)
    }

    fun error(vararg args: Any?) {
        error(defaultTag, *args)
    }

    fun error(tag: String, vararg args: Any?) {
        log(Log.ERROR, tag, null, *args)
    }

    fun info(vararg args: Any?) {
        info(defaultTag, *args)
    }

    fun info(tag: String, vararg args: Any?) {
        log(Log.INFO, tag, null, *args)
    }

    /**
     * Only text that starts and ends with braces, or with brackets, is parsed. For example,
     * {"a":1} comes back indented two spaces per level. If parsing fails, the stack trace is
     * printed and the input is returned unchanged.
     */
    fun formatJson(content: String): String {
        var result: String = content
        if (result.startsWith("{") && result.endsWith("}")) {
            try {
                val jsonObject = JSONObject(result)
                result = jsonObject.toString(2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (result.startsWith("[") && result.endsWith("]")) {
            try {
                val jsonArray = JSONArray(result)
                result = jsonArray.toString(2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    private fun formatObject(obj: Any?): String {
        return when (obj) {
            is String -> formatJson(obj)
            is Array<*> -> Arrays.toString(obj)
            is IntArray -> obj.contentToString()
            is FloatArray -> obj.contentToString()
            is DoubleArray -> obj.contentToString()
            is LongArray -> obj.contentToString()
            is ShortArray -> obj.contentToString()
            is ByteArray -> obj.contentToString()
            is CharArray -> obj.contentToString()
            is Throwable -> Log.getStackTraceString(obj)
            else -> "$obj"
        }
    }


    private fun log(priority: Int, tag: String, caller: StackTraceElement?, vararg args: Any?) {
        // Arguments are joined with ", ". For example, debug(1, "x") gives "1, x", and a call with
        // no arguments gives an empty string.
        val content = if (args.isNotEmpty()) args.joinToString(transform = {
            formatObject(it)
        }) else ""

        // enabled gates only logcat output. File output depends on fileLogEnabled alone.
        if (enabled) {
            printer.print(priority, tag, content, caller)
        }
        if (fileLogEnabled) {
            fileLogger.log(content)
        }
    }

    fun enable(enabled: Boolean): LogUtils {
        this.enabled = enabled
        return this
    }

}
