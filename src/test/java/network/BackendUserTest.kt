package network

import backend.BackendServer
import com.solnevik.common.ext.ApiResponse
import com.solnevik.onediary.bean.UserInfo
import exception.ErrorHandler
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Register, login, notification switches and feedback through the app's client, kept by the backend. */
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

    private fun json(text: String) = text.toRequestBody("application/json".toMediaType())

    private fun register(openId: String) = runBlocking {
        api.register(json("""{"openId":"$openId","timeZone":"Asia/Kolkata","countryCode":"IN"}""")).data!!
    }

    @Test
    fun registerThenLoginKeepsTheCodeAndToken() = runBlocking {
        val user = register("device-1")
        assertEquals(330, user.timeZoneId)
        assertEquals(user.uniqueCode, register("device-1").uniqueCode)
        val login = api.login(uniqueCode = user.uniqueCode, pushToken = "token-1")
        assertTrue(login.isSuccess)
        assertEquals(user.uniqueCode, login.data!!.uniqueCode)
        assertEquals("token-1", api.login(uniqueCode = user.uniqueCode, pushToken = null).data!!.pushToken)
        assertFalse(api.login(uniqueCode = "nobody", pushToken = null).isSuccess)
    }

    @Test
    fun notificationSwitchesAreStoredPerType() = runBlocking {
        val code = register("device-2").uniqueCode
        assertTrue(api.EveningNotificationPost(code, 2, "token-2", 1).isSuccess)
        assertTrue(api.EveningNotificationPost(code, 3, null, 1).isSuccess)
        assertTrue(api.EveningNotificationPost(code, 3, null, 0).isSuccess)
        val user: UserInfo = api.login(uniqueCode = code, pushToken = null).data!!
        assertEquals(listOf(0, 1, 0), listOf(user.notifyOff, user.summaryOff, user.dailyOff))
        assertEquals("token-2", user.pushToken)
        assertFalse(api.EveningNotificationPost(code, 4, null, 1).isSuccess)
    }

    @Test
    fun feedbackIsStored() = runBlocking {
        assertTrue(api.postFeedback(json("""{"content":"Lovely app"}""")).isSuccess)
        assertFalse(api.postFeedback(json("""{"content":" "}""")).isSuccess)
        assertEquals(listOf("Lovely app"), BackendServer.feedback())
    }

    @Test
    fun anUnreachableBackendGivesAFailedResponse() = runBlocking {
        BackendServer.stop()
        val response: ApiResponse<UserInfo> = runCatching { api.login(uniqueCode = "u", pushToken = null) }
            .getOrElse { ErrorHandler.handle(it).toResponse() }
        assertFalse(response.isSuccess)
        assertTrue(response.msg!!.isNotEmpty())
    }
}
