package com.miretix.module_aiui.bean

/**
 * 描述: 机器人类型
 */
enum class RobotType {
    /**
     * Declaration order sets each entry's ordinal, so reordering changes those values.
     */
    PHONE_ROBOT,

    OWNER_ROBOT,

    //保安机器人
    SecurityROBOT,

    //绿化机器人
    GREENROBOT
}
