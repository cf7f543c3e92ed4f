/*
 * Shows one category of collected items in a vertical list that pages in more items as the user
 * pulls up. onCreateView reads the category and mode from the arguments, builds the view model and
 * sets up the list, observers and first load. Each list the view model posts is copied into mList,
 * the list the adapter draws from, and a placeholder is added when it is empty. A per-category
 * delete observer removes items from both the view model's list and mList, and onDestroy
 * unregisters it.
 */
package com.sysarix.kuasheng.im.ui.collect.ui.collectlist

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kimlib.sdk.models.elem.AudioElem
import com.sysarix.kuasheng.common.kit.app.BaseApplication
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.recyclerview.flexibledivider.HorizontalDividerItemDecoration
import com.sysarix.kuasheng.im.databinding.FragmentCollectListBinding
import com.sysarix.kuasheng.im.ui.collect.CollectObserverManager
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeAudioItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.EmptyItem
import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase
import com.lzf.easyfloat.utils.DisplayUtils
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class CollectFragment : BaseFragment() {

    private val TAG = "CollectFragment"
    private lateinit var mBinding: FragmentCollectListBinding
    private lateinit var mViewModel: MyCollectListViewMode
    private var mAct: Activity? = null
    private lateinit var itemDecoration: HorizontalDividerItemDecoration

    /**
     * Nullable because arguments?.getInt returns Int?; the later !! uses rely on it being set
     * before initObserver and onDestroy.
     */
    private var collectType: Int? = -1
    private var selectMode: Boolean = false
    /**
     * Cached so that recreating the view returns the same layout without inflating it again or
     * registering observers again.
     */
    private var mLayoutView: View? = null
    private var mAdapter: KyeMultiTypeAdapter? = null
    /**
     * This is the same list object the adapter holds (set in initRecyclerView), so changes made in
     * place are shown after notifyDataSetChanged.
     */
    private val mList: MutableList<Any> = mutableListOf()

    companion object {
        fun newInstance(collectType: Int, selectMode: Boolean): CollectFragment {
            val args = Bundle()
            args.putInt("collectType", collectType)
            args.putBoolean("selectMode", selectMode)
            val fragment = CollectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates and initialises; later calls return the cached view.
        if (mLayoutView == null) {
            mBinding = FragmentCollectListBinding.inflate(inflater, container, false)
            mLayoutView = mBinding.root
            if (arguments != null) {
                collectType = arguments?.getInt("collectType")
                selectMode = arguments?.getBoolean("selectMode") == true
            }
            // Must exist before initViews, because initRecyclerView reads its items and
            // initObserver reads its LiveData.
            mViewModel =
                MyCollectListViewMode(BaseApplication.application, collectType!!)
            initViews()
        }
        return mLayoutView
    }

    /**
     * The adapter must be set up before the observer and onRefresh, so that data arriving
     * afterwards finds mList already bound.
     */
    protected fun initViews() {
        initRecyclerView()
        initObserver()
        mViewModel.onRefresh()
    }

    private fun initObserver() {
        activity?.let { act ->

            mViewModel.onGetDataMLD?.observe(this as LifecycleOwner, {
                refreshRv(it)
            })

        }
        /**监听 收藏删除同步*/
        CollectObserverManager.setCollectDelSynObserver(collectType!!) { event ->
            event?.run {
                // Also removed from the view model's list so that a later refreshRv does not bring
                // the deleted item back.
                mViewModel.onGetDataMLD.value?.run {
                    remove(event.item)
                }
                mList.remove(event.item)
                // If the removal empties the list, the placeholder row takes its place.
                addEmptyTip(mList)
                mAdapter?.notifyDataSetChanged()
                KyLog.v(TAG, "删除更新每个列表！")
            }
        }
    }


    /**
     * Replaces rather than appends: a posted list of 3 items gives 3 rows, and an empty list gives
     * one EmptyItem row.
     */
    private fun refreshRv(it: ArrayList<CollectItemBase>) {
        val canLoadMore: Boolean = mViewModel.canLoadMore()
        mBinding.refreshLayout.setEnableLoadMore(canLoadMore)
        mList.clear()
        mList.addAll(it)
        addEmptyTip(mList)
        mAdapter?.notifyDataSetChanged()
        // isLoadMore decides which indicator to stop, the footer for paging or the header for a
        // refresh.
        if (mViewModel.isLoadMore) {
            mBinding.refreshLayout.finishLoadMore()
        } else {
            mBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * The placeholder itself counts as an item, so an empty list ends with size 1.
     */
    private fun addEmptyTip(mList: MutableList<Any>) {
        if (mList.size == 0) {
            mList.add(
                EmptyItem(
                    "暂无数据", com.sysarix.kuasheng.common.ui.R.mipmap.icon_list_empty
                )
            )
        }
    }

    /**
     * The stored activity supplies the adapter's binders and the context for the layout manager
     * and refresh views.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mAct = activity
    }

    private fun initRecyclerView() {
        mAdapter = KyeMultiTypeAdapter()
        // Item binders are registered only when the host is CollectListActivity; any other host
        // leaves the adapter without them.
        mAct?.let { act ->
            if (act is CollectListActivity) {
                act.registerBinder(mAdapter)
            }
        }
        // Seeds the list with any items the view model already holds before the first post
        // arrives.
        mViewModel.items?.let { mList.addAll(it) }
        mAdapter?.items = mList
        val layoutManager = LinearLayoutManager(mAct)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recycler.layoutManager = layoutManager
        mBinding.recycler.adapter = mAdapter
        // Puts a 12dp gap in the F0F3F9 colour between rows, with a gap above the first row too.
        itemDecoration =
            HorizontalDividerItemDecoration.Builder(mAct).sizeProvider({ _, _ ->
                DisplayUtils.dp2px(requireContext(), 12f)
            }).showTopDivider()
                .color(resources.getColor(com.sysarix.kuasheng.im.R.color.color_F0F3F9)).build()
        mBinding.recycler.addItemDecoration(itemDecoration)
        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        // Pull-to-refresh is turned off; only load-more triggers further requests.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setOnLoadMoreListener {
            mViewModel.onLoadMore()
        }
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(mAct))
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(mAct))
        //两次拉伸的极限
        mBinding.refreshLayout.setHeaderMaxDragRate(2f)
    }

    override fun onDestroy() {
        CollectObserverManager.setCollectDelSynObserver(collectType!!, null)
        mList.clear()
        super.onDestroy()
    }

    /**
     * 播放音频
     */
    fun setAudioPlay(
        audioElem: AudioElem,
        audioItem: CollectTypeAudioItem
    ) {
        // The view model marks this item as playing, and every row is redrawn to show the new
        // state.
        mViewModel.setAudioPlay(audioItem, true)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 刷新播放状态
     */
    fun stopAudioPlay(
        audioItem: CollectTypeAudioItem
    ) {
        mViewModel.setAudioPlay(audioItem, false)
        mAdapter?.notifyDataSetChanged()
    }

}
