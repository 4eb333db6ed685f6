/*
 * Keeps the session in one private SharedPreferences file named "robotmanager", exposed as typed
 * properties. Each string property reads its key with an empty default and writes with apply(), so
 * the new value is readable at once and reaches disk in the background. The user, the robot and
 * the community are stored as Gson JSON and read back through fromJson. The JvmName annotations
 * rename generated accessors so that the explicit setROBOTDEVICE and getUserInfo functions can
 * exist beside them for Java callers without a signature clash.
 */
package com.miretix.robotmanager.utils

import android.content.Context
import com.google.gson.Gson
import com.miretix.robotmanager.App
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.bean.UserInfo
import com.miretix.robotmanager.bean.crowdRobot

/**
 * The saved session: the signed-in user, the tokens, the chosen robot and community. Kept in
 * SharedPreferences; clear() forgets all of it.
 */
object DataSaveUtils {

    private val gson = Gson()
    /**
     * A getter, so the preferences are looked up from App.instance on every access rather than
     * held in a field.
     */
    private val preferences get() = App.instance.getSharedPreferences("robotmanager", Context.MODE_PRIVATE)

    /**
     * A missing key and a stored null both come back as "", which fromJson and the callers treat
     * as nothing saved.
     */
    private fun string(key: String) = preferences.getString(key, "") ?: ""
    private fun put(key: String, value: String) = preferences.edit().putString(key, value).apply()

    var USER_INFO_JSON: String
        get() = string("userInfoJson")
        set(value) = put("userInfoJson", value)

    var TOKEN: String
        get() = string("token")
        set(value) = put("token", value)

    var USERNAME: String
        get() = string("username")
        set(value) = put("username", value)

    var PWD: String
        get() = string("pwd")
        set(value) = put("pwd", value)

    var REFRESHTOKEN: String
        get() = string("refreshToken")
        set(value) = put("refreshToken", value)

    var ACCESSTOKEN: String
        get() = string("accessToken")
        set(value) = put("accessToken", value)

    /** The chosen robot, as JSON. */
    @set:JvmName("putROBOTDEVICE")
    var ROBOTDEVICE: String
        get() = string("robotDevice")
        set(value) = put("robotDevice", value)

    /**
     * The property setter is compiled as putROBOTDEVICE, which leaves this name free; it writes
     * the same "robotDevice" key.
     */
    fun setROBOTDEVICE(json: String) {
        ROBOTDEVICE = json
    }

    var IS_AGREE_AGREEMENT: Boolean
        get() = preferences.getBoolean("isAgreeAgreement", false)
        set(value) = preferences.edit().putBoolean("isAgreeAgreement", value).apply()

    /** The signed-in user, from USER_INFO_JSON; null when none is saved. */
    @get:JvmName("userInfo")
    val userInfo: UserInfo?
        get() = fromJson(USER_INFO_JSON, UserInfo::class.java)

    fun getUserInfo(): UserInfo? = userInfo

    /** The chosen robot, from ROBOTDEVICE; null when none is chosen. */
    val selectRobot: crowdRobot?
        get() = fromJson(ROBOTDEVICE, crowdRobot::class.java)

    fun getCurrentCommunity(): CommunityBean? = fromJson(string("currentCommunity"), CommunityBean::class.java)

    /**
     * Passing null stores "", so getCurrentCommunity afterwards returns null instead of an object.
     */
    fun setCurrentCommunity(community: CommunityBean?) = put("currentCommunity", if (community == null) "" else gson.toJson(community))

    /**
     * Removes every key in the file, IS_AGREE_AGREEMENT included, not only the session values.
     */
    fun clear() = preferences.edit().clear().apply()

    /**
     * runCatching catches Gson's exception on malformed JSON, so a corrupt entry reads as null
     * instead of throwing.
     */
    private fun <T> fromJson(json: String, type: Class<T>): T? =
        if (json.isEmpty()) null else runCatching { gson.fromJson(json, type) }.getOrNull()
}
