/*
 * Data-binding adapters here drive a chat message row's views from an ImMessage: the message text,
 * the group read-count badge, the bubble background for read and unread states, the voice playback
 * animation and a progress bar. Data binding calls each static companion function when its bound
 * attributes change. The read-state adapters use the bound MsgReadBean and fall back to
 * MsgReadManager's cache when it is null. Every background choice goes through
 * setContentContainerBg, which may clear the background instead of applying the chosen resource.
 */
package com.sysarix.kuasheng.im.utils.databinding

import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.ISpecialAccountService
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.parent
import com.sysarix.kuasheng.common.kit.ext.toJsonObj
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.isFastDoubleClick
import com.sysarix.kuasheng.common.ui.ext.setMargin
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.func.imsdk.read.MsgReadBean
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.chat.read.MsgReadManager
import com.sysarix.kuasheng.im.ui.chat.viewhodler.QuoteBean
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.utils.BubbleUtils
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.im.utils.MessageUtils
import com.sysarix.kuasheng.im.utils.PagePropertiesManager
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.getMsgType
import com.sysarix.kuasheng.im.utils.getSendSuccess
import com.sysarix.kuasheng.im.utils.isSelf
import com.sysarix.kuasheng.im.utils.searchKeyword
import com.sysarix.kuasheng.im.utils.setSpand
import com.sysarix.kuasheng.router.PluginService

import kotlin.jvm.JvmStatic

/**
 * Holds only a companion object of static binding adapters and private helpers, with no instance
 * state.
 */
class DataBindingHelper {
    companion object {
        private const val TAG = "DataBindingHelper"

        /**
         *
         * 0、是否有@消息的条件判断
         * 1、数据格式化
         * 2、关键字匹配 以及高亮设置
         * */
        @BindingAdapter("msg", "readStateBean")
        @JvmStatic
        fun refreshAtUserList(
            textView: AppCompatTextView,
            msg: ImMessage,
            readStateBean: MsgReadBean?
        ) {

            // The timestamp is used only to log elapsed time below.
            val start = System.currentTimeMillis()

            KyLog.et(TAG, "refreshAtUserList: $readStateBean")

            // The bound bean wins, and the cached state is used only when it is null. The result
            // can still be null, and then setSpand gets no at-user list.
            val readState = readStateBean ?: MsgReadManager.getMsgReadStateByCache(msg)

            KyLog.et(
                TAG,
                "refreshAtUserList: 1time:${System.currentTimeMillis() - start}, msg.content:${msg.content}"
            )

            //处理消息数据、如引用消息、换行
            val dba =
                (if (msg.getMsgType() == 8) {
                    // When getMsgType() is 8, the content is parsed as a JSON QuoteBean and only
                    // its text is shown. Line endings are then normalised with "\r\n" replaced
                    // first, so "a\r\nb" becomes "a\nb" rather than two line breaks. Any lone "\r"
                    // also becomes "\n".
                    GsonUtils.fromJson(msg.content, QuoteBean::class.java).text
                } else {
                    msg.content
                }).replace("\r\n", "\n").replace("\r", "\n")


            //在群聊、自己 发出的消息，先判断消息是否@了人
            val hasAt =
                (msg.atMembers != "0") && msg.isSelf && !msg.isP2p


            // 是否有转发消息
            val noSignal =
                (msg.isP2p && PluginService.getService(ISpecialAccountService::class.java)
                    .isKyeAccount(msg.sessionId)) ||
                        !(msg.serverExt.toJsonObj()?.optJSONObject("serverData")?.optBoolean("isForward") == true
                                || MessageUtils.isUrgeMsg(msg))

            //高亮关键字
            textView.text = textView.searchKeyword(
                textView.setSpand(
                    dba,
                    noSignal,
                    hasAt,
                    readState?.atUsrList,
                    msg.isReceivedMessage
                ),
                if (msg.searchPair.second > msg.sendTime) msg.searchPair.first else "",
                msg.isReceivedMessage
            )
        }

        /**
         *
         * 刷新已读未读
         *
         */

        @BindingAdapter("msg", "readStateBean")
        @JvmStatic
        fun refreshReadState(frameLayout: FrameLayout, msgInfo: ImMessage, readStateBean: MsgReadBean?) {
            // These two types return before the view is touched, so the container keeps the
            // visibility and click listener it already had.
            if (msgInfo.msgType == 5
                || msgInfo.msgType == 1001
            ) {
                return
            }

            // In multi-select mode the badge is hidden and made unclickable.
            if (msgInfo.isMutliMode) {
                frameLayout.setOnClickListener(null)
                frameLayout.gone()
                return
            }

            KyLog.i("refreshReadState msgId:${msgInfo.messageId} readCount:${readStateBean?.readCount}")
            // A null bound bean is replaced by the cached read state, which may also be null.
            var readStateBean = readStateBean
            if (readStateBean == null) {
                readStateBean = MsgReadManager.getMsgReadStateByCache(msgInfo)
            }
            // The frame layout must contain both child views. The all-read icon starts hidden and
            // is shown again only in the all-read branch further down.
            var teamMsgAllReadImageView = frameLayout.findViewById<ImageView>(R.id.teamMsgAllReadImageView)
            val textView = frameLayout.findViewById<TextView>(R.id.teamMsgReadCountTextView)

            teamMsgAllReadImageView.gone()

            if (!msgInfo.isP2p && msgInfo.isReceivedMessage) {//群聊中收到的消息，仅群主/管理员、有权限者或开发者可查看已读人数
                val userProperty = TeamUtils.getGroupMember(msgInfo.sessionId)
                val hasPermission = KyeModulePermissionUtils.hasMessageReadOp()
                val isDeveloper =
                    PluginService.getService(IConfigService::class.java).isDeveloper()
                // All three checks must fail for the badge to be hidden with its listener removed.
                // The owner/manager check, the message-read permission or developer mode alone is
                // enough to keep it.
                if (!GroupHelper.instance.isOwnerOrManager(userProperty)
                    && !hasPermission && !isDeveloper
                ) {
                    frameLayout.setOnClickListener(null)
                    frameLayout.gone()
                    teamMsgAllReadImageView.gone()
                    textView.gone()
                    return
                }
            }
            // Group messages use a fixed 35dp badge width. Both children are pinned to the
            // bottom-left for received messages and to the bottom-right for sent ones. The params
            // are reassigned so each view picks up the change.
            if(!msgInfo.isP2p) {
                val laychoutParams = frameLayout.layoutParams
                laychoutParams.width = dp2px(35f)
                var layoutTv = textView.layoutParams as FrameLayout.LayoutParams
                var layoutImg = teamMsgAllReadImageView.layoutParams as FrameLayout.LayoutParams
                if (msgInfo.isReceivedMessage) {
                    layoutTv.gravity = Gravity.BOTTOM or Gravity.LEFT
                    layoutImg.gravity = Gravity.BOTTOM or Gravity.LEFT
                } else {
                    layoutTv.gravity = Gravity.BOTTOM or Gravity.RIGHT
                    layoutImg.gravity = Gravity.BOTTOM or Gravity.RIGHT
                }
                frameLayout.layoutParams = laychoutParams
                textView.layoutParams = layoutTv
                teamMsgAllReadImageView.layoutParams = layoutImg
            }

            // When verify is true the badge is hidden. This happens for P2P chats, for msgStatus
            // 1, -1001 or -1002, for type 5, and for messages where beyond30Days() returns true.
            var verify: Boolean =
                (msgInfo.isP2p
                        || msgInfo.msgStatus == 1
                        || msgInfo.msgStatus == -1001
                        || msgInfo.msgStatus == -1002
                        || msgInfo.msgType == 5
                        || msgInfo.beyond30Days())

            // The lambda sets up the badge's click target, alignment, margin and content, and its
            // receiver is the view that setMargin acts on.
            frameLayout.visible(!verify) {
                teamMsgAllReadImageView.gone()
                KyLog.et(TAG, "setTeamReadState count:${readStateBean?.readCount}")
                // A tap opens a detail screen with the whole message passed as the serializable
                // "flag_data". isFastDoubleClick drops rapid repeat taps.
                frameLayout.setOnClickListener { view ->
                    // 防止快速重复点击
                    if (view.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // sessionType 2 opens the organization detail route, and any other value opens
                    // the urge detail route.
                    if (msgInfo.sessionType == 2) {
                        ARouter.getInstance().build("/module_im/GroupMsgOrganizationDetailActivity")
                            .withSerializable(
                                "flag_data",
                                msgInfo
                            ).navigation()
                    } else {
                        ARouter.getInstance()
                            .build("/module_im/GroupMessageUrgeDetailActivity")
                            .withSerializable(
                                "flag_data",
                                msgInfo
                            ).navigation()
                    }
                }

                (this.parent() as? LinearLayout)?.gravity =
                    if (msgInfo.isReceivedMessage) {
                        // The parent is aligned only if it is a LinearLayout. Received messages
                        // line up at the start and sent ones at the end, both vertically centred.
                        Gravity.START or Gravity.CENTER_VERTICAL
                    } else {
                        Gravity.END or Gravity.CENTER_VERTICAL
                    }

                if (msgInfo.isReceivedMessage) {
                    // The 8dp margin goes on the left for received messages and on the right for
                    // sent ones.
                    this.setMargin(leftMargin = dp2px(8f), rightMargin = 0)
                } else {
                    this.setMargin(leftMargin = 0, rightMargin = dp2px(8f))
                }

                if (msgInfo.getSendSuccess()) { //发送成功
                    // When everyone has read the message, the click listener is removed so no
                    // detail page opens, and the icon replaces the count.
                    if (readStateBean?.isAllReadFlag == true) { //所有人已读
                        frameLayout.setOnClickListener(null)
                        teamMsgAllReadImageView.visible()
                        textView.gone()
                    } else {
                        textView.visible()
                        // The text is cleared first so a recycled view never shows an old count. A
                        // readCount of 3 shows "3", while 0 or a null bean leaves it blank.
                        textView.text = ""
                        readStateBean?.let { read ->
                            textView.text =
                                if (read.readCount == 0) "" else read.readCount.toString()
                        }
                    }
                } else {
                    // Unsent messages show neither the count nor the icon.
                    textView.gone()
                    teamMsgAllReadImageView.gone()
                }
            }
        }

        /**
         *
         * @param contentContainer FrameLayout
         * @param msg ImMessage
         * @param ackStatus Int
         * 刷新消息已读背景
         */
        @BindingAdapter("msg", "ackStatus")
        @JvmStatic
        fun refreshMsgReaded(contentContainer: FrameLayout, msg: ImMessage, ackStatus: Int) {

            KyLog.et(
                TAG,
                "contentContainer: msg.ackStatus${msg.ackStatus},ackStatus-${ackStatus}, " +
                        "msg.msgType-${msg.msgType}, msg.msgStatus-${msg.msgStatus}, msg.messageId-${msg.messageId}"
            )

            //处理语音的背景
            val contentView = if (msg.msgType == 2 && msg.getMsgType() != 11) {
                // For msgType 2, unless getMsgType() is 11, the background goes on the inner audio
                // container instead of the whole content container.
                contentContainer.findViewById<FrameLayout>(R.id.message_item_audio_container)
            } else {
                contentContainer
            }

            if (msg.isReceivedMessage) {                                //判断是不是自己发的消息

                // An ackStatus of 1 or 2 counts as read, so the normal left bubble is used.
                if (ackStatus == 1 || ackStatus == 2) {    //消息已读
                    setNormalBackground(contentView, msg)            //背景设置为正常态

                } else {                                                    //消息未读

                    // The cache is checked as well, so a message already marked read there gets
                    // the normal bubble even when the bound ackStatus says unread.
                    if (MsgReadManager.isReadByCache(msg)) {       //再次判断消息是否已读了
                        setNormalBackground(contentView, msg)        //已读 背景设置为正常态

                    } else {                                                //未读

                        // Only unread messages from senders whose userType is 1 get a highlighted
                        // bubble. All other senders fall through to the normal background.
                        val isRobot = UserUtils.getUserInfo(msg.sendId)?.userInfo?.userType == 1

                        if (isRobot) {
                            // The page state is looked up by the lifecycle owner's hash code, and
                            // isResumed is true only when the stored value equals 3.
                            val isResumed =
                                PagePropertiesManager.instance
                                    .get(contentContainer.asLifecycleOwner.hashCode()) == 3
                            // Group messages from a focus contact, shown while that page state
                            // holds, get the focus bubble. Real-time emoji or image messages use
                            // getLeftFocusMsgBackground and all others use leftFocusMsgBackground.
                            // isRead is false here, so emoji or image messages keep the resource.
                            if (!msg.isP2p && isResumed && ImSdkManager.isUserFocusContact(msg.sendId)) {

                                if (MessageUtils.emojiOrImageMsgType(msg) && MessageUtils.checkMessageRealTime(msg)) {

                                    contentView.setContentContainerBg(
                                        BubbleUtils.getLeftFocusMsgBackground(false),
                                        msg, false
                                    )
                                } else {
                                    contentView.setContentContainerBg(
                                        BubbleUtils.leftFocusMsgBackground(false),
                                        msg
                                        , isRead = false
                                    )
                                }

                            } else {
                                // Without the focus condition, only real-time messages get an
                                // unread bubble. Normal types use leftNotReadBackground, emoji or
                                // image types use getLeftNotReadBackground, and anything else gets
                                // the normal bubble.
                                if (MessageUtils.normalMsgType(msg) && MessageUtils.checkMessageRealTime(
                                        msg
                                    )
                                ) {
                                    contentView.setContentContainerBg(
                                        BubbleUtils.leftNotReadBackground(false),
                                        msg, false
                                    )
                                } else if (MessageUtils.emojiOrImageMsgType(msg) && MessageUtils.checkMessageRealTime(
                                        msg
                                    )
                                ) {
                                    contentView.setContentContainerBg(
                                        BubbleUtils.getLeftNotReadBackground(
                                            false
                                        ), msg, false
                                    )
                                } else {
                                    setNormalBackground(contentView, msg)            //背景设置为正常态
                                }
                            }
                        } else {
                            setNormalBackground(contentView, msg)            //背景设置为正常态
                        }
                    }
                }
            } else {    //对于自己发出的消息

                //判断是 背景为 透明 或者 白色背景
                val list = listOf(
                    101,
                    4,
                    106,
                    105,
                    6,
                    7
                )
                // Own messages whose getMsgType() is in the list get the white right bubble, and
                // others get the standard right bubble. Both calls keep isRead at true, so emoji
                // or image types that are not normal end up with no background.
                if (list.contains(msg.getMsgType())) {
                    contentView.setContentContainerBg(BubbleUtils.rightWhiteBackground(), msg)
                } else {
                    contentView.setContentContainerBg(BubbleUtils.rightBackground(), msg)
                }
            }
        }

        //普通背景
        private fun setNormalBackground(target: FrameLayout, msg: ImMessage) {
            // isRead defaults to true here, so non-normal message types get no background at all.
            target.setContentContainerBg(BubbleUtils.leftBackground(false), msg)
        }

        /**
         * 设置背景资源
         * @receiver View?
         * @param dt Int
         * @param msgInfo ImMessage
         */
        private fun View?.setContentContainerBg(
            dt: Int,
            msgInfo: ImMessage,
            isRead: Boolean = true
        ) {
            // A null receiver does nothing. The resource is applied to normal message types, and
            // to emoji or image types only when isRead is false. In every other case the
            // background is cleared: an emoji message with isRead true ends up with a null
            // background.
            if (this != null) {
                if (!MessageUtils.normalMsgType(msgInfo) && (!MessageUtils.emojiOrImageMsgType(
                        msgInfo
                    ) || isRead)
                ) {
                    background = null
                } else {
                    setBackgroundResource(dt)
                }
            }
        }


        /**
         * 刷新语音播放动画
         * @param iv ImageView
         * @param message ImMessage
         * @param playAudio Boolean
         */

        @BindingAdapter("message", "playAudio")
        @JvmStatic
        fun refreshPlayAudioState(iv: ImageView, message: ImMessage, playAudio: Boolean) {

            KyLog.et(TAG, "refreshPlayAudioState: $iv playAudio: $playAudio")


            // The animation is stopped and reset first, so each binding starts from frame 0 with
            // the animation list for the message's direction.
            stopAnimation(iv, message)

            // The background is read again because stopAnimation replaced it, and the cast needs
            // it to be an AnimationDrawable.
            val anim = iv.getBackground() as AnimationDrawable
            if (playAudio) {
                KyLog.et(TAG, "refreshPlayAudioState: 开始 $anim")
                // If it is somehow running, it is stopped and rewound before start() so playback
                // begins at the first frame.
                if (anim.isRunning()) {
                    anim.stop();
                    anim.selectDrawable(0);
                }

                anim.start();
            } else {
                KyLog.et(TAG, "refreshPlayAudioState: 停止 $anim")
                stopAnimation(iv, message)
            }
        }

        /**
         * The view's current background must already be an AnimationDrawable, or the cast fails.
         * After reset it is swapped for the left list on received messages and the right list on
         * sent ones.
         */
        private fun stopAnimation(view: ImageView, message: ImMessage) {
            //先停掉当前动画并重置到第一帧
            val anim = view.getBackground() as AnimationDrawable
            anim.stop()
            anim.selectDrawable(0)

            view.background = null
            view.setBackgroundResource(
                if (message.isReceivedMessage) R.drawable.audio_animation_list_left
                else R.drawable.audio_animation_list_right2
            )

        }

        @BindingAdapter("progress")
        @JvmStatic
        fun setProgress(progressBar: ProgressBar, progress: Int) {

            KyLog.et(TAG, "setProgress: $progress")
            // On API 24 and above the animated setProgress overload is used. Older versions set
            // the value directly without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(progress, true)
            } else {
                progressBar.progress = progress
            }
        }
    }

}
