package com.solnevik.onediary.pages.home

import com.solnevik.common.ext.ApiResponse
import exception.ErrorHandler
import network.NetworkClient

internal suspend fun fetchUnreadLetterCount(uniqueCode: String): ApiResponse<Int> {
    // Any throwable, including network failure, becomes an error response instead of propagating.
    return try {
        NetworkClient.apiService.getUnreadLetterCount(uniqueCode)
    } catch (e: Throwable) {
        ErrorHandler.handle(e).toResponse()
    }
}
