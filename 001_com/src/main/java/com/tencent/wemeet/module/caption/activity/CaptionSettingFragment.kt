/*
 * Presents caption settings as a bottom sheet stacked over the topmost existing one, pushed low on
 * the screen by a large top margin. show() and dismiss() both find the sheet through FRAGMENT_TAG,
 * so show() either adds a new fragment under that tag or re-shows the one it finds.
 */
package com.tencent.wemeet.module.caption.activity

import androidx.fragment.app.Fragment
import com.tencent.wemeet.module.caption.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class CaptionSettingFragment : PanelStackBottomSheetFragment() {

    companion object {
        private const val FRAGMENT_TAG = "dialog_caption_setting"

        fun show(host: BaseBottomSheetFragment.Host): Boolean {
            val fm = host.castActivity().supportFragmentManager
            val existing = fm.findFragmentByTag(FRAGMENT_TAG) as? BaseBottomSheetFragment
            // This branch runs when nothing is registered under the tag and also when a fragment
            // is registered but has no dialog yet; only this branch returns true, meaning a new
            // fragment was added.
            return if (existing?.dialog == null) {
                // Hide the topmost bottom sheet before stacking a new one on it
                val main = fm.fragments.findLast { it is BaseBottomSheetFragment } as? BottomSheetFragment
                main?.dialog?.hide()
                // The commit is synchronous, so the fragment is in the manager before show()
                // returns, and it does not throw if the activity state was already saved.
                fm.beginTransaction().add(CaptionSettingFragment() as Fragment, FRAGMENT_TAG).commitNowAllowingStateLoss()
                true
            } else {
                // Note: 已存在, 且 dialog 已创建(即已经展示过), 直接 show
                if (!existing.dialog!!.isShowing) {
                    existing.dialog!!.show()
                }
                false
            }
        }

        fun dismiss(host: BaseBottomSheetFragment.Host) {
            BaseBottomSheetFragment.dismiss(FRAGMENT_TAG, host)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.wm_fragment_caption_setting
    }

    override val marginTopWithoutStatusHeight: Int get() {
        // Top margin at 64% of the screen height
        val marginTop = (DeviceUtil.getScreenHeightPixel() * 0.64).toInt()
        LoggerHolder.log(7, LogTag.DEFAULT.name, marginTop.toString(), null, "unknown_file", "unknown_method", 0)
        return marginTop
    }
}
