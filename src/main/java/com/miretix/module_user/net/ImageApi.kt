package com.miretix.module_user.net

/**
 * 图片模块
 */
interface ImageApi {

}
