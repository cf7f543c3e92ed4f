/*
 * Shows a picker for where to forward something. A RecyclerView starts with three menu entries, a
 * divider and a label, followed by the recent conversations that the activity-scoped
 * ForwardViewModel loads. Every row lives in the single mutable `sections` list, which the adapter
 * holds by reference, so each rebuild or removal is followed by notifyDataSetChanged. The
 * selection-mode LiveData switches check mode on the three binders and removes or reinserts the
 * create-group entry. Every pick, whether a menu result, team or contact, ends in handler, which
 * passes it to the forward confirm wrapper and blocks further taps while that reports loading.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.forward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ForwardContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.data.item.SelectModel
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectForwardBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsConfirmWrap
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsForwardConfirmWrap
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.helper.WorkStatusHelper
import com.sysarix.kuasheng.biz.selectcontacts.ui.forward.frequent.FrequentContactsSelActivity
import com.sysarix.kuasheng.biz.selectcontacts.ui.main.StickLinearLayoutManager
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemOptBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.team.SelContactsForwardTeamItemBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.team.SelContactsTeamItemBinder
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getLong
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalDividerBinder
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalDividerItem
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelBinder
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelItem
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

class ForwardFragment: BaseFragment(R.layout.fragment_select_forward) {

    /**
     * The binders are kept so the selection-mode observer can switch their isCheckModel. They stay
     * null until initViews registers them.
     */
    private var teamBinder: SelContactsTeamItemBinder? = null
    private var contactBinder: SelContactsItemOptBinder? = null
    private var menuBinder: ForwardMenuBinder? = null
    /**
     * Points at the create-group Section from the latest getMenuItems call, so the mode and
     * conversation observers can remove or reinsert that exact entry.
     */
    private var createTeamSection: Section? = null

    private val _binding: FragmentSelectForwardBinding by FragmentBindingProperty(FragmentSelectForwardBinding::class.java)
    /**
     * Scoped to the host activity, so its LiveData and queries are shared with anything else that
     * obtains ForwardViewModel from the same activity.
     */
    private val viewModel: ForwardViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * True while the confirm wrapper reports loading. While it is true, handler ignores every tap.
     */
    private var isProgress = false
    /**
     * This is the adapter's items list itself. It is edited in place and never replaced.
     */
    private val sections = mutableListOf<Any>()
    /**
     * The same lambda instance is registered in initObserver and unregistered in onDestroyView, so
     * it must remain one object. It ignores both arguments and simply redraws.
     */
    private val observer: (SelContactsChange, List<SelContactItem>) -> Unit = { type: SelContactsChange, selContactItems: List<SelContactItem> ->
            //全局刷新
            _binding.groupList.adapter?.notifyDataSetChanged()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initObserver runs before initData, so the SingleSelection value set in initData reaches
        // the mode observer, which turns check mode off on all binders.
        initArgs()
        initViews()
        initEvent()
        initObserver()
        initData()

        // The results arrive through conversationList below.
        viewModel.queryAllRecentConversation()
        viewModel.conversationList.observe(viewLifecycleOwner) {
            it?.let {
                // Every conversation list rebuilds the whole list from the menu entries.
                // getMenuItems also replaces createTeamSection, which is dropped again while in
                // multi-selection.
                sections.clear()
                sections.addAll(getMenuItems())
                if (viewModel.selectModel.value == SelectModel.MultiSelection) {
                    createTeamSection?.let { section -> sections.remove(section) }
                }
                sections.addAll(it)
                _binding.groupList.adapter?.notifyDataSetChanged()
            }
        }

        // Only triggers a redraw; the value itself is not read.
        viewModel.updateWorkStatusFlag.observe(viewLifecycleOwner) {
            _binding.groupList.adapter?.notifyDataSetChanged()
        }

    }

    private fun initArgs() {

    }

    private fun initObserver() {
        viewModel.selectModel.observe(viewLifecycleOwner) {
            //选择模式默认为单选模式
            val checkModel = it == SelectModel.MultiSelection
            menuBinder?.isCheckModel = checkModel
            teamBinder?.isCheckModel = checkModel
            contactBinder?.isCheckModel = checkModel
            if (checkModel) {//多选
                createTeamSection?.let {
                    sections.remove(it)
                }
            } else {//单选
                createTeamSection?.let {
                    if (!sections.contains(it)) {
                        // Index 1 is where getMenuItems places create-group, right after frequent
                        // contacts. For example, [common, file, divider, label, …] becomes
                        // [common, createTeam, file, …] again. The contains check prevents a
                        // duplicate when SingleSelection is delivered repeatedly.
                        sections.add(1, it)
                    }
                }
            }
            _binding.groupList.adapter?.notifyDataSetChanged()
        }
        // Paired with the false registration in onDestroyView.
        SelectContactsManager.observeContactsChange(observer, true)
    }

    private fun initEvent() {

    }

    private fun initViews() {
        _binding.apply {
            val groupList = groupList
            groupList.layoutManager = StickLinearLayoutManager(context).apply {
                setStickPosition(3)
            }.apply {
                // The bundled stickView acts as the pinned header and carries the same text as the
                // label item that getMenuItems adds.
                setStickView(_binding.stickView.root)
            }
            _binding.stickView.tvName.setText("最近聊天")

            val adapter = KyeMultiTypeAdapter()
            adapter.register(GlobalLabelItem::class.java, GlobalLabelBinder())
            adapter.register(GlobalDividerItem::class.java, GlobalDividerBinder())
            // Menu rows are dispatched by tag. Any tag not listed does nothing.
            adapter.register(Section::class.java, ForwardMenuBinder { _, item ->
                when (item.tag) {
                    "common_contacts" -> {
                        activity?.let { activity ->
                            val intent = Intent(getActivity(), FrequentContactsSelActivity::class.java).apply {
                                // The frequent-contacts screen receives the current mode under the
                                // "checkModel" extra.
                                putExtra("checkModel", viewModel.selectModel.value == SelectModel.MultiSelection)
                            }
                            // Only RESULT_OK with data forwards anything. The contact is rebuilt
                            // from the "id", "text" and "url" extras with sessionType 0, and a
                            // missing id becomes 0. Errors reach an empty consumer and are
                            // dropped.
                            activity.startForResult(intent).subscribe({
                                if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                                    val section = ForwardContactItem().apply {
                                        imUserId = it.data?.getLongExtra("id", 0L) ?: 0
                                        sessionType = 0
                                        employeeName = it.data?.getStringExtra("text")
                                        headUrl = it.data?.getStringExtra("url")
                                    }
                                    handler(section)
                                }
                            }, { })
                        }
                    }
                    "create_team" -> {
                        activity?.let { activity ->
                            PluginService.getService(IImKitService::class.java)?.apply {
                                toCreateTeam(activity) {
                                    // A first value of 0 means success. -1000 produces no toast,
                                    // and any other code shows the warning with the second value.
                                    if (it.first == 0) {
                                        ToastUtil.showComplete("创建成功")
                                        CommonHelper.launchOnMain(50) {
                                            // The second value is parsed as JSON into a TeamItem
                                            // with teamType 1. If parsing yields null, nothing is
                                            // forwarded, and a missing groupId becomes 0.
                                            val group = it.second.beJsonObject()?.let { json ->
                                                TeamItem().apply {
                                                    teamId = json.getLong("groupId") ?: 0
                                                    teamIcon = json.getString("icon")
                                                    teamName = json.getString("name")
                                                    teamType = 1
                                                }
                                            }
                                            group?.apply {
                                                handler(this)
                                            }
                                        }
                                    } else if (it.first != -1000) {
                                        ToastUtil.showWarn("建群异常:" + it.second)
                                    }
                                }
                            }
                        }
                    }
                    "file_assistant" -> {
                        // The session id and type come from the Section set up in getMenuItems (2L
                        // and 0).
                        val section = ForwardContactItem().apply {
                            imUserId = item.sessionId
                            employeeName = item.text.toString()
                            headUrl = item.iconUrl
                            sessionType = item.sessionType
                        }
                        handler(section)
                    }
                    else -> { }
                }
            }.also {
                menuBinder = it
            })
            // Team taps go straight to handler.
            adapter.register(TeamItem::class.java, SelContactsForwardTeamItemBinder {
                handler(it)
            }.also { teamBinder = it })
            adapter.register(ContactItem::class.java, SelContactsItemOptBinder { _, item ->
                handler(item)
            }.also {
                contactBinder = it
                // Check mode starts off until the mode observer delivers a value.
                it.isCheckModel = false
            })
            // Assigning the same list instance means that later in-place edits to sections appear
            // after a notify.
            adapter.items = sections
            groupList.adapter = adapter
            groupList.adapter?.notifyDataSetChanged()
            //设置水印
            WaterMarkHelper.setWaterMark(waterView)
        }
    }

    private fun initData() {
        // Only the menu rows are placed here. Conversations are appended later by the
        // conversationList observer.
        sections.clear()
        sections.addAll(getMenuItems())
        _binding.groupList.adapter?.notifyDataSetChanged()
        viewModel.selectModel.value = SelectModel.SingleSelection//默认单选
    }

    /**
     * Returns a new list of five rows: three Sections, an 8dp white divider and the recent-chats
     * label. As a side effect it replaces createTeamSection, so later removals target the newest
     * instance.
     */
    private fun getMenuItems(): MutableList<Any> {
        val sections = mutableListOf<Any>()
        val menu = Section.newSection()
            .setItemType(0)
            .setIconRes(com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_common_contact)
            .setTag("common_contacts")
            .setText("常用联系人")
        sections.add(menu)

        val createTeam = Section.newSection()
            .setItemType(0)
            .setIconRes(R.mipmap.icon_forward_create_team)
            .setTag("create_team")
            .setText("创建群聊并转发")
        sections.add(createTeam)
        createTeamSection = createTeam

        val fals = Section.newSection()
            .setItemType(0)
            .setIconRes(R.mipmap.icon_forward_file_assistant)
            .setSessionType(0)
            .setTag("file_assistant")
            .setSessionId(2L)
            .setText("文件助手")
        sections.add(fals)

        sections.add(GlobalDividerItem(KyDisplayUtil.dp2px(8f), com.sysarix.kuasheng.common.ui.R.color.white))
        sections.add(GlobalLabelItem(0, "最近聊天"))
        return sections
    }

    /**
     * 点击判空处理，防止重复点击导致逻辑错乱
     */
    fun handler(section: SelContactItem) {
        if (isProgress) return
        // A detached fragment has no context, so the tap is dropped.
        val context = context ?: return
        (SelectContactsManager.confirmWrap as? SelContactsForwardConfirmWrap)?.singleModelConfirm(context, section) {
            isProgress = it == SelContactsConfirmWrap.Status.loading
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same observer instance that was registered, so the manager can find it and drop
        // it.
        SelectContactsManager.observeContactsChange(observer, false)
        // mWorkTypes is shared state on WorkStatusHelper, so this empties it for every other user
        // as well.
        WorkStatusHelper.mWorkTypes.clear()
    }

}
