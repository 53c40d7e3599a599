package network

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** AI analysis, chat, letters and the social import: answers computed from what is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendAiTest {
    private val api get() = NetworkClient.apiService
    private lateinit var code: String

    @Before
    fun startBackendAndRegister() = runBlocking {
        System.setProperty("diary.api.url", "http://localhost:${BackendServer.start(0)}/")
        code = api.register(json("""{"openId":"device","timeZone":"UTC","countryCode":"GB"}""")).data!!.uniqueCode
    }

    @After
    fun stopBackend() = BackendServer.stop()

    private fun json(text: String) = text.toRequestBody("application/json".toMediaType())

    @Test
    fun analysisFollowsTheWordsOfTheText() = runBlocking {
        val happy = api.analyzeText("Sunday,A happy, calm walk by the lake with my family", null, code, 0).data!!
        assertEquals(2, happy.emotionId)
        assertEquals(listOf(43L, 45L, 48L), happy.eventIds.sorted())
        val sad = api.analyzeText("Monday,Tired and stressed at the office, a sad day", 4, code, 0).data!!
        assertTrue(sad.score < happy.score)
        assertEquals(listOf(42L), sad.eventIds)
        assertEquals(4, sad.userEmotion)
        assertNotEquals(happy.advice, sad.advice)
    }

    @Test
    fun chatRepliesToTheLastMessage() = runBlocking {
        val reply = api.chat(json("""{"uniqueCode":"$code","messages":["My diary","Advice","","I feel lonely tonight",""]}""")).data!!
        assertTrue(reply.contains("I feel lonely tonight"))
        assertNotEquals(reply, api.chat(json("""{"uniqueCode":"$code","messages":["I had a great day"]}""")).data)
    }

    @Test
    fun lettersArriveAndAreMarkedRead() = runBlocking {
        assertEquals(1, api.getDiaryByCode(code).data)
        api.analyzeText("Day,We cooked dinner together", null, code, 0)
        val letters = api.getAiLetters(code).data!!
        assertEquals(2, letters.size)
        assertTrue(letters[0].content.contains("5 words"))
        api.readAiLetter(code, letters[0].id)
        assertEquals(listOf(1, 0), api.getAiLetters(code).data!!.map { it.readFlag })
        assertEquals(1, api.getDiaryByCode(code).data)
    }

    @Test
    fun importBuildsADiaryFromTheToken() = runBlocking {
        val diary = api.importDiary("EAAB-token-9f3c").data!!
        val text = diary.plainText!!
        assertTrue(text.contains("9f3c"))
        assertTrue(diary.content.contains("9f3c"))
        assertNotEquals(diary.title, api.importDiary("another-token").data!!.title)
    }
}
