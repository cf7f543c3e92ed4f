/*
 * Shows a group's managers in a list, with an empty view for when there are no managers or no
 * network, and is backed by GroupManagerListViewModel. onCreateView reads the session arguments
 * and wires the adapter and the add button. onActivityCreated then initialises the view model,
 * registers its listeners, requests the admin list and observes LiveData for the list, for removed
 * manager ids and for the loading state. Removal starts from a long-press menu, while adding goes
 * through a member selection screen whose non-null result triggers a reload.
 */
package com.sysarix.kuasheng.im.ui.team.member.manager

import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.popupmenu.FloatMenu
import com.sysarix.kuasheng.common.ui.popupmenu.MenuItem
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentGroupManagerListBinding
import com.sysarix.kuasheng.im.ui.team.member.GroupMemberActivity
import com.sysarix.kuasheng.im.ui.team.member.corp.select.CorpGroupSelectManagerOrMuteMemberActivity
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class GroupManagerListFragment : BaseFragment(), View.OnClickListener {

    companion object {
        fun newInstance(): GroupManagerListFragment {
            return GroupManagerListFragment()
        }
    }

    private lateinit var mBinding: FragmentGroupManagerListBinding

    /**
     * Both session fields stay 0 when no arguments are set, and they feed every view-model call
     * and navigation below.
     */
    private var mSessionId: Long = 0
    private var mSessionType: Int = 0
    private val mViewModel by viewModels<GroupManagerListViewModel>()

    private var mManagerAdapter: GroupManagerListAdapter? = null

    /**
     * The binding is inflated first because every init step and the watermark call touch its
     * views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentGroupManagerListBinding.inflate(inflater, container, false)
        initArgs()
        initAdapter()
        initEvent()
        WaterMarkHelper.setWaterMark(mBinding.recycler)

        return mBinding.root
    }

    /**
     * The keys must match those used by whoever builds this fragment's arguments; a missing key
     * keeps the default of 0.
     */
    private fun initArgs() {
        arguments?.let {
            mSessionId = it.getLong("flag_session_id", 0L)
            mSessionType = it.getInt("flag_session_type", 0)
        }
    }

    /**
     * The listener properties declared further down are initialised during construction, before
     * onCreateView runs, so they are already non-null here.
     */
    private fun initAdapter() {
        mBinding.recycler.layoutManager =
            KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mManagerAdapter = GroupManagerListAdapter()
        mBinding.recycler.adapter = mManagerAdapter
        mManagerAdapter?.setOnItemClickListener(onItemClickListener)
        mManagerAdapter?.setOnItemLongClickListener(onItemLongClickListener)
    }

    private fun initEvent() {
        mBinding.tvAddManager.setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The session fields were already filled by onCreateView, which runs before this callback.
        mViewModel.init(mSessionId, mSessionType)
        mViewModel.registerUserInfoObserver(true)
        mViewModel.registerOnGroupManagerListener(true)
        mViewModel.getGroupAdminList(mSessionId)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; a
        // non-empty list replaces the adapter contents through setList.
        mViewModel.managerMemberList.observe(this.viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty()) {
                mBinding.recycler.visibility = View.GONE
                mBinding.emptyView.visibility = View.VISIBLE
                // An empty list can come from a failed load, so the network state decides whether
                // the empty view offers adding a manager or reloading; both cases share
                // tvAddManager, whose click follows the label it currently shows.
                if (NetworkUtils.isAvailable(AppGlobals.get())) {
                    showNoManagerEmpty()
                }else{
                    mBinding.ivEmpty.setImageResource(R.mipmap.icon_no_network)
                    mBinding.tvDesOne.visible(true)
                    mBinding.tvDesOne.text = "网络不给力"
                    mBinding.tvDesTwo.text = "当前网络较差，请您切换网络重试"
                    mBinding.tvAddManager.text = "重新加载"
                }
                showRightAddManagerView(false)
            } else {
                mManagerAdapter?.setList(it)
                mBinding.recycler.visibility = View.VISIBLE
                mBinding.emptyView.visibility = View.GONE
                showRightAddManagerView(true)
            }
        })

        // The emitted value is a userId, matched against the adapter rows to find the one to drop.
        mViewModel.delManagerUserId.observe(viewLifecycleOwner) {
            mManagerAdapter?.data?.let { data ->
                val index = data.indexOfFirst { member: ImGroupMember ->
                    member.userId == it
                }
                mManagerAdapter?.removeAt(index)
                // After the last manager is removed the empty view is shown with its add action
                // and the header add button is hidden.
                if (mManagerAdapter?.data?.isEmpty() == true) {
                    mBinding.recycler.visibility = View.GONE
                    mBinding.emptyView.visibility = View.VISIBLE
                    showNoManagerEmpty()
                    showRightAddManagerView(false)
                } else {
                    showRightAddManagerView(true)
                }
            }
        }
        // Loading emissions only toggle the base fragment's loading indicator.
        mViewModel.showLoading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }


    }

    /**
     * For tvAddManager, the label decides the action: after the no-network branch it reads the
     * reload label and refetches the list, and after showNoManagerEmpty it opens the selection
     * screen. Every click is passed to click tracking.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.tvAddManager) {
            if (mBinding.tvAddManager.text.toString() == "重新加载") {
                mViewModel.getGroupAdminList(mSessionId)
            } else {
                addManager()
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Resets the image, both texts and the button label, because the no-network branch may have
     * changed them, for example by making tvDesOne visible.
     */
    private fun showNoManagerEmpty() {
        mBinding.ivEmpty.setImageResource(R.mipmap.ic_empty_manager)
        mBinding.tvDesOne.visible(false)
        mBinding.tvDesTwo.text = "暂无管理员"
        mBinding.tvAddManager.text = "去添加"
    }

    /**
     * Session type 2 uses the corp selection screen, and every other type uses
     * GroupMemberActivity; both pass the same mode value 3. The list is refetched only when the
     * result carries non-null data.
     */
    fun addManager() {
        if (mSessionType == 2) {
            CorpGroupSelectManagerOrMuteMemberActivity.jumpSelectMember(requireActivity(), mSessionId, mSessionType, 3) {
                result -> if(result?.data != null) mViewModel.getGroupAdminList(mSessionId)
            }
        } else {
            GroupMemberActivity.jumpSelectMember(
                requireActivity(),
                mSessionId,
                mSessionType,
                3
            ) { result -> if (result?.data != null) mViewModel.getGroupAdminList(mSessionId) }
        }
    }

    /**
     * Does nothing unless the hosting context is a GroupManagerListActivity.
     */
    private fun showRightAddManagerView(isShow: Boolean) {
        if (context is GroupManagerListActivity) {
            (context as GroupManagerListActivity).showRightAddManager(isShow)
        }
    }

    // long 点击
    private val onItemLongClickListener =
        OnItemLongClickListener { adapter, view, position ->
            val member: ImGroupMember = adapter.getItem(position) as ImGroupMember
            // The menu holds a single item, and a selection is matched by its label before
            // removeManagerRole is called; the row disappears later, when delManagerUserId emits.
            val menu = FloatMenu(activity)
            val list = ArrayList<com.sysarix.kuasheng.common.ui.popupmenu.MenuItem>()
            list.add(com.sysarix.kuasheng.common.ui.popupmenu.MenuItem("移除管理员"))
            menu.items(list, dp2px(170f))
            menu.setOnItemClickListener { view, position ->
                val menuItem = list[position].item
                if (menuItem == "移除管理员") {
                    mViewModel.removeManagerRole(mSessionId, member.userId)
                }
            }
            // The menu is anchored at the centre of the pressed row's visible rectangle on screen.
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            menu.show(
                Point(
                    rect.centerX(),
                    rect.centerY()
                )
            )
            // Returning true consumes the long press after the menu opens.
            true
        }


    // 点击
    private val onItemClickListener =
        OnItemClickListener { adapter, view, position ->
            val member: ImGroupMember = adapter.getItem(position) as ImGroupMember
            // A plain tap opens the profile card for the member in that row.
            RouterManager.jumpProfileCardActivity(context, member.userId)
        }


    /**
     * Undoes the two registrations made with true in onActivityCreated, so the view model stops
     * listening once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.registerOnGroupManagerListener(false)
        mViewModel.registerUserInfoObserver(false)
    }

}
