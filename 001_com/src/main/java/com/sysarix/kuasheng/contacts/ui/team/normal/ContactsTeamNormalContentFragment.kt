/*
 * Shows one list of team chats grouped under section labels: the teams the user owns, or the teams
 * the user joined, depending on the "isOwner" argument. The content view model publishes two
 * groupings. totalItems feeds the type filter dropdown and the team count on the shared activity
 * view model, and items is flattened into the recycler. The activity-scoped edit status switches
 * edit mode on and off. In edit mode the dropdown and a bulk dismiss/quit button appear, and items
 * can be selected up to a configurable cap. A long press offers settings, dismiss or quit for a
 * single team. A group manager observer is registered in initObserve and unregistered in
 * onDestroyView, and it reloads the data when changes arrive.
 */
package com.sysarix.kuasheng.contacts.ui.team.normal

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelBinder
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelItem
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.dropdown.DropDownItem
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.widget.roundview.RadiusCardView
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.FragmentContactsTeamNormalContentBinding
import com.sysarix.kuasheng.contacts.net.res.TeamItemRes
import com.sysarix.kuasheng.contacts.net.res.TeamRes
import com.sysarix.kuasheng.contacts.ui.team.binder.ContactsTeamNormalBinder
import com.sysarix.kuasheng.contacts.ui.widget.popup.ContactsTeamNormalDropDownAdapter
import com.sysarix.kuasheng.contacts.ui.widget.popup.ContactsTeamNormalDropDownMenu
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class ContactsTeamNormalContentFragment :
    BaseFragment(R.layout.fragment_contacts_team_normal_content) {

    private val mBinding by FragmentBindingProperty(FragmentContactsTeamNormalContentBinding::class.java)
    /**
     * Scoped to the activity, so the edit status and the team counts are shared with the host and
     * sibling fragments.
     */
    private val mActViewModel by activityViewModels<ContactsTeamNormalTabViewModel>()
    internal val mViewModel by viewModels<ContactsTeamNormalContentViewModel>()

    /**
     * Created in initView, and updateEditStatus reads it, so initView must run before any edit
     * status update.
     */
    private lateinit var itemBinder: ContactsTeamNormalBinder
    private lateinit var mAdapter: KyeMultiTypeAdapter

    /**
     * A missing arguments bundle or key means false, which selects the joined teams.
     */
    internal val isMy by lazy { arguments?.getBoolean("isOwner", false) ?: false }
    /**
     * Selection cap in edit mode: 20 until the "i_team_batch_num" config returns a parseable
     * integer.
     */
    private var mOptMax: Int = 20


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        // Order matters: initView creates mAdapter and itemBinder, which the observers and
        // updateEditStatus use.
        mViewModel.initData(isMy)
        // Applies the current edit state directly, with null treated as false, instead of waiting
        // for an observer emission.
        updateEditStatus(mActViewModel.editStatus.value == true)


    }

    private fun initView() {
        with(mBinding) {
            rvRecycler.layoutManager = LinearLayoutManager(context)
            KyeMultiTypeAdapter().also { adp ->
                adp.register(GlobalLabelItem::class.java, GlobalLabelBinder())
                // itemClickListener is a property initialised at construction, so it is already
                // set when the view is created.
                itemBinder =
                    ContactsTeamNormalBinder(
                        false,
                        itemClickListener
                    )
                adp.register(TeamItemRes::class.java, itemBinder)
                mAdapter = adp
                rvRecycler.adapter = adp
            }

            // Placeholder with a zero count; in edit mode updateEditBtn replaces it with the
            // formatted string resource.
            tvDismissTeam.text = if (isMy) "解散群聊(0)" else "退出群聊(0)"
            tvDismissTeam.setOnClickListener {
                showExitTeamsDialog {
                    // Owners dismiss teams in bulk and members quit them; the action runs only
                    // after the dialog is confirmed.
                    if (isMy) mViewModel.dismissTeams() else mViewModel.quitTeams()
                }
                ClickTracker.trackViewOnClick(it)
            }
        }
    }


    private fun initObserve() {
        mViewModel.totalItems.observe(viewLifecycleOwner) {
            val list = mutableListOf<DropDownItem>()
            // The "全部" entry with type -1 is always first, and initDropdownMenu relies on index 0
            // for the initial tab text.
            list.add(DropDownItem(-1, "全部"))
            it?.forEach { res ->
                if (!res.title.isNullOrBlank()) {
                    list.add(
                        DropDownItem(
                            res.type ?: 0,
                            res.title!!
                        ).also {
                            it.iconSelect = R.mipmap.icon_contacts_team_pop_selected
                        })
                }
            }
            if (isMy) {
                mActViewModel.myTeamCount.value =
                    it?.map { res -> res.list ?: emptyList() }?.flatten()?.size ?: 0
            } else {
                mActViewModel.joinTeamCount.value =
                    it?.map { res -> res.list ?: emptyList() }?.flatten()?.size ?: 0
            }

            // The dropdown is rebuilt on every emission.
            initDropdownMenu(list)
        }

        mViewModel.items.observe(viewLifecycleOwner)
        {
            val list = mutableListOf<Any>()
            it?.forEach { res ->
                if (res.list.isNullOrEmpty().not())
                    list.add(GlobalLabelItem(text = res.title))
                list.addAll(res.list ?: emptyList())
            }
            mAdapter.items = list
            mAdapter.notifyDataSetChanged()
            // The empty view depends on the flattened list, not on the group count.
            updateEmptyView(list, it)
            // Recounts the selection from the new items, because a reload can change which items
            // are selected.
            updateEditBtn()
        }

        mActViewModel.editStatus.observe(viewLifecycleOwner)
        {
            // Pushes the new state into the content view model first, then updates the views.
            mViewModel.editStatusUpdate(it)
            updateEditStatus(it)
        }

        //设置一次可操作的最大选中数量上限
        PluginService.getService(IConfigService::class.java)
            ?.getGlobalConfig("i_team_batch_num", true) {
                // Non-numeric or null values are ignored and keep the previous cap.
                it?.toIntOrNull()?.let { max -> mOptMax = max }
            }

        PluginService.getService(IImKitService::class.java)
            ?.registerGroupManagerObserver(onGroupManagerObserver, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters with false, using the same observer instance that was registered, which is
        // why it is held as a field.
        PluginService.getService(IImKitService::class.java)
            ?.registerGroupManagerObserver(onGroupManagerObserver, false)
    }

    private val onGroupManagerObserver =
        Observer<List<Long>?> { list ->
            if (!list.isNullOrEmpty()) mViewModel.initData(isMy)
        }

    private val itemClickListener: ContactsTeamNormalBinder.OnTeamListListener =
        object : ContactsTeamNormalBinder.OnTeamListListener {

            override fun onLongClick(
                teamItem: TeamItemRes,
                position: Int
            ): Boolean {
                showItemClickDialog(teamItem)
                return true
            }

            override fun onSelected(
                isChecked: Boolean,
                teamItem: TeamItemRes,
                position: Int
            ) {
                /* 外部status没有变来自内部的改变默认不做改变 */
                if (isChecked == teamItem.isSelected) return
                // Count before this change, read from the adapter's items.
                val curSelectedCount = getSelectedCount()
                // The cap only blocks new selections; unchecking always goes through. With a cap
                // of 20 and 20 selected, a 21st check shows the warning and leaves isSelected
                // false.
                if (isChecked && curSelectedCount >= mOptMax) {
                    if (isMy)
                        ToastUtil.showWarn("最多可选${mOptMax}个群同时解散")
                    else
                        ToastUtil.showWarn("最多可选${mOptMax}个群同时退出")
                    return
                }

                teamItem.isSelected = isChecked
                // Posted so the adapter is not notified while the RecyclerView is still laying out
                // or dispatching the event.
                mBinding.rvRecycler.post { mAdapter.notifyItemChanged(position) }
                // Adjusts the pre-change count instead of recounting; for example, 3 selected plus
                // one check gives 4.
                updateEditBtn(if (isChecked) curSelectedCount + 1 else curSelectedCount - 1)
            }

            override fun onClick(item: TeamItemRes, position: Int) {
                // Items without a teamId do nothing on click.
                item.teamId?.apply {
                    PluginService.getService(IImKitService::class.java)
                        ?.startTeamSession(context, this, 1, 0L)
                }
            }
        }

    private fun updateEmptyView(list: MutableList<Any>, resList: List<TeamRes>?) {
        if (list.isEmpty()) {
            // With a specific type filter (not -1), uses the msg of the matching group; otherwise,
            // or when there is no match, uses "暂无记录".
            mBinding.layoutNoData.tvNoData.text = if (mViewModel.currType.value != -1) {
                val msg =
                    resList?.firstOrNull { it.type == mViewModel.currType.value }?.msg
                msg ?: "暂无记录"
            } else "暂无记录"
            mBinding.layoutNoData.ivNoData.setImageResource(R.mipmap.icon_contacts_comm_no_data)
            mBinding.layoutNoData.root.visibility = View.VISIBLE
        } else {
            mBinding.layoutNoData.root.visibility = View.GONE
        }
    }

    /**
     * Entering edit mode shows the dropdown and the bulk button and resets the tab text to "全部".
     * Both branches pass the flag to the binder and rebind every row.
     */
    private fun updateEditStatus(it: Boolean) {
        if (it) {
            setDropDownVisible(true)
            mBinding.tvDismissTeam.visibility = View.VISIBLE
            mBinding.rvRecycler.requestLayout()
            mBinding.dropdownmenu.setTabText("全部")
        } else {
            setDropDownVisible(false)
            mBinding.tvDismissTeam.visibility = View.GONE
        }
        itemBinder.setEdit(it)
        mAdapter.notifyDataSetChanged()
    }

    private fun getSelectedCount(): Int {
        // Section labels are not TeamItemRes, so only team rows are counted.
        return mAdapter.items.count { o -> (o is TeamItemRes) && o.isSelected }
    }


    private fun updateEditBtn(count: Int? = null) {
        // Outside edit mode the button keeps its text and enabled state.
        if (mActViewModel.editStatus.value != true) return
        val curSelectedCount = count ?: getSelectedCount()
        mBinding.tvDismissTeam.text =
            getString(
                if (isMy) R.string.dimiss_team else R.string.leave_team,
                curSelectedCount
            )
        // The button is disabled with zero selected.
        mBinding.tvDismissTeam.isEnabled = curSelectedCount > 0
    }


    private fun setDropDownVisible(isVisible: Boolean) {
        val llContent = mBinding.llContent
        // The cast requires llContent's parent to be a FrameLayout; otherwise it throws
        // ClassCastException.
        val params = mBinding.llContent.layoutParams as FrameLayout.LayoutParams
        if (isVisible) {
            mBinding.dropdownmenu.visibility = View.VISIBLE
            // A top margin equal to the tab header height keeps the list below the dropdown tab.
            params.setMargins(0, mBinding.dropdownmenu.getTabMenuViewH(), 0, 0)
        } else {
            mBinding.dropdownmenu.visibility = View.GONE
            params.setMargins(0, 0, 0, 0)
        }
        // Reassigning the params applies the margin change.
        llContent.layoutParams = params
    }

    private fun showExitTeamsDialog(onConfirm: () -> Unit) {
        if (!isActive) return
        val string = getString(
            if (isMy) R.string.dimiss_team_tip else R.string.leave_team_tip
        )
        context?.apply {
            KyeAlertDialog(this)
                .setTitleText(string).apply {
                    this.setCancelable(true)
                    this.setLeftBtnText("取消")
                    this.setRightBtnText("确定")
                    this.setCancelListener {
                        dismiss()
                        ClickTracker.trackViewOnClick(it)
                    }
                    // The back key cancels the dialog, but a touch outside does not.
                    this.setCanceledOnTouchOutside(false)
                    this.setOkListener {
                        dismiss()
                        // The dialog is dismissed before the confirmed action runs.
                        onConfirm()
                        ClickTracker.trackViewOnClick(it)
                    }
                }.show()
        }
    }

    private fun showItemClickDialog(teamItem: TeamItemRes) {
        val datas = mutableListOf<String>()
        datas.add("群设置")
        // memberRole 1 gets the dismiss option and any other role gets quit; "群设置" is always the
        // first entry.
        if (teamItem.memberRole == 1)
            datas.add("解散群")
        else
            datas.add("退出群")

        BottomDialogHelper.createListDialog(requireActivity(), teamItem.displayName ?: "", datas) { tView, dialogItem, pos ->
            when (dialogItem.title) {
                "解散群" -> {
                    KyeAlertDialog(requireActivity())
                        .setText(getString(R.string.confirm_dismiss_team)).apply {
                            setLeftBtnText("取消")
                            setRightBtnText("确定")
                            setOkListener {
                                mViewModel.dismissTeam(teamItem.teamId)
                                dismiss()
                            }
                        }.show()
                }
                "退出群" -> {
                    KyeAlertDialog(requireActivity())
                        .setText(getString(com.sysarix.kuasheng.contacts.R.string.confirm_quit_team))
                        .apply {
                            setLeftBtnText("取消")
                            setRightBtnText("确定")
                            setOkListener {
                                mViewModel.quitTeam(teamItem.teamId)
                                dismiss()
                            }
                        }.show()
                }
                "群设置" -> {
                    // Without a teamId, the settings option does nothing.
                    teamItem.teamId?.apply {
                        RouterManager.jumpGroupSetting(activity, this, 1)
                    }
                }
            }
        }.show()
    }

    /**
     * 初始化菜单
     */
    private fun initDropdownMenu(mDropDownDatas: MutableList<DropDownItem>) {
        val listView = ListView(context).also {
            // This local adapter shadows the fragment's mAdapter inside this block.
            val mAdapter =
                ContactsTeamNormalDropDownAdapter(context, mDropDownDatas)
            it.dividerHeight = 0
            it.adapter = mAdapter
            it.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    mAdapter.setCheckItem(position)
                    val item = mDropDownDatas[position]
                    mBinding.dropdownmenu.setTabText(item.text)
                    mBinding.dropdownmenu.closeMenu()
                    mViewModel.setMenuType(item.type)
                    ClickTracker.trackListView(parent, view, position)
                }
        }

        val emptyView = TextView(context).also {
            it.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
        }
        // Without a context, the bare ListView is used instead of the rounded card.
        val contentView = context?.let {
            RadiusCardView(it).apply {
                this.setRadiusBottom(KyDisplayUtil.dp2px(12f))
                addView(
                    listView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        mBinding.dropdownmenu.setDropDownMenu(
            mDropDownDatas[0].text,
            contentView ?: listView,
            emptyView
        )
        mBinding.dropdownmenu.closeMenu()
        // Reapplies the edit state, which sets the dropdown's visibility and, in edit mode, resets
        // its tab text.
        updateEditStatus(mActViewModel.editStatus.value == true)
    }

    /**
     * 视图创建后，按当前编辑状态刷新
     */
    fun refresh() {
        // Waits until the view exists, then re-pushes the content view model's current edit status
        // only when isInit is true.
        withViewCreated().subscribe { isInit, e ->
            if (isInit == true) {
                mViewModel.editStatusUpdate(mViewModel.editStatus.value)
            }
        }
    }
}
