/*
 * Shared base for the surveillance view models. It holds LiveData for loading flags, login errors,
 * the three-part title label, the current channel index and player status. It also fetches a
 * service token. getToken wraps a coroutine call to a lazily created repository in an RxJava
 * Single and caches the token, so later calls succeed without a request. Because the Single sets
 * LiveData values directly, it must be subscribed on the main thread.
 */
package com.sysarix.android.app.site.ui.surveillance.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sysarix.android.app.site.data.net.SiteRepository
import com.sysarix.android.app.site.ui.surveillance.fragment.TitleLabel
import com.sysarix.android.app.site.ui.surveillance.fragment.TitleOfficeNameLabel
import com.sysarix.android.app.site.ui.surveillance.fragment.TitleOfficeTypeLabel
import com.sysarix.kuasheng.common.kit.viewmodel.BaseViewModel

import io.reactivex.Single

import kotlinx.coroutines.launch

import org.json.JSONObject

abstract class BaseHikViewModel(application: Application) : BaseViewModel(application) {
    @JvmField
    val isLoading = MutableLiveData(false)
    @JvmField
    var isVedioLoading = MutableLiveData(false)
    @JvmField
    var loginError = MutableLiveData<String>()
    @JvmField
    var labelLD =
        MutableLiveData<Triple<TitleOfficeTypeLabel, TitleOfficeNameLabel, TitleLabel>>()
    @JvmField
    var currentPlayChannelIndex = MutableLiveData(0)
    var lastPlayChannelIndex = -1

    enum class PlayerStatus {
        StartPlay,
        Playing,
        Stop
    }


    var isBack = false
    @JvmField
    var playerStatus = MutableLiveData<PlayerStatus>()


    //------------------------repository---------------------------------

    var repository: SiteRepository? = null
        get() {
            // The repository is created on first read and reused after that.
            if (field == null) {
                field = SiteRepository()
            }
            return field
        }

    var token: String? = null
    fun getToken(id: String): Single<String> {
        return Single.create { emitter ->
            isLoading.value = token.isNullOrBlank()
            if (!token.isNullOrBlank()) {
                emitter.onSuccess(token!!)
            } else {

                // This runs in viewModelScope, so the request stops when the view model is
                // cleared.
                viewModelScope.launch {
                    val body = repository?.serviceToken(id)
                    if (body?.success == true) {
                        isLoading.value = false
                        try {
                            // optString returns an empty string when there is no "token" key,
                            // which leads to the empty-result branch below.
                            val string = JSONObject(body.data.toString()).optString("token")
                            if (!TextUtils.isEmpty(string)) {
                                token = string
                                emitter.onSuccess(token!!)
                            } else {
                                // An empty token leaves the cache null, so the next call requests
                                // again.
                                emitter.onSuccess("")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Malformed JSON in data ends the Single with an error, not with an
                            // empty string.
                            emitter.onError(e)
                        }

                    } else {
                        isLoading.value = false
                        // A failed response also succeeds with "", so callers must treat an empty
                        // token as failure.
                        emitter.onSuccess("")
                    }
                }


            }
        }
    }
}
