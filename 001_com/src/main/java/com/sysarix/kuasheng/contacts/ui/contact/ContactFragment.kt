package com.sysarix.kuasheng.contacts.ui.contact

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalDividerBinder
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalDividerItem
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelBinder
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelItem
import com.sysarix.kuasheng.common.ui.ext.ToastUtil
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.FragmentContactBinding
import com.sysarix.kuasheng.contacts.helper.FriendApplyReadHelper
import com.sysarix.kuasheng.contacts.ui.focus.ContactsFocusActivity
import com.sysarix.kuasheng.contacts.ui.friend.ContactsFriendListActivity
import com.sysarix.kuasheng.contacts.ui.team.corp.ContactsTeamCorpActivity
import com.sysarix.kuasheng.contacts.ui.team.normal.ContactsTeamNormalActivity
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import io.reactivex.rxjava3.disposables.Disposable

class ContactFragment : BaseFragment(R.layout.fragment_contact) {

    private val viewModel by viewModels<ContactViewModel>()

    private lateinit var binding: FragmentContactBinding

    var myFriendSection: Section? = null
    private var friendUnreadCountObserverDisp: Disposable? = null
    /**
     * Every new count cancels the previous subscription first, so only the latest count is applied
     * once the view exists. A count that arrives before onViewCreated waits instead of touching
     * the unbound binding.
     */
    private val friendUnreadCountObserver = { unreadCount: Int ->
        friendUnreadCountObserverDisp?.dispose()
        friendUnreadCountObserverDisp =withViewCreated().subscribe { _, _ ->
            myFriendSection?.unReadCount=unreadCount
            // Posting defers the refresh to the list's next message loop, so the adapter is not
            // notified while the list may be laying out or scrolling. Any failure is only printed.
            binding.groupList.post {
                runCatching {
                    binding.groupList.adapter?.notifyDataSetChanged()
                }.onFailure { it.printStackTrace() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentContactBinding.bind(view)
        // LiveData replays its current value on observe, so this call already builds the list
        // once. initGroupList below runs again and replaces the adapter, which is harmless because
        // the list is rebuilt from scratch each time.
        viewModel.showVisitorTeam.observe(viewLifecycleOwner){
            initGroupList()
        }
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableOverScrollBounce(true)
        binding.refreshLayout.setEnableOverScrollDrag(true)
        binding.refreshLayout.setDragRate(.5f)
        binding.refreshLayout.setReboundDuration(300)
        initTopBar()
        initGroupList()
        // Registration is paired with the removal in onDestroyView. The same lambda instance is
        // passed both times so the helper can match and remove it.
        FriendApplyReadHelper.observeUnreadCount(true, friendUnreadCountObserver)
    }

    override fun onDestroyView() {
        // Unregistering before super keeps the helper from calling into a binding whose view is
        // being torn down.
        FriendApplyReadHelper.observeUnreadCount(false, friendUnreadCountObserver)
        super.onDestroyView()
    }

    private fun initGroupList() {
        val items = arrayListOf<Any>()
        items.add(
            Section.newSection()
                .setItemType(0)
                .setText("通讯录")
                .setHeight(KyDisplayUtil.dp2px(52f))
                .setIconRes(com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_organization)
        )
        items.add(
            Section.newSection()
                .setItemType(0)
                .setText("普通群")
                .setHeight(KyDisplayUtil.dp2px(52f))
                .setIconRes(com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_team_normal)
        )
        // Only a value of exactly true adds this row. A null value, where nothing has been posted
        // yet, hides it.
        if(viewModel.showCorpTeam.value==true) {
            items.add(
                Section.newSection()
                    .setItemType(0)
                    .setText("企业群")
                    .setHeight(KyDisplayUtil.dp2px(52f))
                    .setIconRes(com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_team_corp)
            )
        }
        val iService = PluginService.getService(IUserService::class.java)
        // A missing user service counts as non-VIP, so the friend row is skipped. In that case
        // myFriendSection keeps whatever an earlier build stored, and unread updates then go to a
        // row that is no longer in the list.
        if(iService?.isVip()==true) {
            myFriendSection =  Section.newSection()
                .setItemType(0)
                .setText("我的好友")
                .setHeight(KyDisplayUtil.dp2px(52f))
                .setIconRes(com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_friend)
            items.add(myFriendSection!!)
        }
        items.add(
            Section.newSection()
                .setItemType(0)
                .setText("特别关注")
                .setHeight(KyDisplayUtil.dp2px(52f))
                .setIconRes(com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_focus)
        )
        items.add(
            GlobalDividerItem(
                KyDisplayUtil.dp2px(8f),
                com.sysarix.kuasheng.common.ui.R.color.white
            )
        )
        items.add(GlobalLabelItem(text = "常用联系人"))
        items.add(
            GlobalDividerItem(
                KyDisplayUtil.dp2px(8f),
                com.sysarix.kuasheng.common.ui.R.color.white
            )
        )


        binding.groupList.layoutManager = LinearLayoutManager(context)
        binding.groupList.adapter =
            KyeMultiTypeAdapter()
                .also {
                    it.register(GlobalLabelItem::class, GlobalLabelBinder())
                    it.register(GlobalDividerItem::class, GlobalDividerBinder())
                    // Clicks are routed by the row's display text, so these strings must stay
                    // identical to the setText values above. If a label changes on only one side,
                    // taps fall through to the toast.
                    it.register(Section::class, ContactsItemBinder { _, item ->
                        when (item.text) {
                            "通讯录" -> {
                                RouterManager.jumpContactList()
                            }
                            "普通群" -> {
                                startActivity(
                                    Intent(
                                        context,
                                        ContactsTeamNormalActivity::class.java
                                    )
                                )
                            }
                            "企业群" -> {
                                startActivity(Intent(context, ContactsTeamCorpActivity::class.java))
                            }
                            "我的好友" -> {
                                startActivity(
                                    Intent(
                                        context,
                                        ContactsFriendListActivity::class.java
                                    )
                                )
                            }
                            "特别关注" -> {
                                startActivity(Intent(context, ContactsFocusActivity::class.java))
                            }
                            else -> {
                                ToastUtil.deving()
                            }
                        }
                    })
                    // The list is handed over only after all three binders are registered. Every
                    // item type therefore has a binder when the first bind happens.
                    it.items = items
                }
        binding.groupList.adapter?.notifyDataSetChanged()
        WaterMarkHelper.setWaterMark(binding.groupList)
    }

    private fun initTopBar() {
        val statusbarHeight = KyStatusBar.getStatusbarHeight(activity)
        // The top padding equals the status bar height, so the top bar sits below it. This
        // suggests the fragment draws behind the status bar.
        binding.root.setPadding(0, statusbarHeight, 0, 0)
        binding.layoutTopBar.layoutSearch.container.setOnClickListener {//搜索
            RouterManager.jumpGlobalSearchAct(activity)
        }
        binding.layoutTopBar.actionBarPlusParent.setOnClickListener {//+
            // The activity is null once the fragment is detached. In that case a tap does nothing
            // instead of opening the popup.
            activity?.let {
                PluginService.getService(IImKitService::class.java)
                    ?.expandMorePopupMenus(it, binding.layoutTopBar.ivActionBarPlus)
            }
        }
    }

    /**
     * The red-dot notification runs on every resume, so returning from another screen refreshes
     * the friend-request count.
     */
    override fun onResume() {
        super.onResume()
        //通知联系人页面红点
        FriendApplyReadHelper.friendApplyCountNotify()
    }
}
