package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.content.Intent
import com.sysarix.kuansheng.profile.net.req.UpdateUserInfoReq
import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.router.PluginService

class ProfileCardSplittingFragment : BaseFragment() {
    lateinit var viewModel : ProfileCardSplittingViewMode
    var personDetailInfo: PersonDataBaseInfo? = null

    var updateTips : String = ""


    var mUpdateType : Int = 0
    private var updateDutyDesc : String? = null
    private var updateSignatureDesc : String? = null
    private var needRefresh : Boolean = false

    private var imUserId: Long? = null


    companion object {
        fun newInstance(): ProfileCardSplittingFragment {
            return ProfileCardSplittingFragment()
        }
    }

    private fun requestSetGlobalMute(openMute : Boolean) {
            // A missing IM user id falls back to 0 and the request is still sent.
            viewModel.setGlobalMute(personDetailInfo?.employeeInfo?.imUserId?:0, isOpenMuteInfo = openMute,object : OnResponseListener {
                override fun onResponse(msg: String, success: Boolean) {
                    if (success) {
                        // The cached mute state and the switch change only after the server
                        // reports success, so a failed call leaves both as they were.
                        personDetailInfo?.employeeInfo?.muted = openMute
                        setYdMuteNotificationSwitchClose(openMute)
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first so one pending refresh runs once; nothing is reloaded while no
        // IM user id is known.
        if(needRefresh){
            needRefresh = false
            imUserId?.let { firstRequestInterfaces(it) }
        }
    }

    // 10087: signature edit result, 10089: duty description edit result
    fun onSetResult(requestCode: Int, data: Intent?) {
        // The request code picks which field is sent; other codes are ignored and nothing is
        // updated. A null intent still sends a request, with the field set to null.
        when (requestCode) {
            10087 -> {
                var updateUserInfoReq = UpdateUserInfoReq()
                updateUserInfoReq.openId = PluginService.getService(IUserService::class.java).openId
                updateUserInfoReq.signature = data?.getStringExtra("value")
                // The sent value is kept so it can be shown after the update; it is stored before
                // the response arrives.
                updateSignatureDesc = updateUserInfoReq.signature
                changInfo(updateUserInfoReq,10087)
            }
            10089->{
                var updateUserInfoReq = UpdateUserInfoReq()
                updateUserInfoReq.openId = PluginService.getService(IUserService::class.java).openId
                updateUserInfoReq.dutyDesc = data?.getStringExtra("value")
                updateDutyDesc = updateUserInfoReq.dutyDesc
                changInfo(updateUserInfoReq,10089)
            }
        }
    }

    private fun changInfo(updateUserInfoReq: UpdateUserInfoReq?,updateType: Int){
            updateUserInfoReq?.let {
                // The update type is recorded before the request so the response handling can tell
                // which field changed.
                mUpdateType = updateType
                viewModel.updateUserInfo(updateUserInfoReq)

            }
    }

}
