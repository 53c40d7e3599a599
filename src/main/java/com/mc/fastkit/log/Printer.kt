package com.mc.fastkit.log

/** Writes one log entry somewhere (LogcatPrinter: logcat). A null caller is looked up by the printer. */
interface Printer {
    fun print(priority: Int, tag: String, content: String, caller: StackTraceElement?)
}
