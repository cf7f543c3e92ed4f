/*
 * Shows a paged list of the members who have or have not read one team announcement. The session
 * id, announcement id and read type come from the fragment arguments. The view model's lastId is a
 * shared paging cursor: 0 asks for a first page, a positive value asks for the next page, and null
 * means there is nothing more to load. Each reply emitted by the view model goes through
 * updateAnnounceReadMember, which fills the adapter, moves the cursor, turns load-more on or off
 * and, on a first page, updates the parent's tab count. Pull-to-refresh is disabled, so only
 * load-more and the public refresh methods fetch data.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.read

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentAnnounceMemberListBinding
import com.sysarix.kuasheng.im.model.AnnounceReadListMember
import com.sysarix.kuasheng.im.model.AnnounceReadMember
import com.sysarix.kuasheng.im.ui.team.announcement.detail.AnnounceDetailFragment
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class AnnounceMemberReadListFragment : BaseFragment() , OnRefreshLoadMoreListener {
    private var mAnnouncementId = 0L
    private var mSessionId: Long = 0
    /**
     * A value of 0 selects the read list, tab 0 and the read-list empty text. Any other value
     * selects the unread list, tab 1 and the other empty text.
     */
    private var mReadType = 0

    private val mViewModel: AnnounceMemberReadListViewModel by viewModels()

    companion object {
        fun newInstance(): AnnounceMemberReadListFragment {
            return AnnounceMemberReadListFragment()
        }
    }

    private lateinit var mBinding: FragmentAnnounceMemberListBinding
    private var mAdapter: AnnounceMemberReadListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAnnounceMemberListBinding.inflate(inflater, container, false)
        initArgs()
        initFreshLayout()
        initAdapter()
        WaterMarkHelper.setWaterMark(mBinding.flViewPagerContent)

        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewModel.init(mSessionId, mAnnouncementId, mReadType)
        mViewModel.registerUserInfoObserver(true)

        // The cursor is reset before the first request so that the reply is handled as a first
        // page: the rows are cleared and the tab title is set.
        mViewModel.lastId = 0
        mViewModel.getAnnounceMemberList(mSessionId, mAnnouncementId, 0)
        mViewModel.announceReadMember.observe(viewLifecycleOwner, {
                updateAnnounceReadMember(it)
        })

        // Setting the list to its own data rebinds every row, so changed user info is redrawn
        // without a new fetch.
        mViewModel.isUserInfoChanged.observe(viewLifecycleOwner, {
            if (it == true) {
                mAdapter?.let { adapter ->
                    adapter.setList(adapter.data)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the registration made in onActivityCreated, so each true call is paired with
        // a false call.
        mViewModel.registerUserInfoObserver(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // A null cursor makes load-more do nothing. A cursor of 0 or below is turned into null, so
        // all later load-more calls are ignored as well.
        mViewModel.lastId?.let {
            if (it > 0) {
                mViewModel.getAnnounceMemberList(mSessionId, mAnnouncementId, it)
            } else {
                mViewModel.lastId = null
            }
        }
    }

    /**
     * Left empty because refresh is disabled in initFreshLayout.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    /**
     * 切换到指定公告并重新加载
     */
    fun refresh(announcementId: Long) {
        this.mAnnouncementId = announcementId
        // The rows are cleared at once, and the reply to the cursor-0 request refills the list for
        // the new announcement.
        mAdapter?.data?.clear()
        mViewModel.lastId = 0
        mViewModel.getAnnounceMemberList(mSessionId, mAnnouncementId, 0)
    }

    /**
     * 刷新当前页内容
     */
    fun refresh() {
        mAdapter?.data?.clear()
        mViewModel.lastId = 0
        mViewModel.getAnnounceMemberList(mSessionId, mAnnouncementId, 0)
    }

    private fun initArgs() {
        arguments?.let {
            mSessionId = it.getLong("session_id", 0L)
            mAnnouncementId = it.getLong("extra_id", 0L)
            mReadType = it.getInt("extra_type", 0)
        }
    }


    private fun initFreshLayout() {
        val header = ClassicsHeader(requireActivity())
        mBinding.refreshLayout.setRefreshHeader(header)
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setHeaderMaxDragRate(2f)
        mBinding.refreshLayout.setNestedScrollingEnabled(false)

        val footer =
            ClassicsFooter(requireActivity())
        mBinding.refreshLayout.setRefreshFooter(footer)
        // Load-more starts off and is turned on only by updateAnnounceReadMember, when a reply
        // reports a further page.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setEnableOverScrollBounce(true)

        mBinding.refreshLayout.setDragRate(.5f)
        mBinding.refreshLayout.setReboundDuration(300)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun initAdapter() {
        mBinding.recycler.layoutManager = KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mAdapter = AnnounceMemberReadListAdapter()
        mBinding.recycler.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, i ->
            val data = adapter.getItem(i) as AnnounceReadListMember
            // A row without an imUserId shows a warning instead of opening the profile card.
            if (data.imUserId != null) {
                RouterManager.jumpProfileCardActivity(requireActivity(), data.imUserId!!)
            } else {
                ToastUtil.showWarn("该用户数据异常")
            }
        }
    }

    private fun updateAnnounceReadMember(announceReadMember: AnnounceReadMember?) {
        // Both indicators are finished on every reply, whichever gesture started the request.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // A null reply keeps the rows already loaded, shows the empty view only when the list is
        // empty, and stops paging.
        if (announceReadMember == null) {
            if (mAdapter?.data?.isEmpty() == true) {
                setEmpty()
            }
            mBinding.refreshLayout.setEnableLoadMore(false)
        } else {
            // A null or 0 cursor marks a first page. The old rows are dropped and the parent tab
            // gets readCount for type 0 or unReadCount otherwise, with 0 used when the count is
            // null.
            if (mViewModel.lastId == null || mViewModel.lastId == 0) {
                mAdapter?.data?.clear()

                (parentFragment as? AnnounceDetailFragment)?.let {
                    if (mReadType == 0) {
                        it.setTabTitleText(0, announceReadMember.readCount ?: 0)
                    } else {
                        it.setTabTitleText(1, announceReadMember.unReadCount ?: 0)
                    }
                }
            }

            if (announceReadMember.employeeList.isNullOrEmpty()) {
                if (mAdapter?.data?.isEmpty() == true) {
                    setEmpty()
                }
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                if (mAdapter?.hasEmptyView() == true) {
                    mAdapter?.removeEmptyView()
                }
                //是否还有更多数据
                if (announceReadMember.hasNext == true && (announceReadMember.lastId ?: 0) > 0) {
                    mBinding.refreshLayout.setEnableLoadMore(true)
                } else {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }

                announceReadMember.employeeList?.let {
                    if (mViewModel.lastId == 0) {
                        mAdapter?.data?.clear()
                    }
                    mAdapter?.addData(it)
                }
                // The cursor is stored after the rows are added, so the next onLoadMore sends this
                // value. A null lastId here makes later load-more calls do nothing.
                mViewModel.lastId = announceReadMember.lastId
            }
        }
    }

    fun setEmpty() {
        // The empty view is inflated only when none is set yet, so repeated calls do not replace
        // it. Its text is chosen by mReadType.
        if (mAdapter?.hasEmptyView() == false) {
            val view: View =
                LayoutInflater.from(requireContext()).inflate(R.layout.layout_announce_empty_view, null)
            view.findViewById<TextView>(R.id.tv_empty).text = if (mReadType == 0) "暂时没有人阅读" else "群内成员全部已读"
            mAdapter?.setEmptyView(view)
        }
    }
}
