/*
 * Appends log text to a single file whose name comes from the shared config's directory, the day
 * the logger was created and the configured extension. Creating a logger makes the log directory
 * and starts a background pass that deletes files in it older than config.saveDays. Each log call
 * looks up its caller on the calling thread, then builds the entry and appends it on one shared
 * single-thread dispatcher, so entries reach the file in call order.
 */
package com.mc.fastkit.log

import app.ext.formatDate
import app.util.CallerLocator
import app.util.DateUtils
import app.util.FileUtils
import java.io.File
import java.util.Date
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class FileLogger : Logger {

    /**
     * The date is fixed when the logger is built, so an instance still alive after midnight keeps
     * appending to the earlier day's file.
     */
    private val filePath =
        "${config.logDir}/${Date().formatDate("yyyyMMdd")}.${config.extension}"

    init {
        val logDir = File(config.logDir)
        FileUtils.ensureDirectory(logDir)
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
            //删除保存天数以外的日志文件
            FileUtils.listFilesRecursive(logDir).forEach {
                val modifiedTimeStamp = it.lastModified()
                val saveDays = DateUtils.daysBetween(Date(modifiedTimeStamp), Date())
                // The comparison is strict: with saveDays 10, a day count of 11 deletes the file
                // and a count of 10 keeps it.
                if (saveDays > config.saveDays) {
                    it.delete()
                }
            }
        }
    }

    override fun log(log: String) {
        // Looked up here, on the logging thread, before the write moves to writeDispatcher.
        val callerElement = CallerLocator.getCallerElement(LogUtils::class.java)
        CoroutineScope(EmptyCoroutineContext).launch(writeDispatcher) {
            var message = ""
            Date().formatDate("yyyy-MM-dd HH:mm:ss:SS ").let {
                // With no caller, the entry is just the timestamp and the text, with no separator
                // line.
                message = if (callerElement == null) {
                    "$it\n$log\n"
                } else {
                    val className = callerElement.className.substringAfterLast(".")
                    val caller =
                        "$className.${callerElement.methodName}(${callerElement.fileName}:${callerElement.lineNumber})"
                    val entry = "$it $caller\n$log"
                    // Terminate the entry with a line break unless the log already ends with one, then add a separator
                    (if (!log.endsWith("\n") && !log.endsWith("\n\r")) "$entry\n" else entry) +
                        "-------------------------------------------------\n"
                }
            }
            File(filePath).appendText(message)
        }
    }

    private companion object {
        // Single thread so entries are written one at a time, in the order they were logged.
        private val writeDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

}
