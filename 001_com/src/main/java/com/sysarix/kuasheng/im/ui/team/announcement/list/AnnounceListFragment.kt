/*
 * Shows a group chat's announcements in a pull-to-refresh list, with a create button and a per-row
 * operations dialog. The fragment reads the session id and type from its arguments and builds the
 * adapter and refresh layout while inflating the view. In onActivityCreated it asks the view model
 * for the member's role and the list, then observes its LiveData. Each dialog choice calls a view
 * model method. The tapped row's position is kept in the view model's selectIndex, so the delete,
 * to-do and new-member success observers patch only that row, while pin changes and a bus event
 * reload the whole list.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomLabelItem
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentAnnouceListBinding
import com.sysarix.kuasheng.im.model.Announcement
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.autotrack.ClickTracker

/**
 * Implements the click and refresh callbacks itself, so initEvent and initFreshLayout can register
 * this fragment directly.
 */
class AnnounceListFragment : BaseFragment(), View.OnClickListener, OnRefreshLoadMoreListener {

    companion object {
        fun newInstance(): AnnounceListFragment = AnnounceListFragment()
    }

    private val mViewModel: AnnounceListViewModel by viewModels()
    private var mAnnounceAdapter: AnnounceListAdapter? = null
    private lateinit var mBinding: FragmentAnnouceListBinding
    /**
     * Stays 0 when the arguments are null or lack session_id, and every view model call below then
     * receives 0.
     */
    private var mSessionId: Long = 0L
    private var mSessionType: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned first because the init steps below write to its views; initArgs
        // also runs here, so mSessionId is set before onActivityCreated sends any request.
        mBinding = FragmentAnnouceListBinding.inflate(inflater, container, false)
        initArgs()
        initAdapter()
        initFreshLayout()
        initEvent()
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The true passed to registerUserInfoObserver here is paired with the false passed in
        // onDestroy.
        mViewModel.init(mSessionId)
        mViewModel.registerUserInfoObserver(true)
        mViewModel.getGroupMemberInfo(mSessionId)
        mViewModel.getAnnouncementList(mSessionId, true)
        mViewModel.groupRole.observe(viewLifecycleOwner) {
            // Write access is granted when the observed role counts as owner or manager, or when
            // the module permission check allows announcement writes; for example, a plain member
            // without that permission gets canOp false and no create button.
            var canOp =
                mViewModel.isOwnerOrManager(it) || KyeModulePermissionUtils.hasAnnounceWriteOp()
            mAnnounceAdapter?.setCanOp(canOp)
            visible(mBinding.ivCreateAnnounce, canOp)
        }
        mViewModel.showLoading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        mViewModel.announcementList.observe(viewLifecycleOwner) {
            updateAnnounceList(it)
        }
        mViewModel.updateTopAnnouncementSuc.observe(viewLifecycleOwner) {
            mViewModel.getAnnouncementList(mSessionId)
        }
        mViewModel.deleteAnnouncementSuc.observe(viewLifecycleOwner) {
            // selectIndex was set by the row's child click before the delete dialog opened, so it
            // names the row just removed. If that was the last row, the view switches to the empty
            // state and refresh is disabled, as in updateAnnounceList.
            mAnnounceAdapter?.removeAt(mViewModel.selectIndex)
            if (mAnnounceAdapter?.data?.isEmpty() == true) {
                mBinding.refreshLayout.setEnableRefresh(false)
                visible(mBinding.layoutEmpty, true)
                visible(mBinding.recycler, false)
            }
        }
        mViewModel.updateTodoAnnouncementSuc.observe(viewLifecycleOwner) {
            // Patches the row in place instead of reloading; with isTodo now 1, the to-do entry is
            // left out the next time the dialog opens for this row.
            val entity = mAnnounceAdapter?.getItem(mViewModel.selectIndex)
            if (entity != null) {
                entity.isTodo = 1
                mAnnounceAdapter?.setData(mViewModel.selectIndex, entity)
            }
        }
        mViewModel.updateNewMemberReadSuc.observe(viewLifecycleOwner) {
            val entity = mAnnounceAdapter?.getItem(mViewModel.selectIndex)
            if (entity != null) {
                // Flipping the flag lets one observer serve both the set and cancel actions: 1
                // becomes 0, and any other value becomes 1.
                entity.isNewMemberRead = if (entity.isNewMemberRead == 1) 0 else 1
                mAnnounceAdapter?.setData(mViewModel.selectIndex, entity)
            }
        }

        // Any string posted under the update_announcement_list key triggers a reload with the
        // current session id, registered against viewLifecycleOwner.
        launch {
            FlowBus.with<String>("update_announcement_list")
                .register(viewLifecycleOwner) {
                    mViewModel.getAnnouncementList(mSessionId)
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.registerUserInfoObserver(false)
    }

    private fun initArgs() {
        val args = arguments
        if (args != null) {
            // Missing keys fall back to 0 for both the id and the session type.
            mSessionId = args.getLong("session_id", 0L)
            mSessionType = args.getInt("flag_session_type", 0)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh repeats the same call used for the first load, including the true
        // argument.
        mViewModel.getAnnouncementList(mSessionId, true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    private fun initAdapter() {
        mBinding.recycler.layoutManager = KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mAnnounceAdapter = AnnounceListAdapter()
        // Only the rlMoreOp view inside a row reports child clicks, which open the operations
        // dialog; a tap elsewhere on the row goes to onItemClickListener and opens the detail
        // page.
        mAnnounceAdapter!!.addChildClickViewIds(R.id.rlMoreOp)
        mBinding.recycler.adapter = mAnnounceAdapter
        mAnnounceAdapter?.setOnItemClickListener(onItemClickListener)
        mAnnounceAdapter?.setOnItemChildClickListener(onItemChildClickListener)
    }

    private fun initFreshLayout() {
        val header = ClassicsHeader(requireActivity())
        mBinding.refreshLayout.setRefreshHeader(header)
        // Refresh starts disabled and is switched on by updateAnnounceList only once a non-empty
        // list arrives; load-more is also switched off here.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setHeaderMaxDragRate(2.0f)
        mBinding.refreshLayout.setNestedScrollingEnabled(false)
        val footer = ClassicsFooter(requireActivity())
        mBinding.refreshLayout.setRefreshFooter(footer)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setEnableOverScrollBounce(true)
        mBinding.refreshLayout.setDragRate(0.5f)
        mBinding.refreshLayout.setReboundDuration(300)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun initEvent() {
        mBinding.ivCreateAnnounce.setOnClickListener(this)
    }

    private fun updateAnnounceList(it: List<Announcement>?) {
        // Ends any running pull animation for every result, empty ones included, before the layout
        // is switched.
        mBinding.refreshLayout.finishRefresh()
        // A null list is treated the same as an empty one: the empty layout replaces the recycler,
        // and pulling is turned off.
        if (it.isNullOrEmpty()) {
            mBinding.refreshLayout.setEnableRefresh(false)
            visible(mBinding.layoutEmpty, true)
            visible(mBinding.recycler, false)
        } else {
            mBinding.refreshLayout.setEnableRefresh(true)
            visible(mBinding.layoutEmpty, false)
            visible(mBinding.recycler, true)
            mAnnounceAdapter?.setList(it)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_create_announce -> {
                RouterManager.jumpAnnounceCreateOrEditActivity(mSessionId, mSessionType)
            }
        }
        // Tracking runs after the click is handled, for any view routed to this listener.
        ClickTracker.trackViewOnClick(v)
    }

    private val onItemClickListener = OnItemClickListener { adapter, view, position ->
        val entity = adapter.getItem(position) as Announcement
        // An announcement without an id is opened with 0.
        RouterManager.jumpAnnounceDetailActivity(entity.id ?: 0L, mSessionId, mSessionType)
    }

    private val onItemChildClickListener =
        OnItemChildClickListener { adapter, view, position ->
            mViewModel.selectIndex = position
            val entity = adapter.getItem(position) as Announcement
            showBottomOpDialog(entity)
        }

    private fun showBottomOpDialog(announcement: Announcement) {
        val list = mutableListOf<BottomLabelItem>()
        list.add(
            BottomLabelItem(
                "修改群公告"
            )
        )
        // Entries depend on the row's flags. For example, isTop=0, isTodo=1 and isNewMemberRead=1
        // give: edit, set as pinned, cancel new-member must-read, delete. The to-do entry is
        // skipped because isTodo is not 0.
        if (announcement.isTop == 1) {
            list.add(
                BottomLabelItem(
                    "取消置顶"
                )
            )
        } else {
            list.add(
                BottomLabelItem(
                    "设为置顶"
                )
            )
        }
        if (announcement.isTodo == 0) {
            list.add(
                BottomLabelItem(
                    "设置群待办"
                )
            )
        }
        if (announcement.isNewMemberRead != 1) {
            list.add(
                BottomLabelItem(
                    "设为新人进群必看"
                )
            )
        } else {
            list.add(
                BottomLabelItem(
                    "取消新人进群必看"
                )
            )
        }
        list.add(
            BottomLabelItem(
                "删除群公告",
                resources.getColor(R.color.color_fd4948)
            )
        )
        // The callback matches the chosen item by its title text, so each label in the when below
        // must equal a label added above exactly.
        BottomDialogHelper.createListDialog(
            requireActivity(),
            "",
            list
        ) { view, item, position ->
            when (item.title) {
                "修改群公告" -> {
                    // The announcement is passed as JSON, so the editor opens with its current
                    // content rather than an empty form.
                    RouterManager.jumpAnnounceCreateOrEditActivity(mSessionId, mSessionType, GsonUtils.toJson(announcement))
                }
                "设为置顶" -> {
                    // Scans the current LiveData list for a pinned row; forEachIndexed keeps the
                    // last match. A match means another announcement is already pinned, so the
                    // user must confirm replacing it before the request is sent.
                    val list = mViewModel.announcementList.value
                    var topPosition = -1
                    list?.forEachIndexed { index, item ->
                        if (item.isTop == 1) {
                            topPosition = index
                        }
                    }
                    if (topPosition > -1) {
                        val dialog = KyeAlertDialog(requireActivity())
                        dialog.setTitleText("确认替换")
                        dialog.setText("置顶群公告仅可设置一条，确认替换？")
                        dialog.setOkListener {
                            dialog.dismiss()
                            // The request goes out only after the user confirms; dismissing the
                            // dialog in another way sends nothing.
                            mViewModel.updateTopAnnouncement(announcement.id ?: 0L, 1)
                        }
                        dialog.show()
                    } else {
                        mViewModel.updateTopAnnouncement(announcement.id ?: 0L, 1)
                    }
                }
                "取消置顶" -> {
                    // Unpinning needs no confirmation; its success observer reloads the full list,
                    // like pinning.
                    mViewModel.updateTopAnnouncement(announcement.id ?: 0L, 0)
                }
                "删除群公告" -> {
                    val dialog = KyeAlertDialog(requireActivity())
                    dialog.setTitleText("确认删除")
                    dialog.setText("确定删除该篇群公告？")
                    dialog.setOkListener {
                        dialog.dismiss()
                        // Deletion needs a confirmation; on success the observer removes the row
                        // at selectIndex.
                        mViewModel.deleteAnnouncement(announcement.id ?: 0L)
                    }
                    dialog.show()
                }
                "设置群待办" -> {
                    if (announcement.isTodo != 1) { //防止重复设置待办
                        mViewModel.updateTodoAnnouncement(announcement.id ?: 0L)
                    }
                }
                "设为新人进群必看" -> {
                    // Each new-member branch checks that the row's flag still matches its label
                    // before calling, so the toggle in the success observer moves the flag in the
                    // intended direction.
                    if (announcement.isNewMemberRead != 1) {
                        mViewModel.updateNewMemberRead(announcement.id ?: 0L, 1)
                    }
                }
                "取消新人进群必看" -> {
                    if (announcement.isNewMemberRead == 1) {
                        mViewModel.updateNewMemberRead(announcement.id ?: 0L, 0)
                    }
                }
            }
        }.show()
    }
}
