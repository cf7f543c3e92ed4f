/*
 * Hosts the webinar member list as a bottom-sheet panel stack and connects its WebinarMembersView
 * to a controller that opens per-user menu dialogs. Showing and dismissing go through the
 * companion, which keys the fragment by a fixed tag on the host. In onViewCreated the controller
 * is handed to the members view, and list rows then call back into it. Each callback either looks
 * up a dialog view in this fragment's layout, binds a user index and shows it, or pushes the
 * permissions panel.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.BaseMenuDialogView
import com.tencent.wemeet.module.member.view.WebinarPanelistDialogView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersController
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class WebinarUserListFragment : PanelStackBottomSheetFragment() {

    companion object {
        private const val FRAGMENT_TAG = "dialog_webinar_users"
        /**
         * Both show and dismiss pass the same FRAGMENT_TAG, so they address the same fragment. The
         * lambda supplies a new instance to the base helper.
         */
        fun show(host: BaseBottomSheetFragment.Host): Boolean = BaseBottomSheetFragment.show(FRAGMENT_TAG, host) {
            WebinarUserListFragment()
        }

        fun dismiss(host: BaseBottomSheetFragment.Host) = BaseBottomSheetFragment.dismiss(FRAGMENT_TAG, host)
    }

    override fun getLayoutId() = R.layout.wm_fragment_webinar_user_list_meeting

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller property is initialized at construction, so it is already set here, even
        // though it is declared below.
        view.findViewById<WebinarMembersView>(R.id.panel_webinar_members).membersController = mMembersController
    }

    override fun isTopBarIndicatorVisible(): Boolean = false

    private val mMembersController = object : WebinarMembersController {
        override fun showPanelistMenuDialog(userIndex: Variant) {
            // view is null once the fragment's view has been destroyed, so a late callback does
            // nothing.
            view?.findViewById<WebinarPanelistDialogView>(R.id.panelistMenuDialog)?.let { showMenu(it, userIndex) }
        }

        override fun showAttendeeMenuDialog(userIndex: Variant) {
            view?.findViewById<BaseMenuDialogView>(R.id.attendeeMenuDialog)?.let { showMenu(it, userIndex) }
        }

        override fun showSelfAttendeeMenuDialog(userIndex: Variant) {
            // Unlike the other menus, no index is bound and the userInfo check is skipped, so the
            // self menu always opens when the view exists.
            view?.findViewById<BaseMenuDialogView>(R.id.selfAttendeeMenuDialog)?.show()
        }

        override fun showAttendeeSearchMenuDialog(userIndex: Variant) {
            view?.findViewById<BaseMenuDialogView>(R.id.attendeeSearchMenuDialog)?.let { showMenu(it, userIndex) }
        }

        // The index is bound before userInfo is read, and a null userInfo means the index matched
        // no user. In that case the failure is logged instead of showing an empty menu. The cast
        // requires every dialog passed in to also implement WebinarClickableItem.
        private fun showMenu(dialog: BaseMenuDialogView, userIndex: Variant) {
            dialog.setUseForMenu()
            (dialog as WebinarClickableItem).setUserIndex(userIndex)
            if (dialog.userInfo != null) {
                dialog.show()
            } else {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "failed to show menu, because $userIndex is not exist",
                    null, "unknown_file", "unknown_method", 0
                )
            }
        }

        override fun navigateToPermissionPanel() {
            // Stacks the permissions panel over the member list inside this same bottom sheet.
            panelStackController.push(R.id.panelWebinarPermissions)
        }
    }
}
