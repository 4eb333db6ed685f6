/*
 * Runs each test against a real mosquitto broker on a free port. startBroker points MqttManager at
 * it through a system property, connects a paho client named server, and queues every reply
 * published on any +/robotPublish/USER topic before RobotDoManager.initMqtt starts the app side.
 * command publishes as the server and returns the first queued reply, so every test consumes
 * replies in the order its commands were sent. stopBroker undoes these steps in reverse, with the
 * app side first.
 */
package com.miretix.robotmanager.mqtt

import com.miretix.module_mqtt.MqttManager
import com.miretix.module_mqtt.bean.CommonData
import com.miretix.module_mqtt.bean.SubscribeYDK
import com.miretix.robotmanager.AppRule
import com.google.gson.Gson
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue

/**
 * Commands from a real broker (mosquitto, started per test) through RobotDoManager as MainActivity
 * starts it, to the YDK terminal stand-in and back as replies on the publish topics.
 */
@RunWith(RobolectricTestRunner::class)
class RobotDoManagerTest {

    @get:Rule
    val app = AppRule()

    private lateinit var broker: Process
    private lateinit var server: MqttClient
    private val replies = LinkedBlockingQueue<Pair<String, CommonData>>()

    @Before
    fun startBroker() {
        // The OS picks a free port; the socket is closed at once so mosquitto can bind that port.
        val port = ServerSocket(0).use { it.localPort }
        // Output is discarded so the broker never waits on an unread pipe.
        broker = ProcessBuilder("/usr/sbin/mosquitto", "-p", "$port").redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        // Set before initMqtt at the end of this method and cleared in stopBroker, so no later
        // test sees this port.
        System.setProperty(MqttManager.BROKER, "tcp://127.0.0.1:$port")
        server = MqttClient("tcp://127.0.0.1:$port", "server", MemoryPersistence())
        // The broker may not be listening yet right after it starts, so connecting is retried
        // until it succeeds.
        assertTrue(app.await { runCatching { server.connect() }.isSuccess })
        // The + wildcard matches one topic level, so replies under both YDK and ROBOT arrive here
        // and the tests check which prefix was used.
        server.subscribe("+/robotPublish/$USER") { topic, message ->
            replies.add(topic to Gson().fromJson(String(message.payload), CommonData::class.java))
        }
        // Runs only after the server has subscribed, so no reply is published before the queue
        // listens.
        RobotDoManager.get().initMqtt(RuntimeEnvironment.getApplication(), USER)
    }

    @After
    fun stopBroker() {
        // The app side is shut down while the broker still runs.
        RobotDoManager.get().destory()
        MqttManager.getInstance().clear()
        server.disconnect()
        server.close()
        broker.destroy()
        // Waits for the process to exit before the next test starts its own broker.
        broker.waitFor()
        System.clearProperty(MqttManager.BROKER)
    }

    /** Sends a command as the server does (retained, so it waits until the app has subscribed) and returns the reply. */
    private fun command(type: String, data: String?): Pair<String, CommonData> {
        // QoS 1, and the retained flag set to true.
        server.publish("YDK/robotResponse/$USER", Gson().toJson(CommonData(type, data)).toByteArray(), 1, true)
        var reply: Pair<String, CommonData>? = null
        // poll does not block; await keeps calling it until a reply arrives and keeps that reply
        // in reply.
        assertTrue(app.await { replies.poll()?.also { reply = it } != null })
        return reply!!
    }

    @Test
    fun doorCommandReachesTheTerminalAndIsAnswered() {
        val (topic, reply) = command(SubscribeYDK.openDoorControl, """{"pass":"12345678"}""")
        assertEquals("YDK/robotPublish/$USER", topic)
        assertEquals(SubscribeYDK.openDoorControl, reply.subscribeType)
        // 1000 is the code of an accepted command.
        assertEquals(1000, reply.code)
        // app.server.commands() lists what reached the terminal; exactly one door command is
        // expected.
        assertEquals(listOf("ydk.door.open"), app.server.commands())
    }

    @Test
    fun refusalsAndFaultsAreAnswered() {
        val (topic, refused) = command(SubscribeYDK.personRegister, """{"pass":"wrong","person":{"id":"7"}}""")
        // A wrong pass is answered on the YDK topic with code 2000.
        assertEquals("YDK/robotPublish/$USER" to 2000, topic to refused.code)
        val (faultTopic, fault) = command(SubscribeYDK.openDoorControl, null)
        // A command with no data is answered on the ROBOT topic with code 3000 instead.
        assertEquals("ROBOT/robotPublish/$USER" to 3000, faultTopic to fault.code)
        // Neither the refused command nor the faulty one reaches the terminal.
        assertTrue(app.server.commands().isEmpty())
    }

    companion object {
        /**
         * The user id in every topic name, and the id passed to initMqtt.
         */
        const val USER = "10001"
    }
}
