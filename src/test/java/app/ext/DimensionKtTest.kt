/*
 * Checks the dimension extensions at xxhdpi, where both density and scaled density are 3, so each
 * conversion multiplies or divides by 3.
 */
package app.ext

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** px→dp and sp→px convert in the direction their names say (density 3 at xxhdpi). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "xxhdpi")
class DimensionKtTest {
    @Test
    fun conversionsFollowTheirNames() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.application = app
        assertEquals(10, 30f.pxToDp())
        // 14 / 3 is about 4.67, and the result is 5, so pxToDp rounds rather than truncating.
        assertEquals(5, 14f.pxToDp())
        assertEquals(36, app.spToPx(12))
        assertEquals(30, 10.dpToPxInt())
    }
}
