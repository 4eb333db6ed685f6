/*
 * Holds the ARouter path strings that name activities and services as routes. Each value is a
 * compile-time constant in the companion object, so callers use ARouterPath.NAME without creating
 * an instance.
 */
package com.miretix.libcommon

/**
 * Arouter 路径，用来跳转
 */
class ARouterPath {
    companion object {

        /**
         * 主播-主页
         */
        const val ACTIVITY_MODULE_DOUDOU_MAIN = "/module_doudou/mainActivity"

        /**
         * 斗斗-主页
         */
        const val ACTIVITY_APP_DOUDOU_MAIN = "/app_doudou/mainActivity"

        /**
         * 购物车
         */
        const val ACTIVITY_CART = "/module_cart/cart"

        /**
         * aiui works。
         */
        const val ACTIVITY_MODULE_AIUI_WORK = "/module_aiui/workActivity"


        const val ACTIVITY_TEXT = "/app/textActivity"
        const val ACTIVITY_MAIN = "/app/main"

        /**
         * aiui功能实现。
         */
        const val SERVICE_AIUI = "/module_aiui/aiui"

        /**
         * 降级服务。
         */
        const val SERVICE_DEGRADE = "/common/degrade"
    }
}
