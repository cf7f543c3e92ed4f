/*
 * Declares map operations: a location result as a JSON String through an Observer, viewing or
 * navigating to coordinates with an address, and picking a place returned as an Intent.
 */
package com.sysarix.kuasheng.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * locationLook accepts nullable lat and lng, while locationNavigation requires both.
 */
interface IMapService : IProvider {

    /**
     * observer 回调定位信息 Json 字符串
     */
    fun location(
        observer: Observer<String>
    )

    /**
     * address：地址
     * lat：纬度
     * lng：经度
     */
    fun locationLook(
        context: Context, lat: Double?, lng: Double?, address: String
    )

    /**
     * address：地址
     * lat：纬度
     * lng：经度
     */
    fun locationNavigation(context: Activity, lat: Double, lng: Double, address: String)

    /*地址选择 意图回退*/
    fun locationSelect(context: FragmentActivity, observer: Observer<Intent>)
}
