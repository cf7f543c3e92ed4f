/*
 * Callbacks for the result of optimizing a module's dex code; the default posts each success to
 * the given handler, whose thread records it in default preferences, and only logs failures.
 */
package com.tencent.wemeet.df.installer

import android.os.Build
import android.os.Handler
import androidx.preference.PreferenceManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag

interface Dex2OatListener {

    fun onSuc(name:String,path:String,timeCost : Int,ext : Boolean)

    fun onFailed(name:String,path:String,timeCost : Int,reason : String)


    open class DefaultDex2OatListener(private val handler: Handler): Dex2OatListener {
        override fun onSuc(name: String, path: String, timeCost: Int, ext: Boolean) {
            handler.post {
                val sp = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)
                // The key joins the name and the ext flag as text, so name "video" with ext true
                // gives "module_opt_dir_videotrue"; each success also overwrites the stored build
                // fingerprint.
                sp.edit().putString("module_opt_dir_$name$ext",path).apply()
                sp.edit().putString("system_ota_fingerprint", Build.FINGERPRINT).apply()
            }
        }

        override fun onFailed(name: String, path: String, timeCost: Int, reason: String) {
            LogTag.DEFAULT.e ( "$name, $path, $timeCost, $reason" )
        }

    }


}
