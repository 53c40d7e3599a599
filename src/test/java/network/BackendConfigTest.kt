package network

import backend.BackendServer
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The quotes of the day come from the backend's data file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendConfigTest {
    private val api get() = NetworkClient.apiService

    @Before
    fun startBackend() {
        System.setProperty("diary.api.url", "http://localhost:${BackendServer.start(0)}/")
    }

    @After
    fun stopBackend() = BackendServer.stop()

    @Test
    fun quotesFollowTheDay() = runBlocking {
        val berlin = TimeZone.getTimeZone("Europe/Berlin")
        val day = Calendar.getInstance(berlin).apply { set(2024, Calendar.MARCH, 10, 0, 30) }.timeInMillis
        val quote = api.fetchDailyQuotes(day, "Europe/Berlin", null, "DE").data!!
        assertEquals(20240310L, quote.dayFlag)
        // Half past midnight in Berlin is still the day before in UTC (offset 0 minutes).
        assertEquals(20240309L, api.fetchDailyQuotes(day, "Europe/Berlin", 0, "DE").data!!.dayFlag)
        assertEquals(quote.quotes, api.fetchDailyQuotes(day + 3_600_000, "Europe/Berlin", null, "DE").data!!.quotes)

        val earlier = api.getQuotes(quote.id, 1, dayFlag = quote.dayFlag).data!!
        assertEquals((20240229L..20240229L) + (20240301L..20240309L), earlier.map { it.dayFlag })
        val later = api.getQuotes(quote.id, 2, dayFlag = quote.dayFlag).data!!
        assertEquals((20240311L..20240320L).toList(), later.map { it.dayFlag })
        assertTrue(later.all { it.timeStamp > quote.timeStamp })
        assertFalse(api.fetchDailyQuotes(0L, "UTC", null, "US").isSuccess)
    }
}
