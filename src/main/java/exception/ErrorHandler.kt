package exception

import com.solnevik.common.ext.ApiResponse

/**
 * Turns a failed request (any throwable) into a failed [ApiResponse] carrying the error's message.
 */
object ErrorHandler {

    fun handle(t: Throwable) = Failure(t.message ?: t.javaClass.name)

    class Failure(val message: String) {
        fun <T> toResponse(): ApiResponse<T> = ApiResponse(returnCode = "ERROR", msg = message)
    }
}
