package com.miretix.module_user.activity.feedback

import com.miretix.module_user.bean.FeedbackBean
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class FeedBackTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun uploadedPhotosAreSentWithTheFeedback() {
        app.signIn()
        val context = RuntimeEnvironment.getApplication()
        val photo = File(context.cacheDir, "crack.jpg").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        val vm = FeedBackViewModel()
        val bean = FeedbackBean("customer", "", "", arrayListOf(), 0, "", "", "", false, "", "")
        vm.updateImgs(context, arrayListOf(photo), bean)
        app.await { bean.feedbackFiles.isNotEmpty() }
        bean.feedbackContent = "屏幕有裂痕"
        bean.userAccount = "10001"
        vm.updateFeedback(bean)
        app.await { vm.isFinish.value == true }
        val sent = app.server.store().all("feedbacks").single()
        assertEquals("屏幕有裂痕", sent.get("feedbackContent").asString)
        val url = sent.getAsJsonArray("feedbackFiles")[0].asJsonObject.get("filePath").asString
        assertArrayEquals(byteArrayOf(7, 8, 9), URL(url).readBytes())
    }
}
