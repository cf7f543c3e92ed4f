/*
 * Builds the first screen of contact selection. It is a RecyclerView with one entry per supported
 * option type in SelectContactsManager.option.config, and each entry routes to its own picker
 * activity. After the entries come a divider and, when RecentContact is configured, a sticky label
 * and the recent contacts delivered by the shared view model. onViewCreated calls initView,
 * initConfigMenu and initRecentContacts in that order: the menu needs the adapter, and the
 * recent-contacts list is built by appending to the finished menu list. While the view lives, a
 * selection-change listener registered with SelectContactsManager redraws the list, and
 * onDestroyView removes it.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsMainBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.helper.WorkStatusHelper
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemOptBinder
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.getActivity
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalDividerBinder
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalDividerItem
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelBinder
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelItem
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.router.navigation.RouterManager

class SelectContactsMainFragment : BaseFragment(R.layout.fragment_select_contacts_main) {

    private val mBinding by FragmentBindingProperty(FragmentSelectContactsMainBinding::class.java)

    // ViewModel shared with the host activity
    private val mViewModel: SelectContactsMainViewModel by viewModels({ requireActivity() })

    /**
     * The same object the RecyclerView uses as its layout manager, kept here so initRecentContacts
     * can move the sticky position after rebuilding the list; it is null until initView runs.
     */
    private var layoutManager: StickLinearLayoutManager? = null

    /**
     * Assigned in initView, so initConfigMenu and contactsSelObserver must not touch it before
     * then, or the lateinit access throws.
     */
    internal lateinit var mAdapter: KyeMultiTypeAdapter

    /**
     * Fixed head of the list: the menu entries, an 8dp divider and, with recent contacts on, the
     * label row. initRecentContacts copies it in front of the recent contacts on every update.
     */
    private val configMenus = ArrayList<Any>()

    /**
     * Read once when the fragment object is constructed, so later changes to the option config do
     * not affect this instance.
     */
    private val isConfigRecentContacts =
        SelectContactsManager.option.config.contains(SelectOption.OptionType.RecentContact)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initConfigMenu()
        initRecentContacts()
        initObserve()
    }


    /**
     * Lazy so that one lambda instance is handed to observeContactsChange both to register and to
     * unregister; a new lambda each time would not match the registered one. Any change type
     * simply redraws every row.
     */
    private val contactsSelObserver by lazy {
        { type: SelContactsChange, list: List<SelContactItem> ->
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun initRecentContacts() {
        if (isConfigRecentContacts) {
            // Bound to viewLifecycleOwner, so LiveData drops this observer together with the view.
            mViewModel.recentContacts.observe(viewLifecycleOwner) {
                // A new list is built on each update rather than mutating configMenus. With
                // Organization and CommonContact configured, configMenus is [menu, menu, divider,
                // label], so lastIndex 3 makes the label the sticky position and recent contacts
                // start at 4. A null or empty result leaves only the head.
                mAdapter.items = (ArrayList<Any>().apply {
                    addAll(configMenus)
                    // 设置粘性View
                    layoutManager?.setStickPosition(configMenus.lastIndex)
                    if (it?.isNotEmpty() == true) {
                        addAll(it)
                    }
                })
                mAdapter.notifyDataSetChanged()
            }
            KyLog.d("selContacts_debug", "true:${contactsSelObserver.hashCode()}")
            // true registers the listener; onDestroyView passes false with the same instance to
            // remove it.
            SelectContactsManager.observeContactsChange(contactsSelObserver, true)
            mViewModel.initData()
        }
    }

    private fun initView() {
        mBinding.rvRecycler.apply {

            // Inside apply the bare name resolves to the RecyclerView's own layoutManager, so this
            // sets the list's layout, and the fragment field has to be assigned separately through
            // the qualified this.
            layoutManager = StickLinearLayoutManager(this@SelectContactsMainFragment.context).also { stickLayout ->
                if (isConfigRecentContacts) {
                    // The pinned header gets the same text as the label row it stands in for, and
                    // it is only installed when recent contacts are shown.
                    val contactsStickViewHolder = mBinding.stickView
                    contactsStickViewHolder.tvName.text = "最近联系人"
                    stickLayout.setStickView(contactsStickViewHolder.root)
                }

                this@SelectContactsMainFragment.layoutManager = stickLayout
            }


            // Every class placed into mAdapter.items must be registered here: label, divider, menu
            // entry and contact row.
            mAdapter = KyeMultiTypeAdapter().also { adapter ->
                adapter.register(
                    GlobalLabelItem::class.java,
                    GlobalLabelBinder()
                )
                adapter.register(
                    GlobalDividerItem::class.java,
                    GlobalDividerBinder()
                )
                adapter.register(
                    SelectContactsMenuItem::class.java,
                    SelectContactsMenuItemBinder()
                )
                adapter.register(
                    ContactItem::class.java,
                    SelContactsItemOptBinder()
                )
            }
            // Here adapter is RecyclerView.adapter; the lambda parameter of the same name is no
            // longer in scope.
            adapter = mAdapter
        }

        WaterMarkHelper.setWaterMark(mBinding.rvRecycler)
    }


    private fun initConfigMenu() {
        // Cleared first so that a repeated call does not duplicate entries.
        configMenus.clear()
        val menuItems = mutableListOf<Any>().apply {
            // Menu order follows the order of types in config. Types without a case below map to
            // null and are dropped by mapNotNull.
            SelectContactsManager.option.config.mapNotNull {
                when (it) {
                    SelectOption.OptionType.Organization -> {
                        // context in these click lambdas is the fragment's context, read when the
                        // entry is clicked, and is passed through getActivity to the router.
                        SelectContactsMenuItem(
                            icon = com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_organization,
                            title = "从组织中选择",
                            onClickListener = {
                                RouterManager.router(
                                    path = "/biz_select_contacts/ContactSelectFromOrganizationActivity",
                                    context = context.getActivity()
                                )
                            })
                    }
                    SelectOption.OptionType.Department -> {
                        SelectContactsMenuItem(
                            icon = com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_organization,
                            title = "组织架构",
                            onClickListener = {
                                RouterManager.router(
                                    path = "/biz_select_contacts/SelContactsDepartmentActivity",
                                    context = context.getActivity()
                                )
                            })
                    }
                    SelectOption.OptionType.TeamContact -> {
                        SelectContactsMenuItem(
                            icon = com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_team_normal,
                            title = "群聊选人",
                            onClickListener = {
                                RouterManager.router(
                                    path = "/biz_select_contacts/SelContactsTeamListActivity",
                                    context = context.getActivity()
                                )
                            })
                    }
                    SelectOption.OptionType.TeamV2 -> {
                        // This is the only route that passes isCheckModel = true.
                        SelectContactsMenuItem(
                            icon = com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_team_normal,
                            title = "选择群组",
                            onClickListener = {
                                RouterManager.router(
                                    path = "/biz_select_contacts/SelContactsTeamListV2Activity",
                                    context = context.getActivity(),
                                    params = mutableMapOf("isCheckModel" to true)
                                )
                            })
                    }
                    SelectOption.OptionType.Subordinate, SelectOption.OptionType.SubordinateV2 -> {
                        // Both subordinate types open the same activity. Only the title differs,
                        // and the same text is forwarded as extra_title so the opened screen shows
                        // it.
                        val title = if (it == SelectOption.OptionType.Subordinate) "直属下级" else "从直属下级中选择"
                        SelectContactsMenuItem(
                            icon = R.mipmap.icon_sel_contacts_subordinate,
                            title = title,
                            onClickListener = {
                                RouterManager.router(
                                    path = "/biz_select_contacts/SelSubordinateActivity",
                                    context = context.getActivity(),
                                    params = mutableMapOf(
                                        "extra_title" to title
                                    )
                                )
                            })
                    }
                    SelectOption.OptionType.CommonContact -> {
                        // 常用联系人
                        SelectContactsMenuItem(
                            icon = com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_common_contact,
                            title = "常用联系人",
                            onClickListener = {
                                RouterManager.router(
                                    path = "/biz_select_contacts/SelContactsFrequentContactsActivity",
                                    context = context.getActivity()
                                )
                            })
                    }
                    else -> null
                }
            }.let { menus -> addAll(menus) }
        }

        configMenus.addAll(ArrayList<Any>().apply {
            addAll(menuItems)
            // An 8dp white gap that separates the menu entries from the recent-contacts part.
            add(GlobalDividerItem(KyDisplayUtil.dp2px(8F), com.sysarix.kuasheng.common.ui.R.color.white))
            // 最近联系人显示item
            if (isConfigRecentContacts) {
                add(GlobalLabelItem(text = "最近联系人"))
            }
        })
        // The adapter shows only this head until recent contacts arrive; with RecentContact off,
        // this stays the whole list.
        mAdapter.items = (configMenus)
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Matches initRecentContacts: the listener was only registered when recent contacts are
        // configured.
        if (isConfigRecentContacts) {
            KyLog.d("selContacts_debug", "false:${contactsSelObserver.hashCode()}")
            SelectContactsManager.observeContactsChange(contactsSelObserver, false)
        }
        // Shared state in WorkStatusHelper is emptied whenever this view is destroyed, before the
        // superclass tears the view down.
        WorkStatusHelper.mWorkTypes.clear()
        super.onDestroyView()
    }

    private fun initObserve() {
    }

}
