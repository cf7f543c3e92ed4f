/*
 * Shows one group's blacklist in a RecyclerView and lets the user open a member's profile card or
 * remove the member from the blacklist through a popup menu and a confirmation dialog.
 * onCreateView reads the session arguments and sets up the adapter. onActivityCreated registers
 * the user-info observer, requests the list and subscribes to the view model's LiveData. The list
 * result switches between the tip-plus-list views and the empty view. A removal result deletes the
 * remembered row and posts a refresh event, and onDestroy unregisters the user-info observer.
 */
package com.sysarix.kuasheng.im.ui.team.member.black

import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.popupmenu.FloatMenu
import com.sysarix.kuasheng.common.ui.popupmenu.MenuItem
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.im.databinding.FragmentGroupBlackListBinding
import com.sysarix.kuasheng.im.model.GroupBlackBean
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.router.navigation.RouterManager

/**
 * 群黑名单管理
 */
class GroupBlackListFragment : BaseFragment() {
    private val mViewModel: GroupBlackListViewModel by viewModels()
    /**
     * Stays 0 when the fragment has no arguments, and becomes -1 when arguments exist but lack the
     * key; this value is sent with every list and removal request.
     */
    private var mSessionId: Long = 0L
    private var mSessionType: Int = 0
    /**
     * A value of -1 means no removal is pending; only the dialog's OK button sets it.
     */
    private var mSelectPos: Int = -1

    private lateinit var mBinding: FragmentGroupBlackListBinding
    private var mAdapter: GroupBlackListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentGroupBlackListBinding.inflate(inflater, container, false)
        // Must run before onActivityCreated, because getGroupBlackList reads mSessionId.
        initArgs()
        initAdapter()
        return mBinding.root
    }

    private fun initArgs() {
        arguments?.let {
            mSessionId = it.getLong("flag_session_id", -1)
            mSessionType = it.getInt("flag_session_type", -1)
        }
    }

    private fun initAdapter() {
        mBinding.rvBlackList.layoutManager = KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mAdapter = GroupBlackListAdapter()
        mBinding.rvBlackList.adapter = mAdapter
        mAdapter?.setOnItemClickListener(onItemClickListener)

    }

    /**
     * Confirming removal records the row position in mSelectPos so the removeBlack observer can
     * drop that row once the server confirms removal.
     */
    private val onItemClickListener =
        OnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as GroupBlackBean
            val floatMenu = FloatMenu(activity)
            val items: MutableList<MenuItem> = ArrayList()
            items.add(MenuItem("查看个人名片"))
            items.add(MenuItem("删除黑名单"))
            // The menu is given a width of 170dp, converted to pixels.
            floatMenu.items(items, dp2px(170f))
            floatMenu.setOnItemClickListener { _, which ->
                when (which) {
                    // A null userId is passed on as 0L.
                    0 -> RouterManager.jumpProfileCardActivity(requireActivity(), bean.userId ?: 0L)
                    else -> {
                        KyeAlertDialog(requireActivity()).apply {
                            setTitleText("确定将 ${bean.employeeName} 移出本群黑名单吗")
                            setText("注：移出黑名单后，若符合进群条件，会重新进群")
                            setCanceledOnTouchOutside(false)
                            setOkListener {
                                // The position is stored before the request so the removeBlack
                                // observer knows which row to drop.
                                mSelectPos = position
                                mViewModel.removeTeamBlack(mSessionId, bean.employeeNumber ?: "")
                                dismiss()
                            }
                            setCancelListener { dismiss() }
                            show()
                        }
                    }
                }
            }
            // Anchors the menu at the centre of the tapped row's visible rectangle, in global
            // screen coordinates.
            val vLoc = Rect()
            view.getGlobalVisibleRect(vLoc)
            floatMenu.show(Point(vLoc.centerX(), vLoc.centerY()))
        }

    // The adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.registerUserInfoObserver(true)
        mViewModel.getGroupBlackList(mSessionId)
        mViewModel.blackList.observe(viewLifecycleOwner) {
            // A null list is treated the same as an empty one: the tip and list are hidden and the
            // empty view is shown.
            if (it.isNullOrEmpty()) {
                mBinding.llBlackListTip.visible(false)
                mBinding.rvBlackList.visible(false)
                mBinding.llEmpty.visible(true)
            } else {
                mBinding.llBlackListTip.visible(true)
                mBinding.rvBlackList.visible(true)
                mBinding.llEmpty.visible(false)
                mAdapter?.run {
                    // The adapter gets its own mutable copy, so the later removeAt calls change
                    // only the adapter's data and not the LiveData's list.
                    setNewInstance(it.toMutableList())
                    notifyDataSetChanged()
                }
            }
        }
        mViewModel.removeBlack.observe(viewLifecycleOwner) {
            // mSelectPos is the row whose removal was last confirmed; it is cleared once handled
            // so a value delivered again to a new observer is ignored.
            if (mSelectPos < 0) return@observe
            mAdapter?.removeAt(mSelectPos)
            mSelectPos = -1
            // When the last row is removed, the screen switches to the same empty state used for
            // an empty list.
            if (mAdapter?.data?.isEmpty() == true) {
                mBinding.llEmpty.visible(true)
                mBinding.llBlackListTip.visible(false)
                mBinding.rvBlackList.visible(false)
            }
            // The refresh event is posted in a coroutine; any exception is printed and not
            // rethrown.
            launch {
                try {
                    FlowBus.with<Any>("refresh_black_member").post(Any())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        mViewModel.userTask.observe(viewLifecycleOwner) {
            val data = mAdapter?.data
            // When userTask is true, the current data is set again so the rows redraw with updated
            // user info; false is ignored.
            if (it) mAdapter?.setList(data)
        }
        mViewModel.showLoading.observe(viewLifecycleOwner) { if (it) showLoading() else dismissLoading() }
    }

    companion object {
        /**
         * Creates the fragment without arguments, so initArgs leaves the session id and type at 0
         * unless the caller sets arguments.
         */
        fun newInstance(): GroupBlackListFragment = GroupBlackListFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerUserInfoObserver(true) in onActivityCreated.
        mViewModel.registerUserInfoObserver(false)
    }
}
