/*
 * Copies intent extras into VisitorResultsActivity's fields when ARouter injects it. inject reads
 * visitorResultsType and visitorId, falling back to the fields' current values of 1 and 0 when an
 * extra is missing.
 */
package com.miretix.robotmanager.ui.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
open class `VisitorResultsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is any other class.
        val substitute = target as VisitorResultsActivity
        substitute.visitorResultsType = substitute.intent.getIntExtra(
            "visitorResultsType",
            substitute.visitorResultsType
        )
        substitute.visitorId = substitute.intent.getLongExtra(
            "visitorId",
            substitute.visitorId
        )
    }
}
