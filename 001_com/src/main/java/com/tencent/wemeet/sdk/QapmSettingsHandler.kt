/*
 * Copies four boolean switches from a map property into the app's multi-process settings under
 * QAPMController keys. The "state" entry goes to ENABLE_QAPM, and each "model_*" entry goes to its
 * matching key.
 */
package com.tencent.wemeet.sdk

import android.app.Application

import com.tencent.wemeet.app.qapm.QAPMController
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

class QapmSettingsHandler(private val app: Application) : StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        // Each key gets its own editor and apply call rather than one batched write.
        app.appMultiProcessSettings.edit().putBoolean(QAPMController.ENABLE_QAPM, newValue.getBoolean("state")).apply()
        app.appMultiProcessSettings.edit().putBoolean(QAPMController.ENABLE_QAPM_MODEL_LOOPER, newValue.getBoolean("model_looper")).apply()
        app.appMultiProcessSettings.edit().putBoolean(QAPMController.ENABLE_QAPM_MODEL_DROP_FRAME, newValue.getBoolean("model_drop_frame")).apply()
        app.appMultiProcessSettings.edit().putBoolean(QAPMController.ENABLE_QAPM_MODEL_MEMORY_CEILING, newValue.getBoolean("model_memory_ceiling")).apply()
    }
}
