/*
 * Hosts the global search fragment obtained from ISearchService and turns a picked result into an
 * activity result for the caller. The callback receives a pair: first is the result kind, and
 * second is a JSON string parsed into an object. Kinds 1 and 2 fill an Intent with type, id, url
 * and txt extras, set RESULT_OK and finish. Any other kind returns from the callback and leaves
 * the screen open.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.forward.search

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.api.ISearchService
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getInt
import com.sysarix.kuasheng.common.http.api.getLong
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.BaseFragmentActivity
import com.sysarix.kuasheng.router.PluginService

class ForwardSearchActivity : BaseFragmentActivity() {
    override fun getFragment(): Fragment {
        val service = PluginService.getService(ISearchService::class.java)
        return service.getGlobalSearchFragment(61, 1) { result ->
            KyLog.d("contact_search", result)
            val jsonObj = result.second.beJsonObject()
            val intent = Intent()
            when (result.first) {
                1 -> {
                    intent.apply {
                        putExtra("type", 0)
                        putExtra("id", jsonObj?.getLong("id"))
                        putExtra("url", jsonObj?.getString("icon"))
                        putExtra("txt", jsonObj?.getString("name"))
                    }
                }

                2 -> {
                    val type = jsonObj?.getInt("type")
                    // Kind 1 always yields type 0. Kind 2 maps JSON type 2 to extra type 2, and
                    // anything else, including null when the JSON did not parse, to 1.
                    val isTeamType = type == 2
                    intent.apply {
                        putExtra("type", if (isTeamType) 2 else 1)
                        putExtra("id", jsonObj?.getLong("id"))
                        putExtra("url", jsonObj?.getString("icon"))
                        putExtra("txt", jsonObj?.getString("name"))
                    }

                }

                else -> return@getGlobalSearchFragment
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
