/*
 * Empty JCommonService subclass giving the app its own service class for the JPush SDK.
 */
package com.miretix.module_push

import cn.jpush.android.service.JCommonService

class XService : JCommonService() {

}
