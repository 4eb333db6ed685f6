/*
 * Writes four known bytes to a cache file and uploads it through FileUploadManager's COS manager
 * to the TEST folder as an image. It then reads the returned URL and checks that the same four
 * bytes come back.
 */
package com.miretix.libcommon.net

import com.miretix.libcommon.cos.CosFileBean
import com.miretix.libcommon.cos.CosFolderType
import com.miretix.libcommon.cos.FileType
import com.miretix.libcommon.cos.FileUploadManager
import com.miretix.robotmanager.AppRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL

/** An upload through the app's storage client lands on the stand-in, whose URL serves it back. */
@RunWith(RobolectricTestRunner::class)
class StorageTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun uploadedFileIsServedBack() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val url = runBlocking {
            // mCosManager is nullable, and the test fails with a NullPointerException if no
            // manager is set.
            FileUploadManager.mCosManager!!.updateSync(context, CosFileBean(CosFolderType.TEST, FileType.Image, file.path))
        }
        // readBytes opens a real connection, so the returned address must be reachable from the
        // test JVM.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), URL(url).readBytes())
    }
}
