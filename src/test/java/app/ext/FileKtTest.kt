/*
 * Exercises the File extensions in a JUnit temporary folder. deleteFile empties a directory tree
 * but keeps the directory. moveFile and copyFileTo create a missing target folder. isImageFile
 * goes by the extension, in any letter case.
 */
package app.ext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** Each File helper does what its name says. */
class FileKtTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun deleteMoveCopyAndImageCheck() {
        val dir = tmp.newFolder("media")
        val audio = File(dir, "a.aac").apply { writeText("rec") }
        File(dir, "sub").mkdirs()
        File(dir, "sub/b.png").writeText("png")
        // The nested folder and its file are removed along with a.aac, yet the directory itself
        // stays.
        assertTrue(dir.deleteFile())
        assertTrue(dir.exists())
        assertTrue(dir.listFiles()!!.isEmpty())

        val src = tmp.newFile("c.aac").apply { writeText("take") }
        val moved = File(tmp.root, "diary/1.aac")
        // The target's folder diary does not exist yet, so the move also has to create it.
        assertTrue(src.moveFile(moved))
        assertFalse(src.exists())
        assertEquals("take", moved.readText())
        assertTrue(moved.copyFileTo(File(tmp.root, "copy/1.aac")))
        assertTrue(moved.exists())
        // a.aac went when the media folder was emptied above.
        assertFalse(audio.exists())

        // An upper-case extension still counts, and a folder before the name makes no difference.
        assertTrue(File("x/photo.PNG").isImageFile())
        assertTrue(File("photo.jpg").isImageFile())
        assertFalse(File("note.txt").isImageFile())
        assertFalse(File("clip.aac").isImageFile())
    }
}
