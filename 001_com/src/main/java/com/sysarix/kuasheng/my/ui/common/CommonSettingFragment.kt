/*
 * Builds the general settings screen as a grouped list of sections and routes taps on each row to
 * another screen, the developer tools or a logout confirmation. initGroupList fills the list, then
 * registers a click handler and a long-press handler that both pick the action by comparing the
 * tapped row's text with the labels used to build it. A long press on the about row can turn on
 * developer mode and call initData again, which rebuilds the whole list with an extra "developer"
 * row. Logout asks for confirmation in a dialog before calling the user service.
 */
package com.sysarix.kuasheng.my.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IDebugToolsService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.ext.ToastUtil
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.common.ui.utils.SpanUtils
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.my.databinding.FragmentCommonSettingBinding
import com.sysarix.kuasheng.my.ui.storage.StorageManagerActivity
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class CommonSettingFragment : BaseFragment() {

    /**
     * Set in onCreateView before initData runs; later code reaches it with safe calls, so work
     * done while it is null is skipped.
     */
    private var _binding: FragmentCommonSettingBinding? = null

    companion object {
        fun newInstance() = CommonSettingFragment()
    }

    private var viewModel: CommonSettingViewModel? = null

    /**
     * Called once from onCreateView and again after developer mode is switched on, so each call
     * rebuilds every section and handler from scratch.
     */
    private fun initData() {
        initGroupList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCommonSettingBinding.inflate(inflater, container, false)

        // Must follow the inflate above, because initGroupList writes into the binding's
        // groupList.
        initData()
        return _binding!!.root
    }

    private fun initGroupList() {
        // Sections show in the order they are added; the type 1 entries carry no text.
        val list: MutableList<Section> = ArrayList<Section>()
        var section = Section.newSection()
            .setItemType(0)
            .setText("账户安全")
        list.add(section)
        section = Section.newSection()
            .setItemType(1)
        list.add(section)
        section = Section.newSection()
            .setItemType(0)
            .setText("消息通知")
        list.add(section)
        section = Section.newSection()
            .setItemType(0)
            .setText("存储空间")
        list.add(section)
        section = Section.newSection()
            .setItemType(1)
        list.add(section)
        section = Section.newSection()
            .setItemType(0)
            .setText("个性设置")
        list.add(section)
        section = Section.newSection()
            .setItemType(1)
        list.add(section)
        section = Section.newSection()
            .setItemType(0)
            .setText("关于跨声")
            .setSubText("v${SystemUtil.getVersionName(context)}")
        list.add(section)
        // Checked only when the list is built, so enabling developer mode elsewhere takes effect
        // only after a rebuild.
        if (PluginService.getService(IConfigService::class.java).isDeveloper()) {
            section = Section.newSection()
                .setItemType(0)
                .setText("developer")
            list.add(section)
        }
        section = Section.newSection()
            .setItemType(1)
        list.add(section)
        // The label is a coloured spanned string, but its toString still yields the plain "退出登录"
        // characters, so the text match in the click handler below still finds it.
        val builder = SpanUtils()
            .append("退出登录")
            .setForegroundColor(
                ResourcesCompat.getColor(
                    resources,
                    com.sysarix.kuasheng.common.ui.R.color.color_FD4948,
                    null
                )
            )
            .create()
        section = Section.newSection()
            .setItemType(2)
            .setTextSize(18f)
            .setText(builder)
        list.add(section)
        _binding?.groupList?.setSectionItems(list)
        // Rows are told apart only by their displayed text, so renaming a label above also
        // requires changing the matching branch here.
        _binding?.groupList?.setOnItemClick { groupListView, _ ->
            if (ViewClickUtil.isFastDoubleClick(view)) {
                return@setOnItemClick
            }
            when (groupListView.text.toString()) {
                "developer" -> {
                    PluginService.getService(IDebugToolsService::class.java).startDeveloper(activity)
                    return@setOnItemClick
                }
                "个性设置" -> {
                    RouterManager.jumpAuxiliaryFunctionActivity(activity)
                    return@setOnItemClick
                }
                "关于跨声" -> {
                    RouterManager.jumpAboutAct(activity)
                    return@setOnItemClick
                }
                "存储空间" -> {
                    startActivity(Intent(context, StorageManagerActivity::class.java))
                    return@setOnItemClick
                }
                "消息通知" -> {
                    RouterManager.jumpNotifySettingAct(activity)
                    return@setOnItemClick
                }
                "账户安全" -> {
                    RouterManager.jumpAccountSecurityAct(activity)
                    return@setOnItemClick
                }
                "退出登录" -> {
                    showLogOutDialog()
                    return@setOnItemClick
                }
            }
            // Reached when no branch matches, for example a row whose text is empty.
            ToastUtil.deving()
        }
        // Long press on "about" enables developer mode and rebuilds the list
        _binding?.groupList?.setOnLongItemClick { groupListView, _ ->
            if (groupListView.text.toString() == "关于跨声") {
                // Only the first long press while developer mode is off opens it and rebuilds the
                // list; later long presses do nothing.
                if (!PluginService.getService(IConfigService::class.java).isDeveloper()) {
                    PluginService.getService(IConfigService::class.java).openDeveloper()
                    initData()
                }
            }
        }
        _binding?.groupList?.let { WaterMarkHelper.setWaterMark(it) }
    }

    /**
     * Shows nothing when the fragment has no context, such as after it has been detached.
     */
    private fun showLogOutDialog() {
        context?.let { ct ->
            val dialog = KyeAlertDialog(ct, com.sysarix.kuasheng.common.ui.R.layout.dialog_alert)
                .setTitleText("退出当前账号？")
            // The dialog is dismissed before logout runs, so it is not left on screen while the
            // user service handles the logout.
            dialog.setOkListener { v ->
                dialog.dismiss()
                PluginService.getService(IUserService::class.java)?.logout("", false, true)
                ClickTracker.trackViewOnClick(v)
            }
            dialog.show()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CommonSettingViewModel::class.java)
    }
}
