package com.solnevik.onediary.widget.backup

import backend.BackendServer
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The backup's Drive calls reach the Drive replacement at the configured root URL and keep what they write. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DriveHelperTest {
    private lateinit var drive: DriveHelper

    @Before
    fun startDrive() {
        System.setProperty("diary.drive.url", "http://localhost:${BackendServer.start(0)}/")
        drive = DriveHelper(Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory(), null).build())
    }

    @After
    fun stopDrive() = BackendServer.stop()

    @Test
    fun backupFilesRoundTrip() {
        val root = drive.ensureFolderPath("OneDiary")!!
        assertEquals(root.id, drive.ensureFolderPath("OneDiary")!!.id)
        drive.saveFile("diaryInfo", root.id, "[1]".toByteArray())
        drive.saveFile("diaryInfo", root.id, "[1,2]".toByteArray())
        val media = drive.createFolder("1700000000000", root.id)!!
        drive.createFile("it's.jpg", media.id, byteArrayOf(1, 2, 3))

        assertEquals(listOf("diaryInfo", "1700000000000"), drive.queryFiles("'${root.id}' in parents and trashed = false")!!.map { it.name })
        assertEquals("[1,2]", drive.readFileText(drive.findFile("diaryInfo", root.id)!!.id))
        val photo = drive.findFile("it's.jpg", media.id)!!
        assertArrayEquals(byteArrayOf(1, 2, 3), drive.openFileStream(photo.id).use { it.readBytes() })
        assertNull(drive.findFile("it's.jpg", media.id, isFile = false))

        drive.deleteFolderContents(media.id, true)
        assertNull(drive.findFile("1700000000000", root.id, isFile = false))
        assertEquals(listOf("diaryInfo"), drive.listFiles(root.id).map { it.name })
    }
}
