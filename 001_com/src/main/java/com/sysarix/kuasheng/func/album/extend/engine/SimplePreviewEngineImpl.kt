/*
 * Opens a single-image preview for a selected LocalMedia after checking its pixel size, or shows
 * an alert dialog when the size is out of range. startSimplePreview reads the dimensions from the
 * media's real path and validates them with isImageValid. It then injects
 * PictureSimplePreviewFragment into the host activity only if no fragment with the same tag is
 * already present, so repeated taps do not stack previews.
 */
package com.sysarix.kuasheng.func.album.extend.engine

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.common.kit.util.BitmapUtils
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.func.album.selector.PictureSimplePreviewFragment
import com.sysarix.kuasheng.func.album.selector.basic.FragmentInjectManager
import com.sysarix.kuasheng.func.album.selector.engine.SimplePreviewEngine
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia
import com.sysarix.kuasheng.func.album.selector.utils.ActivityCompatHelper
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 图片预览
 */
class SimplePreviewEngineImpl : SimplePreviewEngine {
    /**
     * 图片大于5000*5000或小于30*30不让预览
     */
    private val MAX_STICKER_WIDTH = 5000
    private val MAX_STICKER_HEIGHT = 5000
    private val MIN_STICKER_WIDTH = 30
    private val MIN_STICKER_HEIGHT = 30

    /**
     * simple preview file
     * @param fragment
     * @param media
     */
    override fun startSimplePreview(fragment: Fragment, media: LocalMedia) {
        // Index 0 is taken as width and index 1 as height, so the returned array must hold at
        // least two entries.
        val imageWidthHeight = BitmapUtils.getImageWidthHeight(media.realPath)
        if (isImageValid(imageWidthHeight[0], imageWidthHeight[1])) {
            if (ActivityCompatHelper.checkFragmentNonExits(fragment.activity, PictureSimplePreviewFragment.TAG)) {
                val instance = PictureSimplePreviewFragment.newInstance()
                val bundle = instance.arguments
                // The media reaches the preview through the instance's own argument bundle under
                // the key "media"; if arguments is null, nothing is attached.
                bundle?.putParcelable("media", media)
                FragmentInjectManager.injectFragment(fragment.activity, PictureSimplePreviewFragment.TAG, instance)
            }
        } else {
            showSimpleDialog(fragment.context)
        }
    }

    /**
     * 判断图片宽高是否合法
     * 宽高未知（不大于0）时视为合法
     *
     * @param imageWidth  图片宽
     * @param imageHeight 图片高
     */
    private fun isImageValid(imageWidth: Int, imageHeight: Int): Boolean {
        var isGreatSize = false
        var isLessSize = false
        // Both bounds are inclusive: 5000x30 passes, 6000x400 fails the upper check and 20x100
        // fails the lower one.
        if (imageWidth > 0 && imageHeight > 0) {
            if (imageWidth > MAX_STICKER_WIDTH || imageHeight > MAX_STICKER_HEIGHT) {
                isGreatSize = true
            }
            if (imageWidth < MIN_STICKER_WIDTH || imageHeight < MIN_STICKER_HEIGHT) {
                isLessSize = true
            }
            return !(isGreatSize || isLessSize)
        }
        return true
    }

    /**
     * 展示弹框
     */
    private fun showSimpleDialog(context: Context?) {
        // A null context, as from a fragment no longer attached, shows nothing.
        context?.let {
            val dialog = KyeAlertDialog(it)
                .setText("所选图片尺寸不符合要求,换张图试试吧")
            dialog.setSingleBnt(true)
            dialog.setMessageTextColor(Color.parseColor("#03050D"))
            dialog.setCenterBtnText("我知道了")
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.setOkListener { view ->
                dialog.dismiss()
                ClickTracker.trackViewOnClick(view)
            }
            dialog.show()
        }

    }
}
