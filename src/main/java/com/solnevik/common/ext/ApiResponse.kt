/*
 * Gson-mapped server reply holding a return code, error message and typed payload; success means
 * the code is exactly SUCCESS.
 */
package com.solnevik.common.ext

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("returncode")
    var returnCode: String = "",
    @SerializedName("errormsg")
    var msg: String? = "",
    @SerializedName("data")
    var data: T? = null
) {

    // 成功响应
    val isSuccess: Boolean
        get() = returnCode == "SUCCESS"
}
