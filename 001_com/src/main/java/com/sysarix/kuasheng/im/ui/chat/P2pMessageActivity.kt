/*
 * Shows a one-to-one chat screen: it reads the session from the intent, hosts a MessageFragment in
 * the container and fills the top bar from the view model's user info. In onCreate, userIds
 * changes refresh the title, and simpleUserInfo changes drive the dismissal panel, work status, PC
 * status and location. Location flows from setWorkStatus through getLocation into setDestination,
 * with isCheckLocation keeping the remote lookup to at most once per activity instance. A "typing"
 * event swaps the title for a typing notice, and the shared handler runnable restores the name
 * later. Lifecycle hooks forward to UrgeMsgManager and the fragment, and onDestroy undoes the
 * observer registration made in onCreate.
 */
package com.sysarix.kuasheng.im.ui.chat

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.biz.score.listener.OnResponseListener
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.UrgeMsgManager
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.databinding.ActivityP2pMessageBinding
import com.sysarix.kuasheng.im.model.LocationInfo
import com.sysarix.kuasheng.im.model.SimpleUserInfo
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager

class P2pMessageActivity : BaseMessageActivity() {
    private lateinit var _binding: ActivityP2pMessageBinding

    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity and created on first
     * access.
     */
    private val viewModel: P2pMessageViewModel by lazy {
        ViewModelProvider(this).get(P2pMessageViewModel::class.java)
    }
    /**
     * A value of 0 hides the work-status layout in setWorkStatus; any other value is passed to the
     * work-status service for display.
     */
    private var workType: Int? = 0

    private var txtQuitForInputPanel: TextView? = null

    /**
     * Compared against the PC_STATUS_* constants in setPCStatus; null or any other value hides the
     * icon.
     */
    private var pcStatus: Int? = 0
    /**
     * Created with the activity; the same instance is attached in addFragment and is offered back
     * presses and activity results.
     */
    private var messageFragment: MessageFragment? = MessageFragment.newInstance()

    /**
     * Both the handler and the runnable are single shared instances, so removeCallbacks can cancel
     * a pending title restore.
     */
    private val mUIHandler = Handler(Looper.getMainLooper())
    private val mSetNameTitleRunnable = Runnable { setTitle() }

    private val PC_STATUS_OFFLINE = 0  //离线
    private val PC_STATUS_ONLINE = 1  //在线
    private val PC_STATUS_LEAVE = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this runs before
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())

        super.onCreate(savedInstanceState)
        _binding = ActivityP2pMessageBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        window.sharedElementsUseOverlay = false
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            duration = 500
            endContainerColor = Color.BLACK
        }
        // initData must run first, because the top bar, the fragment arguments and the view model
        // requests below all read mSessionId and the other intent values it sets.
        initData()
        initTopBar()
        addFragment(messageFragment)

        // Registered with true here and unregistered with false in onDestroy.
        viewModel.registerUserInfoObserver(true)

        viewModel.userIds.observe(this) {
            it?.let {
                setTitle()
            }
        }
        viewModel.simpleUserInfo.observe(this) {
            updateDimissionView(it)
            setWorkStatus(it)
        }

        // If the intent had no session_id, these requests receive -1.
        viewModel.getUserInfoByImUserId(mSessionId)
        viewModel.getUserInfo(mSessionId)
        viewModel.dismissUrgeMsgFloat(mSessionId)

        // The payload is a session id, so typing events for other chats are ignored.
        FlowBus.with<Long>("typing").register(this) {
            if (it == mSessionId) {
                showInputMessage()
            }
        }
    }

    private fun showInputMessage() {
        // Cancelling before reposting extends the notice on each event: events at 0 ms and 1000 ms
        // keep the typing text until about 2500 ms.
        mUIHandler.removeCallbacks(mSetNameTitleRunnable)
        _binding.topbar.tvTitle?.text = "对方正在输入..."
        mUIHandler.postDelayed(mSetNameTitleRunnable, 1500)
    }

    /**
     * 设置工作状态
     * 1. wordStatus的view显示或隐藏， wordStatus等于0，隐藏，否则显示
     * 2. 设置wordStatus的数据
     */
    private fun setWorkStatus(userInfo: SimpleUserInfo?) {
        if (userInfo != null) {
            // The work status is also cached per session id in UserDataCache, even when it is 0 or
            // null.
            workType = userInfo.workStatus
            UserDataCache.instance.putWorkStatus(mSessionId, workType)
            var isDismiss = false
            // State 2 is handled as a dismissed user: the work-status layout is hidden, the status
            // view is marked dismissed, and setPCStatus(true) hides the PC icon.
            if (userInfo.state == 2) {
                isDismiss = true
                CommonHelper.visible(false, _binding.topbar.layoutWorkstatus)
                _binding.topbar.viewWorkStatus.setDismissStatus(true)
            } else {
                if (workType == 0) {
                    CommonHelper.visible(false, _binding.topbar.layoutWorkstatus)
                } else {
                    CommonHelper.visible(true, _binding.topbar.layoutWorkstatus)
                    PluginService.getService(IWorkStatusService::class.java)
                        .setWorkStatusViewData(_binding.topbar.viewWorkStatus, workType)
                }
            }
            pcStatus = userInfo.pcStatusNew
            setPCStatus(isDismiss)

            // These copies let the getLocation callbacks fall back to the server-provided
            // destination when the fresh lookup fails or returns no address.
            localDestination = userInfo.destination
            localAddressReportTime = userInfo.addressReportTime
            // Once a lookup has started, later user-info updates skip the location section
            // entirely.
            if (!isCheckLocation) {
                if (userInfo.repositioning != null && userInfo.repositioning == 1) {
                    CommonHelper.visible(true, _binding.topbar.layoutLocation)
                    // Shows interim text until the lookup answers; a destination "A" becomes "A("
                    // plus the checking string plus ")".
                    if (TextUtils.isEmpty(localDestination)) {
                        _binding.topbar.tvLocation.text =
                            resources.getString(R.string.location_checking)
                    } else {
                        _binding.topbar.tvLocation.text =
                            localDestination.toString() + "(" + resources.getString(R.string.location_checking) + ")"
                    }
                    isCheckLocation = true
                    getLocation(userInfo)
                } else {
                    setDestination(userInfo.destination, userInfo.addressReportTime)
                }
            }
        }
    }

    private var isCheckLocation = false
    private var localDestination: String? = null
    private var localAddressReportTime: String? = null
    private fun getLocation(userInfo: SimpleUserInfo?) {
        var userId = userInfo?.imUserId
        // There are three outcomes: a non-empty address is shown in orange, while an empty address
        // or a null or non-LocationInfo response falls back to the local values in one gray. A
        // failure falls back as well, in another gray.
        viewModel.getLocation(userId, object : OnResponseListener {
            override fun onSuccess(respOnse: Any?) {
                if (respOnse != null && respOnse is LocationInfo) {
                    var locationInfo = respOnse
                    if (TextUtils.isEmpty(locationInfo.address)) {
                        _binding.topbar.tvLocation.setTextColor(resources.getColor(R.color.color_6E6D72))
                        setDestination(localDestination, localAddressReportTime)
                    } else {
                        _binding.topbar.tvLocation.setTextColor(resources.getColor(R.color.color_ff9300))
                        setDestination(locationInfo.address, locationInfo.addressReportTime)
                    }
                } else {
                    _binding.topbar.tvLocation.setTextColor(resources.getColor(R.color.color_6E6D72))
                    setDestination(localDestination, localAddressReportTime)
                }
            }

            override fun onFailure(onBizCode: Int?, msg: String?) {
                _binding.topbar.tvLocation.setTextColor(resources.getColor(R.color.color_gray_66))
                setDestination(localDestination, localAddressReportTime)
            }
        })
    }

    private fun setDestination(destination: String?, addressReportTime: String?) {
        // An empty or null destination hides the whole location layout.
        if (!TextUtils.isEmpty(destination)) {
            CommonHelper.visible(true, _binding.topbar.layoutLocation)
            var locationString = destination.toString()
            if (!TextUtils.isEmpty(addressReportTime)) {
                // The time is appended with no separator, so "A" and "B" give "AB".
                locationString += addressReportTime
            }
            _binding.topbar.tvLocation.text = locationString
            // Each call replaces the click listener, so the popup always shows the latest string.
            _binding.topbar.tvLocation.setOnClickListener {
                val inflate = LayoutInflater.from(this)
                val popView = inflate.inflate(R.layout.p2p_top_location_pop, null)
                val rootView = popView.findViewById<LinearLayout>(R.id.p2pLocationPopRootView)
                rootView.setBackgroundResource(R.mipmap.profile_work_location_pop)
                val locationTxt = popView.findViewById<TextView>(R.id.p2pLocationPopTxt)
                locationTxt.text = locationString
                // The popup takes focus and dismisses on outside touches; tapping its text also
                // dismisses it.
                val popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                popupWindow.animationStyle = R.anim.pop_out_top_to_bottom
                popupWindow.isTouchable = true//点击不闪退
                popupWindow.isOutsideTouchable = true //点击可消除
                popupWindow.showAsDropDown(_binding.topbar.tvLocation)
                locationTxt.setOnClickListener {
                    popupWindow.dismiss()
                }
            }
        } else {
            CommonHelper.visible(false, _binding.topbar.layoutLocation)
        }
    }

    private fun updateDimissionView(userInfo: SimpleUserInfo?) {
        userInfo?.let {
            // Only state 2 changes the view, and it also broadcasts the session id on
            // "dismiss_user".
            if (it.state != null && it.state == 2) {
                CommonHelper.launch(this) {
                    FlowBus.with<Long>("dismiss_user").post(mSessionId)
                }
                //隐藏输入栏
                if (_binding.dimissionViewStub != null && txtQuitForInputPanel == null) {
                    txtQuitForInputPanel =
                        _binding.dimissionViewStub.inflate()
                            .findViewById(R.id.txtQuitForInputPanel)
                }
                txtQuitForInputPanel?.let {
                    val workHandoverNameAndPositionTitle = userInfo.workHandoverNameAndPositionTitle
                    // The handover title fills the formatted resource string when present;
                    // otherwise a fixed "left the company" text is shown.
                    if (!TextUtils.isEmpty(workHandoverNameAndPositionTitle)) {
                        val content = String.format(
                            getString(R.string.txt_quit_for_inputPanel),
                            workHandoverNameAndPositionTitle
                        )
                        it.text = content
                    } else {
                        val content = String.format("对方已离职")
                        it.text = content
                    }
                }
            }
        }
    }

    private fun setPCStatus(isDismiss: Boolean) {
        // A dismissed user never shows the PC icon, whatever pcStatus holds.
        if (isDismiss) {
            CommonHelper.visible(false, _binding.topbar.ivPcStatus)
        } else {
            if (pcStatus == PC_STATUS_OFFLINE) {//离线
                CommonHelper.visible(false, _binding.topbar.ivPcStatus)
            } else if (pcStatus == PC_STATUS_ONLINE) {//在线
                CommonHelper.visible(true, _binding.topbar.ivPcStatus)
                _binding.topbar.ivPcStatus.setImageResource(R.mipmap.pc_login_status_online_icon)
            } else if (pcStatus == PC_STATUS_LEAVE) {
                CommonHelper.visible(true, _binding.topbar.ivPcStatus)
                _binding.topbar.ivPcStatus.setImageResource(R.mipmap.pc_login_status_leave_icon)
            } else {
                CommonHelper.visible(false, _binding.topbar.ivPcStatus)
            }
        }
    }

    private var mFromType = 0
    private fun initData() {
        // Missing extras default to -1 for session, message and unread count, and to 0 for
        // from_type.
        mSessionId = intent.getLongExtra("session_id", -1)
        mMessageId = intent.getLongExtra("message_id", -1)
        mUnreadCount = intent.getIntExtra("unread_count", -1)
        mFromType = intent.getIntExtra("from_type", 0)
        setTitle()
    }

    private fun setTitle() {
        // A null name leaves the current title text unchanged.
        val userName = UserUtils.getUserName(mSessionId)
        userName?.let {
            _binding.topbar.tvTitle?.text = it
        }
    }

    private fun addFragment(fragment: MessageFragment?) {
        val bundle = Bundle()
        bundle.putLong("session_id", mSessionId)
        bundle.putLong("message_id", mMessageId)
        // The session type is always 0 here.
        bundle.putInt("session_type", 0)
        bundle.putInt("unread_count", mUnreadCount)
        bundle.putInt("from_type", mFromType)
        fragment?.arguments = bundle
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment!!, "chat_fragment")
        // Unlike commit, this does not throw if the activity state has already been saved.
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun initTopBar() {
        _binding.topbar.rlLeft.setOnClickListener {
            onBackPressed()
        }
        _binding.topbar.ivRight.setOnClickListener {
            RouterManager.jumpP2pSetting(this, mSessionId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes the current session to UrgeMsgManager while the chat is visible; onPause calls
        // its counterpart.
        UrgeMsgManager.onResume(mSessionId)
    }

    override fun onPause() {
        super.onPause()
        val view = currentFocus
        view?.let {
            // Hides the soft keyboard for whichever view has focus before the screen goes to the
            // background.
            KeyboardUtils.hideSoftInput(view)
        }
        UrgeMsgManager.onPause()
    }

    override fun onBackPressed() {
        messageFragment?.let {
            // The fragment handles the back press first; if it returns true, the activity does not
            // close.
            if (it.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the fragment after the activity's own handling.
        messageFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.registerUserInfoObserver(false)
        // Cancels any pending title restore so the runnable cannot run after destruction.
        mUIHandler.removeCallbacks(mSetNameTitleRunnable)
    }
}
