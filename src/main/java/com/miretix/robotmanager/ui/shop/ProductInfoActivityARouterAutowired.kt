/*
 * Injects the "productId" intent extra into ProductInfoActivity for ARouter; when the extra is
 * absent, the field keeps its current value of -1.
 */
package com.miretix.robotmanager.ui.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this injector up by the target class name
class `ProductInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a ProductInfoActivity; a null target fails at the !! dereference.
        val substitute = target as ProductInfoActivity?
        substitute!!.productId =
            substitute.intent.getLongExtra("productId", substitute.productId)
    }
}
