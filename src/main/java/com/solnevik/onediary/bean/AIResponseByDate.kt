/*
 * Pairs an AI result, which may be absent, with a date held as a long.
 */
package com.solnevik.onediary.bean

data class AIResponseByDate(
    val aiResponse: AIResponse?,
    val date: Long
)
