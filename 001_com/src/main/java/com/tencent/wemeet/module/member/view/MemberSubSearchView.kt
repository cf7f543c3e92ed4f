/*
 * Connects a search view to a stateful view model. Typed keywords go to the model as an action.
 * The model's search results, waiting list and user list come back through annotated properties
 * and are handed to the base view's update methods. The base view's attach and detach follow the
 * model's binding lifecycle.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SubSearchView

@WemeetModule(name = "member")
class MemberSubSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    SubSearchView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    private val TAG = "MemberSubSearchView"
    /**
     * The view model type id read by the MVVM framework; viewParams below passes the string
     * from_search along with it.
     */
    override val viewModelType get() = 3

    override val viewParams get() = Variant.ofString("from_search").variant

    /**
     * The MVVMView default runs first, then the base view's attach, so the base view starts after
     * the model is bound.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        attach()
    }

    /**
     * Mirrors attach: the framework's detach runs before the base view's detach.
     */
    override fun onViewModelDetached() {
        super<MVVMView>.onViewModelDetached()
        detach()
    }

    /**
     * Puts the keyword in a map under search_text and sends it as action 1108; results arrive
     * later through onSearchResult rather than as a return value.
     */
    override fun searchUsers(keyword: String) {
        val params = Variant.newMap()
        params.set("search_text", keyword ?: "")
        Log.i(TAG, "doSearchUsers:${keyword ?: ""}")
        this.getViewModel().handle(1108, params)
    }

    /**
     * 获取搜索结果列表
     */
    @VMProperty(name = 250026)
    fun onSearchResult(newValue: Variant.Map) {
        Log.i(TAG, "onSearchResult MembersVm_kUpdateSearchUI")
        handleSearchResult(newValue)
    }

    @VMProperty(name = 250022)
    fun onWaitingUserListChanged(list: Variant.List) {
        updateWaitingUserList(list)
    }

    @VMProperty(name = 250011)
    fun onUpdateUserList(newValue: Variant.List) {
        updateUserList(newValue)
    }
}
