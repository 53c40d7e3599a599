package com.solnevik.common.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solnevik.onediary.bean.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiResponseTest {
    private val type = object : TypeToken<ApiResponse<UserInfo>>() {}.type

    @Test
    fun onlyTheExactSuccessCodeIsASuccess() {
        val ok: ApiResponse<UserInfo> = Gson().fromJson(
            """{"returncode":"SUCCESS","errormsg":null,"data":{"uniqueCode":"u1","timeZoneId":8}}""", type
        )
        assertTrue(ok.isSuccess)
        assertEquals("u1", ok.data?.uniqueCode)
        assertEquals(8, ok.data?.timeZoneId)

        val failed: ApiResponse<UserInfo> = Gson().fromJson("""{"returncode":"FAIL","errormsg":"no user"}""", type)
        assertFalse(failed.isSuccess)
        assertEquals("no user", failed.msg)
        assertFalse(ApiResponse<UserInfo>().isSuccess)
        assertFalse(ApiResponse<UserInfo>(returnCode = "success").isSuccess)
    }
}
