/*
 * Calls ApiCall.apiCall on IAppService under Robolectric, with AppRule providing the app and the
 * server, and checks three outcomes. An unauthorised call cancels the coroutine and starts
 * LoginActivity. An unreachable backend gives CODE_NET_ERROR. A request the server refuses keeps
 * the server's own code.
 */
package com.miretix.libcommon.net

import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.net.IAppService
import com.miretix.robotmanager.ui.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.CancellationException
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How ApiCall turns what a call meets into the result the callers check. */
@RunWith(RobolectricTestRunner::class)
class ApiCallTest {

    @get:Rule
    val app = AppRule()

    /**
     * A getter, so the service is requested on each use, after any BACKEND property a test has
     * set.
     */
    private val service get() = RetrofitHelper.getService("https://robot-api.example/", IAppService::class.java)

    @Test
    fun unauthorisedCallOpensNeedLogin() {
        // A 401 cancels the calling coroutine, so no result comes back; the need-login route leads to login.
        val result = runCatching { runBlocking { ApiCall().apiCall { service.findCommunityListById(10001) } } }
        // runCatching catches the CancellationException thrown out of runBlocking, so the test can
        // inspect it.
        assertTrue(result.exceptionOrNull() is CancellationException)
        assertEquals(LoginActivity::class.java.name, app.nextStarted()?.component?.className)
    }

    @Test
    fun networkFailureIsNetError() {
        // Port 1 on loopback, where the connection is expected to fail.
        System.setProperty(RetrofitHelper.BACKEND, "http://127.0.0.1:1/")
        val result = runBlocking { ApiCall().apiCall { service.findCommunityListById(10001) } }
        assertEquals(ApiCall.ApiException.CODE_NET_ERROR, result.code)
    }

    @Test
    fun refusedRequestKeepsServerCode() {
        // Signs in first so the request gets past login and reaches the server's refusal for id
        // -1.
        app.signIn()
        val result = runBlocking { ApiCall().apiCall { service.findCommunityUserById(-1) } }
        assertEquals(1001, result.code)
    }
}
