/*
 * Implements ICameraService by opening the camera screen through the ARouter route
 * /func_camera/AliCameraActivity instead of building an intent by hand. The long overload forwards
 * the capture mode and header, reference-image and cover-frame options as extras. The short
 * overload sends only the capture mode and the editable flag. Both finish with
 * navigation(activity, requestCode), so the launched screen's result is delivered to that activity
 * under requestCode.
 */
package com.sysarix.kuasheng.func.camera.service

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.ICameraService
import com.sysarix.kuasheng.func.camera.ali.AliCameraActivity

class CameraServiceImpl : ICameraService {

    var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    override fun navToAliCameraActivity(
        activity: Activity?,
        editable: Boolean,
        takePhotoOrRecordOrBoth: Int,
        is_filter_only_take_photo: Boolean,
        headUrl: String?,
        headTxt: String?,
        standardImageUrl: String?,
        standardImageBase64: String?,
        standardText: String?,
        standardScale: Double,
        showLightBtn: Boolean,
        showRotateTips: Boolean,
        ratio: Float,
        padding: Float,
        requestCode: Int,
    ) {
        // Written before the route is built, so the value is already in place when navigation
        // starts; null or blank input is stored as given, and the short overload leaves this field
        // untouched.
        AliCameraActivity.sStandardImageBase64 = standardImageBase64
        // The "is_filter_only_take_photo" extra carries the is_filter_only_take_photo parameter.
        ARouter.getInstance().build("/func_camera/AliCameraActivity")
            .withBoolean("editable", editable)
            .withInt("take_photo_or_record_or_both", takePhotoOrRecordOrBoth)
            .withBoolean("is_filter_only_take_photo", is_filter_only_take_photo)
            .withString("head_url", headUrl)
            .withString("head_text", headTxt)
            .withString("standard_image_url", standardImageUrl)
            // The image itself is passed via the static field; the extra only marks its presence
            .withString(
                "standard_image_base64",
                if (standardImageBase64.isNullOrBlank()) "" else "has"
            )
            .withString("standard_text", standardText)
            .withDouble("standard_scale", standardScale)
            .withBoolean("show_light_btn", showLightBtn)
            .withBoolean("show_rotate_tips", showRotateTips)
            .withFloat("cover_ratio", ratio)
            .withFloat("cover_padding", padding)
            .navigation(activity, requestCode)
    }

    /**
     * The parameter order differs from the long overload, with requestCode second, and all cover,
     * header and reference-image extras are left unset here.
     */
    override fun navToAliCameraActivity(
        activity: Activity?,
        requestCode: Int,
        takePhotoOrRecordOrBoth: Int,
        editable: Boolean,
    ) {
        ARouter.getInstance().build("/func_camera/AliCameraActivity")
            .withInt("take_photo_or_record_or_both", takePhotoOrRecordOrBoth)
            .withBoolean("editable", editable)
            .navigation(activity, requestCode)
    }
}
