/*
 * Shows OCR-recognised characters in a grid where the user selects them by tapping or swiping,
 * then copies, collects or forwards the selected text. The character items and the selection count
 * live in an activity-scoped OCRViewModel. The adapter renders its charList directly, and an
 * observer on its selectSize enables the action buttons and flips the select-all label. Text
 * arrives through the newInstance arguments or a later setData call, and setData needs initViews
 * to have run first because it uses mAdapter. The close button empties the data and tells the host
 * Callback.
 */
package com.sysarix.kuasheng.func.ocr.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.gyf.immersionbar.ImmersionBar
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.SpacingDecoration
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeGridLayoutManager
import com.sysarix.kuasheng.func.ocr.binder.CharBinder
import com.sysarix.kuasheng.func.ocr.data.CharBean
import com.sysarix.kuasheng.func.ocr.databinding.FragmentOcrBinding
import com.sysarix.kuasheng.func.ocr.viewmodel.OCRViewModel
import com.sysarix.kuasheng.func.ocr.widget.SwipeChoiceRecyclerView
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

class OCRFragment : BaseFragment() {


    private lateinit var mAdapter: MultiTypeAdapter
    private var mLayoutManager: GridLayoutManager? = null

    /**
     * Scoped to the hosting activity, so the same view model instance is shared with anything else
     * in that activity that asks for it.
     */
    private val mViewModel: OCRViewModel by viewModels({ requireActivity() })
    private lateinit var mBinding: FragmentOcrBinding
    /**
     * Holds the same list object passed to setData, so clearing it on close also empties the
     * caller's list.
     */
    private var mShowText: ArrayList<String>? = null
    /**
     * Flipped by the select-all button and by taps on empty items, and overwritten by the
     * selectSize observer so it matches the real count.
     */
    private var mIsSelectAll: Boolean = false
    private var mCallback: Callback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentOcrBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Must follow initViews, because setData notifies mAdapter, which is created there.
        initData()
    }


    private fun initData() {
        // newInstance may store a null list, and an empty list is used in that case.
        val argsShowText = arguments?.getStringArrayList(KEY_ARGS_SHOW_TEXT)
        if (argsShowText != null) {
            setData(argsShowText)
        } else {
            setData(ArrayList())
        }
    }

    private fun initViews() {
        // The adapter, layout manager and listeners are set up only while the fragment is attached
        // to an activity.
        activity?.let { activity ->
            mAdapter = KyeMultiTypeAdapter()
            mAdapter.register(CharBean::class.java, CharBinder(activity))
            // The adapter shares the view model's list, so in-place edits to charList show up once
            // a notify call is made.
            mAdapter.items = mViewModel.charList
            mLayoutManager = KyeGridLayoutManager(activity, mViewModel.column)
            mBinding.recyclerView.run {
                itemAnimator = null
                setColumn(mViewModel.column)
                layoutManager = mLayoutManager
                addItemDecoration(SpacingDecoration(CommonHelper.dp2px(2f), CommonHelper.dp2px(7f), false))
                adapter = mAdapter
                // Swipe selection: every item between the start and the current position takes the start item's toggled state
                setSelectCallback(object : SwipeChoiceRecyclerView.SelectCallback {
                    // isSelect is the state the swipe applies, startPos is the anchor item and
                    // tempPos is the last position handled.
                    var isSelect = false
                    var startPos = -1
                    var tempPos = -1

                    var isStart = false
                    override fun selectItem(pos: Int) {
                        // The widget can report the same position repeatedly while the finger
                        // stays on one item, and those repeats are ignored.
                        if (tempPos == pos) {
                            return
                        }
                        tempPos = pos
                        if (isStart) {
                            // The swipe covers the range in either direction. From start 3 to 7,
                            // items 3..7 get isSelect and 5 items from 3 are refreshed. Dragging
                            // back from 7 to 3 covers the same range. Items left behind when the
                            // range shrinks keep the state they were given.
                            if (startPos <= pos) {
                                for (index in startPos..pos) {
                                    mViewModel.charList[index].isSelected = isSelect
                                }
                                adapter?.notifyItemRangeChanged(startPos, pos - startPos + 1)
                            } else {
                                for (index in pos..startPos) {
                                    mViewModel.charList[index].isSelected = isSelect
                                }
                                adapter?.notifyItemRangeChanged(pos, startPos - pos + 1)
                            }
                            // Recounting triggers the selectSize observer, which updates the
                            // buttons and the label.
                            mViewModel.updateSelectSize()
                        }
                        Log.d("haf", "selectItem:$pos")
                    }

                    override fun start(pos: Int) {
                        startPos = pos
                        // The swipe inverts the anchor item's state: starting on a selected item
                        // deselects the range, and starting on an unselected one selects it.
                        isSelect = mViewModel.charList[pos].isSelected.not()
                        tempPos = pos
                        isStart = true
                        Log.d("haf", "start:$pos")
                    }

                    override fun stop(pos: Int) {
                        isStart = false
                    }

                    override fun singleTab(pos: Int) {
                        if (pos in mViewModel.charList.indices) {
                            mViewModel.charList[pos].isSelected =
                                !mViewModel.charList[pos].isSelected
                            // Tapping an item with an empty char clears the whole selection
                            // instead of toggling just that item.
                            if (TextUtils.isEmpty(mViewModel.charList[pos].char)) {
                                mIsSelectAll = false
                                selectAll(mIsSelectAll)
                            } else {
                                mAdapter.notifyItemChanged(pos)
                                mViewModel.updateSelectSize()
                            }
                        } else {
                            mIsSelectAll = false
                            selectAll(false)
                        }
                    }

                })
            }
            mBinding.tvCopy.setOnClickListener { v ->
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    return@setOnClickListener
                }
                // Copy, favourite and forward each act on the view model's current selected text
                // after the fast double-click guard.
                copy(mViewModel.getSelectText())
            }
            mBinding.tvFavor.setOnClickListener { v ->
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    return@setOnClickListener
                }
                favor(mViewModel.getSelectText())
            }
            mBinding.tvForward.setOnClickListener { v ->
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    return@setOnClickListener
                }
                forward(mViewModel.getSelectText())
            }
            mBinding.tvSelectAll.setOnClickListener { v ->
                if (ViewClickUtil.isFastDoubleClick(v, 500)) {
                    return@setOnClickListener
                }
                mIsSelectAll = !mIsSelectAll
                selectAll(mIsSelectAll)
            }

            mBinding.close.setOnClickListener { v ->
                if (ViewClickUtil.isFastDoubleClick(v, 500)) {
                    return@setOnClickListener
                }
                mAdapter.notifyDataSetChanged()
                mShowText?.clear()
                mViewModel.charList.clear()
                // The counter is reset in place and then reposted, so observers disable the
                // buttons and restore the label. Nothing happens if no value is set yet.
                mViewModel.selectSize.value?.let {
                    it.set(0)
                    mViewModel.selectSize.postValue(it)
                }
                mCallback?.onClose()
            }

        }
    }

    private fun forward(text: String) {
        val service = PluginService.getService(IImKitService::class.java)
        // The completion toast is shown from the service's callback, not right after the call.
        service.forwardMessage(text){
            ToastUtil.showComplete("已转发")
        }
    }

    private fun favor(text: String) {
        Log.e(TAG, "favor: $text")
        val iImKitService = PluginService.getService(IImKitService::class.java)
        iImKitService.collectText(text)
    }

    private fun copy(text: String) {
        ClipboardUtil.clipboardCopyText(context, text)
        ToastUtil.showComplete("已复制")
    }


    /**
     * The buttons follow the flag directly instead of waiting for the count observer, and the
     * whole list is rebound.
     */
    private fun selectAll(isSelectAll: Boolean) {
        mViewModel.selectAll(isSelectAll)
        mBinding.tvForward.isEnabled = isSelectAll
        mBinding.tvCopy.isEnabled = isSelectAll
        mBinding.tvFavor.isEnabled = isSelectAll
        mAdapter.notifyDataSetChanged()
    }

    fun setData(showText: ArrayList<String>) {
        // When a navigation bar exists, its height becomes the root's bottom padding so the
        // buttons are not drawn under it.
        val navigationBarHeight = ImmersionBar.getNavigationBarHeight(requireActivity())
        if (navigationBarHeight > 0) {
            mBinding.root.setPadding(
                mBinding.root.paddingLeft,
                mBinding.root.paddingTop,
                mBinding.root.paddingRight,
                navigationBarHeight
            )
        }
        // A count above zero enables the actions. A count equal to a non-zero maxSize switches the
        // label to "cancel select all" and sets mIsSelectAll. For example, with maxSize 5 and
        // count 5 the label switches, but with maxSize 0 and count 0 it stays "select all".
        mViewModel.selectSize.observe(viewLifecycleOwner) { t ->
            val enabled = t.get() > 0
            mBinding.tvForward.isEnabled = enabled
            mBinding.tvCopy.isEnabled = enabled
            mBinding.tvFavor.isEnabled = enabled
            if (t.get() == mViewModel.maxSize && t.get() != 0) {
                mBinding.tvSelectAll.text = "取消全选"
                mIsSelectAll = true
            } else {
                mBinding.tvSelectAll.text = "全选"
                mIsSelectAll = false
            }
        }
        mShowText = showText
        mViewModel.setData(showText)
        mAdapter.notifyDataSetChanged()
        // Only non-blank characters can be selected toward the total. For the chars "a", " ", ""
        // and null, maxSize is 1.
        val maxSize = mViewModel.charList.filter {
            return@filter it.char?.isNotEmpty() == true && it.char?.trim()?.isNotEmpty() == true
        }.size
        // Set after the view model is filled, and the observer compares the count against this
        // value.
        mViewModel.maxSize = maxSize
    }

    companion object {
        const val TAG = "OCRFragment"

        const val KEY_ARGS_SHOW_TEXT = "showText"

        @JvmStatic
        fun newInstance(showText: ArrayList<String>?): OCRFragment {
            val bundle = Bundle()
            // A null list is stored as is, and initData then falls back to an empty list.
            bundle.putStringArrayList(KEY_ARGS_SHOW_TEXT, showText)
            val fragment = OCRFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The callback receives onClose only after the close button has cleared the list and the
     * count.
     */
    fun setCallback(callback: Callback?) {
        mCallback = callback
    }

    interface Callback {
        fun onClose()
    }
}
