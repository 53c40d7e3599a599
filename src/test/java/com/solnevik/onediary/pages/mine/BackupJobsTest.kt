/*
 * Robolectric tests of diary backup and restore against a local backend server whose URL replaces
 * the Drive address. Before each test the server starts, the Drive URL property is set, the Room
 * database is emptied and the Google account is signed out; after each test all of this is undone.
 * The first test drives BackupActivity through sign-in, backup, restore and logout, and compares
 * the restored rows and photo with what was saved. The second calls BackupHelper directly and
 * checks, through DriveHelper, what reaches Drive before and after sign-in and after diaries are
 * deleted. Both tests share the database, the files under AppSettings.appDataDir and the sign-in
 * state.
 */
package com.solnevik.onediary.pages.mine

import android.Manifest
import android.app.Activity
import android.os.Looper
import androidx.core.view.isVisible
import backend.BackendServer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.BgEntity
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.MediaEntity
import com.solnevik.onediary.room.entity.StickerEntity
import com.solnevik.onediary.waitFor
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.onediary.widget.backup.BackupHelper
import com.solnevik.onediary.widget.backup.DriveHelper
import java.io.File
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Back up to the Drive replacement in the backend server and restore from it. */
@RunWith(RobolectricTestRunner::class)
class BackupJobsTest {
    private val db get() = DbUtils.getDatabase()
    private val context get() = RuntimeEnvironment.getApplication()
    private val client get() = GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN)

    @Before
    fun startBackend() {
        // Drive only: the backend's API URL stays as it was, so App's start-up work seeds no sample diary meanwhile.
        System.setProperty("diary.drive.url", "http://localhost:${BackendServer.start(0)}/")
        db.clearAllTables()
        // Each test starts signed out; the second test relies on this for its first backup to send
        // nothing.
        client.signOut()
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
        // Cleared so that code run later reads the default Drive address again.
        System.clearProperty("diary.drive.url")
        db.clearAllTables() // the database outlives the test
    }

    /** A diary whose media folder holds one photo, with a background and a sticker. */
    private fun diary(folder: String, photo: String): Long {
        // The photo holds the folder name's bytes, so a restored copy can be checked against it.
        // The folder must parse as a Long, because it also gives the diary date: "1700000000000"
        // becomes Date(1700000000000).
        val path = File(AppSettings.appDataDir, "$folder/$photo").apply { parentFile!!.mkdirs(); writeBytes(folder.toByteArray()) }.path
        val id = db.diaryDao().insert(
            DiaryEntity(title = DiaryTitleBean(title = "T$folder"), plainText = "text", date = Date(folder.toLong()), mediaFolder = folder)
        )
        db.mediaDao().insertAll(listOf(MediaEntity(0, id, 0, photo, 0, path, path)))
        db.bgDao().insert(BgEntity(0, id, 7, true, "bg.png", null, null))
        db.stickerDao().insertAll(listOf(StickerEntity(0, id, "s.png", .5f, .5f, .2f, .2f)))
        return id
    }

    @Test
    fun backupThenRestoreBringsTheDiariesBack() = runBlocking {
        // The photo name holds a single quote, the character that delimits strings in Drive
        // queries such as the one below.
        diary("1700000000000", "it's.png")
        val screen = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        assertFalse(screen.binding.backupLayout.isEnabled)
        screen.binding.tvLogin.performClick()
        val signIn = shadowOf(screen).nextStartedActivityForResult
        // The sign-in activity's own intent is sent back as its result data; idling the main
        // looper runs the result handling before the email is read.
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("user@localhost", screen.binding.tvEmail.text.toString())

        screen.binding.backupLayout.performClick()
        // The job counts as finished once the latest dialog is no longer showing.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        val saved = db.diaryDao().getAll().single()
        assertTrue(saved.diaryEntity.isBackup)

        // The rows and the media folder are wiped, so restore can only get them back from Drive.
        db.clearAllTables()
        File(AppSettings.appDataDir, "1700000000000").deleteRecursively()
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.binding.restoreLayout.performClick()
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        val back = db.diaryDao().getAll().single()
        // The restored entity is compared with isBackup forced to true, so the id and every other
        // field must match whatever restore sets that flag to.
        assertEquals(saved.diaryEntity, back.diaryEntity.copy(isBackup = true))
        // Media, background and sticker rows must also match once the entity is swapped in.
        assertEquals(saved.copy(diaryEntity = back.diaryEntity), back)
        assertArrayEquals("1700000000000".toByteArray(), File(back.mediaEntities!!.single().path).readBytes())

        screen.binding.logoutLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.binding.tvLogin.isVisible && !screen.binding.backupLayout.isEnabled)
        assertNull(GoogleSignIn.getLastSignedInAccount(context))
    }

    /** Signed out nothing is sent; a diary deleted for good leaves Drive and the device; the sample diary has no media folder. */
    @Test
    fun deletedDiariesLeaveDriveAndDeviceAndTheSampleSendsNoFolder() = runBlocking {
        val keep = diary("1700000000000", "it's.png")
        val gone = diary("1700000001000", "old.png")
        // The demo diary has no media folder, so Drive gets no folder for it.
        val sample = db.diaryDao().insert(DiaryEntity(plainText = "sample", isDemo = true))
        val drive = DriveHelper(Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory(), null).build())
        BackupHelper(context).backup()
        // While signed out, backup leaves all three diaries unsent and creates no OneDiary folder.
        assertEquals(3, db.diaryDao().getNotBackedUp().size)
        assertNull(drive.findFile("OneDiary", isFile = false))

        // Signs in without an activity, so the next backup uploads.
        GoogleSignIn.getSignedInAccountFromIntent(client.signInIntent)
        BackupHelper(context).backup()
        val root = drive.findFile("OneDiary", isFile = false)!!
        val children = { drive.queryFiles("'${root.id}' in parents and trashed = false")!!.map { it.name } }
        // There are three children, not four: two media folders and diaryInfo, with no folder for
        // the sample.
        assertEquals(listOf("diaryInfo", "1700000000000", "1700000001000"), children())

        for (id in listOf(gone, sample)) db.diaryDao().update(db.diaryDao().getDiaryInfoById(id).diaryEntity.copy(isDeleted = true))
        BackupHelper(context).backup()
        // Only one OneDiary folder exists, so the second backup reused the first root.
        assertEquals(1, drive.queryFiles("name = 'OneDiary' and trashed = false")!!.size)
        assertEquals(listOf("diaryInfo", "1700000000000"), children())
        // diaryInfo keeps the deleted entries, flagged isDeleted.
        assertTrue(drive.readFileText(drive.findFile("diaryInfo", root.id)!!.id).contains("\"isDeleted\":true")) // the latest snapshot
        // After the backup, the deleted rows are gone from the local database.
        assertEquals(listOf(keep), db.diaryDao().getAll().map { it.diaryEntity.id })
        assertFalse(File(AppSettings.appDataDir, "1700000001000/old.png").exists())
        assertTrue(File(AppSettings.appDataDir, "1700000000000/it's.png").exists())
        // The deleted diary's photo is removed, but the kept diary's files and app.db in the same
        // directory remain.
        assertTrue(File(AppSettings.appDataDir, "app.db").exists())
    }
}
