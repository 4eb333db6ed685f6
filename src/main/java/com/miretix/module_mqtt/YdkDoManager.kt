/*
 * Routes an incoming message to the matching YDKViewModel action by comparing its subscribeType
 * against the SubscribeYDK topic constants. One shared instance is created lazily and reached
 * through get(), since the constructor is private.
 */
package com.miretix.module_mqtt

import com.miretix.module_mqtt.bean.CommonData
import com.miretix.module_mqtt.bean.SubscribeYDK as YDK
import com.miretix.module_mqtt.net.YDKViewModel

class YdkDoManager private constructor(){

    @Throws(Exception::class)
    fun doThing(viewModel: YDKViewModel, commonData: CommonData) {
        // Matching is by exact string equality, and a type equal to none of the constants does
        // nothing and raises no error.
        when(commonData.subscribeType){
            YDK.personRegister -> {
                viewModel.personRegister(commonData)
            }
            YDK.personDelete -> {
                viewModel.personDelete(commonData)
            }
            YDK.personUpdate -> {
                viewModel.personUpdate(commonData)
            }

            YDK.openDoorControl -> {
                viewModel.openDoor(commonData)
            }
            // The createByUrl topic is served by the base64 face-creation call.
            YDK.faceCreateByUrl -> {
                viewModel.faceCreateByBase64(commonData)
            }
            YDK.faceUpdate -> {
                viewModel.faceUpdate(commonData)
            }
            YDK.getDeviceKey -> {
                viewModel.getDeviceKey(commonData)
            }
            YDK.singlePersonFind -> {
                viewModel.personFind(commonData)
            }
            YDK.faceDelete -> {
                viewModel.faceDelete(commonData)
            }
            // Both singleFind and find reach the same personFind call.
            YDK.personFind -> {
                viewModel.personFind(commonData)
            }
        }
    }

    companion object{
        private var instance: YdkDoManager? = null
            get() {
                if (field == null) field = YdkDoManager()
                return field
            }

        /**
         * The instance getter creates the object on first read and never returns null, so the !!
         * holds, and Synchronized keeps concurrent first calls from building two instances.
         */
        @Synchronized
        fun get() = instance!!
    }

}
