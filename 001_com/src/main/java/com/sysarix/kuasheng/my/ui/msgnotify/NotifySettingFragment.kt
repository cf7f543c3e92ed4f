/*
 * Shows the notification settings screen: a switch for normal notifications, a switch for special
 * notifications, a do-not-disturb area and a list of per-type notification configs. onCreateView
 * inflates the binding and wires the switches and the list adapter. onActivityCreated then creates
 * and initialises the view model, observes its LiveData and requests the config list, so the view
 * model is never touched before that point. Each switch's checked and enabled state is recomputed
 * from the system notification permission, the phone mute state and stored user options. When
 * system notifications are off, taps are caught by an overlay that offers a dialog leading to the
 * system settings page.
 */
package com.sysarix.kuasheng.my.ui.msgnotify

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.common.ui.widget.SwitchButton
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.FragmentNotifySettingBinding
import com.sysarix.kuasheng.my.net.res.MsgNotifyConfigModel
import com.sysarix.kuasheng.my.ui.msgnotify.binder.NotifyLabelBinder
import com.sysarix.kuasheng.my.ui.msgnotify.binder.NotifyNormalBinder
import com.umeng.analytics.autotrack.ClickTracker

class NotifySettingFragment : BaseFragment(), SwitchButton.OnChangedListener {

    /**
     * Rebuilt on every config emission; it keeps the non-model entries up to the first model whose
     * id is "3", then that model.
     */
    private val specialEffectList: MutableList<Any> = arrayListOf()
    private lateinit var binding: FragmentNotifySettingBinding
    private lateinit var viewModel: NotifySettingViewModel

    /**
     * Holds at most one dialog; dismissNotifySetting closes the current one and clears it before a
     * new one is assigned.
     */
    private var notifySettingDialog: KyeAlertDialog? = null
    /**
     * Null until initRv runs from initViews, so callers use safe calls.
     */
    var adapter: BaseBinderAdapter? = null

    companion object {
        fun newInstance(): NotifySettingFragment {
            return NotifySettingFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initViews, which reads its child views.
        binding = FragmentNotifySettingBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must be a BaseActivity, or the cast on the next line throws.
        viewModel = ViewModelProvider(this).get(NotifySettingViewModel::class.java)
        viewModel.init(requireActivity() as BaseActivity)
        initObserves()
        initDatas()
        // All three sources re-run the same recompute, so a change in any one of them refreshes
        // both switches together.
        viewModel.getSystemNotify().observe(viewLifecycleOwner) {
            refreshNormalNotifyStatus()
        }
        viewModel.getPhoneMute().observe(viewLifecycleOwner) {
            refreshNormalNotifyStatus()
        }
        viewModel.getSpecialNotifyMute().observe(viewLifecycleOwner) {
            refreshNormalNotifyStatus()
        }

    }

    /**
     * Treats a null system-notify value as off. Example: phone muted and system notifications on
     * shows the mute tip and leaves the normal switch unchecked. The special switch is checked
     * only when system notifications are on and the stored special option is true.
     */
    private fun refreshNormalNotifyStatus() {
        binding.normalNotify.tvItemTips.visibility =
            if (viewModel.isPhoneMute() && viewModel.getSystemNotify().value == true) View.VISIBLE else View.GONE
        binding.tvSystemNotifyCloseTips.visibility =
            if (viewModel.getSystemNotify().value != true) View.VISIBLE else View.GONE
        binding.normalNotify.itemSwitchBtn.setCheck(
            !viewModel.isPhoneMute() && viewModel.getSystemNotify().value == true && viewModel.getNormalUserMsgNotify()
        )
        KyLog.i("specialNotifyMute:" + viewModel.getSpecialNotifyMute().value + " systemNotify：" + viewModel.getSystemNotify().value)
        binding.specialNotify.itemSwitchBtn.setCheck(
            viewModel.getSystemNotify().value == true && NotifySettingManager.getSpecialRecvMsgOpt()
        )
        // Passes the switch's resulting state so the enabled flags and the do-not-disturb area
        // follow it.
        notifyNormalCheckChange(binding.normalNotify.itemSwitchBtn.getCheck())
    }

    private fun initViews() {
        binding.specialNotify.itemSwitchBtn.setOnChangedListener(this)
        binding.normalNotify.itemSwitchBtn.setOnChangedListener(this)
        // The switchLayout overlays are visible only while the matching switch is disabled, so
        // these taps happen only in that state.
        binding.specialNotify.switchLayout.setOnClickListener {
            showNotifyTipDialog()
            ClickTracker.trackViewOnClick(it)
        }
        binding.normalNotify.switchLayout.setOnClickListener {
            showNotifyTipDialog()
            ClickTracker.trackViewOnClick(it)
        }
        initRv()
    }

    private fun initObserves() {
        // Observes with viewLifecycleOwner, so this observer ends with the fragment view and
        // only fires while binding belongs to the current view.
        viewModel.getMsgNotifyConfigGroups().observe(viewLifecycleOwner) {
            val mutableNotifySetting = viewModel.commonRecvMsgOpt()
            // Cleared first so that repeated emissions do not accumulate entries.
            specialEffectList.clear()
            // Example: ["A", model id 1, "B", model id 3, "C"] gives ["A", "B", model id 3]; id 1
            // is skipped and the loop stops at id 3.
            for (item in it) {
                if (item is MsgNotifyConfigModel) {
                    if ("3" == item.msgNotifyConfigId) {
                        if (!specialEffectList.contains(item))
                            specialEffectList.add(item)
                        break
                    }
                } else {
                    specialEffectList.add(item)
                }
            }
            showAllOrSpecialNotify(mutableNotifySetting)
        }
    }

    /**
     * Sets the adapter's list from the current config groups; nothing happens while that value is
     * null or before the adapter exists.
     */
    private fun showAllOrSpecialNotify(msgNotify: Boolean) {
        viewModel.getMsgNotifyConfigGroups().value?.let {
            adapter?.setList(it)
        }
    }

    private fun initRv() {
        adapter = BaseBinderAdapter().apply {
            // String entries render as section labels; MsgNotifyConfigModel entries render as
            // config rows.
            addItemBinder(String::class.java, NotifyLabelBinder())
            /**
             * 普通消息
             */
            addItemBinder(MsgNotifyConfigModel::class.java, NotifyNormalBinder { view, b ->
                if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                    // Without a network the toggle is not sent to the server.
                    ToastUtil.showWarn(com.sysarix.kuansheng.biz_profile.R.string.net_broken)
                    return@NotifyNormalBinder
                }
                // Relies on the row view carrying its position under R.id.position; a missing tag
                // makes this cast throw.
                val position: Int = view!!.getTag(R.id.position) as Int
                // The safe cast yields null for a label entry, and a null config id is then passed
                // to the update.
                val item =
                    viewModel.getMsgNotifyConfigGroups().value?.get(position) as? MsgNotifyConfigModel
                // 更新配置
                viewModel.ksMsgNotifyConfigUpdate(item?.msgNotifyConfigId, b)
                // 刷新
                adapter?.notifyDataSetChanged()
            })
            // Only rows with style 1 open the sound picker; the model is passed to it as JSON.
            setOnItemClickListener { adapter, view, position ->
                if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                    ToastUtil.showWarn(com.sysarix.kuansheng.biz_profile.R.string.net_broken)
                    return@setOnItemClickListener
                }
                val item = adapter.getItem(position) as? MsgNotifyConfigModel
                if (item?.style == 1) {
                    val dataString = CommonHelper.toJson(item)
                    // If serialisation returns null, no picker opens.
                    dataString?.let { showMsgSoundEffect(it) }
                }
            }
        }
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rv.adapter = adapter
        WaterMarkHelper.setWaterMark(binding.specialNotify.llItem)
        WaterMarkHelper.setWaterMark(binding.normalNotify.llItem)
    }

    private fun initDatas() {
        // Requests the config list, whose result arrives through the observer set in initObserves.
        viewModel.ksMsgNotifyConfigList()
        bindViews()
    }

    private fun bindViews() {
        // These initial states come from stored options; later LiveData emissions overwrite them
        // through refreshNormalNotifyStatus.
        val mutableNotifySetting = viewModel.commonRecvMsgOpt()
        val globalRunSetting = NotifySettingManager.getSpecialRecvMsgOpt()
        // Always shown at first; notifyNormalCheckChange removes the view once the normal switch
        // is found unchecked.
        setDisturbVisible(true)
        // 通知开关状态
        binding.normalNotify.itemSwitchBtn.setCheck(mutableNotifySetting)
        binding.normalNotify.itemTitle.text =
            resources.getString(R.string.notify_new)
        binding.specialNotify.itemSwitchBtn.setCheck(globalRunSetting)

        binding.specialNotify.itemTitle.text =
            getString(R.string.common_setting_special_notice_type)
    }

    private fun setDisturbVisible(visible: Boolean) {
        if (visible) {
            // A fresh view replaces the old one each time, so repeated calls never stack copies.
            val view = DisturbConditionView(requireActivity())
            binding.layoutNotDisturb.removeAllViews()
            binding.layoutNotDisturb.addView(view)
        } else {
            binding.layoutNotDisturb.removeAllViews()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the permission on every resume, which covers returning from the system
        // settings page; skipped while detached.
        context?.let { viewModel.refreshUiBySystemNotifyIfNeed(it) }
    }

    override fun onChanged(v: View?, checkState: Boolean) {
        // With no network the change is rejected before any option is saved.
        if (!NetworkUtils.isAvailable(AppGlobals.get())) {
            ToastUtil.showWarn(com.sysarix.kuansheng.biz_profile.R.string.net_broken)
            return
        }
        if (v == binding.normalNotify.itemSwitchBtn) {
            if (checkState) {
                // Turning the switch on while app notifications are disabled only opens the
                // settings dialog and saves nothing.
                if (!notifyEnabled()) {
                    showNotifyTipDialog()
                } else {
                    setMessageNotify(checkState, true)
                    showAllOrSpecialNotify(checkState)
                }
            } else {
                setMessageNotify(checkState, true)
                showAllOrSpecialNotify(checkState)
            }
            notifyNormalCheckChange(checkState)
        } else if (v == binding.specialNotify.itemSwitchBtn) {
            // The special option is stored through NotifySettingManager only; no server call is
            // made here.
            NotifySettingManager.setSpecialRecvMsgOpt(checkState)
            binding.specialNotify.itemSwitchBtn.setCheck(checkState)
            showAllOrSpecialNotify(binding.normalNotify.itemSwitchBtn.isChecked)
        }
    }

    /**
     * Example: system notifications on and phone muted leaves the normal switch disabled with its
     * overlay visible, while the special switch stays enabled.
     */
    private fun notifyNormalCheckChange(checkState: Boolean) {
        binding.normalNotify.itemSwitchBtn.isEnabled = !viewModel.isPhoneMute() &&
                viewModel.getSystemNotify().value == true
        binding.specialNotify.itemSwitchBtn.isEnabled =
            viewModel.getSystemNotify().value == true
        if (!binding.normalNotify.itemSwitchBtn.isEnabled) {
            // 提醒开通通知
            CommonHelper.visible(binding.normalNotify.switchLayout)
        } else {
            CommonHelper.gone(binding.normalNotify.switchLayout)
        }
        if (!binding.specialNotify.itemSwitchBtn.isEnabled) {
            // 提醒开通通知
            CommonHelper.visible(binding.specialNotify.switchLayout)
        } else {
            CommonHelper.gone(binding.specialNotify.switchLayout)
        }
        setDisturbVisible(checkState)
    }

    private fun notifyEnabled(): Boolean {
        val notificationManagerCompat =
            NotificationManagerCompat.from(requireActivity())
        // Reflects the app-level permission reported by the system.
        return notificationManagerCompat.areNotificationsEnabled()
    }

    private fun showNotifyTipDialog() {
        // When notifications are already enabled, nothing happens.
        if (!notifyEnabled()) {
            showNotifySetting()
        }
    }

    private fun showMuteSetting() {
        dismissNotifySetting()
        notifySettingDialog =
            KyeAlertDialog(requireActivity()).setLeftBtnText("取消").setSingleBnt(true)
                .setText(getString(R.string.module_my_msg_setting_sient_tips))
                .setTitleText("温馨提示")
        notifySettingDialog?.show()
    }

    private fun showNotifySetting() {
        // Closes any open dialog first so only one is ever shown.
        dismissNotifySetting()
        notifySettingDialog =
            KyeAlertDialog(requireActivity()).setLeftBtnText("取消").setRightBtnText("前往设置")
                .setText("请先在手机的【设置-通知】中找到【跨声】，并打开【允许通知】")
                .setTitleText("温馨提示")
        notifySettingDialog?.setOkListener {
            notifySettingDialog?.cancel()
            val intent = Intent()
            val packageName: String = requireActivity().packageName
            val packageInfo: ApplicationInfo = requireActivity().applicationInfo

            // Starts the settings screen in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Open notification settings page
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later, the public action identifies the app through EXTRA_APP_PACKAGE.
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop up to Nougat, the same action string identifies the app through the
                // "app_package" and "app_uid" extras.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", requireActivity().packageName)
                intent.putExtra("app_uid", packageInfo.uid)
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                // KitKat gets the app details page instead of a notification page.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:$packageName")
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action =
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
            }
            startActivity(intent)
            ClickTracker.trackViewOnClick(it)
        }
        notifySettingDialog?.show()
    }

    private fun dismissNotifySetting() {
        notifySettingDialog?.dismiss()
        notifySettingDialog = null
    }

    /**
     * With isAll true, the common push option goes to the view model, and its callback re-queries
     * the permission on the UI thread. The activity is re-read there because the fragment may have
     * been detached by then. With isAll false, only the special option and its switch change.
     */
    private fun setMessageNotify(checkState: Boolean, toast: Boolean, isAll: Boolean = true) {
        if (isAll) {
            viewModel.setCommonUserPushMsg(checkState) {
                activity?.runOnUiThread {
                    val act = activity
                    if (act is BaseActivity)
                        viewModel.querySystemNotifyPermission(act)
                }
            }
        } else {
            // set item.
            viewModel.setSpecialRecvMsgOpt(checkState)
            binding.specialNotify.itemSwitchBtn.setCheck(checkState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the dialog so it does not outlive the fragment.
        dismissNotifySetting()
    }

    /**
     * The picker gets a JSON copy of the row. On selection, the returned model replaces the entry
     * with the same config id, and the id of the first checked detail is sent to the server; it is
     * null if none are checked.
     */
    private fun showMsgSoundEffect(dataString: String) {
        val voiceSelectFragment = VoiceSelectFragment.getInstance(dataString)
        voiceSelectFragment.setOnSelectChangeListener(object :
            OnSelectChangeListener<MsgNotifyConfigModel> {
            override fun onSelectChange(model: MsgNotifyConfigModel) {
                // refresh item isChecked status and update msgNotifyConfigModel
                for (it in viewModel.getMsgNotifyConfigGroups().value!!.indices) {
                    if (viewModel.getMsgNotifyConfigGroups().value!![it] is MsgNotifyConfigModel) {
                        val item = viewModel.getMsgNotifyConfigGroups().value!![it]
                        if ((item as MsgNotifyConfigModel).msgNotifyConfigId ==
                            model?.msgNotifyConfigId
                        ) {
                            viewModel.getMsgNotifyConfigGroups().value!![it] = model!!
                            break
                        }
                    }
                }

                var selectId: String? = null
                // Throws if the returned model has no detail list.
                for (item in model?.detailList!!) {
                    if (item.isChecked) {
                        selectId = item.id
                        break
                    }
                }
                // 更新配置
                viewModel.ksMsgNotifyConfigUpdate(model?.msgNotifyConfigId, selectId)
                // Reassigning the same list re-emits it, so the observer rebuilds the list and the
                // adapter shows the replaced model.
                viewModel.getMsgNotifyConfigGroups().value = viewModel.getMsgNotifyConfigGroups().value

            }
        })
        // Shown on the child fragment manager, so the picker is tied to this fragment.
        voiceSelectFragment.show(childFragmentManager, "voiceSelectDialog")
    }

}
