/*
 * Copies the three route parameters from the activity's launching intent into its @Autowired
 * fields, keeping a field's current value whenever its extra is missing.
 */
package com.miretix.robotmanager.ui.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class ShopListActivityARouterAutowired : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as ShopListActivity
    substitute.companyClassifiesId = substitute.intent.getLongExtra("companyClassifiesId",
            substitute.companyClassifiesId)
    // getString with a default needs the extras bundle, so when the bundle is missing the field
    // keeps its current value.
    substitute.companyClassifiesName = if (substitute.intent.extras == null) substitute.companyClassifiesName else (substitute.intent.extras!!.getString("companyClassifiesName", substitute.companyClassifiesName))
    substitute.selectCommunityId = substitute.intent.getLongExtra("selectCommunityId",
            substitute.selectCommunityId)
  }
}
