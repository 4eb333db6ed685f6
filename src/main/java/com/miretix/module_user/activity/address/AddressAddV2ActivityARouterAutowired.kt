/*
 * Fills the @Autowired fields of AddressAddV2Activity from the Intent that launched it. When an
 * extra is missing, each field keeps its current value as the default.
 */
package com.miretix.module_user.activity.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.module_user.bean.Address

public class `AddressAddV2Activity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AddressAddV2Activity
    substitute.userId = substitute.intent.getLongExtra("userId", substitute.userId)
    substitute.addressType = substitute.intent.getIntExtra("addressType", substitute.addressType)
    substitute.size = substitute.intent.getIntExtra("size", substitute.size)
    substitute.addType = substitute.intent.getIntExtra("addType", substitute.addType)
    // Unlike the other fields, address has no fallback, so a missing extra sets it to null.
    substitute.address = substitute.intent.getSerializableExtra("address") as Address?
    substitute.crowID = substitute.intent.getLongExtra("crowID", substitute.crowID)
    // sn keeps its current value both when the key is missing and when the intent has no extras at
    // all.
    substitute.sn = substitute.intent.extras?.getString("sn", substitute.sn) ?: substitute.sn
  }
}
