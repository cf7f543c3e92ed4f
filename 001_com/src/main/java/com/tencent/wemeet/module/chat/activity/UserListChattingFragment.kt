/*
 * Shows in-meeting chat as a bottom-sheet fragment that holds the user chat panel, a
 * member-selection panel and a chat-download panel. The companion's show either adds a new
 * instance under a fixed tag or re-shows the dialog of the one already present. Panels move
 * forward and back through panelStackController, which each panel's callback drives by view id or
 * view. Listener setup is paired with teardown: the soft-keyboard listener is added in onStart and
 * removed in onStop, and the shared PermissionChecker callback is set in onViewCreated and cleared
 * in onDestroy.
 */
package com.tencent.wemeet.module.chat.activity

import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.tencent.wemeet.ktextensions.addSoftInputKeyboardListener
import com.tencent.wemeet.ktextensions.contentViewInvisibleHeight
import com.tencent.wemeet.ktextensions.removeSoftInputKeyboardListener
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.databinding.WmFragmentUserListChattingBinding
import com.tencent.wemeet.module.chat.view.ChatDownloadView
import com.tencent.wemeet.module.chat.view.PrivateChatSelectMemberView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetDialog
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView
import com.tencent.wemeet.sdk.meeting.inmeeting.StatBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListPrivateChatEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.permissions.PermissionChecker
import com.tencent.wemeet.sdk.permissionutils.PermissionGrantReporter
import com.tencent.wemeet.sdk.privacy.PermissionNotifyView
import com.tencent.wemeet.sdk.privacy.PrivacyDynamicResManager
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import org.greenrobot.eventbus.EventBus

/**
 * The fragment is itself a (Int) -> Unit so it can be registered directly as the activity's
 * soft-keyboard listener in onStart.
 */
class UserListChattingFragment : StatBottomSheetFragment(), ((Int) -> Unit) {

    companion object {
        private const val FRAGMENT_TAG = "dialog_user_chatting"
        var imageCompressDirInit: String? = null
        var chatSettingShowInit: Boolean = false

        /**
         * Returns true only when a new fragment was added; if a tagged fragment with a dialog
         * already exists, that dialog is shown again if hidden and false is returned.
         */
        fun show(host: BaseBottomSheetFragment.Host, bundle: Bundle?): Boolean {
            val fragmentManager = host.castActivity().supportFragmentManager
            // The dialog is null both when no fragment has the tag and when the tagged fragment
            // has no dialog, and both cases lead to adding a new instance.
            val dialog = (fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? BaseBottomSheetFragment)?.dialog
            if (dialog == null) {
                // Hides the dialog of the last bottom-sheet fragment before the new one is added,
                // so only the chat sheet stays visible.
                host.castActivity().supportFragmentManager.fragments.lastOrNull { it is BaseBottomSheetFragment }.let { baseBottomSheetFragment ->
                    (baseBottomSheetFragment as? BottomSheetFragment)?.dialog?.let {
                        /*
                        隐藏当前显示的底部弹窗
                         */
                        it.hide()
                    }
                }
                fragmentManager.beginTransaction().add(
                    UserListChattingFragment().apply {
                        arguments = bundle
                        // The event is posted only when the bundle's "is_private_chat" value is
                        // exactly Boolean true; posting it sticky keeps it for subscribers that
                        // register after the commit.
                        if (bundle?.get("is_private_chat") == true) {
                            EventBus.getDefault()
                                .postSticky(UserListPrivateChatEvent(bundle.toVariant()))
                        }
                    }, FRAGMENT_TAG
                ).commitNowAllowingStateLoss()
                return true
            } else {
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
            return false
        }

        
        fun dismiss(host: BaseBottomSheetFragment.Host) {
            BaseBottomSheetFragment.dismiss(FRAGMENT_TAG, host)
        }
    }

    private val layoutId = R.layout.wm_fragment_user_list_chatting

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getDismissEventId(): Int = 1

    override fun getDialogStatView(): DialogStatView? {
        return view?.findViewById(R.id.dummyDialogStat)
    }

    lateinit var binding: WmFragmentUserListChattingBinding

    private var permissionNotifyView: PermissionNotifyView? = null

    private fun hasAnotherBottomSheetFragment(): Boolean {
        // Returns false when the fragment manager is null; the chat panel's back button depends on
        // this.
        return fragmentManager?.fragments?.any { it != this && it is BottomSheetFragment } == true
    }

    private fun initUserChatsPanel() {
        binding.panelUserChats.setFragment(object : UserChatsView.FragmentController {
            override val isBackButtonVisible: Boolean get() {
                return hasAnotherBottomSheetFragment()
            }

            override val keyboardHeight: Int get() {
                // Falls back to 0 when the fragment is detached from its activity.
                return activity?.contentViewInvisibleHeight ?: 0
            }

            override fun navigateToChatSettingsPanel() {
                panelStackController.push(R.id.panelChatSettings)
            }

            override fun navigateToSelectMemberPanel() {
                panelStackController.push(R.id.panelSelectMember)
            }

            override fun navigateToChatDownloadPanel(data: Variant.Map) {
                // Data and callback are set before the push so the download panel has them once it
                // is on the stack.
                binding.panelChatDownload.apply {
                    setVariantExtra(data)
                    setCallback(object : ChatDownloadView.Callback {
                        override fun onPopDownloadView() {
                            panelStackController.pop(this@UserListChattingFragment.binding.panelChatDownload)
                        }

                        override fun onDownloadFileExpired() {
                            // When a file has expired, the chat list keeps its scroll position
                            // instead of jumping.
                            this@UserListChattingFragment.binding.panelUserChats.binding.messageList.keepLastScrollPosition()
                        }
                    })
                }
                panelStackController.push(R.id.panelChatDownload)
            }
        })
        binding.panelUserChats.initView()
    }

    private fun initSelectMemberPanel() {
        fun popSelf() {
            panelStackController.pop(binding.panelSelectMember)
        }

        // Three of the four callbacks pop this panel off the stack; onUpdateChatLabel only renames
        // the chat in the chat panel and leaves the stack as it is.
        binding.panelSelectMember.setCallback(object : PrivateChatSelectMemberView.Callback {

            override fun onRequestNavigateBack() {
                popSelf()
            }

            override fun onForbidChat() {
                popSelf()
            }

            override fun onUpdateChatLabel(name: String) {
                binding.panelUserChats.updateChatMemberName(name)
            }

            override fun onSelectChatItem() {
                popSelf()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be set here, before the panel init calls below, because they all read it.
        binding = WmFragmentUserListChattingBinding.bind(view)

        updateRootViewPadding()

        initUserChatsPanel()
        initSelectMemberPanel()

        // Replaces the callback on the shared PermissionChecker, so whichever owner set it last
        // receives permission events until onDestroy clears it.
        PermissionChecker.callback = object : PermissionChecker.PermissionCheckerCallback {
            override fun onPermissionCheckerRequest(
                activity: Activity?,
                permissions: Array<out String>?
            ) {
                // Gives up without showing anything when the activity, its window or the content
                // view is missing.
                val rootView = activity?.window
                    ?.let { it.decorView ?: return }
                    ?.findViewById<ViewGroup>(android.R.id.content) ?: return
                permissionNotifyView = PermissionNotifyView(activity).apply {
                    rootView.addView(this)
                    // The notify view is already attached when there is no first permission, so
                    // the method returns with the view added but no notice shown.
                    val permission = permissions?.firstOrNull() ?: return
                    val permissionWording = PrivacyDynamicResManager.getPermissionWording(permission)
                    // The notice key is the hash of the wording's first value; the result callback
                    // computes the same key so it hides this exact notice.
                    showNotify(permissionWording, permissionWording.first.hashCode())
                }
            }

            /**
             * 权限请求结果
             * @param activity Activity
             * @param permissions Array<out String>?
             * @param grantedResult Result
             */
            override fun onPermissionCheckerRequestResult(
                activity: Activity?,
                permissions: Array<out String>?,
                grantedResult: IntArray?
            ) {
                val permission = permissions?.firstOrNull() ?: return
                val permissionWording = PrivacyDynamicResManager.getPermissionWording(permission)
                permissionNotifyView?.hide(permissionWording.first.hashCode())
                // Clearing the reference means a later request creates a new notify view rather
                // than reusing this one.
                permissionNotifyView = null

                // Logs and reports each granted entry, matching results to permissions by index.
                // The report names the permission at the granted index. If
                // there are fewer results than permissions, get(index) throws.
                permissions?.forEachIndexed { index, granted ->
                    val item = grantedResult?.get(index)
                    if (item == PackageManager.PERMISSION_GRANTED) {
                        LoggerHolder.log(
                            6, LogTag("UserListChattingFragment").name,
                            "the permission is $granted is granted", null,
                            "unknown_file", "unknown_method", 0
                        )
                        //上报权限授权结果
                        PermissionGrantReporter.report(granted,"true")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared callback so PermissionChecker keeps no reference to this fragment
        // after it is destroyed.
        PermissionChecker.callback = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies padding on rotation, since the top inset depends on orientation.
        updateRootViewPadding()
    }

    private fun updateRootViewPadding() {
        // Portrait gets a top padding of 8 dp converted by DisplayUtil; every other orientation
        // gets none.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            view?.setPadding(0, DisplayUtil.dp2FixPx(8f), 0, 0)
        } else {
            view?.setPadding(0, 0, 0, 0)
        }
    }

    private fun castActivity(): BaseActivity? {
        return activity as BaseActivity?
    }

    private fun castCallback(): BaseBottomSheetFragment.Host? {
        return activity as BaseBottomSheetFragment.Host?
    }

    private fun onSoftInputVisibilityChanged() {
        binding.panelUserChats.updateChatLayoutPadding()
    }

    override fun invoke(height: Int) {
        // The height argument is ignored; any keyboard change only makes the chat panel recompute
        // its layout padding.
        onSoftInputVisibilityChanged()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so keyboard changes reach the chat panel only while
        // the fragment is started.
        castActivity()?.addSoftInputKeyboardListener(this)
        setTouchOutsizeInterceptListener(object : BottomSheetDialog.TouchOutsizeInterceptListener {
            // An outside touch is intercepted only while the soft keyboard is visible; with no
            // activity it is never intercepted.
            override fun shouldTouchOutsizeIntercept(): Boolean {
                activity?.let {
                    return KeyboardUtil.isSoftInputVisible(it)
                }
                return false
            }

            override fun onTouchOutsizeInterceptCallback() {
                // Hides the keyboard for the meeting message field and clears its focus; nothing
                // happens if that field is not found.
                activity?.findViewById<EditText>(R.id.etMeetingMessage)?.let { editText ->
                    KeyboardUtil.hideSoftInput(editText)
                    editText.clearFocus()
                }
            }

        })
    }

    override fun onStop() {
        super.onStop()
        castActivity()?.removeSoftInputKeyboardListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the instance is not kept across configuration changes.
        retainInstance = false
        super.onCreate(savedInstanceState)
    }

    override fun isTopBarIndicatorVisible(): Boolean {
        // Hides the top-bar indicator that the base bottom sheet otherwise uses.
        return false
    }
}
