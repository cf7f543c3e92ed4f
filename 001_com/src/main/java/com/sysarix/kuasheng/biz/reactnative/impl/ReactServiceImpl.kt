/*
 * Implements IReactService's face-based sign-in for the React Native side. sign asks for camera
 * permission through RxPermissions, then starts the face service's detection flow and passes its
 * result to ReactHelper. Status "0" uploads the captured face directly. Status "1" first bundles
 * the location fields into a parameter map and hands it to faceCompare with the face. signTest
 * skips permission and detection and passes a given base64 image straight to faceCompare. init
 * does nothing.
 */
package com.sysarix.kuasheng.biz.reactnative.impl

import android.Manifest
import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.sysarix.kuasheng.api.IFaceService
import com.sysarix.kuasheng.api.IReactService
import com.sysarix.kuasheng.biz.reactnative.net.ReactHelper
import com.sysarix.kuasheng.router.PluginService
import com.tbruyelle.rxpermissions.RxPermissions

class ReactServiceImpl:IReactService {

  override    fun  init(context: Context){


    }

    /**
     * 签到打卡
     * @param mActivity 上下文
     * @param longitude 经度
     * @param latitude 纬度
     * @param pointName 地点
     * @param distance 偏移量距离
     * @param status 查询规则 0：本地比较后上传图片。1：本地匹配后调用后台接口比较并上传图片
     */
     override fun sign(
        mActivity: Activity,
        longitude: String,
        latitude: String,
        pointName: String,
        distance: String,
        status: String
    ) {
        var rxPermissions = RxPermissions(mActivity)
        // The observable emits true when the camera permission is granted; a false value leads to
        // no action at all.
        val permission = rxPermissions.request(
            Manifest.permission.CAMERA
        )
        permission.subscribe { bool ->
            if (bool) {
                // Any status other than "0" or "1" matches no branch and does nothing.
                when (status) {
                    "0" -> {
                        //只调用本地相似度比较后上传图片,不在调用人脸比较
                        var iFaceService: IFaceService? =
                            PluginService.getService(IFaceService::class.java)
                        // The cast means a plain Activity that is not a FragmentActivity throws
                        // ClassCastException here. The safe call skips detection when the face
                        // service is not registered. Only the first and third elements of the
                        // detection triple are forwarded.
                        iFaceService?.startFaceCheckDetect(
                            (mActivity as FragmentActivity), null, { triple ->
                                ReactHelper.faceUpload(
                                    triple.first,
                                    triple.third
                                )
                            }, { resultData -> resultData.resultCode }
                        )

                    }
                    "1" -> {
                        //本地判断匹配成功后，同时调用后台接口匹配相似度后上传图片
                        val params: HashMap<String, Any> =
                            HashMap()
                        // These four key names travel with the face in the map passed to
                        // faceCompare. The location arguments are stored as given, still as
                        // strings.
                        params["checkLongitude"] = longitude
                        params["checkLatitude"] = latitude
                        params["equipmentCZdepart"] = pointName
                        params["locationDK"] = distance
                        var iFaceService: IFaceService? =
                            PluginService.getService(IFaceService::class.java)
                        iFaceService?.startFaceCheckDetect((mActivity as FragmentActivity),null,{ triple ->
                            ReactHelper.faceCompare(
                                triple.first,
                                params,
                                triple.third
                            )
                        }, { resultData -> resultData.resultCode })
                    }
                }
            }
        }
    }
    override   fun signTest(
        mActivity: Activity,
        longitude: String,
        latitude: String,
        pointName: String,
        distance: String,
        status: String,
        base64: String
    ) {
        val params: HashMap<String, Any> =
            HashMap()
        params["checkLongitude"] = longitude
        params["checkLatitude"] = latitude
        params["equipmentCZdepart"] =  pointName
        params["locationDK"] = distance
        // The base64 argument takes the place of a detection result as the face passed to
        // faceCompare.
        ReactHelper.faceCompare(base64, params, { triple ->
            }
        )
    }
}
