/*
 * Caches the quick-phrase list as a JSON string. The copy from the work-status service is used
 * when its "note" array is non-empty; otherwise the list is requested through the settings
 * service. Callers read the cached string directly or pass an observer, which gets the JSON either
 * at once or after the network callback. The two start methods only forward to the settings
 * service.
 */
package com.sysarix.kuasheng.im.data

import android.content.Context
import android.content.Intent

import androidx.lifecycle.Observer

import com.sysarix.kuasheng.api.ISettingService
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService

object QuickPhrasesDataCache {
    /**
     * Null and an empty string both count as no data, and getQuickPhraseList() returns null for
     * either.
     */
    private var quickPhraseListData: String? = null

    fun getQuickPhraseList(): String? {
        return if (quickPhraseListData.isNullOrEmpty()) {
            null
        } else {
            quickPhraseListData
        }
    }

    /**
     * For example, a local JSON with "note": [] or JSON that fails to parse counts as missing and
     * triggers the network fetch. A non-empty array is cached and passed to the observer at once.
     */
    fun getQuickPhraseList(observer: Observer<String?>?) {
        val service = PluginService.getService(IWorkStatusService::class.java)
        val quickPhrasesJson = service.quickPhrasesJson
        if (!quickPhrasesJson.isNullOrEmpty()) {
            val jsonObj = CommonHelper.toJsonObj(quickPhrasesJson)
            val jsonArray = jsonObj?.optJSONArray("note")
            val length = jsonArray?.length() ?: 0
            if (length > 0) {
                setQuickPhraseList(quickPhrasesJson)
                observer?.onChanged(quickPhrasesJson)
            } else {
                getQuickPhraseFromNet(observer)
            }
        } else {
            getQuickPhraseFromNet(observer)
        }
    }

    fun getQuickPhraseFromNet(observer: Observer<String?>?) {
        // Whatever the callback delivers is cached, even null or empty, replacing any earlier
        // value. The observer then receives that cached field.
        PluginService.getService(ISettingService::class.java).getQuickPhraseList {
            KyLog.i(
                "QuickPhrasesDataCache",
                it
            )
            setQuickPhraseList(it)
            observer?.onChanged(quickPhraseListData)
        }
    }

    private fun setQuickPhraseList(quickPhraseListData: String?) {
        this.quickPhraseListData = quickPhraseListData
    }

    fun startQuickPhrasesSetting(context: Context, observer: Observer<Boolean>) {
        PluginService.getService(ISettingService::class.java)
            .startQuickPhrasesSetting(context, observer)
    }

    fun startAddQuickPhrases(context: Context, observer: Observer<Intent>) {
        PluginService.getService(ISettingService::class.java)
            .startAddQuickPhrases(context, observer)
    }

}
