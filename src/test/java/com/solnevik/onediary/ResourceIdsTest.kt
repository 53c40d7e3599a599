package com.solnevik.onediary

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The generated R keeps the ids of the first commit's R$*.java files, and they resolve. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App's config fetch would outlive this short test and reach the next test's backend
class ResourceIdsTest {
    @Test
    fun pinnedIdsResolveToTheirResources() {
        assertEquals(0x7f0a0071, R.id.appBarLayout)
        assertEquals(0x7f120024, R.string.app_name)
        val context = RuntimeEnvironment.getApplication()
        assertEquals("appBarLayout", context.resources.getResourceEntryName(0x7f0a0071))
        assertEquals(context.getString(R.string.app_name), context.resources.getString(0x7f120024))
    }
}
