/*
 * Shows one corporate group's member list and changes what a tap or long press does according to
 * an open-member-type argument. Arguments are read in onCreateView, and onActivityCreated then
 * initializes the view model, starts the group-info and member loads, and observes LiveData. Those
 * observers refill the adapter, redraw selected rows, push tab counts to the host, and can finish
 * the host with a chosen member. Row selection is mirrored between the adapter and the host
 * CorpGroupMemberActivity's selectGroupMembers. Pull-to-refresh and load-more set the view model's
 * page number and request that page, and the result comes back through the groupMembers observer.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp

import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.popupmenu.FloatMenu
import com.sysarix.kuasheng.common.ui.popupmenu.MenuItem
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentCorpGroupMemberBinding
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.io.Serializable

/**
 * Acts as its own refresh and load-more listener, so the refresh layout calls onRefresh and
 * onLoadMore here.
 */
class CorpGroupMemberFragment : BaseFragment(), OnRefreshLoadMoreListener {


  companion object {
    /**
     * Creates the fragment with no arguments, so every field keeps its default unless arguments
     * are attached before onCreateView.
     */
    fun newInstance() = CorpGroupMemberFragment()
  }

  private var mSessionId: Long = 0
  private var mSessionType: Int = 0
  /**
   * Picks the click behavior: 0 and 2 open a profile card, 1 and 3 toggle selection, and 4 picks a
   * new owner. Long-press menus appear only for 0.
   */
  private var mOpenMemberType = 0
  /**
   * Is filled from the "extra_data" argument with a default of 1. It labels this tab in
   * updateTabSize, and the admin toggle menu items appear only when it is 1.
   */
  private var mMemberRoleRequest: Int = 1
  /**
   * Is scoped to this fragment by viewModels(), so each tab fragment has its own instance.
   */
  private val mViewModel: CorpGroupMemberViewModel by viewModels()
  private var mMemberAdapter: CorpGroupMemberAdapter? = null
  private lateinit var mBinding: FragmentCorpGroupMemberBinding


  /**
   * Runs after onCreateView, so initArgs has already set the session fields that init and the
   * loads use. The two listeners registered here are unregistered in onDestroy.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    mViewModel.init(mSessionId, mSessionType, mOpenMemberType, mMemberRoleRequest)
    mViewModel.registerOnGroupManagerListener(true)
    mViewModel.registerUserInfoObserver(true)
    mViewModel.getGroupInfo(mSessionId)
    mViewModel.getGroupMember(mSessionId)
    mViewModel.groupMembers.observe(viewLifecycleOwner) { groupMembers: List<ImGroupMember>? ->
      updateGroupMembers(groupMembers)
    }
    mViewModel.updateTaskMemberIds.observe(viewLifecycleOwner) {
      // If walking the rows or notifying them throws, the failure branch falls back to redrawing
      // the whole list.
      runCatching {
        KyLog.e(
          "updateTaskMemberIds " + it
        )
        // Redraws only the rows whose userId is in the emitted collection. A null emission matches
        // no row.
        mMemberAdapter?.data?.forEachIndexed { index, imGroupMember ->
          if (it?.contains(imGroupMember.userId) == true) {
            mMemberAdapter?.notifyItemChanged(index)
          }
        }
      }.onFailure {
        mMemberAdapter?.notifyDataSetChanged()
        it.printStackTrace()
        KyLog.e(
          "updateTaskMemberIds " + Unit
        )
      }
    }
    // The cast yields null in any other host activity, so tab counts update only inside
    // CorpGroupMemberActivity.
    mViewModel.totalSize.observe(viewLifecycleOwner) {
      (activity as? CorpGroupMemberActivity)?.updateTabSize(
        mMemberRoleRequest,
        it
      )
    }

    // Receives a value from the type 4 click branch. A non-null member is returned as a
    // Serializable extra with result code -1 (RESULT_OK), and the host is closed.
    mViewModel.transferOwner.observe(viewLifecycleOwner) {
      if (it != null) {
        val intent = Intent().apply {
          putExtra("extra_data", it as Serializable)
        }
        activity?.setResult(-1, intent)
        activity?.finish()
      }
    }
    mViewModel.showLoadingBoolean.observe(viewLifecycleOwner) {
      if (it) {
        showLoading()
      } else {
        dismissLoading()
      }
    }

    mViewModel.groupRole.observe(viewLifecycleOwner) {
      // Passes the caller's role level to the adapter so its rows can render by role.
      mMemberAdapter?.setUserRoleLevel(it.roleLevel)

    }
    mViewModel.updateWorkStatusFlag.observe(viewLifecycleOwner) {
      // Reacts only to true. It copies the work types into the adapter and redraws every row.
      if (it == true) {
        mMemberAdapter?.mWorkTypes = mViewModel.mWorkTypes
        mMemberAdapter?.notifyDataSetChanged()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = FragmentCorpGroupMemberBinding.inflate(inflater, container, false)
    // Must run before initAdapter, because the adapter is built with mOpenMemberType.
    initArgs()
    initFreshLayout()
    initAdapter()
    initWaterMark()
    return mBinding.root
  }

  private fun initWaterMark() {
    WaterMarkHelper.setWaterMark(mBinding.rvMembers)
    WaterMarkHelper.setWaterMark(mBinding.llEmpty)
  }

  private fun initArgs() {
    // Without arguments, all four fields keep their defaults of 0, 0, 0 and 1.
    arguments?.apply {
      mSessionId = getLong("flag_session_id", 0L)
      mSessionType = getInt("flag_session_type", 0)
      mOpenMemberType = getInt("extra_open_member_type", 0)
      mMemberRoleRequest = getInt("extra_data", 1)
    }
  }

  //初始化下拉刷新和上拉加载
  private fun initFreshLayout() {
    //刷新头部
    val header = ClassicsHeader(requireActivity())
    mBinding.refreshLayout.setRefreshHeader(header)
    mBinding.refreshLayout.setEnableRefresh(true)//启用下拉刷新
    mBinding.refreshLayout.setHeaderMaxDragRate(2.0f) //设置头部的最大拖动距离
    mBinding.refreshLayout.setNestedScrollingEnabled(false)

    //刷新底部
    val footer = ClassicsFooter(requireActivity())
    mBinding.refreshLayout.setRefreshFooter(footer)
    // Load more stays off until updateGroupMembers receives at least 20 members.
    mBinding.refreshLayout.setEnableLoadMore(false)//默认关闭上拉加载
    mBinding.refreshLayout.setEnableOverScrollBounce(true) //惯性滑动,到边的回弹
    mBinding.refreshLayout.setDragRate(0.5f) //Header 滑动时的摩擦力
    mBinding.refreshLayout.setReboundDuration(300) //回弹时长
    mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
  }

  //初始化列表适配器及事件监听
  private fun initAdapter() {
    mBinding.rvMembers.layoutManager = KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
    mMemberAdapter = CorpGroupMemberAdapter(mOpenMemberType)
    mBinding.rvMembers.adapter = mMemberAdapter
    mMemberAdapter?.setOnItemClickListener(onItemClickListener)
    mMemberAdapter?.setOnItemLongClickListener(onItemLongClickListener)
  }

  /* 监听刷新 */
  override fun onRefresh(refreshLayout: RefreshLayout) {
    // Resets to page 1 before requesting. The result arrives in updateGroupMembers through the
    // groupMembers observer.
    mViewModel.mPageNum = 1
    mViewModel.getCorpGroupMembersInfoByPage(mSessionId, mViewModel.mPageNum)
  }

  /* 监听加载 */
  override fun onLoadMore(refreshLayout: RefreshLayout) {
    // Increments the page before the request, so the view model's page counter moves ahead on
    // every load-more gesture.
    mViewModel.mPageNum = mViewModel.mPageNum + 1
    mViewModel.getCorpGroupMembersInfoByPage(mSessionId, mViewModel.mPageNum)
  }

  //设置是否可以加载更多
  private fun setCanLoadMore(can: Boolean) {
    mBinding.refreshLayout.setEnableLoadMore(can)
  }

  //停止刷新或加载更多
  private fun finishRefreshAndLoadMore() {
    mBinding.refreshLayout.finishLoadMore()
    mBinding.refreshLayout.finishRefresh(200)
  }

  //更新群成员列表
  private fun updateGroupMembers(groupMembers: List<ImGroupMember>?) {
    // Stops both indicators, because one handler serves refresh, load-more and the first load.
    finishRefreshAndLoadMore()
    if (groupMembers == null || groupMembers.isEmpty()) {
      setCanLoadMore(false)
      // Shows the empty placeholder only on the first page. An empty later page just disables load
      // more and leaves the list as it was.
      if (mViewModel.isFirstPage(mViewModel.mPageNum)) {
        mBinding.llEmpty.visibility = View.VISIBLE
        mBinding.rvMembers.visibility = View.GONE
        mBinding.ivEmpty.setImageResource(R.mipmap.ic_empty_member)
      }
      return
    }
    // For example, 20 members enable load more and 19 disable it.
    if (groupMembers.size >= 20) {
      setCanLoadMore(true)
    } else {
      setCanLoadMore(false)
    }
    CommonHelper.visible(mBinding.rvMembers, true)
    CommonHelper.visible(mBinding.llEmpty, false)

    //清空上次的搜索内容
    mMemberAdapter?.setSearchKeyWord("")
    val members = groupMembers.toMutableList()
    // Replaces the adapter content with the emitted list.
    mMemberAdapter?.setList(members)
    // Clears the selection and rebuilds it from the host's selectGroupMembers, so checked rows
    // stay checked after a reload. Each match is added and its row redrawn.
    mMemberAdapter?.getSelectMembers()?.clear()
    if (activity is CorpGroupMemberActivity) {
      (activity as CorpGroupMemberActivity).mViewModel.selectGroupMembers.value?.let {
        val ids = it.map { it.userId }
        members.forEachIndexed { index, imGroupMember ->
          if (ids.contains(imGroupMember.userId)) {
            mMemberAdapter?.addSelect(imGroupMember.userId)
            mMemberAdapter?.notifyItemChanged(index)
          }
        }
      }
    }
  }

  //更新指定用户的选中状态
  fun refreshMembersByUserId(userId: Long, isAdd: Boolean) {
    // The isSelect checks prevent adding or removing twice. With no adapter, both comparisons are
    // false and nothing changes.
    if (isAdd) {
      if (mMemberAdapter?.isSelect(userId) == false) {
        mMemberAdapter?.addSelect(userId)
      }
    } else {
      if (mMemberAdapter?.isSelect(userId) == true) {
        mMemberAdapter?.removeSelect(userId)
      }
    }
    // The return exits the whole function after redrawing the first row with that userId.
    mMemberAdapter?.data?.forEachIndexed { index, imGroupMember ->
      if (userId == imGroupMember.userId) {
        mMemberAdapter?.notifyItemChanged(index)
        return
      }
    }

  }

  override fun onDestroy() {
    super.onDestroy()
    mViewModel.registerOnGroupManagerListener(false)
    mViewModel.registerUserInfoObserver(false)
  }

  //列表点击监听事件
  private val onItemClickListener =
    OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
      val groupMember = adapter.getItem(position) as ImGroupMember
      // Only items whose clientType is 0 react. A null or any other value ignores the tap.
      if (groupMember.clientType != null && groupMember.clientType == 0) {
        if (mOpenMemberType == 0) {
          KeyboardUtils.hideSoftInput(view)
          RouterManager.jumpProfileCardActivity(requireActivity(), groupMember.userId)
        } else if (mOpenMemberType == 1) {
          // Uses the caller's own level, or 0 if groupRole has not loaded. The checks below reject
          // the caller's own row and every level-1 member, and allow a level-2 member only for a
          // caller at level 1. For example, a level-2 caller tapping another level-2 member
          // returns without selecting.
          val roleLevel = mViewModel.groupRole.value?.roleLevel ?: 0

          //1. 自己不能选择自己
          if (groupMember.userId == ImSdkManager.getLoginUserId()) {
            return@OnItemClickListener
          }
          //群主可以操作管理员或群成员
          if (groupMember.roleLevel == 1) {
            return@OnItemClickListener
          }
          //管理员可以操作群成员
          if (groupMember.roleLevel == 2) {
            if (roleLevel != 1) {
              return@OnItemClickListener
            }
          }
          if (activity is CorpGroupMemberActivity) {
            // An index of -1 means the member is not yet selected, so refreshSelectMember adds it.
            // Otherwise it is removed at that index.
            val index =
              (activity as CorpGroupMemberActivity).findSelectMemberIndex(groupMember.userId)
            (activity as CorpGroupMemberActivity).refreshSelectMember(
              groupMember,
              index == -1,
              index
            )
          }
        } else if (mOpenMemberType == 3) {
          // Unlike type 1, type 3 rejects levels 1 and 2 whatever the caller's role is.
          val roleLevel = groupMember.roleLevel
          if (roleLevel == 1 || roleLevel == 2) {
            return@OnItemClickListener
          }
          if (activity is CorpGroupMemberActivity) {
            val index =
              (activity as CorpGroupMemberActivity).findSelectMemberIndex(groupMember.userId)
            (activity as CorpGroupMemberActivity).refreshSelectMember(
              groupMember,
              index == -1,
              index
            )
          }
        } else if (mOpenMemberType == 2) {
          KeyboardUtils.hideSoftInput(view)
          RouterManager.jumpProfileCardActivity(requireActivity(), groupMember.userId)
        } else if (mOpenMemberType == 4) {
          val accountId = groupMember.userId
          // Compares the row against the IM user id from the user service. A null id lets any
          // member be chosen, and matching the caller only shows a warning toast.
          val imUserId = PluginService.getService(IUserService::class.java).imUserId
          if (imUserId == null || accountId != imUserId) {
            mViewModel.transferOwner.value = (groupMember)
          } else {
            ToastUtil.showWarn("群主不能自己移交给自己")
          }
        }
      }
    }

  //列表监听长按事件
  private val onItemLongClickListener =
    OnItemLongClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
      if (mOpenMemberType != 0) {
        // Long press does nothing outside type 0. Returning false leaves the event unconsumed.
        return@OnItemLongClickListener false
      }
      val groupMember = adapter.getItem(position) as ImGroupMember

      //长按自己时打开个人资料卡
      if (groupMember.userId == ImSdkManager.getLoginUserId()) {
        RouterManager.jumpProfileCardActivity(requireActivity(), groupMember.userId)
        return@OnItemLongClickListener false
      }

      val floatMenu = FloatMenu(activity)
      val items = ArrayList<MenuItem>()


      // Only an owner on the role-request 1 tab gets the admin toggle: level 2 shows the revoke
      // label, level 1 shows nothing, and any other level shows the grant label.
      val isOwner = mViewModel.isOwner()
      if (isOwner) {
        if (mMemberRoleRequest == 1) {
          when (groupMember.roleLevel) {
            2 -> items.add(MenuItem("取消管理员"))
            1 -> {}
            else -> items.add(MenuItem("设为管理员"))
          }
        }
      }


      // Since && binds tighter than ||, removal is offered when the owner targets a member below
      // level 1, or when a manager or permission holder targets level 0 or 3. For example, a
      // manager gets no removal entry for a level-2 member.
      if (isOwner && groupMember.roleLevel != 1 ||
            (mViewModel.isManager() || KyeModulePermissionUtils.hasGroupMemberManager()) &&
            (groupMember.roleLevel == 0 || groupMember.roleLevel == 3)
      ) {
        items.add(MenuItem("移出本群"))
      }

      if (items.size > 0) {
        floatMenu.items(items, CommonHelper.dp2px(170f))
        // Dispatches on the label text. Revoking sends role level 0 and granting sends 1 for the
        // single user. Removal goes through the host's confirmation dialog.
        floatMenu.setOnItemClickListener(FloatMenu.OnItemClickListener { _view: View?, position: Int ->
          when (items[position].item) {
            "取消管理员" -> {
              mViewModel.setGroupMemberRoleLevel(
                mSessionId,
                longArrayOf(groupMember.userId),
                0
              )
              return@OnItemClickListener
            }
            "设为管理员" -> {
              mViewModel.setGroupMemberRoleLevel(
                mSessionId,
                longArrayOf(groupMember.userId),
                1
              )
              return@OnItemClickListener
            }
            "移出本群" -> {
              if (activity is CorpGroupMemberActivity) {
                (activity as CorpGroupMemberActivity).showSubMemberDialog(listOf(groupMember))
              }
            }
          }
        })
        // Anchors the menu at the center of the row's visible on-screen rectangle.
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        floatMenu.show(Point(rect.centerX(), rect.centerY()))
      }


      false
    }

  /**
   * Lets the host activity reach this tab's view model.
   */
  val viewModel: CorpGroupMemberViewModel
    get() = mViewModel

  fun clearSelectMembers() {
    // Clears the selection without notifying the adapter, so rows keep their drawn state until the
    // next redraw.
    mMemberAdapter?.getSelectMembers()?.clear()
  }

  fun updateSelectMember(items: List<ImGroupMember>?) {
    // A null or empty list clears the selection. Otherwise the selection is replaced by the given
    // members' IDs, and every row is redrawn.
    if (items.isNullOrEmpty()) {
      mMemberAdapter?.getSelectMembers()?.clear()
    } else {
      mMemberAdapter?.setSelectMembers(items.map { it.userId })
    }
    mMemberAdapter?.notifyDataSetChanged()
  }


}
