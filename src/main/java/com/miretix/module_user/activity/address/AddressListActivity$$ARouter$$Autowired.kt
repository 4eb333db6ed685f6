/*
 * ARouter hands the target to inject, which casts it to AddressListActivity and copies two long
 * extras into its fields. A missing extra falls back to the field's current value. The
 * SerializationService lookup is stored for this call but not read here.
 */
package com.miretix.module_user.activity.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills AddressListActivity's crowID and userId from its intent extras.
 */
class `AddressListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
     var substitute: AddressListActivity = target as AddressListActivity

    // Passing the current field as the default keeps -1 when the caller omitted the extra.
    substitute!!.crowID = substitute.intent!!.getLongExtra("crowID", substitute!!.crowID)!!.toLong()
    substitute!!.userId = substitute.intent!!.getLongExtra("userId", substitute!!.userId)!!.toLong()
  }
}
