/*
 * Shows the user's collected stickers in a grid where they can add a sticker, or enter an edit
 * mode to select stickers and delete them or move them to the front. CollectViewModel's
 * newCollectList flow fills collectList, which is handed to CollectStickerAdapter; the code
 * changes that list and then notifies the adapter. A blank header bean sits at index 0 as the add
 * tile outside edit mode and is removed while editing. Every mode change goes through setEditMode,
 * which clears the selection and refreshes the title, the right button and the bottom bar. After
 * each successful server change, an event is posted on FlowBus under "collect_change".
 */
package com.sysarix.kuasheng.im.ui.chat.sticker

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.dialog.KyeLoadingDialog
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentCollectStickerBinding
import com.sysarix.kuasheng.im.model.CustomEmoticonBean
import com.sysarix.kuasheng.im.utils.FlowBus
import kotlinx.coroutines.launch

class CollectStickerFragment : BaseFragment(), View.OnClickListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_collect_sticker, container, false).apply {
            // The binding is assigned here so that every init step run from onViewCreated can use
            // it.
            binding = FragmentCollectStickerBinding.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initListener must run after initView, because it uses the lateinit collectAdapter.
        // initData only touches collectList and the view model, so it can run first.
        initData()
        initView()
        initListener()
    }

    private lateinit var binding: FragmentCollectStickerBinding

    private val viewModel by viewModels<CollectViewModel>()

    private var editMode = false
    private lateinit var collectAdapter: CollectStickerAdapter
    private var loadingDialog: KyeLoadingDialog? = null
    private lateinit var recyclerView: RecyclerView
    private val collectList: ArrayList<CustomEmoticonBean> =
        ArrayList()
    /**
     * Both size bounds are in pixels and are inclusive: a valid side is from 30 to 5000.
     */
    private val MAX_STICKER_WIDTH = 5 * 1000
    private val MAX_STICKER_HEIGHT = 5 * 1000
    private val MIN_STICKER_WIDTH = 30
    private val MIN_STICKER_HEIGHT = 30

    private fun initListener() {
        val thiz = this
        // The final setEditMode(false) also recomputes the title count. The call to
        // setCollectTitleSize in the non-empty branch runs before the list is rebuilt, so it still
        // counts the old items.
        lifecycleScope.launch {
            viewModel.newCollectList.collect {
                if (it.isNullOrEmpty()) {
                    addDefault()
                    // An empty result only makes sure the header tile exists. It then shows the
                    // add hint next to it.
                    collectAdapter.notifyDataSetChanged()
                    addHint()
                } else {
                    hideHint()
                    setCollectTitleSize()
                    val beans = ArrayList<CustomEmoticonBean>()
                    for (info in it) {
                        val bean = CustomEmoticonBean().apply {
                            iconUrl = info.info.img
                            id = info.id.toString()
                        }
                        beans.add(bean)
                    }
                    // The list is cleared and the header re-added before the beans are appended,
                    // so fetched stickers start at position 1.
                    collectList.clear()
                    addDefault()
                    collectAdapter.addData(beans)
                }
                thiz.setEditMode(false)
            }
        }

        binding.btnDelete.setOnClickListener {
            val dialog = KyeAlertDialog(requireContext()).setTitleText("提示").setText("删除的表情无法恢复")
                .setLeftBtnText("取消").setRightBtnText("删除").setRightBtnTextColor(Color.parseColor("#FD4948"))
            dialog.setDialogWidth(CommonHelper.getScreenWidth() - CommonHelper.dp2px(80f))

            // The delete request starts only after the user confirms and a network check passes.
            // The loading dialog is dismissed in the delete callbacks.
            dialog.setOkListener {
                dialog.dismiss()
                if (NetworkUtils.isConnected(AppGlobals.get())) {
                    loadingDialog?.show()
                    deleteCollect()
                } else {
                    ToastUtil.showWarn("网络异常,请稍后重试")
                }
            }

            dialog.setOnCancelListener {  }
            dialog.show()
        }

        binding.btnMove.setOnClickListener {
            moveFirst()
        }

        binding.root.apply {
            isFocusableInTouchMode = true
            requestFocus()
            // Back is caught only while the root view has focus. It is consumed, and onBackPress
            // decides whether to leave edit mode or finish the activity.
            setOnKeyListener { v, keyCode, event ->
                KyLog.et(TAG, "initListener: $keyCode")
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPress()
                    true
                } else {
                    false
                }
            }
        }

        // This observer is unregistered in onDestroy.
        collectAdapter.registerAdapterDataObserver(adapterDataObserver)
    }

    fun setCollectTitleSize() {
        // The count includes only entries that have an iconUrl. This class never gives the header
        // bean one, so header plus three stickers gives "(3)".
        binding.actionBar.setTitleTxt(getString(R.string.add_to_emoji_single)  + " (" + collectList.filter { CommonHelper.notEmpty(it.iconUrl) }.size + ")" )
    }

    /**
     * 返回键或手势
     */
    private fun onBackPress() {
        // While editing, back only leaves edit mode. Outside edit mode it finishes the activity.
        if (editMode) {
            setEditMode(false)
        } else {
            activity?.finish()
        }
    }

    private fun deleteCollect() {
        // The checked beans are captured before the request, so the same objects are removed on
        // success. Each id must parse as a Long, or toLong throws.
        val checkeds = collectList.filter { it.isChecked }
        val ls = checkeds.map { it.id!!.toLong() }.toLongArray()
        // The first lambda gets a nullable result and the second runs on failure. Both dismiss the
        // loading dialog.
        viewModel.deleteCollectSticker(ls, {
            loadingDialog?.dismiss()
            // A null result leaves the list unchanged and shows the failure.
            if (it != null) {
                for (bean in checkeds) {
                    collectAdapter.remove(bean)
                }
                setEditMode(false)
                notifyCollectChange()
                addHint()
            } else {
                ToastUtil.showWarn("删除失败,请稍后重试")
            }
        }, {
            loadingDialog?.dismiss()
            ToastUtil.showWarn("删除失败,请稍后重试")
        })
    }

    private fun moveFirst() {
        val ls = collectList.filter { it.isChecked }.map { it.id!!.toLong() }.toLongArray()
        viewModel.moveFirstCollectSticker(ls, {
            if (it != null) {

                val beans = collectList.filter { it.isChecked }
                // Moving in reverse keeps the selected items in their original order. For
                // [A,B,C,D] with B and D checked, D gives [D,A,B,C], then B gives [B,D,A,C].
                for (bean in beans.reversed()) {
                    collectList.remove(bean)
                    collectList.add(0, bean)
                }
                collectAdapter.notifyDataSetChanged()
                setEditMode(false)

                notifyCollectChange()
            }
        }, {})
    }

    private fun initView() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            transparentStatusBar()
            init()
        }
        binding.actionBar.setTitleTxt("添加的单个表情")
        // This label is replaced by setRightText when setEditMode(false) runs at the end of
        // initView.
        binding.actionBar.setRightDefaultBtn("编辑", this)
        binding.actionBar.setBgColor(ContextCompat.getColor(requireContext(), com.sysarix.kuasheng.common.ui.R.color.bg_color))
        binding.actionBar.let {
            val statusBarHeight = ImmersionBar.getStatusBarHeight(requireContext())
            // The status bar is transparent, so the action bar is padded down by its height to
            // keep its content below the bar.
            it.setPadding(it.paddingLeft, statusBarHeight, it.paddingRight, it.paddingBottom)
        }
        recyclerView = binding.collectSticker.apply {
            setPadding(CommonHelper.dp2px(4f), 0, CommonHelper.dp2px(4f), 0)
            layoutManager = GridLayoutManager(this@CollectStickerFragment.context, SPAN_COUNT)
        }
        collectAdapter = CollectStickerAdapter(collectList).apply {

            // setEditMode(false) at the end of this listener runs as soon as the save request is
            // sent, not when its result comes back.
            onAddCollectListener = {
                if (!NetworkUtils.isConnected(AppGlobals.get())) {
                    ToastUtil.showWarn("网络异常,请稍后重试")
                } else {
                    loadingDialog?.show()
                    viewModel.saveCollectSticker(it, {
                        loadingDialog?.dismiss()
                        if (it != null) {
                            hideHint()

                            val bean = CustomEmoticonBean().apply {
                                this.id = it.id.toString()
                                this.iconUrl = it.info.img
                            }
                            // The new sticker goes in at index 1 so the header tile stays first.
                            addData(1, bean)
                            notifyCollectChange()
                        }
                    })
                }

                this@CollectStickerFragment.setEditMode(false)
            }
        }
        recyclerView.adapter = collectAdapter
        // Starting outside edit mode puts the header back, hides the bottom bar and sets the right
        // button.
        setEditMode(false)

        loadingDialog = KyeLoadingDialog.Builder(requireContext()).setIconType(1).setTipWord("正在操作").create()
    }

    private fun isImageValid(imgWidth: Int, imgHeight: Int): Boolean {
        // A non-positive width or height skips the check and returns true. For example, 0x0
        // passes, 20x100 fails, and 30x5000 passes.
        if (imgWidth > 0 && imgHeight > 0) {
            val widthMax = imgWidth <= MAX_STICKER_WIDTH && imgHeight <= MAX_STICKER_HEIGHT
            val widthMin = imgWidth >= MIN_STICKER_WIDTH && imgHeight >= MIN_STICKER_HEIGHT
            if (!widthMax || !widthMin) {
                showSimpleDialog("所选图片尺寸不符合要求,换张图试试吧")
                return false
            }
        }

        return true
    }

    private fun showSimpleDialog(tips: String) {
        val dialog = KyeAlertDialog(requireActivity())
            .setText(tips)
        dialog.setSingleBnt(true)
        dialog.setMessageTextColor(Color.parseColor("#03050D"))
        dialog.setCenterBtnText("我知道了")
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        dialog.setOkListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun notifyCollectChange() {
        lifecycleScope.launch {
            // The null payload only signals that the collection changed. Listeners must reload on
            // their own.
            FlowBus.with<Any?>("collect_change").post(null)
        }
    }

    private fun initData() {
        addDefault()
        viewModel.getCollectList()
    }

    /**
     * One lazily created instance is reused, so the contains and remove calls elsewhere in this
     * class act on the same header object.
     */
    private val headerBean: CustomEmoticonBean by lazy { CustomEmoticonBean() }

    fun addDefault() {
        // The guard stops a second header from being added when addDefault runs again, for example
        // on every exit from edit mode.
        if (!collectList.contains(headerBean)) {
            collectList.add(0, headerBean)
        }
    }

    private fun setRightText() {

        val eicon: String
        eicon = if (editMode) {
        resources.getString(R.string.complete)
        } else {
        resources.getString(R.string.edit)
        }

        val rightTextView = binding.actionBar.getRightTextView()
        if (rightTextView != null) {
            // With no real sticker the right button is hidden, so edit mode can't be entered on an
            // empty collection.
            if (listIsNotEmpty()) {
                rightTextView.visible()
                rightTextView.text = eicon
                rightTextView.setOnClickListener(this)
            } else {
                rightTextView.gone()
            }
        }
    }

    private fun setRightTextEnable() {
    }

    private fun setRightTextStyle() {
        setRightText()
        val rightTextView = binding.actionBar.getRightTextView()
        if (rightTextView != null) {

            val paint = rightTextView.paint
            // Edit mode shows a padded filled "complete" button. Normal mode shows a plain text
            // link with no right padding.
            if (editMode) {
                paint.isFakeBoldText = false
                val paddingV = resources.getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.dp_5)
                val paddingH = resources.getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.dp_10)
                rightTextView.textSize = 14F
                rightTextView.setTextColor(Color.WHITE)
                rightTextView.setPadding(paddingH, paddingV, paddingH, paddingV)
                rightTextView.background = resources.getDrawable(R.drawable.bg_input_send)
            } else {
                paint.isFakeBoldText = false
                val paddingV = resources.getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.dp_10)
                val paddingH = resources.getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.dp_16)
                rightTextView.textSize = 15F
                rightTextView.setTextColor(ContextCompat.getColor(requireContext(), com.sysarix.kuasheng.common.ui.R.color.color_1B2240))
                rightTextView.setPadding(paddingH, paddingV, 0, paddingV)
                rightTextView.background = null
            }
        }

    }

    private fun setButtonEnable() {
        val any = collectList.any { it.isChecked }
        val size = collectList.count { it.isChecked }
        // With nothing selected, both buttons are made unclickable and shown in faded colours.
        // Otherwise the delete label shows the count, for example "删除 (2)".
        if (!any) {
            binding.btnMove.isClickable = false
            binding.btnDelete.isClickable = false
            binding.btnMove.setTextColor(Color.parseColor("#B0B3BF"))
            binding.btnDelete.setTextColor(Color.parseColor("#80FD4948"))
            binding.btnDelete.text = "删除"
        } else {
            binding.btnMove.setTextColor(Color.parseColor("#03050D"))
            binding.btnDelete.setTextColor(Color.parseColor("#FD4948"))
            binding.btnDelete.text = "删除 ($size)"
            binding.btnMove.isClickable = true
            binding.btnDelete.isClickable = true
        }
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        // The header is removed in edit mode so only real stickers can be selected. A failure
        // there is logged, and the rest of the mode switch still runs.
        if (this.editMode) {
            try {
                if (collectList.contains(headerBean)) {
                    collectAdapter.remove(headerBean)
                }
            } catch (e: Throwable) {
                KyLog.et(TAG, "setEditMode: $e")
            }
        } else {
            addDefault()
        }

        collectAdapter.setEditMode(this.editMode)
        setRightTextStyle()
        setBottomState()
        // Every mode change, either way, clears all selections on the list itself.
        collectList.forEach { it.isChecked = false }
        setCollectTitleSize()
    }


    fun addHint() {
        // The hint shows only when no real sticker exists. The post waits for layout, then puts
        // the hint at the bottom-right corner of the add tile, using screen coordinates.
        if (listIsNotEmpty()) return
        recyclerView.post {
            val viewByPosition = collectAdapter.getViewByPosition(0, R.id.add_container)
            if (viewByPosition != null && viewByPosition.width > 0 && viewByPosition.height > 0) {
                val rect = Rect()
                viewByPosition.getGlobalVisibleRect(rect)
                binding.imgAddHint.visible {
                    x = (rect.left + viewByPosition.width).toFloat()
                    y = (rect.top + viewByPosition.height).toFloat()
                }
            }
        }
    }

    fun hideHint() {
        binding.imgAddHint.gone()
    }

    private fun listIsNotEmpty(): Boolean {
        // A real sticker has an id that parses to a non-zero Long and a non-empty iconUrl. The
        // header fails the check because its id is unset and counts as 0.
        return collectList.any { (it.id?.toLongOrNull() ?: 0L) != 0L && CommonHelper.notEmpty(it.iconUrl) }
    }

    private fun setBottomState() {
        binding.layBottomBar.visible(editMode)
    }

    companion object {

        /**
         * This is the number of grid columns used by the GridLayoutManager in initView.
         */
        const val SPAN_COUNT = 4
        private const val TAG = "CollectStickerFragment"

        fun newInstance(): CollectStickerFragment {
            return CollectStickerFragment()
        }
    }

    override fun onClick(view: View) {
        // Only the action bar's right text view toggles edit mode. Any other clicked view is
        // ignored.
        if (view == binding.actionBar.getRightTextView()) {
            if (!editMode) {
                setEditMode(true)
            } else {
                setEditMode(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer is removed in onDestroy, not onDestroyView, because collectAdapter lives as
        // long as the fragment.
        collectAdapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {

        // Only range-changed notifications refresh the bottom buttons. Inserts, removals and full
        // dataset changes do not call setButtonEnable here.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            setButtonEnable()
        }


    }
}
