/*
 * Copies the intent's "communityName" extra into LockQrCodeActivity, keeping the field's current
 * value when the extras bundle or that key is missing.
 */
package com.miretix.module_unlock.activity.qrcode

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LockQrCodeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not a LockQrCodeActivity makes this cast throw ClassCastException.
    val substitute = target as LockQrCodeActivity
    substitute.communityName = substitute.intent.getExtras()?.getString("communityName",
        substitute.communityName) ?: substitute.communityName
  }
}
