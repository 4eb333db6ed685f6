/*
 * Keeps one MQTT client, created by init and started by connect, and passes incoming messages on
 * to registered callbacks. init must come before connect. Because init first closes any earlier
 * client, calling it again switches broker or credentials. The session is clean and held in
 * memory, so every connection, including automatic reconnects, subscribes again in
 * connectComplete. publish and clear log errors instead of throwing.
 */
package com.miretix.module_mqtt

import android.content.Context

import com.miretix.module_mqtt.bean.CommonData
import com.miretix.module_mqtt.bean.SubscribeRobot
import com.miretix.module_mqtt.bean.SubscribeYDK
import com.elvishew.xlog.XLog
import com.google.gson.Gson

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's one MQTT connection. On each (re)connection it subscribes to this client's request
 * topics ("ROBOT/robotResponse/<clientId>", "YDK/robotResponse/<clientId>"); each message there is
 * a CommonData handed to the callbacks, on the client's thread. Replies go out through publish.
 *
 * The system property [BROKER] (e.g. "tcp://127.0.0.1:1883") points the broker URL at another
 * broker; unset, the URL stays as given.
 */
class MqttManager private constructor() {
    /**
     * Set by init and appended to the subscribed topics; it is empty before init.
     */
    var clientId: String = ""
        private set
    private var client: MqttAsyncClient? = null
    private var options = MqttConnectOptions()
    /**
     * A copy-on-write list lets callbacks be added or removed from other threads while
     * messageArrived iterates over it.
     */
    private val callbacks = CopyOnWriteArrayList<OnCommonMessageCallback>()
    private val mGson = Gson()

    interface OnCommonMessageCallback {
        fun onCommonMessage(commonData: CommonData)
    }

    fun init(context: Context, serverURI: String, clientId: String, userName: String, password: String) {
        // The previous client is closed first. Callbacks registered earlier stay and receive the
        // new client's messages.
        clear()
        this.clientId = clientId
        options = MqttConnectOptions().apply {
            this.userName = userName
            this.password = password.toCharArray()
            // After a lost connection the client reconnects by itself, and connectComplete runs
            // again with reconnect true.
            isAutomaticReconnect = true
        }
        // An unset or empty property falls back to serverURI.
        val uri = System.getProperty(BROKER).takeUnless { it.isNullOrEmpty() } ?: serverURI
        client = MqttAsyncClient(uri, clientId, MemoryPersistence()).apply { setCallback(mqttCallback) }
    }

    fun connect() {
        // Before init the client is null and nothing happens. Success needs no action because
        // subscribing happens in connectComplete.
        client?.connect(options, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {}

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                XLog.e("MQTT connect failed: ${exception?.message}")
            }
        })
    }

    /** Disconnects and drops the client; callbacks stay. */
    fun clear() {
        val c = client ?: return
        // client is cleared before closing, so publish and connect become no-ops even if closing
        // fails.
        client = null
        try {
            // Waits up to 2000 ms for the disconnect, which blocks the calling thread.
            if (c.isConnected) c.disconnect().waitForCompletion(2000)
            c.close(true)
        } catch (e: Exception) {
            XLog.e("MQTT close failed: ${e.message}")
        }
    }

    fun publish(topic: String, json: String) {
        try {
            // Sends at QoS 1, not retained. With no client the message is silently dropped.
            client?.publish(topic, json.toByteArray(), 1, false)
        } catch (e: Exception) {
            XLog.e("MQTT publish to $topic failed: ${e.message}")
        }
    }

    fun addOnCommonMessageCallback(callback: OnCommonMessageCallback) {
        // addIfAbsent keeps a callback from being registered twice and receiving each message
        // twice.
        callbacks.addIfAbsent(callback)
    }

    fun removeOnCommonMessageCallback(callback: OnCommonMessageCallback) {
        callbacks.remove(callback)
    }

    private val mqttCallback = object : MqttCallbackExtended {
        override fun connectComplete(reconnect: Boolean, serverURI: String?) {
            // Subscribes to both response topics at QoS 1 with clientId appended, so clientId "r1"
            // gives "ROBOT/robotResponse/r1".
            client?.subscribe(arrayOf(SubscribeRobot.responseTopic + clientId, SubscribeYDK.responseTopic + clientId), intArrayOf(1, 1))
        }

        override fun messageArrived(topic: String, message: MqttMessage) {
            // A message that is no CommonData is dropped: an exception here would end the connection.
            val commonData = try {
                // Gson returns null for an empty payload, and that case returns here too.
                mGson.fromJson(String(message.payload), CommonData::class.java) ?: return
            } catch (e: Exception) {
                XLog.e("MQTT message on $topic dropped: ${e.message}")
                return
            }
            // Every callback receives the same CommonData object on the client's thread, so a slow
            // callback delays the rest.
            callbacks.forEach { it.onCommonMessage(commonData) }
        }

        override fun connectionLost(cause: Throwable?) {
            XLog.e("MQTT connection lost: ${cause?.message}")
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {}
    }

    companion object {
        const val BROKER = "robotmanager.mqtt"

        /**
         * Created along with the companion; every caller shares this instance and its client.
         */
        private val instance = MqttManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
