/*
 * Declares one method that starts a recommendation or guide popup chain on a FragmentActivity.
 */
package com.sysarix.kuasheng.api

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider

interface IPopupChainService : IProvider {
    /**
     * 开启指定页面推荐弹窗，或功能引导弹窗
     */
    fun startPopupChain(activity: FragmentActivity)
}
