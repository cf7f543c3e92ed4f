/*
 * A process-wide singleton that holds the live-room chat list and fans events out to registered
 * chat listeners. It also passes actions to a single player view and pushes introduction text to
 * an introduction view. setMeetingInfo clears the shared list only when a different, usable
 * meeting id arrives, while reload clears it every time. Both notify listeners afterwards. Player
 * actions do nothing until initLivePlayerView has run. removeView drops all listeners and views
 * but keeps the chat list and the texts.
 */
package com.tencent.wemeet.sdk.live

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 视频播放控制类
 */
object LivePlayerController {

    const val LAND_ORIENTATION = 1
    const val PORT_ORIENTATION = 0

    // 视频直播状态 未开始
    const val LIVE_NO_BENGIN = 2

    // 视频直播状态 已结束
    const val LIVE_END = 3

    // 视频直播状态 加载错误
    const val LIVE_ERROR = 4


    /**
     * Each registered listener receives every notify call below, in the order the listeners were
     * added.
     */
    interface ChatListener {
        fun onChatListUpdate()
        fun onEditTextInput(string: String)
        fun onEditTextUpdate(enable: Boolean, hint: SpannableStringBuilder)
        fun isShowSoftKeyboard(isShow: Boolean, height: Int)

    }

    //获取当前聊天消息列表
    val chatList = arrayListOf<LiveChatBean>()
    /**
     * Listeners are held strongly until they are removed or removeView runs. A listener added
     * twice is notified twice, and remove drops only its first occurrence.
     */
    private var chatListenerList = arrayListOf<ChatListener>()

    /**
     * Last meeting id seen. setMeetingInfo compares against it to decide whether the chat list
     * belongs to another meeting.
     */
    private var mMeetingId = ""
    private var mType = 0

    //用于直播新增的输入框使用
    interface IChatInterface {
        fun watchLiveRoomOrientationChanged(orientation: Int)
        fun enableWatchLiveChat(enable: Boolean)
        fun getEditLayout(): View
        fun getEditInputText(): String
        fun setEditInputText(text: String)
        fun sendMessageWithLogin(content: String)
    }

    /**
     * Set by the chat input view itself. removeView resets it to null.
     */
    var liveChatInterfaceView :IChatInterface?= null

    interface ILiveIntroduce {
        fun updateIntroduce(introduce: String)
        fun setEmptyIntroduce(emptyIntroduce: String)
    }

     /**
      * A null assignment releases the view; a new view is filled at once with the current empty
      * text and introduction.
      */
     var liveIntroduceView :ILiveIntroduce? = null
          set(value) {
              field = value
              if (value != null){
                  value.setEmptyIntroduce(emptyIntroduce)
                  value.updateIntroduce(introduce)
              }
          }

    /**
     * Each setter stores the text and pushes it to any attached view. A view attached later gets
     * the latest values through liveIntroduceView's setter.
     */
    var emptyIntroduce: String = ""
        set(value) {
            field = value
            liveIntroduceView?.setEmptyIntroduce(value)
        }
    var introduce: String = ""
        set(value) {
            field = value
            liveIntroduceView?.updateIntroduce(value)
        }


    interface ILivePlayer {
        // 结束 弹幕编辑
        fun actionEndEditTextField()

        // 开启弹幕编辑 通过点击按钮
        fun actionBulletButton()
    }

    //更新直播页信息
    fun setMeetingInfo(meetingId: String, type: Int) {
        // Example: with current id "A", the id "B" clears the list and notifies listeners, while
        // "A", "" or "0" keep the list. The id is stored in every case, so after "" a later "A"
        // counts as new and clears.
        if (meetingId.isNotEmpty() && meetingId != "0" && meetingId != mMeetingId) {
            clearChatList()
            notifyChatList()
        }
        mMeetingId = meetingId
        mType = type
    }

    //清除当前列表
    fun clearChatList() {
        chatList.clear()
    }

    //添加聊天消息列表变化监听
    fun setChatListListener(listener: ChatListener) {
        chatListenerList.add(listener)
    }

    //反注册列表变化监听
    fun removeChatListListener(listener: ChatListener) {
        chatListenerList.remove(listener)
    }

    //通知列表变化
    fun notifyChatList() {
        // Listeners are called by index in the order they were added.
        val listLength = chatListenerList.size
        if (listLength > 0) {
            for (index in 0 until listLength) {
                chatListenerList[index].onChatListUpdate()
            }
        }
    }

    //通知软键盘弹开变化
    fun notifySoftKeyboard(isShow: Boolean, height: Int) {
        val listLength = chatListenerList.size
        if (listLength > 0) {
            for (index in 0 until listLength) {
                chatListenerList[index].isShowSoftKeyboard(isShow, height)
            }
        }
    }

    //通知输入框的状态变化
    fun notifyChatEditText(enable: Boolean, hint: SpannableStringBuilder) {
        val listLength = chatListenerList.size
        if (listLength > 0) {
            for (index in 0 until listLength) {
                chatListenerList[index].onEditTextUpdate(enable, hint)
            }
        }
    }

    /**
     * Only one player view is held, and a later initLivePlayerView replaces it.
     */
    private var livePlayerView: ILivePlayer? = null

    //初始化直播页面
    fun initLivePlayerView(liveView: ILivePlayer) {
        this.livePlayerView = liveView
    }

    //聊天输入框输入时输入框内容变化监听
    fun onEditTextInput(data: String) {
        val listLength = chatListenerList.size
        if (listLength > 0) {
            for (index in 0 until listLength) {
                chatListenerList[index].onEditTextInput(data)
            }
        }
    }

    //隐藏输入面板
    fun hideEditText(activity: Activity) {
        // Hides the soft keyboard for the activity's window through the decor view's token, so no
        // particular focused view has to be found.
        activity.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
            val methodManager = it as InputMethodManager
            methodManager.hideSoftInputFromWindow(
                activity.window.decorView.windowToken,
                0
            )
        }
    }

    //结束编辑文本框
    fun actionEndEditTextField() {
        // Does nothing before initLivePlayerView or after removeView.
        this.livePlayerView?.actionEndEditTextField()
    }

    //弹幕按钮点击事件
    fun actionBulletButton() {
        livePlayerView?.actionBulletButton()
    }

    //直播页面完全被移除
    fun removeView() {

        // Only references are dropped. chatList, the meeting id and the introduction strings
        // survive, so old messages remain until setMeetingInfo or reload clears them.
        this.chatListenerList.clear()
        liveChatInterfaceView = null
        liveIntroduceView = null
        livePlayerView = null

    }

    // 直播 逻辑内容等进行刷新，保证已经存在相同内容不会出现重复
    fun reload(meetingId: String, type: Int) {
        // Unlike setMeetingInfo, this clears the list and notifies listeners even when the meeting
        // id is unchanged.
        mMeetingId = meetingId
        mType = type
        this.chatList.clear()
        notifyChatList()
    }


}
