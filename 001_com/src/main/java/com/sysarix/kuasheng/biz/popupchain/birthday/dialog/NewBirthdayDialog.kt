/*
 * Shows a birthday dialog with the user's name and avatar, plays a frame animation, and lets the
 * user save a rendered image or close. initView fills two layouts, rlSave (the image to be saved)
 * and rlBirth (the one normally shown), with the same name and avatar. initEvent wires the save
 * and close buttons and then starts the animation. Saving switches to rlSave, renders it to a
 * bitmap and passes the bitmap to the callback. Closing stops the animation, notifies the callback
 * and dismisses the dialog.
 */
package com.sysarix.kuasheng.biz.popupchain.birthday.dialog

import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.sysarix.kuasheng.biz.popupchain.R
import com.sysarix.kuasheng.biz.popupchain.birthday.utils.AvatarUtil
import com.sysarix.kuasheng.biz.popupchain.birthday.utils.BitmapUtil
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil.isFastDoubleClick
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.umeng.analytics.autotrack.ClickTracker
import android.content.Context

class NewBirthdayDialog(context: Context, name: String, account: Long, dialogCallback: DialogCallback?) : BaseDialog(context) {
    private var mAnim: AnimationDrawable? = null
    private var mName = name
    private var mAccount: Long? = account
    public var mDialogCallback : DialogCallback? = dialogCallback

    override fun initLayout(): Int { // 即将加载的xml布局文件
        return R.layout.dialog_new_birthday
    }

    override fun initView() {
        //...这里执行findViewById操作，就和写在activity的onCreate方法里面一样了

        AvatarUtil.getUserIcon(mAccount){
            // Both avatar views get the same loaded avatar, so the rlSave layout that is turned
            // into a bitmap carries it as well.
            findViewById<MaskImageView>(R.id.ivSaveHead).loadBuddyAvatar(it)
            findViewById<MaskImageView>(R.id.ivUserHead).loadBuddyAvatar(it)
        }

        findViewById<TextView>(R.id.tvSaveName).text  = mName
        findViewById<TextView>(R.id.tvUserName).text  = mName

        // 设置弹出/消失动画
        val window = window
        window?.setWindowAnimations(R.style.birth_dialog_anim_style)
    }

    override fun initEvent() {
        //...设置点击事件，和写在activity的onCreate方法里面一样了
        val dialog = this
        findViewById<View>(R.id.vSave).setOnClickListener { view ->
            // 过滤快速重复点击
            if (!isFastDoubleClick(view)) {
                // rlSave is shown and rlBirth hidden before rendering. onError swaps the two back,
                // so the normal layout returns when rendering fails.
                dialog.findViewById<RelativeLayout>(R.id.rlSave).visibility = View.VISIBLE
                dialog.findViewById<RelativeLayout>(R.id.rlBirth).visibility = View.INVISIBLE
                BitmapUtil.getBitmapFromView(dialog.findViewById(R.id.rlSave),object : BitmapUtil.BitmapCallback{
                    override fun onSuccess(bitmap: Bitmap) {
                        // On success the dialog is not dismissed here. Only the animation stops,
                        // and the bitmap goes to the callback, if one is set.
                        dialog.stopAnim()
                        dialog.mDialogCallback?.onSave(bitmap)
                    }

                    override fun onError() {
                        dialog.findViewById<RelativeLayout>(R.id.rlSave).visibility = View.INVISIBLE
                        dialog.findViewById<RelativeLayout>(R.id.rlBirth).visibility = View.VISIBLE
                        KyLog.e("NewBirthdayDialog", "getBitmapFromView onError", true)
                    }
                })
            }
            // Tracking runs on every tap, including taps filtered out as fast double clicks.
            ClickTracker.trackViewOnClick(view)
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { view ->
            if (!isFastDoubleClick(view)) {
                dialog.stopAnim()
                dialog.mDialogCallback?.onClose()
                dialog.dismissDialog()
            }
            ClickTracker.trackViewOnClick(view)
        }

        startAnim()
    }


    private fun startAnim() {
        try {
            // If rlAnimation's background is not an AnimationDrawable, the cast throws before
            // assignment. mAnim then stays null, and stopAnim does nothing.
            mAnim = findViewById<RelativeLayout>(R.id.rlAnimation).background as AnimationDrawable
            mAnim?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopAnim() {
        mAnim?.stop()
    }

    /**
     * The callback may be null. Saving still renders the bitmap, and closing still dismisses the
     * dialog.
     */
    interface DialogCallback{
        fun onSave(bitmap: Bitmap)
        fun onClose()
    }

}
