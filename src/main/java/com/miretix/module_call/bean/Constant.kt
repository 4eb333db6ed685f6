/*
 * Groups integer codes for client login state, client failure reasons, call end reasons, call
 * states, call direction and call type in a companion object, so they are compile-time constants.
 * Values repeat across groups: 1 is CLIENT_STATE_IDLE, REASON_CLIENT_SDK_NOT_INIT,
 * REASON_STATE_SELF_CANCEL, STATE_PENDING, DIRECTION_CALL_IN and CALL_TYPE_VIDEO. A code therefore
 * only has meaning with the field that holds it.
 */
package com.miretix.module_call.bean

class Constant {

    companion object {

        /**
         * Client states run from 0, not initialised, to 4, logging out.
         */
        const val CLIENT_STATE_NOT_INIT = 0
        const val CLIENT_STATE_IDLE = 1
        const val CLIENT_STATE_LOGINING = 2
        const val CLIENT_STATE_LOGINED = 3

        const val CLIENT_STATE_LOGOUTING = 4

        const val REASON_CLIENT_CLIENT_NONE = 0
        const val REASON_CLIENT_SDK_NOT_INIT = 1

        const val REASON_CLIENT_INVALID_PARAM = 2

        const val REASON_CLIENT_CALL_FUNCTION_ERROR = 3

        const val REASON_CLIENT_TIMEOUT = 4

        const val REASON_CLIENT_NETWORK = 5

        const val REASON_CLIENT_APPKEY = 6

        const val REASON_CLIENT_AUTH = 7

        const val REASON_CLIENT_NOUSER = 8

        const val REASON_CLIENT_SERVER_LOGOUT = 9

        const val REASON_CLIENT_ANOTHER_DEVICE_LOGINED = 10

        const val REASON_CLIENT_SERVICE_ERROR = 11

        /**
         * REASON_CLIENT_OTHER is 100, leaving a gap after 11.
         */
        const val REASON_CLIENT_OTHER = 100


        /**
         * Call end reasons start at 1, so 0 is not a reason code in this group.
         */
        const val REASON_STATE_SELF_CANCEL = 1
        const val REASON_STATE_CANCEL = 2
        const val REASON_STATE_ANSWER_FAIL = 3
        const val REASON_STATE_REASON_DECLINE = 4
        const val REASON_STATE_USER_OFFLINE = 5
        const val REASON_STATE_NOT_FOUND = 6
        const val REASON_STATE_BUSY = 7
        const val REASON_STATE_OK = 8
        const val REASON_STATE_OTHER = 9
        const val REASON_STATE_NETWORK = 10


        /**
         * Call states run 0 to 8; CallBean's default of -1 lies outside this range.
         */
        const val STATE_INIT = 0

        const val STATE_PENDING = 1

        const val STATE_CONNECTING = 2

        const val STATE_TALKING = 3

        const val STATE_MISSED = 4

        const val STATE_CANCEL = 5

        const val STATE_CANCELED = 6

        const val STATE_OK = 7

        const val STATE_ERROR = 8


        /**
         * Directions are 1 and 2; CallInfo's default of 0 is neither.
         */
        const val DIRECTION_CALL_IN = 1

        const val DIRECTION_CALL_OUT = 2


        /**
         * CALL_TYPE_VIDEO is the default call type in CallInfo.
         */
        const val CALL_TYPE_VIDEO =1
        const val CALL_TYPE_VOICE =2
        const val CALL_TYPE_MONITOR =3
    }

}
