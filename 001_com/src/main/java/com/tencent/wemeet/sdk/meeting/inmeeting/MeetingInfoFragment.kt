/*
 * Shows the in-meeting information panel as a bottom sheet and sizes it to its content. The
 * companion's show either re-shows a dialog already registered under the fragment tag, or hides
 * the topmost bottom sheet's dialog and adds a new instance at once. Once the view exists, the
 * fragment gives MeetingInfoView a callback that dismisses this fragment. In portrait it grows the
 * sheet after layout, and it repeats this each time the device turns back to portrait.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.ktextensions.dp
import com.tencent.wemeet.sdk.util.DimenUtil

import kotlin.math.max

class MeetingInfoFragment : BottomSheetFragment() {

    companion object {

        /**
         * Tag that show uses to look up the single panel instance and that dismiss uses to remove
         * it.
         */
        private const val FRAGMENT_TAG = "dialog_meeting_info"

        private const val PADDING_BOTTOM = 20

        fun show(host: BaseBottomSheetFragment.Host) {
            val fragmentManager = host.castActivity().supportFragmentManager
            // This is null when no fragment holds the tag or that fragment has no dialog yet, and
            // both cases take the add path.
            val dialog = (fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? BaseBottomSheetFragment)?.dialog
            if (dialog == null) {
                // 先隐藏最上层的底部弹窗，再添加会议信息面板
                val hideDialog = (host.castActivity().supportFragmentManager.fragments
                    .lastOrNull { it is BaseBottomSheetFragment } as? BottomSheetFragment)?.dialog
                hideDialog?.hide()
                fragmentManager.beginTransaction()
                    .add(MeetingInfoFragment(), FRAGMENT_TAG).commitNowAllowingStateLoss()
                return
            }
            // An existing dialog hidden with hide() is shown again instead of being added twice.
            if (!dialog.isShowing) {
                dialog.show()
            }
        }


        fun dismiss(host: BaseBottomSheetFragment.Host) {
            BaseBottomSheetFragment.dismiss(FRAGMENT_TAG, host)
        }
    }

    override fun getCustomHeight(): Int {
        return DimenUtil.dp2px(R.dimen.wm_meeting_info_panel_hei)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resizeDialogHeightIfNeeded()
        val meetingInfoView = view.findViewById<MeetingInfoView>(R.id.userListViewContainer)
        // The view's QR-code button calls this provider, so tapping it closes the whole sheet.
        meetingInfoView.dismissProvider = object : DismissProvider {
            override fun onDismiss() {
                dismiss()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            resizeDialogHeightIfNeeded()
        }
    }

    /**
     * Registers a one-shot layout listener, because the container's height is known only after
     * layout. Example: a custom height of 400 px and a 450 px container, plus 20 dp at density 3
     * (60 px), gives max(400, 510) = 510 px. The listener removes itself after the first pass even
     * in landscape, where nothing is resized. If the fragment has no view yet, no listener is
     * registered.
     */
    private fun resizeDialogHeightIfNeeded() {
        val llContainer = view?.findViewById<LinearLayout>(R.id.llContainer)
        llContainer?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // 竖屏模式需要根据消息内容动态调整容器高度
                    updateBottomSheetHeight(
                        max(
                            getCustomHeight(),
                            llContainer.height + PADDING_BOTTOM.dp
                        )
                    )
                }
                llContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // With attachToRoot true and a non-null container, the inflater attaches the layout to the
        // container and returns the container.
        return inflater.inflate(R.layout.wm_fragment_meeting_info, container, true)
    }
}
