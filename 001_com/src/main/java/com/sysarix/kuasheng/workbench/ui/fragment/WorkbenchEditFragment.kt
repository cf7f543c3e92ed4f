/*
 * Hosts an editable grid of workbench entries: it builds the grid, fills it from the view model's
 * workbenchEntity live data, and routes taps, long-press drags, search, finish and cancel to that
 * view model. onActivityCreated fetches the view model and then runs initData, which wires the top
 * bar, the grid and the observer before it asks for the app list, so the adapter exists before the
 * first list arrives. A long press records the category being edited and then starts a drag. Each
 * drag step is reported to the view model and copied into the adapter's own data list. Finish asks
 * the view model to sort, and closes the activity only when that call reports back.
 */
package com.sysarix.kuasheng.workbench.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeGridLayoutManager
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.workbench.R
import com.sysarix.kuasheng.workbench.databinding.FragmentWorkBenchEditBinding
import com.sysarix.kuasheng.workbench.helper.AppItemTouchHelper
import com.sysarix.kuasheng.workbench.listener.OnAppItemTouchListener
import com.sysarix.kuasheng.workbench.listener.OnEditingListener
import com.sysarix.kuasheng.workbench.listener.OnSortWorkAppListener
import com.sysarix.kuasheng.workbench.listener.OnUpdateMostUsedInfoListener
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.model.WorkbenchEntity
import com.sysarix.kuasheng.workbench.ui.adapter.WorkbenchAdapter
import com.sysarix.kuasheng.workbench.ui.widget.WorkGridSpacingItemDecoration
import com.sysarix.kuasheng.workbench.viewmodel.WorkbenchEditViewModel
import java.util.Collections

class WorkbenchEditFragment : BaseFragment(), OnItemClickListener,OnItemLongClickListener{

    /**
     * Set in onCreateView and read through safe calls everywhere else.
     */
    private var binding: FragmentWorkBenchEditBinding? = null
    private var workbenchAdapter:WorkbenchAdapter?=null



    @JvmField
    var viewModel: WorkbenchEditViewModel? = null
    /**
     * Created on the first tap on the search area, then kept and shown again on later taps.
     */
    private var workbenchEditSearchFragment: WorkbenchEditSearchFragment? = null
    /**
     * Column count of the grid; full-width rows take all of these columns.
     */
    private val spanCount = 5
    private val helper =  AppItemTouchHelper()
    /**
     * The adapter reads the category id that onItemLongClick stores; this throws if viewModel or
     * curEditingCategoryId is still null.
     */
    private val onEditingListener  = object :OnEditingListener{
        override fun getCurEditingCategoryId(): Int {
            return viewModel!!.curEditingCategoryId!!
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The key includes this fragment's hashCode, so each fragment instance gets its own
        // WorkbenchEditViewModel in the activity's store and does not share one with other
        // instances.
        viewModel = ViewModelProvider(requireActivity()).get(
            hashCode().toString() + "",
            WorkbenchEditViewModel::class.java
        )
        initData()
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWorkBenchEditBinding.inflate(inflater,container,false)
        return binding?.root
    }

    private fun initData() {
        initTopBar()
        initRv()
        observe(true)
        // Edit mode is switched on before the list is requested, so the first load is made in edit
        // mode.
        viewModel?.isEditing = true
        viewModel?.getAppList(true)
    }

    private fun observe(isObserve:Boolean) {
        if (isObserve){
            // The observer is bound to the fragment itself, not its view lifecycle. Every emission
            // replaces the whole adapter list and hides the loading indicator.
            viewModel?.workbenchEntity?.observe(this, Observer { list: List<WorkbenchEntity> ->
                KyLog.it("WorkbenchEditFragment", "workbenchEntity observe:" + list.size)
                workbenchAdapter?.setList(list)
                dismissLoading()
            })
        }else{
            // Called from onDestroy to detach the observer registered above.
            viewModel?.workbenchEntity?.removeObservers(this)
        }
    }

    private fun initTopBar() {
        // Passing false makes the cancel and finish buttons visible.
        setEditView(false)
        binding?.layoutSearchContainer?.setOnClickListener {
            // The first open uses commitNow so the search fragment is attached at once; later
            // opens only refresh focusIds and show it again.
            if (workbenchEditSearchFragment == null){
                workbenchEditSearchFragment = WorkbenchEditSearchFragment.newInstance()
                workbenchEditSearchFragment?.updateMostUsedInfoListener = object : OnUpdateMostUsedInfoListener{
                    override fun updateMostUsedInfo(appModel: AppModel) {
                        viewModel?.setFocusApp(appModel)
                    }
                }
                // Gives the search screen the ids of apps already marked as focused; these are
                // refreshed on every reopen.
                workbenchEditSearchFragment?.focusIds = viewModel?.getFocusAppIds()
                this.childFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_search, workbenchEditSearchFragment!!)
                    .commitNow()
            }
            else{
                workbenchEditSearchFragment!!.focusIds = viewModel?.getFocusAppIds()
                childFragmentManager
                    .beginTransaction()
                    .show(workbenchEditSearchFragment!!)
                    .commit()
            }
        }
        // Cancel closes the activity without calling sortWorkApp, so no reordering is handed to
        // the view model.
        binding?.tvEditCancel?.setOnClickListener {
            activity?.finish()
        }
        binding?.tvEditFinish?.setOnClickListener {
            // The activity closes only after the view model calls onResult.
            viewModel?.sortWorkApp(object :OnSortWorkAppListener{
                override fun onResult() {
                    activity?.finish()
                }
            })
        }
    }


    private fun initRv() {
        workbenchAdapter = WorkbenchAdapter()
        val layoutManager = KyeGridLayoutManager(activity, spanCount)
        // Item types 2, 4 and 5 fill a whole row of 5 columns, and every other type takes one
        // column. A position outside the data list also gets 1.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position > -1 && workbenchAdapter!!.data.size > position) {
                    val entity: WorkbenchEntity? = workbenchAdapter!!.data[position]
                    if (entity!!.itemType == 2
                        || entity.itemType == 4
                        || entity.itemType == 5
                    ) {
                        return spanCount
                    }
                }
                return 1
            }
        }
        binding?.rv?.layoutManager = layoutManager
        binding?.rv?.adapter = workbenchAdapter
        binding?.rv?.addItemDecoration(WorkGridSpacingItemDecoration(spanCount))
        binding?.rv?.setHasFixedSize(true)
        binding?.let { WaterMarkHelper.setWaterMark(it.rv) }
        // The loading layout is the empty view, so it shows until the first list is delivered.
        workbenchAdapter!!.setEmptyView(com.sysarix.kuasheng.common.ui.R.layout.layout_loading_list)
        workbenchAdapter!!.setOnItemClickListener(this)
        workbenchAdapter!!.setOnItemLongClickListener(this)
        workbenchAdapter!!.onEditingListener = onEditingListener
        workbenchAdapter!!.isEditPage = true
        initTouchHelper()

    }

    private fun initTouchHelper() {
        helper.attachToRecyclerView(binding!!.rv)
        helper.listener = (object :OnAppItemTouchListener{
            override fun onMove(fromPosition: Int, toPosition: Int) {
                val adapter = workbenchAdapter
                val data = adapter!!.data
                // The view model receives the entities before the local swap, so
                // data[fromPosition] is the dragged item and data[toPosition] is the item it is
                // replacing.
                viewModel?.updateAppRes(
                    data[fromPosition],
                    data[toPosition],
                    fromPosition,
                    toPosition
                )
                // Adjacent swaps move the item one slot at a time. From 1 to 4, the code swaps
                // (1,2), (2,3) and (3,4), so the item ends at 4 and items 2 to 4 each shift up
                // one. From 4 to 1, it swaps (4,3), (3,2) and (2,1).
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(data, i, i + 1)
                    }
                } else {
                    var i = fromPosition
                    val max = toPosition + 1
                    while (i >= max) {
                        Collections.swap(data, i, i - 1)
                        i--
                    }
                }
                // notifyItemMoved animates only the single move, matching the reordered data.
                workbenchAdapter?.notifyItemMoved(fromPosition, toPosition)
            }

            override fun notifyChanged() {
                // With a delay of 0, the full refresh is queued on the view's message queue. It
                // runs after the current callback returns instead of inside it.
                binding?.rv?.postDelayed({ workbenchAdapter?.notifyDataSetChanged() }
                    , 0)
            }

        })

    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter.getItem(position) is WorkbenchEntity) {
            val item = adapter.getItem(position) as WorkbenchEntity
            when(item.itemType){
                2->{
                    //分组
                    val categoryModel = item.appCategoryModel
                    // A header only toggles when it has a category model whose showRetractBtn is
                    // true and whose name is not null.
                    if (categoryModel == null || !categoryModel.showRetractBtn) return
                    val categoryName = categoryModel.categoryName?:return
                    viewModel?.switchCategoryExpends(categoryName)
                }
                1->{
                    val appModel = item.workAppModel
                    // Tapping an app entry passes its model to updateMostUsedInfo.
                    appModel?.let { viewModel?.updateMostUsedInfo(it) }
                }
                4->{
                    // Type 4 toggles a fixed category name instead of one read from the entity.
                    viewModel?.switchCategoryExpends("\u6211\u7684\u5173\u6ce8")
                }
            }
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (adapter.getItem(position) is WorkbenchEntity) {
            val item = adapter.getItem(position) as WorkbenchEntity
            // Only app entries (type 1) can be dragged; returning false leaves the long press
            // unconsumed.
            if (item.itemType != 1) return false
            if (viewModel != null) {
                // Focused apps are recorded under -10 instead of their own category id, which is
                // required to be present for other apps.
                val categoryId = if (item.isFocusApp) {
                    -10
                } else {
                    item.workAppModel!!.categoryId!!
                }
                viewModel!!.curEditingCategoryId = categoryId
            }
            // This needs a laid-out view holder at the position; it throws if none is found.
            helper.startDrag(
                adapter.recyclerView.findViewHolderForAdapterPosition(position)!!,
                item.workAppModel
            )
            return true
        }
        return false
    }


    private fun setEditView(gone:Boolean) {
        if (gone) {
            binding?.tvEditCancel?.visibility = View.GONE
            binding?.tvEditFinish?.visibility = View.GONE
        } else {
            binding?.tvEditCancel?.visibility = View.VISIBLE
            binding?.tvEditFinish?.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 triggers a reload of the app list using getAppList's default argument.
        if (requestCode == 2) {
            viewModel?.getAppList()
        }
    }

    override fun onDestroy() {
        observe(false)
        // Edit mode is switched off on the adapter as the fragment goes away.
        workbenchAdapter?.isEditPage = false
        super.onDestroy()
    }

    override fun onKeyEvent(keyCode: Int?, event: KeyEvent?): Boolean? {
        // Back first closes a visible search fragment and consumes the event; any other key, or
        // back with search hidden, goes to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && workbenchEditSearchFragment != null && workbenchEditSearchFragment!!.isVisible) {
            workbenchEditSearchFragment?.hideSelf()
            return true
        }
        return super.onKeyEvent(keyCode, event)
    }


}
