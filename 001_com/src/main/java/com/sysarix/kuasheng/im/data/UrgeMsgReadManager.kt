/*
 * Shows a floating banner at the top of the screen that asks the user to read an urged message
 * described by a SysNotifySubCmdUrgeBean. showUrgeMsgReadFloat checks overlay permission, then
 * registers a process-lifecycle observer. On resume, that observer may first check group
 * membership through TeamDataCache before showRealUrgeDialog creates or reuses the EasyFloat
 * window tagged TAG. bindView fills in the text and wires two buttons; each button dismisses the
 * window and sends a custom system notification carrying the message id. The singleton keeps the
 * last bound message id and the touch-down point as shared state, and the public methods dismiss,
 * show or hide the same window by its tag.
 */
package com.sysarix.kuasheng.im.data

import android.content.Context
import android.text.Layout
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.SysNotify
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.FloatWindowParamManager
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.im.ImUiKit
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.SysNotifySubCmdUrgeBean
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.im.utils.regular
import com.sysarix.kuasheng.im.utils.setSpand
import com.sysarix.kuasheng.im.utils.supportEmojiText
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import kotlin.math.abs

object UrgeMsgReadManager {
    private const val TAG = "UrgeMsgReadManager"
    /**
     * Message id of the banner most recently bound. dismissUrgeDialog(msgId) compares against it,
     * so it is only replaced when bindView runs.
     */
    var messageId: Long = -1
        private set
    /**
     * Touch-down coordinates, relative to the view, saved between ACTION_DOWN and ACTION_UP.
     */
    private var mDx = 0f
    private var mDy = 0f
    /**
     * Starts true and is never set back, so the permission warning appears at most once while this
     * object lives.
     */
    private var isShowPermissionToast = true

    /**
     * A null bean is ignored. Without overlay permission, nothing is shown apart from the one-time
     * warning toast.
     */
    fun showUrgeMsgReadFloat(subCmdBean: SysNotifySubCmdUrgeBean?) {
        subCmdBean?.let {
            if (FloatWindowParamManager.checkPermission(AppGlobals.get())) {
                showUrgeMsgReadTipFloat(subCmdBean)
            } else if (isShowPermissionToast) {
                isShowPermissionToast = false
                ToastUtil.showWarn("消息催读[悬浮窗权限未开启]", true)
            }
        }
    }

    private fun showUrgeMsgReadTipFloat(sysNotifySubCmdUrgeBean: SysNotifySubCmdUrgeBean) {
        // A new observer is added on every call. If the process is already resumed, androidx
        // delivers ON_RESUME to it at once; otherwise the banner waits until the app comes to the
        // foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onForeground() {
                if (sysNotifySubCmdUrgeBean.tId != null) {
                    // A session_type of 0 counts as the one-to-one case and goes straight to the
                    // banner. Null or any other value is treated as a group and checked first.
                    if (sysNotifySubCmdUrgeBean.session_type == null || sysNotifySubCmdUrgeBean.session_type != 0) {
                        val arrayListOf = mutableListOf<Long>(
                            sysNotifySubCmdUrgeBean.tId!!.toLong()
                        )
                        TeamDataCache.fetchGroupInfoList(
                            arrayListOf,
                            object : RequestCallback {
                                override fun onSuccess(data: Any?) {
                                    val data2: MutableList<ImGroupInfo>? = data as MutableList<ImGroupInfo>?
                                    if (data2 != null) {
                                        if (data2.isNotEmpty()) {
                                            // The banner is shown only when the first returned
                                            // group reports both a valid member and a valid group.
                                            // An empty or null result, or an error, shows nothing.
                                            if (data2[0].isValidMember && data2[0].isValidGroup == true) {
                                                showRealUrgeDialog(sysNotifySubCmdUrgeBean)
                                            }
                                        }
                                    }
                                }

                                override fun onError(code: Int, error: String?) {}
                            }
                        )
                    } else {
                        showRealUrgeDialog(sysNotifySubCmdUrgeBean)
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onBackground() {
                // The observer removes itself on pause, so it fires at most once per foreground
                // period after it is registered.
                ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
            }
        })
    }

    private fun showRealUrgeDialog(sysNotifySubCmdBean: SysNotifySubCmdUrgeBean) {
        launchOnMain {
            // The literal equals TAG. When the window is already showing, its view is rebound with
            // the new notification instead of a second window being created.
            if (EasyFloat.isShow("UrgeMsgReadManager")) {
                val floatView = EasyFloat.getFloatView("UrgeMsgReadManager")
                setTouchListener(floatView)
                bindView(floatView, sysNotifySubCmdBean)
            } else {
                //拿到悬浮布局
                val statusBarDimensionPx = KyDisplayUtil.getStatusBarDimensionPx()
                // The window is full width, cannot be dragged, and is pinned to the top just below
                // the status bar height.
                EasyFloat.with(AppGlobals.get())
                    .setShowPattern(ShowPattern.ALL_TIME)
                    .setSidePattern(SidePattern.TOP)
                    .setImmersionStatusBar(true)
                    .setMatchParent(widthMatch = true)
                    .setDragEnable(false)
                    .setTag(TAG)
                    .setGravity(Gravity.TOP, 0, statusBarDimensionPx)
                    .setLayout(R.layout.view_read_and_unread) {
                        setTouchListener(it)
                        bindView(it, sysNotifySubCmdBean)

                    }.show()


            }

        }

    }

    //适配 可拖动的View 的手势事件
    private fun setTouchListener(view: View?) {
        // The listener is set on the root view and always returns true, so it consumes every touch
        // it receives.
        view?.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDx = event.x
                    mDy = event.y
                }
                MotionEvent.ACTION_UP -> run {
                    val mx = event.x
                    val my = event.y
                    // Example: down at (100,200), up at (110,150) gives dx=10, dy=-50. Vertical
                    // movement dominates and is upward, so the window is dismissed. A tap with no
                    // movement (dx=0, dy=0) also passes the test and dismisses it.
                    val dx = mx - mDx
                    val dy = my - mDy
                    //向上滑动时关闭悬浮窗
                    if (!(abs(dx) > abs(dy) || dy > 0)) {
                        EasyFloat.dismiss(TAG)
                    }
                    mDx = mx
                    mDy = my
                }

                else -> {
                }
            }
            true
        })
    }

    /**
     * A null view leaves messageId and the view unchanged.
     */
    private fun bindView(layoutView: View?, sysNotifySubCmdBean: SysNotifySubCmdUrgeBean) {
        layoutView?:return
        messageId = sysNotifySubCmdBean.msgId
        val tvContent = layoutView.findViewById<TextView>(R.id.tv_content)
        val tvTime = layoutView.findViewById<TextView>(R.id.tv_time)
        val tvFrom = layoutView.findViewById<TextView>(R.id.tv_from)
        val tvLookLater = layoutView.findViewById<TextView>(R.id.tv_look_later)
        val tvLookNow = layoutView.findViewById<TextView>(R.id.tv_look_now)
        var msgContent: String? = ""
        // The content is prefixed with "senderName:" only when a sender name is present.
        if (!sysNotifySubCmdBean.senderName.isNullOrEmpty()) {
            msgContent = sysNotifySubCmdBean.senderName + ":" + sysNotifySubCmdBean.msgContent
        } else {
            msgContent = sysNotifySubCmdBean.msgContent
        }
        // s holds the plain string after setSpand; the line slicing below works on it.
        val s = tvContent.setSpand(msgContent ?: "").toString()
        //内容超过两行时截断显示
        tvContent.post {
            // This runs in post so that lineCount and layout reflect the measured text.
            if (tvContent.lineCount > 2) {
                try {
                    tvContent.maxLines = 2
                    tvContent.ellipsize = TextUtils.TruncateAt.END

                    val layout: Layout = tvContent.layout
                    // These are the character ranges of the first two laid-out lines, taken from
                    // the plain string s.
                    val line1: CharSequence = s.subSequence(layout.getLineStart(0), layout.getLineEnd(0))
                    val line2: CharSequence = s.subSequence(layout.getLineStart(1), layout.getLineEnd(1))
                    // If the second line ends in ']', the text from its last '[' onward is cut off
                    // before " ..." is appended, so a bracketed token is not left split.
                    if (line2[line2.lastIndex] == ']') {
                        val line22 = line2.subSequence(0, line2.lastIndexOf('[')).toString()
                        tvContent.supportEmojiText(("" + line1 + line22 + " ...").regular().toString())
                    } else tvContent.setText(tvContent.supportEmojiText(s.regular().toString()), TextView.BufferType.NORMAL)

                } catch (exception: Throwable) {
                    // If any slicing step throws, the fallback sets the full text with the
                    // two-line limit and end ellipsis.
                    tvContent.maxLines = 2
                    tvContent.ellipsize = TextUtils.TruncateAt.END
                    tvContent.supportEmojiText(s.regular().toString())
                }
            } else {
                tvContent.maxLines = 2
                tvContent.supportEmojiText(s.regular().toString())
            }
        }
        // With no tId, the source label is cleared.
        if (sysNotifySubCmdBean.tId.isNullOrEmpty()) {
            tvFrom.text = ""
        } else {
            tvFrom.text = "来自：" + TeamUtils.getGroupName(sysNotifySubCmdBean.tId?.toLong())
        }

        // clientMsgTime takes precedence, and timestamp is used when it is null.
        tvTime.text = TimeUtil.getTimeShowString(sysNotifySubCmdBean.clientMsgTime ?: sysNotifySubCmdBean.timestamp, false)
        // This button only dismisses the window and reports the message id; it opens nothing.
        tvLookLater.setOnClickListener {
            EasyFloat.dismiss(TAG, true)
            sendCustomSysNotify(sysNotifySubCmdBean.msgId)
        }
        tvLookNow.setOnClickListener {
            EasyFloat.dismiss(TAG, true)
            sendCustomSysNotify(sysNotifySubCmdBean.msgId)
            // The same session_type test as at registration chooses between opening the team
            // session and the P2P session. A missing tId becomes team id 0.
            if (sysNotifySubCmdBean.session_type == null || sysNotifySubCmdBean.session_type != 0) {
                ImUiKit.startTeamSession(it.context, sysNotifySubCmdBean.tId?.toLong() ?: 0L, sysNotifySubCmdBean.convType, sysNotifySubCmdBean.msgId)
            } else {
                ImUiKit.startP2PSession(it.context, sysNotifySubCmdBean.session_id, sysNotifySubCmdBean.msgId)
            }
        }
    }

    /**
     * Dismisses whatever banner is showing, regardless of message id.
     */
    fun dismissUrgeDialog() {
        if (EasyFloat.isShow(TAG)) EasyFloat.dismiss(TAG)
    }

    /**
     * Only closes the banner if it was last bound to msgId. Before any bind, messageId is -1.
     */
    fun dismissUrgeDialog(msgId: Long) {
        if (messageId == msgId) EasyFloat.dismiss(TAG)
    }

    /**
     * Shows or hides an existing window by tag without rebinding it, for example when the app
     * moves between foreground and background.
     */
    fun showAndHideUrgeDialog(isForeground: Boolean) {
        if (isForeground) EasyFloat.show(TAG) else EasyFloat.hide(TAG)
    }

    private fun sendCustomSysNotify(messageId: Long) {
        // The JSON body is built by string concatenation with the message id embedded as a quoted
        // string. Success and error results are both ignored.
        val s = "{\"source\":\"android\",\"sub_cmd\":\"37\",\"msgId\":\"" + "$messageId" + "\"}"
        val sysNotify = SysNotify()
        sysNotify.body = s
        sysNotify.cmd = "86023"
        sysNotify.sessionId = ImSdkManager.loginUserId
        sysNotify.sessionType = 1
        sysNotify.systemType = 1
        ImSdkManager.sendCustomSysNotify(sysNotify, object : Callback<Int> {
            override fun onSuccess(t: Int) {}
            override fun onError(erronCode: Int, erroString: String?) {}
        })

    }
}
