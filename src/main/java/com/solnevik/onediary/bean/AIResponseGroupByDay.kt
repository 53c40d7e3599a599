/*
 * Holds one day's AI results as JSON text and parses them with Gson on demand.
 */
package com.solnevik.onediary.bean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class AIResponseGroupByDay(
    val aiResponses: String?,
    val date: String
) {
    fun getAiResponseList(): List<AIResponse> {
        // The brackets make the text a JSON array. Null text or a parse failure gives an empty
        // list.
        val strJson = "[${aiResponses ?: ""}]"
        return try {
            val type = object : TypeToken<List<AIResponse>>() {}.type
            Gson().fromJson<List<AIResponse>>(strJson, type)
        } catch (e: Exception) {
            ArrayList()
        }
    }

}
