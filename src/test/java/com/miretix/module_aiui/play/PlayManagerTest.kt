/*
 * Checks that a musicX result from the AIUI engine makes AIUIManager's play manager play the song
 * address the server stores for that item. The test sets a device id, starts AIUIManager as a
 * phone robot and looks up the audiopath of item KW-1001. It registers that address with
 * ShadowMediaPlayer, feeds a simulated result naming the item, and waits for the player wrapper to
 * report that address as playing.
 */
package com.miretix.module_aiui.play

import com.iflytek.aiui.AIUISimulator
import com.miretix.libcommon.utils.SharedPreferencesUtils
import com.miretix.module_aiui.aiui.AIUIManager
import com.miretix.module_aiui.bean.RobotType
import com.miretix.robotmanager.AppRule
import com.miretix.stubs.server.Store
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PlayManagerTest {

    @get:Rule
    val app = AppRule()

    @After
    fun tearDown() {
        // Shuts AIUIManager down after each test so the next test starts again from init.
        AIUIManager.get().onDestory()
    }

    @Test
    fun musicCommandPlaysTheAddressTheServerGives() {
        SharedPreferencesUtils.DEVICE_ID = "PHONE-0001"
        AIUIManager.get().init(RuntimeEnvironment.getApplication(), RobotType.PHONE_ROBOT)
        val url = Store.str(app.server.store().find("musicSongs", "itemid", "KW-1001"), "audiopath")
        // Robolectric's player rejects a data source it has no media info for. Here the duration
        // is 1000 ms and the preparation delay is 0 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 0))

        AIUISimulator.result("tpp", """{"intent": {"rc": 0, "text": "来首歌", "service": "musicX",
            "category": "IFLYTEK.musicX", "semantic": [{"intent": "RANDOM_SEARCH", "slots": []}],
            "answer": {"type": "T", "text": "请欣赏月亮代表我的心"},
            "data": {"result": [{"itemid": "KW-1001", "albumid": "KWA-101", "songname": "月亮代表我的心"}]}}}""")

        val player = AIUIManager.get().playManager!!.aiuiPlayerWrapper!!
        // url!! fails the test if the store has no such song. PlayState(true, url) is the wrapper
        // reporting that it plays this address.
        assertTrue(app.await { player.liveState.value == AIUIPlayerWrapper.PlayState(true, url!!) })
        assertTrue(player.isActive)
    }
}
