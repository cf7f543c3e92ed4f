/*
 * Shows a paged list of records of members joining or leaving a group session, with
 * pull-to-refresh and load-more. Arguments are read into fields when the view is created.
 * onActivityCreated then passes them to the view model and asks for the first page with record id
 * 0. The view model answers through LiveData: a loading flag drives the loading indicator, the
 * record list switches between the list and the empty view, and the has-next flag closes any
 * running refresh or load-more and turns load-more on or off. Refresh asks again from id 0, and
 * load-more asks from the view model's last record id.
 */
package com.sysarix.kuasheng.im.ui.team.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentGroupInOrQuitRecordBinding
import com.sysarix.kuasheng.im.model.InOrQuitMemberRecordBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class GroupInOrQuitRecordFragment : BaseFragment(), OnRefreshLoadMoreListener {

    private var mSessionId: Long = 0
    private var mSessionType: Int = 0
    private var mAdapter: GroupInOrQuitRecordAdapter? = null
    private val mViewModel: GroupInOrQuidRecordVideModel by viewModels()
    private lateinit var mBinding: FragmentGroupInOrQuitRecordBinding
    /**
     * Stays 1 only when the fragment has no arguments at all. With arguments but no extra_type
     * key, initArgs sets it to 0, and every value other than 1 gets the leaving-list empty
     * message.
     */
    private var mRecordType: Int = 1
    private var mOperationDay:String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created first because initAdapter and initFreshLayout both use mBinding,
        // which is lateinit and would throw if read before this assignment.
        mBinding = FragmentGroupInOrQuitRecordBinding.inflate(inflater, container, false)

        initArgs()
        initAdapter()
        initFreshLayout()
        return mBinding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initArgs already ran in onCreateView, so the view model receives the values from the
        // arguments rather than the field defaults.
        mViewModel.init(mSessionId, mSessionType, mRecordType,mOperationDay)
        showLoading()
        mViewModel.getGroupMemberRecord(mSessionId, mRecordType, 0,mOperationDay)

        mViewModel.showLoadingBoolean.observe(viewLifecycleOwner) {
            if (it) showLoading() else dismissLoading()
        }

        mViewModel.inOrOutRecordList.observe(viewLifecycleOwner) {
            // A null or empty list shows the empty view; otherwise null entries are dropped before
            // the list reaches the adapter.
            if (it.isNullOrEmpty())
                showErrorView()
            else
                showListView(it.filterNotNull())
        }

        // Each has-next result ends both the refresh and load-more animations, whichever was
        // running, and then load-more stays enabled only while the value is true.
        mViewModel.hasNext.observe(viewLifecycleOwner) {
            finishRefresh()
            finishLoadMore()
            refreshLoadMore(it)
        }


    }


    private fun initArgs() {
        arguments?.also {
            mSessionId = it.getLong("flag_session_id", 0)
            mSessionType = it.getInt("flag_session_type", 0)
            mRecordType = it.getInt("extra_type")
            mOperationDay = it.getString("extra_data","")
        }
    }

    private fun initAdapter() {
        mBinding.recycler.layoutManager = KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mAdapter = GroupInOrQuitRecordAdapter()

        mBinding.recycler.adapter = mAdapter
        mAdapter?.setOnItemClickListener { _, _, _ ->
        }
    }

    private fun initFreshLayout() {
        val header = ClassicsHeader(requireActivity())
        mBinding.refreshLayout.setRefreshHeader(header)
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setHeaderMaxDragRate(2.0f)
        mBinding.refreshLayout.setNestedScrollingEnabled(false)
        val footer = ClassicsFooter(requireActivity())
        mBinding.refreshLayout.setRefreshFooter(footer)
        // Load-more is switched on once the view model reports further pages
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setEnableOverScrollBounce(true)
        mBinding.refreshLayout.setDragRate(0.5f)
        mBinding.refreshLayout.setReboundDuration(300)

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.getGroupMemberRecord(mSessionId, mRecordType, 0,mOperationDay)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Continue after the last loaded record
        mViewModel.getGroupMemberRecord(mSessionId, mRecordType, mViewModel._lastRecordId.value ?: 0,mOperationDay)
    }


    /**
     * Shows the record list and hides the empty view.
     */
    private fun showListView(memberRecordList: List<InOrQuitMemberRecordBean>) {
        visible(mBinding.layoutEmpty, false)
        visible(mBinding.recycler, true)
        mAdapter?.setList(memberRecordList)
    }

    /**
     * Shows the empty view with a message matching the record type.
     */
    private fun showErrorView() {
        visible(mBinding.recycler, false)
        visible(mBinding.layoutEmpty, true)
        mBinding.tvEmpty.text = if (mRecordType == 1)
            resources.getString(R.string.team_in_list_empty)
        else
            resources.getString(R.string.team_out_list_empty)
    }

    private fun refreshLoadMore(enable: Boolean) {
        mBinding.refreshLayout.setEnableLoadMore(enable)
    }

    private fun finishLoadMore() {
        mBinding.refreshLayout.finishLoadMore()
    }

    private fun finishRefresh() {
        // Finishes the refresh after a 200 ms delay.
        mBinding.refreshLayout.finishRefresh(200)
    }

    companion object {

        fun newInstance(): GroupInOrQuitRecordFragment {
            // Sets no arguments, so initArgs leaves the defaults: session id 0, session type 0,
            // record type 1 and an empty operation day.
            return GroupInOrQuitRecordFragment()
        }
    }
}
