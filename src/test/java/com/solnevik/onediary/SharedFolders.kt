package com.solnevik.onediary

import androidx.core.content.FileProvider

/**
 * Robolectric gives each test new app folders but keeps static state from test to test:
 * FileProvider would still share from the folders of the first test that shared a file.
 */
fun forgetSharedFolders() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
