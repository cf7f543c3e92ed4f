/*
 * Shows a long-press popup for a collected sticker, offering delete and move-to-first actions. The
 * init block inflates and binds the layout, then sets up a wrap-content window with a transparent
 * background and no animation that closes on outside touches. show() loads the sticker image,
 * picks a background by column, and wires the action buttons to the hosting activity's
 * CollectViewModel. It then places the window horizontally centred above the anchor. After a
 * successful action the collect list is reloaded and the popup dismissed; after a failure an error
 * toast is shown and the popup stays open.
 */
package com.sysarix.kuasheng.im.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.activity.viewModels

import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.CollectLongClickPopUpBinding
import com.sysarix.kuasheng.im.model.CustomEmoticonBean
import com.sysarix.kuasheng.im.ui.chat.sticker.CollectViewModel
import com.sysarix.kuasheng.im.utils.viewModel

class CollectEmojiPopupWindow(context: Context) : PopupWindow(context) {

    private lateinit var binding: CollectLongClickPopUpBinding

    init {
        //设置显示布局
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_long_click_pop_up, null, false)
        binding = CollectLongClickPopUpBinding.bind(view)
        contentView = view
        initView()
        //popupWindow消失监听
        setOnDismissListener {}
        //设置可触摸弹出框以外的区域
        isTouchable = true
        isOutsideTouchable = true
        //设置宽高
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        //设置弹出窗体的背景
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        animationStyle=0
    }


    fun show(anchor: View,bean: CustomEmoticonBean,position:Int) {
        KyLog.et(TAG, "show: ${bean.iconUrl}")
        binding.emojiIv.loadUrl(bean.iconUrl)
        // Treats the grid as five columns: column 0 gets the left variant, column 4 the right
        // variant, and the rest the centred one. For example, position 9 gives 4, so the right
        // variant is used. A negative position yields a negative remainder and falls to else.
        when(position%5){
            0-> binding.layoutBg.setBackgroundResource(R.mipmap.bg_center_emoji_long_press_new_left)
            4->binding.layoutBg.setBackgroundResource(R.mipmap.bg_center_emoji_long_press_new_right)
            else->binding.layoutBg.setBackgroundResource(R.mipmap.bg_center_emoji_long_press_new)
        }

        // Each show() call sets new listeners, replacing those from the previous call.
        binding.confirmDelete.setOnClickListener {
            // The ViewModel is the activity-scoped instance of the anchor's host. The cast throws
            // if that lifecycle owner is not a ComponentActivity, and bean.id!! throws if the id
            // is null.
            val viewModel: CollectViewModel by (anchor.context.asLifecycleOwner as ComponentActivity).viewModels()
            ToastUtil.showMsg("正在操作...")
            viewModel.deleteCollectSticker(longArrayOf(bean.id!!.toLong()), { viewModel.getCollectList();dismiss() }, {
                ToastUtil.showError("操作失败")
            })
        }
        // Delete takes two steps: the first tap swaps delete, move-first and the divider for the
        // confirm button. Nothing in show() makes those views visible again.
        binding.deleteTv.setOnClickListener {
            binding.deleteTv.gone()
            binding.moveFirstTv.gone()
            binding.lineCenter.gone()
            binding.confirmDelete.visible()
        }

        binding.moveFirstTv.setOnClickListener {
            val viewModel: CollectViewModel by (anchor.context.asLifecycleOwner as ComponentActivity).viewModels()
            ToastUtil.showMsg("正在操作...")
            viewModel.moveFirstCollectSticker(longArrayOf(bean.id!!.toLong()), { viewModel.getCollectList();dismiss() }, {
                ToastUtil.showError("操作失败")
            })
        }


        // Uses fixed dimension sizes rather than the measured content, so centring only holds if
        // the layout matches them.
        val widthPixels = contentView.resources.getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.dp_162)
        val heightPixels = contentView.resources.getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.dp_208)
        val heightOffset = contentView.resources.getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.dp_9)
        val xy = IntArray(2)
        anchor.getLocationOnScreen(xy)

        // Centres the popup on the anchor. With the anchor at x=300, anchor width 100 and
        // widthPixels 324, realX = 300 - (324-100)/2 = 188.
        val realX = xy[0] - (widthPixels - anchor.width) / 2
        // Places the popup's bottom heightOffset below the anchor's top. With the anchor at
        // y=1000, heightPixels 416 and offset 18, realY = 1000 - 416 + 18 = 602.
        val realY = xy[1] - heightPixels + heightOffset

        showAtLocation(
            anchor, Gravity.NO_GRAVITY,
            realX, realY
        )
    }

    private fun initView() {

    }

    companion object {
        private const val TAG = "EmojiPopupWindow"
    }


}
