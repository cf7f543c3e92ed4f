/*
 * Copies intent extras into SurveillanceVideoPlayActivity's fields when ARouter injects it. Each
 * field keeps its current value when its extra is absent. String extras are read only if the
 * extras bundle exists, while type and isShowSearch use Intent getters with the field as the
 * default.
 */
package com.sysarix.android.app.site.ui.surveillance

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter autowired helper, fills the activity fields from the intent extras
 */
public class `SurveillanceVideoPlayActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Casting to the activity throws ClassCastException for any other target.
    val substitute = target as SurveillanceVideoPlayActivity
    substitute.fromAppModuleId = if (substitute.intent.extras == null) substitute.fromAppModuleId
        else substitute.intent.extras!!.getString("extra_app_module_id", substitute.fromAppModuleId)
    substitute.type = substitute.intent.getIntExtra("extra_type", substitute.type)
    // The extra key "searchType" is what sets isShowSearch.
    substitute.isShowSearch = substitute.intent.getBooleanExtra("searchType", substitute.isShowSearch)
    substitute.dataStr = if (substitute.intent.extras == null) substitute.dataStr
        else substitute.intent.extras!!.getString("extra_data", substitute.dataStr)
    substitute.paramStr = if (substitute.intent.extras == null) substitute.paramStr
        else substitute.intent.extras!!.getString("extra_param", substitute.paramStr)
    substitute.cameraIndexCode = if (substitute.intent.extras == null) substitute.cameraIndexCode
        else substitute.intent.extras!!.getString("extra_index", substitute.cameraIndexCode)
  }
}
