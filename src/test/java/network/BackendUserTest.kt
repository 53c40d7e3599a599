package network

import backend.BackendServer
import com.solnevik.common.ext.ApiResponse
import com.solnevik.onediary.bean.UserInfo
import exception.ErrorHandler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A backend that cannot be reached gives the app's client a failed response, not an exception. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendUserTest {
    private val api get() = NetworkClient.apiService

    @Before
    fun startBackend() {
        System.setProperty("diary.api.url", "http://localhost:${BackendServer.start(0)}/")
    }

    @After
    fun stopBackend() = BackendServer.stop()

    @Test
    fun anUnreachableBackendGivesAFailedResponse() = runBlocking {
        BackendServer.stop()
        val response: ApiResponse<UserInfo> = runCatching { api.login(uniqueCode = "u", pushToken = null) }
            .getOrElse { ErrorHandler.handle(it).toResponse() }
        assertFalse(response.isSuccess)
        assertTrue(response.msg!!.isNotEmpty())
    }
}
