/*
 * Shows a page of auxiliary settings: switches for the task float notice, face type and friend
 * verification, plus rows and buttons that open other screens or act at once. initData wires every
 * view while the view is created, and onResume refreshes the download label and the float-notice
 * switch each time the page returns. All three switches share the one onChanged callback, which
 * tells them apart by comparing the view with each row's switch. checkStateTemp carries the last
 * float-notice choice between initData, onChanged and onResume, and the switch shows it only while
 * the overlay permission check passes.
 */
package com.sysarix.kuasheng.my.ui.auxiliary

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.IH5Service
import com.sysarix.kuasheng.api.ILocationUploadService
import com.sysarix.kuasheng.api.IUpdateService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.h5.utils.KvWebAppUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.FloatWindowParamManager
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.widget.SwitchButton
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.FragmentAuxiliaryFunctionBinding
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import kotlin.system.exitProcess

/**
 * 辅助功能页面
 */
class AuxiliaryFunctionFragment : BaseFragment(), SwitchButton.OnChangedListener {
    companion object {
        fun newInstance(): AuxiliaryFunctionFragment {
            return AuxiliaryFunctionFragment()
        }

        /**
         * Log tag passed to KyLog when the overlay permission is missing.
         */
        const val tag = "AuxiliaryFunctionFragment"
    }

    /**
     * Assigned in onCreateView; every later use goes through ?. so calls made before inflation do
     * nothing.
     */
    private var mBinding: FragmentAuxiliaryFunctionBinding? = null
    /**
     * Set in onCreate, which runs before onCreateView, so initData can query and observe it.
     */
    private lateinit var mViewModel: AuxiliaryFunctionViewMode

    //    人脸类型开关的状态
    private var faceType = false

    //    当前开关的状态
    private var checkStateTemp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        mViewModel = ViewModelProvider(this)[AuxiliaryFunctionViewMode::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAuxiliaryFunctionBinding.inflate(inflater, container, false)
        initData()
        return mBinding!!.root
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        //自动回复 语音转文字
        mBinding?.layoutAutoResponse?.tvItemMain?.text =
            getString(R.string.settings_common_auto_reply)
        mBinding?.layoutAutoResponse?.tvSub?.text = getString(R.string.settings_common_auto_reply_des)
        mBinding?.layoutDirect?.tvItemMain?.text =
            getString(R.string.settings_common_direct_to_message)
        mBinding?.layoutDirect?.tvSub?.text =
            getString(R.string.settings_common_direct_to_message_des)

        //任务 浮标通知
        if (FloatWindowParamManager.checkPermission(context)) {
            // The saved keep-alive status is read only when the overlay permission is granted, and
            // the non-null assertion throws if the service returns null.
            checkStateTemp = PluginService.getService(IH5Service::class.java).getTaskH5KeepAliveStatus()!!
            mBinding?.itemToNotify?.itemSwitchBtn?.check = checkStateTemp
        } else {
            KyLog.it(tag, "not has permission")
            mBinding?.itemToNotify?.itemSwitchBtn?.check = false
        }
        // The listener is attached only after the initial check state has been assigned.
        mBinding?.itemToNotify?.itemSwitchBtn?.onChangedListener = this
        mBinding?.itemToNotify?.itemTitle?.setText(R.string.kye_laboratory_task_h5)

        // 人脸类型
        mBinding?.itemFaceType?.itemSwitchBtn?.check = faceType
        mBinding?.itemFaceType?.itemSwitchBtn?.onChangedListener = this
        mBinding?.itemFaceType?.itemTitle?.setText(R.string.kye_laboratory_face_type)

        //检查验证通知是否开启
        mViewModel.queryVerifyFriendNotify()
        // Null hides the verify row and its divider; true or false shows them, attaches the
        // listener and sets the switch to the setting.
        mViewModel.verifyFriend.observe(viewLifecycleOwner) {
            if (it == null) {
                mBinding?.itemVerify?.root?.visibility = View.GONE
                mBinding?.lineVerify?.visibility = View.GONE
            } else {
                mBinding?.itemVerify?.root?.visibility = View.VISIBLE
                mBinding?.lineVerify?.visibility = View.VISIBLE
                // The verify switch gets its listener only once a non-null setting has arrived.
                mBinding?.itemVerify?.itemSwitchBtn?.onChangedListener = this
                mBinding?.itemVerify?.itemTitle?.text =
                    getString(R.string.settings_common_verify_friends)
                mBinding?.itemVerify?.tvSubTitle?.text =
                    getString(R.string.settings_common_verify_friends_des)
                mBinding?.itemVerify?.itemSwitchBtn?.check = it
            }
        }
        // 强杀
        mBinding?.btnAppReset?.setOnClickListener { v ->
            if (ViewClickUtil.isFastDoubleClick(v)) {
                return@setOnClickListener
            }
            // The activity task is finished first, and then exitProcess(0) ends the whole process.
            activity?.let { ActivityCompat.finishAffinity(it) }
            exitProcess(0)
        }

        // 上传位置信息
        mBinding?.btnUploadData?.setOnClickListener { v ->
            if (ViewClickUtil.isFastDoubleClick(v)) {
                return@setOnClickListener
            }
            // Starts the location upload for the current user's employee number.
            PluginService.getService(ILocationUploadService::class.java)
                .start(PluginService.getService(IUserService::class.java).employeeNumber)
        }

        // 下载方式设置
        mBinding?.rlDownLoadType?.setOnClickListener { v: View? ->
            if (ViewClickUtil.isFastDoubleClick(v)) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/module_my/DownLoadSettingActivity").navigation()
        }

        //自动回复 语音转文字
        mBinding?.layoutAutoResponse?.root?.setOnClickListener {
            RouterManager.jumpWorkStatusSettingActivity(activity)
        }
        //直接发送信息
        mBinding?.layoutDirect?.root?.setOnClickListener {
            // requireActivity throws if the fragment is detached, while the row above passes a
            // nullable activity.
            RouterManager.jumpMsgDriectSettingAct(requireActivity())
        }

    }

    override fun onResume() {
        super.onResume()
        val downloadType = PluginService.getService(IUpdateService::class.java).downloadType
        // Only 0 means Wi-Fi plus mobile data; any other value, such as 1, shows Wi-Fi only.
        if (downloadType == 0) {
            mBinding?.tvDownloadType?.text = "WIFI+流量"
        } else {
            mBinding?.tvDownloadType?.text = "仅WIFI"
        }
        // The permission is checked again on every resume, so a grant or revoke made while the
        // page was hidden shows up here.
        if (FloatWindowParamManager.checkPermission(context)) {
            mBinding?.itemToNotify?.itemSwitchBtn?.check = checkStateTemp
        } else {
            mBinding?.itemToNotify?.itemSwitchBtn?.check = false
        }
    }

    override fun onChanged(v: View?, checkState: Boolean) {
        if (v == mBinding?.itemToNotify?.itemSwitchBtn) {
            // The float permission flag is set to true whether the switch was turned on or off.
            KvWebAppUtils.setFloatPermission(true)
            PluginService.getService(IH5Service::class.java)
                .setTaskH5KeepAliveStatus(checkState)
            PluginService.getService(IH5Service::class.java).updateTaskFloat(checkState)

            // Without the overlay permission the switch is not redrawn here, but checkStateTemp
            // still records the choice, and onResume shows it once the permission check passes.
            if (FloatWindowParamManager.checkPermission(context)) {
                mBinding?.itemToNotify?.itemSwitchBtn?.check = checkState
            }
            checkStateTemp = checkState
        } else if (v == mBinding?.itemFaceType?.itemSwitchBtn) {
            faceType = checkState
            // The face-type choice is kept in faceType and drawn on the switch.
            mBinding?.itemFaceType?.itemSwitchBtn?.check = checkState
        } else if (v == mBinding?.itemVerify?.itemSwitchBtn) {
            // The verify switch is not redrawn here; the view model receives the new state.
            mViewModel.ksMsgNotifyConfigUpdate(checkState)
        }

    }
}
