/*
 * Input-panel action for choosing photos and videos. A tap first passes a double-click guard, then
 * requests storage read and write permissions. If they are granted, it opens the Matisse picker on
 * the main thread. If they are denied, it shows an OK/Cancel dialog whose OK button opens the
 * app's system settings.
 */
package com.sysarix.kuasheng.im.ui.chat.ext

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import com.torrelia.func_matisse.Matisse
import com.torrelia.func_matisse.MimeType
import com.torrelia.func_matisse.engine.impl.GlideEngine
import com.sysarix.kuasheng.common.imageloader.loader.getActivity
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.dialog.EasyAlertDialogHelper
import com.sysarix.kuasheng.im.R
import java.util.EnumSet

/**
 * Supplies the icon, the title and the tap handling that BaseExt asks each input-panel action for.
 */
class ImageExt : BaseExt() {
    companion object {
        private const val TAG = "ImageExt"
    }

    override fun iconResId(): Int {
        return R.drawable.input_panel_action_image
    }

    override fun title(context: Context): String {
        return context.getString(R.string.photo)
    }

    override fun onClick(view: View) {
        // Drops a repeat tap that falls inside the window ViewClickUtil is given, so one quick
        // double tap cannot open two pickers.
        if (ViewClickUtil.isFastDoubleClick(view, 1000L)) {
            return
        }
        // The callback receives a single granted flag for the whole permission set. The spread
        // operator passes the array as the vararg permission list.
        RxPermissionsManager.get({
            if (it) {
                // The picker is started from the main thread because it launches an activity from
                // the view's host.
                CommonHelper.launchOnMain {
                    // Allows a mix of still-image and video types with numbered selection of up to
                    // nine items, portrait-only, Glide thumbnails and the original-file option.
                    // The result comes back to the host activity under the request code given to
                    // forResult.
                    Matisse.from(view.getActivity())
                        .choose(EnumSet.of(
                            MimeType.JPEG,
                            MimeType.PNG,
                            MimeType.HEIC,
                            MimeType.HEIF,
                            MimeType.GIF,
                            MimeType.BMP,
                            MimeType.WEBP,
                            MimeType.MP4,
                            MimeType.THREEGPP,
                            MimeType.THREEGPP2
                        ), false)
                        .countable(true)
                        .maxSelectable(9)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.8f)
                        .imageEngine(GlideEngine())
                        .originalEnable(true)
                        .maxOriginalSize(1000)
                        .maxVideoSize(1000)
                        .openVideoCompress(true)
                        .forResult(10001)
                }
            }else{
                // On denial the user gets a tip dialog instead of the picker.
                EasyAlertDialogHelper.showTipsOkCancelDialog(context = view.context,
                    title = "无法打开相册",
                    message = "需在【设置-应用-跨声-权限】中开启存储权限",

                    okListener = object : EasyAlertDialogHelper.OnDialogActionListener{
                        override fun doOkAction() {
                                SystemUtil.gotoApplicationSetting(view.context)
                        }

                        override fun doCancelAction() {
                            //取消或关闭弹窗
                        }
                    }).apply {
                    // The helper's result is treated as nullable, so the cancel-outside setting
                    // and the show call are both null-safe. The dialog is shown only if it is not
                    // already visible.
                    this?.setCanceledOnTouchOutside(false)
                }.takeIf { !(it?.isShowing ==true) }?.show()
            }
        }, *arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ))
    }

}
