/*
 * Opens the surveillance video player screen through ARouter, either from a JSON parameter string
 * or after fetching camera details by camera id. Both paths build the same route with type, data,
 * param and searchType extras, and navigate from the given activity with request code 10011. The
 * by-id path calls the repository in a coroutine and navigates only if the activity is still alive
 * and the call succeeded. The repository is created on first read and reused afterwards.
 */
package com.sysarix.android.app.site.service

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.android.app.site.data.net.SiteRepository
import com.sysarix.kuasheng.api.ISiteService
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import java.lang.ref.WeakReference

import unnamed.showWarnMsg

class SiteServiceImpl : ISiteService {

    override fun init(context: Context) {
    }


    /**
     * Created on first read and cached in the backing field; assigning null makes the next read
     * create a fresh one.
     */
    var repository: SiteRepository? = null
        get() {
            if (field == null) {
                field = SiteRepository()
            }
            return field
        }


    /**
     * 播放直播海康视频
     * @param param 播放参数
     */
    override fun playLiveHikVideo(activity: Activity, param: String) {
        try {
            val jsonObject = JSONObject(param)
            // Missing keys fall back to 0 for the integers and to an empty string for the two
            // strings.
            val extraInt = jsonObject.optInt("type", 0)
            val styleType = jsonObject.optInt("styleType", 0)
            val initialData = jsonObject.optString("dataV3")
            val initialParam = jsonObject.optString("imsParamsV3")

            // searchType is true only when bit 0 of styleType is clear: styleType 2 gives true, 3
            // gives false.
            val postcard = ARouter.getInstance()
                .build("/app_site/SurveillanceVideoPlayActivity")
                .withInt("extra_type", extraInt)
                .withString("extra_data", initialData)
                .withBoolean("searchType", (styleType and 1) == 0)
                .withString("extra_param", initialParam)
            if (activity != null) {
                postcard.navigation(activity, 10011)
            } else {
                postcard.navigation()
            }

        } catch (e: Throwable) {
            // Any JSON parse or navigation error is only logged, and no screen opens.
            e.printStackTrace()
        }
    }


    override fun playLiveHikVideoByCameraId(activity: Activity, cameraId: String) {
        // A new Main-dispatcher scope per call, not tied to any lifecycle, so the request outlives
        // a closed screen; the activity is held weakly and checked before use.
        val activityRef = WeakReference(activity)
        CoroutineScope(Dispatchers.Main).launch {
            // If this returns null, the else branch runs, and the safe call there shows nothing.
            val resultData = repository?.officeCameraInfoV2DataCard(
                cameraIndexCode = cameraId,
            )
            val activity = activityRef.get()
            if (activity == null || activity.isFinishing || activity.isDestroyed) return@launch
            if (resultData?.success == true) {
                // Empty or missing data is sent as an empty JSON object instead.
                val toJson = if (!StringUtils.isNullOrEmpty(resultData.data)) {
                    GsonUtils.toJson(resultData.data)
                } else {
                    "{}"
                }

                // Unlike the JSON path, type and searchType are fixed, and the camera id goes
                // along as extra_index.
                val postcard = ARouter.getInstance()
                    .build("/app_site/SurveillanceVideoPlayActivity")
                    .withInt("extra_type", 0)
                    .withString("extra_data", toJson)
                    .withString("extra_param", "{}")
                    .withBoolean("searchType", false)
                    .withString("extra_index", cameraId)
                if (activity != null) {
                    postcard.navigation(activity, 10011)
                } else {
                    postcard.navigation()
                }
            } else {
                resultData?.showWarnMsg("获取视频信息失败")
            }
        }
    }


}
