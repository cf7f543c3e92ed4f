/*
 * Keeps one in-meeting toolbar tip bubble at a time, along with the view it is shown on and the
 * hash of the view that asked for it. A business module first calls attachToolBar, then builds a
 * bubble with createArrowTipsBubbleToolbar or createOrUpdateChatBubble. It registers the bubble
 * and its anchor through setupArrowTipsBubble, then shows it with showPopupWindows or
 * showPopupWindowsAfterPanelShown, and both return early unless the activity state is 2 or 3. The
 * bubble, display anchor and anchor hash are set together and reset together by
 * dismissPopupWindows, by the bubbles' own dismiss listeners and by detachToolBar. checkState and
 * isShowing use the stored hash to tell whether the showing bubble belongs to a given view.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.bubble

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MoreIconView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.ToolbarModuleView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible

/**
 * 工具栏相关的Tips，气泡，等指引类UI机制
 */
object ToolBarTipsHelper {

    /**
     * Default auto-dismiss delay in milliseconds, 5 * 1000 = 5000, passed to both bubble factories
     * when the caller gives none.
     */
    private const val IM_MSG_AUTO_DISMISS_TIMEOUT = 5 * 1000L
    /**
     * Stored in mLogicAnchorHashCode whenever no bubble is registered, so isShowing's hash
     * comparison has a value to test against.
     */
    private const val NO_LOGIC_ANCHOR = -1
    private const val NO_LEFT_ICON_RES_ID = -1

    /**
     * 整个会中，保存context，检查业务module中统一使用到的context是否一致
     */
    private var mContext: Context? = null
    /**
     * Consulted by isInMoreList; while it is null, no anchor counts as being in the More list.
     */
    private var mToolBar: ToolbarModuleView? = null
    /**
     * Fallback display anchor for hidden or overflowed views, and the view whose leave animation
     * showPopupWindowsAfterPanelShown waits on.
     */
    private var mMoreIconView: MoreIconView? = null

    /**
     * 气泡实际显示的anchor
     * 如果触发气泡的anchor位于工具栏MORE列表内或不可见，则为MoreIconView
     */
    private var mArrowTipsBubbleAnchor: View? = null
    /**
     * 仅用于记录一次气泡显示的逻辑锚点hashcode，用于判重，轻量化
     */
    private var mLogicAnchorHashCode: Int = NO_LOGIC_ANCHOR

    /**
     * 当前的通用气泡
     */
    private var mArrowTipsBubble: ArrowTipsBubbleToolbar? = null


    /*--------------以下方法，由业务module调用，用于初始化必要的公共信息-------------*/
    /**
     * 在创建业务UI Object时，调用，用于记录公共信息，避免在Tips里重复创建内容一样的Object
     */
    fun attachToolBar(context: Context, toolbar: ToolbarModuleView, moreIconView: MoreIconView) {
        // The context saved here is the one checkContext compares against and the first choice in
        // findCurrentContext.
        mContext = context
        mToolBar = toolbar
        mMoreIconView = moreIconView
    }

    /**
     * 1, 在业务模块退出时，释放相关内存占用，例如将所有Object都置null
     * 2, 避免在退出会议后还占用这些Object及相关资源
     */
    fun detachToolBar() {
        mContext = null
        mToolBar = null
        mMoreIconView = null
        // The bubble and anchor fields are cleared here without calling dismiss on the bubble,
        // unlike dismissPopupWindows.
        mArrowTipsBubble = null
        mArrowTipsBubbleAnchor = null
        mLogicAnchorHashCode = NO_LOGIC_ANCHOR
    }

    /*-------------------------- 其他公用方法 ---------------------*/
    /**
     * 不一致时仅报错
     */
    private fun checkContext(context: Context) {
        // Before attachToolBar runs, no comparison happens; a mismatch is only logged at level 1
        // and the caller continues.
        mContext?.let {
            if (context != it) {
                LoggerHolder.log(1, LogTag.DEFAULT.name,
                    "Context in your IconView is not same with Context in ToolBar!", null,
                    "unknown_file", "unknown_method", 0)
            }
        }
    }

    /**
     * 内部调用，实际显示Tips/气泡
     * 注意：显示前需要检查当前页面是否在前台可见
     */
    fun showPopupWindows(context: Context) {
        checkContext(context)
        if (!isVisibleToUser(context)) {
            /**
             *  1, 被中断打开的页面，例如GUM或前后台切换/用户离开或分享，时，不应该显示需要暂停的Tips/气泡
             *  2, 或业务侧需要中断当前气泡，用于处理高优先级业务，例如系统租户的IM消息
             */
            return
        }
        // Posting to the anchor defers show until the anchor's queue runs it, and mArrowTipsBubble
        // is read at that moment, so a dismissal in between leaves nothing to show.
        mArrowTipsBubbleAnchor?.run {
            post {
                mArrowTipsBubble?.show(this)
            }
        }
    }

    /**
     * 判断当前页面是否可见
     */
    private fun isVisibleToUser(context: Context): Boolean {
        checkContext(context)
        // The cast assumes the context resolves to a BaseActivity; any other activity type throws
        // ClassCastException here.
        val activity = context.asActivity() as BaseActivity
        val activityState = activity.activityState
        return activityState == 3
                || activityState == 2
    }

    /**
     * 内部调用，实际显示Tips/气泡
     * 等待MoreList关闭后，再显示Tips
     */
    fun showPopupWindowsAfterPanelShown(context: Context) {
        checkContext(context)
        if (!isVisibleToUser(context)) {
            return
        }
        mMoreIconView?.let {
            // Bubble and anchor are re-read inside the callback, so if the bubble is dismissed
            // before the leave ends, nothing is shown.
            ImmersiveBarsLayout.runOnLeaveEnded(it) {
                mArrowTipsBubbleAnchor
                    ?.takeIf {
                        mArrowTipsBubble != null
                    }?.let { anchor ->
                        mArrowTipsBubble!!.show(anchor)
                    }
            }
        }
    }

    /**
     * 通过最新的业务参数/Variant，设置气泡参数
     */
    fun setupArrowTipsBubble(arrowTipsBubbleToolbar: ArrowTipsBubbleToolbar, anchor: View) {
        mArrowTipsBubble = arrowTipsBubbleToolbar
        // An anchor that sits in the More list or is not visible is replaced by MoreIconView,
        // which is null if attachToolBar has not run, and then nothing shows.
        mArrowTipsBubbleAnchor =
            if (isInMoreList(anchor) || !anchor.visible) mMoreIconView
            else anchor
        // The hash of the logical anchor is stored, not that of the display anchor, so
        // isShowing(anchor) still matches the original view when the bubble is drawn on
        // MoreIconView.
        mLogicAnchorHashCode = anchor.hashCode()
    }

    /**
     * 创建一个通用气泡，并更新气泡位置
     */
    fun createArrowTipsBubbleToolbar(
        params: Variant.Map,
        dismissListener: PopupWindow.OnDismissListener,
        clickListener: View.OnClickListener? = null,
        gravity: Int = Gravity.TOP,
        resourceId: Int = R.layout.wm_layout_arrow_tips_bubble_toolbar,
        dismissTimeout: Long = IM_MSG_AUTO_DISMISS_TIMEOUT,
        textGravity: Int = GravityCompat.START or Gravity.TOP,
        leftIconResId: Int = NO_LEFT_ICON_RES_ID
    ): ArrowTipsBubbleToolbar {
        // The context comes from findCurrentContext rather than from the caller; this factory only
        // builds the bubble and does not store it in mArrowTipsBubble.
        return ArrowTipsBubbleToolbar(findCurrentContext(), gravity, resourceId)
            .apply {
                text = params.getString("tips_content")
                autoDismissTimeout = dismissTimeout
                onDismissListener = PopupWindow.OnDismissListener {
                    // The identity check keeps an older bubble's dismissal from wiping state that
                    // now belongs to a newer bubble; the caller's listener runs in both cases.
                    if (mArrowTipsBubble === this@apply) {
                        mArrowTipsBubble = null
                        mArrowTipsBubbleAnchor = null
                        mLogicAnchorHashCode = NO_LOGIC_ANCHOR
                    }
                    dismissListener.onDismiss()
                }
                onClickListener = clickListener
                this.textGravity = textGravity
                setLeftIcon(leftIconResId)
            }
    }

    private fun findCurrentContext(): Context {
        // Fallback order: the attached context, then the in-meeting activity on the stack, then
        // the top activity, and last the application with an error logged.
        return mContext ?: ActivityStackManager.get(ModuleBase.inMeetingActivityClass)
        ?: ActivityStackManager.top() ?: run {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "cannot find an activity context!", null,
                "unknown_file", "unknown_method", 0)
            AppGlobals.application
        }
    }

    /**
     * 创建一个富文本的聊天气泡，可以传参数更新文本
     */
    fun createOrUpdateChatBubble(
        params: Variant.Map,
        dismissListener: PopupWindow.OnDismissListener,
        clickListener: View.OnClickListener? = null,
        gravity: Int = Gravity.TOP,
        resourceId: Int = R.layout.wm_layout_arrow_tips_bubble_toolbar,
        dismissTimeout: Long = IM_MSG_AUTO_DISMISS_TIMEOUT
    ): ArrowTipsBubbleToolbar {

        // An existing ChatBubble is reused so a new message updates its text in place; any other
        // bubble type is replaced in the field without being dismissed.
        if (mArrowTipsBubble == null || mArrowTipsBubble !is ChatBubble) {
            mArrowTipsBubble = ChatBubble(findCurrentContext(), gravity, resourceId)
        }
        // The copy is what the three rich-text fields are read from.
        val args = params.copy()
        return mArrowTipsBubble!!.apply {
            autoDismissTimeout = dismissTimeout

            setRichMsg(
                sender = args.getString("sender_label"),
                privateChat = args.getString("tips_title"),
                textMsg = args.getString("tips_content")
            )

            onDismissListener = PopupWindow.OnDismissListener {
                if (mArrowTipsBubble === this@apply) {
                    mArrowTipsBubble = null
                    mArrowTipsBubbleAnchor = null
                    mLogicAnchorHashCode = NO_LOGIC_ANCHOR
                }
                dismissListener.onDismiss()
            }
            onClickListener = clickListener
        }
    }

    /**
     * 后端下发指引显示条件
     */
    fun checkState(anchor: View, params: Variant.Map): Boolean {
        // force_show returns true before tips_show is read, and no bubble is dismissed on this
        // path.
        if (params.has("force_show") && params.getBoolean("force_show")) {
            return true
        }

        val shouldTipsBubbleShow = params.getBoolean("tips_show")

        //下发的值和当前状态不匹配，则dismiss气泡
        if (!shouldTipsBubbleShow) {
            // Dismissal happens only when the bubble currently showing was registered for this
            // same anchor, so another anchor's tips_show = false leaves it alone.
            if (isShowing(anchor)) {// 需要隐藏
                dismissPopupWindows()
            }
        }
        return shouldTipsBubbleShow
    }

    /**
     * 销毁所有气泡
     */
    fun dismissPopupWindows() {
        mArrowTipsBubble?.dismiss()
        mArrowTipsBubble = null
        mArrowTipsBubbleAnchor = null
        mLogicAnchorHashCode = NO_LOGIC_ANCHOR
    }

    /**
     * 当前气泡是否正在显示
     */
    fun isShowing(anchor: View): Boolean {
        // It reports true only when a bubble exists, is on screen and was registered for this
        // anchor's hash.
        return mArrowTipsBubble != null && mArrowTipsBubble!!.isShowing()
                && anchor.hashCode() == mLogicAnchorHashCode
    }

    /**
     * 页面暂停或恢复时，重新尝试显示气泡
     */
    fun onActivityLifecycleEvent(context: Context, event: Lifecycle.Event) {
        // Pause and resume both retry showing; the visibility gate inside
        // showPopupWindowsAfterPanelShown decides whether the bubble really appears.
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                showPopupWindowsAfterPanelShown(context)
            }
            Lifecycle.Event.ON_RESUME -> {
                showPopupWindowsAfterPanelShown(context)
            }
            else -> {
            }
        }
    }

    fun setWindowMargin(vertical: Int, horizontal: Int) {
        // Does nothing when no bubble is registered.
        mArrowTipsBubble?.setWindowMargin(vertical, horizontal)
    }

    /**
     * 是否出现在Toolbar的MoreList中，如果显示在MoreList，显示Tips则需要替换
     */
    fun isInMoreList(view: View): Boolean {
        val context = view.context
        checkContext(context)
        // Returns false when no toolbar is attached.
        return mToolBar?.isInMoreList(view) ?: false
    }

    /**
     * 聊天气泡
     */
    private class ChatBubble(
        context: Context,
        gravity: Int,
        resourceId: Int
    ) : ArrowTipsBubbleToolbar(context, gravity, resourceId)
}
