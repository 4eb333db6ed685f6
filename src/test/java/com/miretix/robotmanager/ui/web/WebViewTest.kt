/*
 * Robolectric tests of the two web screens: the user agreement opened from the About list into
 * WebViewActivity, and NativeWebViewActivity opened by route with a title and URL. Each test
 * checks the title, checks that the loaded URL points at app.server, and fetches that page to
 * check its text.
 */
package com.miretix.robotmanager.ui.web

import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.ui.about.AboutListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun agreementOpensFromAboutWithTheServedPage() {
        ARouter.getInstance().build("/About/List").navigation()
        app.launch<AboutListActivity>(app.nextStarted()!!).mActivityBinding.aboutConsUserAgreement.performClick()
        val web = app.launch<WebViewActivity>(app.nextStarted()!!)
        assertEquals("用户协议", web.mActivityBinding.ownerTxtTitle.text.toString())
        // Without the X5 core, the X5 WebView runs the system WebView inside.
        val url = shadowOf(web.mActivityBinding.ownerWeb.view as WebView).lastLoadedUrl
        // The https host becomes the first path segment after the server's url(), so api.example
        // and its path follow it directly.
        assertEquals(app.server.url() + "api.example/apk/privacypolicy/UserAgreement.html", url)
        assertTrue(URL(url).readText().contains("用户协议"))
    }

    @Test
    fun nativeWebViewLoadsTheServedPage() {
        ARouter.getInstance().build("/App/Native/Web/View").withString("Title", "隐私协议")
            .withString("Url", "https://docs.example/apk/privacypolicy/policy.html").navigation()
        val web = app.launch<NativeWebViewActivity>(app.nextStarted()!!)
        assertEquals("隐私协议", web.mActivityBinding.ownerTxtTitle.text.toString())
        val url = shadowOf(web.mActivityBinding.ownerWebView).lastLoadedUrl
        // As above, the https URL given to the route is expected as url() followed by docs.example
        // and its path.
        assertEquals(app.server.url() + "docs.example/apk/privacypolicy/policy.html", url)
        assertTrue(URL(url).readText().contains("隐私"))
    }
}
