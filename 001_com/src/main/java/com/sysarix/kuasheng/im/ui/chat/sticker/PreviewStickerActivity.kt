/*
 * Shows a received sticker message full screen; it is opened through start, which passes the
 * ImMessage as the "data" extra. onCreate reads the message before setting up the top bar and
 * loading the image, because both of those steps read it. The image URL comes from parsing the
 * message content as MessageCustomStickyBean JSON, and the view is sized to a fixed 220 by 220 dp
 * box. Forwarding can be started from the right text button or from the "more" bottom sheet, and
 * both go through ForwardManager.
 */
package com.sysarix.kuasheng.im.ui.chat.sticker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.res.R
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.databinding.ActivityPreviewStickerBinding
import com.sysarix.kuasheng.im.model.MessageCustomStickyBean
import com.sysarix.kuasheng.im.ui.forward.ForwardManager
import com.umeng.analytics.autotrack.ClickTracker

class PreviewStickerActivity : BaseActivity() {
    /**
     * Null until onCreate inflates it, which is why every access uses a safe call.
     */
    private var _binding: ActivityPreviewStickerBinding? = null
    private var message: ImMessage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPreviewStickerBinding.inflate(layoutInflater)
        setContentView(_binding?.root)
        parasIntent()
        initTopBar()
        loadData()
    }

    private fun initTopBar() {
        _binding?.actionBar?.let {
            it.setLineShow(false)
            // The forward button does nothing when message is null, but the analytics click is
            // still recorded either way.
            it.setRightDefaultTxt("转发") { view: View ->
                message?.let {
                    ForwardManager.forwardMessage(this, listOf(it))
                }
                ClickTracker.trackViewOnClick(view)
            }
            val dp30 = KyDisplayUtil.dp2px(30f)
            // The "more" icon sits in a slot 30 dp wide that fills the bar's height.
            it.setRightImage(R.mipmap.icon_more_black,
                ImageView.ScaleType.CENTER_INSIDE,ViewGroup.LayoutParams(dp30, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            it.getRightView()?.setOnClickListener { view ->
                showMoreDialog()
                ClickTracker.trackViewOnClick(view);
            }
        }
    }


    /**
     * The list has a single entry; the selection is matched by comparing its title with the same
     * localized string.
     */
    private fun showMoreDialog() {
        val str_forward = resources.getString(com.sysarix.kuasheng.im.R.string.send_to_colleague)
        val dataSource = arrayListOf(str_forward)
        BottomDialogHelper.createListDialog(
            this,
            "",
            dataSource
        )
        { dialog, item, position ->
            item.title.let { dataStr ->
                if (dataStr == str_forward) {
                    // Unlike the text button, this path shows a warning toast when the message is
                    // missing.
                    if (null != message) {
                        ForwardManager.forwardMessage(this, listOf(message!!))
                    } else {
                        ToastUtil.showWarn("消息数据异常")
                    }
                }
            }
        }.show()
    }

    private fun loadData() {
        // Returns early if the binding is not inflated.
        val sticker = _binding?.sticker ?: return
        val content = message?.content
        // Nulls pass down the chain, so a missing message or content gives loadUrl a null URL
        // instead of throwing.
        val messageCustomStickyBean = content?.let { GsonUtils.fromJson(it, MessageCustomStickyBean::class.java) }
        val data = messageCustomStickyBean?.data
        sticker.loadUrl(data?.url, com.sysarix.kuasheng.im.R.drawable.bg_kysy_horizontal_shape)

        //设置大小
        val imageSize: IntArray =
            getImageSize()
        val layoutParams: ViewGroup.LayoutParams =
            sticker.getLayoutParams()
        // The size is fixed and does not depend on the sticker's real dimensions.
        layoutParams.width = imageSize[0]
        layoutParams.height = imageSize[1]
        sticker.layoutParams = layoutParams
    }

    private fun parasIntent() {
        // The nullable cast means a missing extra leaves message null rather than failing.
        message = intent.getSerializableExtra("data") as ImMessage?
    }

    private val MAX_WIDTH_IN_MESSAGE = 220f
    private val MAX_HEIGHT_IN_MESSAGE = 220f
    /**
     * Returns width then height in pixels, both converted from 220 dp, so the preview is always
     * square.
     */
    private fun getImageSize(): IntArray {
        val max_width = CommonHelper.dp2px(MAX_WIDTH_IN_MESSAGE)
        val max_height = CommonHelper.dp2px(MAX_HEIGHT_IN_MESSAGE)
        return intArrayOf(max_width, max_height)

    }

    companion object {
        fun start(context: Context, message: ImMessage?) {
            val intent = Intent(context, PreviewStickerActivity::class.java)
            // parasIntent reads this back with getSerializableExtra under the same "data" key.
            intent.putExtra("data", message)
            context.startActivity(intent)
        }
    }
}
