/*
 * Shows a session's settings screen with a pin-to-top switch, a do-not-disturb switch and a
 * clear-records button. It reads the session id and type from the fragment arguments and hands
 * them to GroupApplyClearViewModel. Switch taps call the view model and disable the switch until
 * its LiveData answers. User info from the view model decides which controls are shown. A
 * confirmed clear that succeeds finishes the host activity with RESULT_OK.
 */
package com.sysarix.kuasheng.im.ui.team.apply.notify.clear

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.common.ui.widget.SwitchButton.OnChangedListener
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.ConfigDataCache
import com.sysarix.kuasheng.im.databinding.FragmentTeamApplyClearBinding
import com.sysarix.kuasheng.im.model.UserExtInfo

class GroupApplyClearFragment : BaseFragment() , OnClickListener ,
    OnChangedListener {
    private lateinit var mBinding : FragmentTeamApplyClearBinding
    private val mViewModel : GroupApplyClearViewModel by viewModels()
    /**
     * Stays 0 when the arguments or the "flag_session_id" key are missing, and that 0 is then
     * passed to the view model and the config cache.
     */
    private var mSessionId: Long = 0L
    private var mSessionType = 0
    companion object {
        fun newInstance() = GroupApplyClearFragment()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated first because initEvent and the watermark calls both use the binding.
        mBinding = FragmentTeamApplyClearBinding.inflate(inflater, container, false)
        initArgs()
        initEvent()

        WaterMarkHelper.setWaterMark(mBinding.llMessageTop)
        WaterMarkHelper.setWaterMark(mBinding.llClearRecord)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init is called before getUserInfo so the view model holds the session before any request
        // is made.
        mViewModel.init(mSessionId, mSessionType)
        mViewModel.getUserInfo(mSessionId)
        mViewModel.imUserInfo.observe(viewLifecycleOwner) {
            updateUserInfo(it)
        }

        // The cached config sets the switches before the view model reports anything. Without a
        // cache entry both switches start unchecked, and any non-zero disturbStatus shows as
        // checked.
        val converConfigData = ConfigDataCache.instance.getConfigData(mSessionId, 0)
        if (converConfigData != null) {
            mBinding.sbMessageTop.setCheck(converConfigData.isTopStatus)
            mBinding.sbMessageTip.setCheck(converConfigData.disturbStatus != 0)
        } else {
            mBinding.sbMessageTop.setCheck(false)
            mBinding.sbMessageTip.setCheck(false)
        }
        // Re-enables the switch that onChanged disabled, so each toggle waits for this reply
        // before another can be sent.
        mViewModel.topBoolean.observe(viewLifecycleOwner) {
            mBinding.sbMessageTop.setCheck(it)
            mBinding.sbMessageTop.isEnabled = true
        }
        mViewModel.disturbBoolean.observe(viewLifecycleOwner){
            mBinding.sbMessageTip.setCheck(it)
            mBinding.sbMessageTip.isEnabled = true
        }

        // Only a true value finishes the activity; a false value leaves the screen open.
        mViewModel.clearRecordState.observe(viewLifecycleOwner) {
            if (it) {
                activity?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        mViewModel.showLoadingBoolean.observe(viewLifecycleOwner){
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    private fun initArgs() {
        arguments?.let {
            mSessionId = it.getLong("flag_session_id", 0)
            mSessionType = it.getInt("flag_session_type", 0)
        }
    }

    private fun initEvent() {
        mBinding.flClearRecord.setOnClickListener(this)
        mBinding.sbMessageTop.setOnChangedListener(this)
        mBinding.sbMessageTip.setOnChangedListener(this)
    }
    /**
     * checkState is not used; only the session id reaches the view model, and the tapped switch
     * stays disabled until its observer fires.
     */
    override fun onChanged(v: View?, checkState: Boolean) {
        when(v?.id) {
            R.id.sbMessageTop -> {
                mViewModel.setConversationTop(mSessionId)
                mBinding.sbMessageTop.isEnabled = false
            }
            R.id.sbMessageTip -> {
                mViewModel.setConversationDisturb(mSessionId)
                mBinding.sbMessageTip.isEnabled = false
            }
        }
    }
    override fun onClick(v: View?) {
        // Repeated fast taps are dropped, so a double tap cannot open two confirm dialogs.
        if (ViewClickUtil.isFastDoubleClick(v)) {
            return
        }
        when(v?.id) {
            R.id.flClearRecord -> {
                showClearApplyDialog()
            }
        }
    }
    /**
     * With null info, an empty ext or userType 1, both the switch row and the clear button are
     * hidden. Otherwise the clear button is shown. If s_setting has top=1 and disturb=0, the row
     * and the top switch show and the disturb switch hides. If ext fails to parse, neither flag
     * equals 1, so the row hides but the clear button stays visible.
     */
    private fun updateUserInfo(imUserInfo: ImUserInfo?) {
        imUserInfo?.let {
            val userinfoExt = imUserInfo.userInfo.ext
            if (userinfoExt.isNotEmpty()) {
                val userinfoExt = userinfoExt.tryParseObj(UserExtInfo::class.java)
                if (imUserInfo.userInfo.userType != 1)
                {
                    when(userinfoExt?.s_setting?.top == 1 || userinfoExt?.s_setting?.disturb == 1) {
                        true -> {
                            CommonHelper.visible(mBinding.rlSwitch, true)
                            CommonHelper.visible(mBinding.llMessageTop, userinfoExt?.s_setting?.top == 1)
                            CommonHelper.visible(mBinding.llMessage, userinfoExt?.s_setting?.disturb == 1)
                        }
                        false -> {
                            CommonHelper.visible(mBinding.rlSwitch, false)
                        }
                    }
                    CommonHelper.visible(mBinding.flClearRecord, true)
                } else {
                    CommonHelper.visible(mBinding.rlSwitch, false)
                    CommonHelper.visible(mBinding.flClearRecord, false)
                }
            } else {
                CommonHelper.visible(mBinding.rlSwitch, false)
                CommonHelper.visible(mBinding.flClearRecord, false)
            }
        } ?: kotlin.run {
            CommonHelper.visible(mBinding.rlSwitch, false)
            CommonHelper.visible(mBinding.flClearRecord, false)
        }
    }
    /**
     * 清空申请通知
     */
    private fun showClearApplyDialog() {
        // The record is cleared only when OK is pressed; dismissing the dialog changes nothing.
        KyeAlertDialog(requireContext()).setText(
            "删除的申请通知记录无法恢复，确定清空？")
            .apply { setOkListener {
                mViewModel.clearApplyRecord()
            } }
            .show()
    }



}
