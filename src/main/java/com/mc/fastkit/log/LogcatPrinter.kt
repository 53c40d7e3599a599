package com.mc.fastkit.log

import android.util.Log
import app.util.CallerLocator
import app.util.DateUtils

/**
 * Prints each log call to logcat as a framed box: a top border, a header with the time, caller and
 * thread name, a divider, the content lines and a bottom border, all with the same priority and
 * tag. Content is split on the system line separator and empty lines are skipped. Lines longer
 * than a byte limit derived from the border are printed in chunks. printContent, printLine and
 * printHeader are open for subclasses, but printHeader writes through Log.println directly rather
 * than printLine.
 */
open class LogcatPrinter : Printer {
    /**
     * Border width in characters, corners included, so each horizontal run is 128 characters.
     */
    private val maxLineWidth = 130

    private val indentSize = 1

    private val indent: String by lazy {
        "\u00a0".repeat(indentSize)
    }

    private val horizontalLine: String by lazy {
        "━".repeat(maxLineWidth - 2)
    }

    private val topLine: String by lazy {
        "┏$horizontalLine┓"
    }

    private val verticalBar: String = "┃"

    private val bottomLine: String by lazy {
        "┗$horizontalLine┛"
    }

    private val dividerLine: String by lazy {
        "-".repeat(maxLineWidth - 2)
    }

    override fun print(priority: Int, tag: String, content: String, caller: StackTraceElement?) {
        //打印顶部横线
        printLine(priority, tag, topLine)

        //打印句柄
        printHeader(priority, tag, caller)

        //打印拆分线
        printLine(priority, tag, "$verticalBar$dividerLine")

        //打印具体内容
        printContent(priority, tag, content)

        //打印底部横线
        printLine(priority, tag, bottomLine)

    }

    /**
     * Tying the content limit to the border's encoded size makes the limit a byte count, not a
     * character count.
     */
    private val horizontalLineByteCount: Int by lazy {
        //计算横线长度的字节数
        horizontalLine.toByteArray().size
    }

    open fun printContent(priority: Int, tag: String, content: String) {
        val value = content.split(System.getProperty("line.separator") ?: "\n")

        val itr: Iterator<String> = value.iterator()
        while (itr.hasNext()) {
            val next: String = itr.next()
            // Skipping empty strings means consecutive line breaks add no blank rows to the box.
            if (next.isEmpty()) continue
            val bytes = next.toByteArray()
            //单行根据横线长度进行字符截取
            var index = 0
            // 384 bytes × 0.8 = 307.2, truncated to 307, then made even: at most 306 bytes per
            // printed chunk.
            var maxLineByteCount = (horizontalLineByteCount * 0.8f).toInt()
            if (maxLineByteCount % 2 != 0) {
                maxLineByteCount--
            }
            // Oversized lines print in chunks of at most 306 bytes, each ending on a character
            // boundary.
            if (bytes.size > maxLineByteCount) {
                while (index < bytes.size) {
                    var count =
                        if (bytes.size - index > maxLineByteCount) maxLineByteCount else bytes.size - index
                    // Shrinks count while the next byte is a UTF-8 continuation byte (10xxxxxx).
                    // For example, with 4-byte characters a 306-byte cut would land inside a
                    // character, so count drops to 304.
                    while (count > 1 && index + count < bytes.size &&
                        (bytes[index + count].toInt() and 0xC0) == 0x80
                    ) {
                        count--
                    }
                    val sub = String(bytes, index, count)
                    index += count
                    val singleLine = "$verticalBar$indent$sub"
                    printLine(priority, tag, singleLine)
                }
            } else {
                printLine(priority, tag, "$verticalBar$indent$next")
            }
        }
    }

    open fun printLine(priority: Int, tag: String, content: String) {
        Log.println(priority, tag, content)
    }

    open fun printHeader(priority: Int, tag: String, caller: StackTraceElement?) {
        // Every shown LogUtils call passes null for caller, so this lookup is the usual path.
        val callerElement =
            caller ?: CallerLocator.getCallerElement(LogUtils::class.java)
        val time = "$verticalBar$indent${DateUtils.formatNow("HH:mm:ss.SS")}"
        if (callerElement == null) {
            Log.println(priority, tag, time)
        } else {
            val className = callerElement.className.substringAfterLast(".")
            val caller =
                "$className.${callerElement.methodName}(${callerElement.fileName}:${callerElement.lineNumber})"
            // The thread name is that of the thread that called LogUtils, since printing runs
            // synchronously inside the log call.
            Log.println(priority, tag, "$time $caller 【ThreadName:${Thread.currentThread().name}】")
        }
    }

}
