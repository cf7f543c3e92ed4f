/*
 * Shows in-meeting chat messages as a RecyclerView whose rows are Variant.Map items, choosing a
 * row holder from each item's "layout_type" and passing row clicks and long presses on to an
 * OnChattingListener set from outside. notifyMessageSetChanged is where data comes in: its
 * "update_type" decides whether messages are appended, replaced after a recall, inserted with an
 * optional anchor, reset, updated in place or deleted. Bottom tracking is state shared by many
 * methods: isInBottom records whether the last row is completely visible, the scroll listener
 * re-checks it when scrolling stops, and whenSnapToBottom/whenNotSnapToBottom report a change to
 * the chatting listener only when it differs from the last reported state. A long press opens a
 * ChatMessageMenu for the pressed row, marks that row selected, and makes the list take the
 * following ACTION_UP.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.activity.ChattingImagePreviewActivity
import com.tencent.wemeet.module.chat.activity.ISnapToBottom
import com.tencent.wemeet.module.chat.view.chat.ChatRecordListView
import com.tencent.wemeet.module.chat.view.im.FileViewHolder
import com.tencent.wemeet.module.chat.view.im.ImBinadableViewHolder
import com.tencent.wemeet.module.chat.view.im.ImageInfo
import com.tencent.wemeet.module.chat.view.im.ImageViewHolder
import com.tencent.wemeet.module.chat.view.im.NoticeViewHolder
import com.tencent.wemeet.module.chat.view.im.OpenAppViewHolder
import com.tencent.wemeet.module.chat.view.im.RedPacketRecipientViewHolder
import com.tencent.wemeet.module.chat.view.im.RedPacketViewHolder
import com.tencent.wemeet.module.chat.view.im.UserViewHolder
import com.tencent.wemeet.module.chat.view.menu.ChatMessageMenu
import com.tencent.wemeet.module.chat.view.menu.ChatMessageMenuListView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

import java.util.ArrayList
import kotlin.math.abs

/**
 * Most row holders receive this view as their click and long-click listener, so onClick and
 * onLongClick below handle views from those row types.
 */
@WemeetModule(name = "chat")
class InMeetingChatListView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs), View.OnLongClickListener, View.OnClickListener {

    /**
     * Holds the message rows; every lookup, replacement and deletion below goes through this
     * adapter's data.
     */
    private val mAdapter: MultiTypeBindableAdapter<Variant.Map>
    /**
     * Called every time whenSnapToBottom runs, even when the bottom state has not changed.
     */
    private var mSnapToBottomListener: ISnapToBottom? = null
    /**
     * The view pressed for the menu that is open; set in onLongClick, cleared on dismiss, and read
     * by update type 1 to tell whether a recalled message is the one whose menu is showing.
     */
    private var lastLongClicked: View? = null
    private var mChatMessageMenu: ChatMessageMenu? = null
    /**
     * Set by a long press so that the next ACTION_UP is taken by the list instead of reaching the
     * row; cleared by the next ACTION_DOWN.
     */
    private var interceptLongClickTouchEvent: Boolean = false
    private var isRevokeEnabled: Boolean = false
    /**
     * Row index last chosen as a scroll target; set to -1 at the start of each update and set by
     * scrollToBottom, or by update type 2 when the list was empty.
     */
    private var mPosition = -1

    /**
     * Whether the last row is taken to be fully visible; it starts true, so the first appended
     * messages make the list follow the bottom.
     */
    private var mInBottom = true
    /**
     * False while the user drags; scrollToBottom does nothing then, so new messages do not pull
     * the list from under a finger.
     */
    private var mIsCanScroll = true

    /**
     * Last bottom state reported to the chatting listener; set equal to mInBottom after each
     * report, so repeated calls with the same state send nothing.
     */
    private var mPreInBottom = true
    /**
     * First visible position stored by isInBottom; the layout listener scrolls back to it when the
     * view's bottom edge moves down.
     */
    private var mLastFirstItem = 1

    private var onChattingListener: OnChattingListener? = null

    /**
     * Set after a file row click; in the code shown it is only written to the log in update type
     * 4.
     */
    private var mIsClickFromChatTypeFile = false
    private var mIsKeepLastScrollPosition = false

    /**
     * Text copied by the copy menu item; filled in onMenuItemDataUpdate just before the menu
     * shows.
     */
    private var mLastLongClickContent = ""

    /**
     * Returns the adapter's data on each read, so it reflects every update made through
     * notifyMessageSetChanged.
     */
    val mMsgList: List<Variant.Map>
        get() = mAdapter.data

    fun setRevokeEnabled(enable: Boolean) {
        isRevokeEnabled = enable
    }

    init {
        layoutManager = LinearLayoutManager(context)
        // With no item animator, inserts, replacements and deletions show without animation.
        itemAnimator = null
        mAdapter = object : MultiTypeBindableAdapter<Variant.Map>() {
            // Every item is expected to carry "layout_type"; its int picks the holder below, and
            // values other than 2, 3, 4, 6, 7 and 8 fall back to UserViewHolder.
            override fun getItemViewType(position: Int): Int {
                val item = getItem(position)
                return item["layout_type"].asInt()
            }

            override fun createViewHolder(
                inflater: SimpleLayoutInflater,
                viewType: Int
            ): BindableViewHolder<Variant.Map> {
                return when (viewType) {
                    // open app
                    7 -> {
                        // The click listener checks the tag again, so only a row whose item still
                        // has layout_type 7 reaches clickOpenApp; any other TagInfo is logged as
                        // an error. The click is tracked whether or not the tag is a TagInfo.
                        OpenAppViewHolder(
                            inflater.inflate(R.layout.wm_in_meeting_open_app_item),
                            this@InMeetingChatListView,
                            this@InMeetingChatListView,
                            OnClickListener { view ->
                                if (view.tag is TagInfo) {
                                    val tagInfo = view.tag as TagInfo
                                    val item = tagInfo.item
                                    if (item.has("layout_type") && item.getInt("layout_type") == 7) {
                                        onChattingListener?.clickOpenApp(item)
                                    } else {
                                        LoggerHolder.log(
                                            1, LogTag.DEFAULT.name,
                                            "chat_type error , is not ChatElemBizTypeOpenApp",
                                            null, "unknown_file", "unknown_method", 0
                                        )
                                    }
                                }
                                ClickTracker.trackViewOnClick(view)
                            }
                        )
                    }
                    // file
                    8 -> {
                        // Same check as the open-app row but for layout_type 8: a match asks the
                        // listener to open the file's target page and records that the click came
                        // from a file row.
                        FileViewHolder(
                            inflater.inflate(R.layout.wm_in_meeting_file_item),
                            this@InMeetingChatListView,
                            object : OnClickListener {
                                override fun onClick(view: View) {
                                    if (view.tag is TagInfo) {
                                        val tagInfo = view.tag as TagInfo
                                        val item = tagInfo.item
                                        if (item.has("layout_type") && item.getInt("layout_type") == 8) {
                                            onChattingListener?.jump2TargetPageByState(item)
                                            mIsClickFromChatTypeFile = true
                                        } else {
                                            LoggerHolder.log(
                                                1, LogTag.DEFAULT.name,
                                                "chat_type error , is not ChatElemLayoutTypeFile",
                                                null, "unknown_file", "unknown_method", 0
                                            )
                                        }
                                    }
                                    ClickTracker.trackViewOnClick(view)
                                }
                            }
                        )
                    }
                    // meeting notice
                    6 -> {
                        // Any click on a notice row opens the meeting notice; the row's tag is not
                        // read.
                        NoticeViewHolder(
                            inflater.inflate(R.layout.wm_in_meeting_notice_item),
                            this@InMeetingChatListView,
                            OnClickListener { view ->
                                onChattingListener?.openMeetingNotice()
                                ClickTracker.trackViewOnClick(view)
                            }
                        )
                    }
                    // image
                    4 -> {
                        // The image holder reports a selection together with whether its image
                        // loaded: a loaded image opens the preview, a failed one asks the listener
                        // to download the thumbnail again, passing its url, id, message id and
                        // download_type "thumb".
                        ImageViewHolder(
                            context, inflater.inflate(R.layout.wm_in_meeting_image_item),
                            this@InMeetingChatListView, this@InMeetingChatListView
                        ).apply {
                            setOnSelectListener(object : ISelectListener {
                                override fun onSelect(imageInfo: ImageInfo, loadSucc: Boolean) {
                                    if (loadSucc) {
                                        startImagePreview(imageInfo)
                                    } else {
                                        onChattingListener?.refreshImage(Variant.ofMap("url" to imageInfo.thumbUrl, "uuid" to imageInfo.thumbId, "msgId" to imageInfo.msgId, "download_type" to "thumb"))
                                    }
                                }
                            })
                        }
                    }
                    // red packet
                    2 -> {
                        // Red packet rows take only this view as a listener; onClick's branch for
                        // views without a TagInfo opens red packet screens for msg_type 3 and 4.
                        RedPacketViewHolder(
                            inflater.inflate(R.layout.wm_in_meeting_bonus_item), this@InMeetingChatListView
                        )
                    }
                    // red packet recipient
                    3 -> {
                        RedPacketRecipientViewHolder(
                            inflater.inflate(R.layout.wm_in_meeting_bonus_msg_item), this@InMeetingChatListView
                        )
                    }
                    else ->
                        UserViewHolder(
                            inflater.inflate(R.layout.wm_in_meeting_message_item),
                            this@InMeetingChatListView,
                            this@InMeetingChatListView
                        )
                }
            }
        }

        this.adapter = mAdapter

        // Keeps the visible messages in place when the view's bottom edge moves. The first layout
        // (oldBottom 0) and unchanged bottoms are ignored, and the check is posted so it runs
        // after the layout pass.
        addOnLayoutChangeListener(
            View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (oldBottom == 0 || oldBottom == bottom) return@OnLayoutChangeListener
                post {
                    val dis = oldBottom - bottom
                    // Moves of 100 px or less are left alone. A shrink such as bottom 1800 to 1200
                    // gives dis 600 and scrolls the content up 600 px, so rows near the bottom
                    // stay in view; a growth gives a negative dis and jumps back to
                    // mLastFirstItem.
                    if (abs(dis) > 100) {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name,
                            "lastf = $mLastFirstItem   bottom = $bottom   oldbottom = $oldBottom",
                            null, "unknown_file", "unknown_method", 0
                        )
                        if (dis < 0) {
                            scrollToPosition(mLastFirstItem)
                        } else {
                            scrollBy(0, dis)
                        }
                    }
                }
            }
        )


        // When scrolling stops, scrolling is allowed again and the bottom state is recomputed and
        // reported; a drag blocks scrollToBottom until the list is idle. The settling state
        // changes nothing here.
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    SCROLL_STATE_IDLE -> {
                        mIsCanScroll = true
                        if (isInBottom()) {
                            whenSnapToBottom()
                        } else {
                            whenNotSnapToBottom()
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        mIsCanScroll = false
                    }
                }
            }

        })
    }

    /**
     * Callers reach this only after mInBottom became true (idle at the bottom, or scrollToBottom).
     * The snap listener hears every call, while the chatting listener gets is_snap_bottom true
     * only on a change.
     */
    fun whenSnapToBottom() {
        mSnapToBottomListener?.onSnapToBottom()
        if (mPreInBottom != mInBottom) {
            val map = Variant.newMap()
            map.set("is_snap_bottom", true)
            onChattingListener?.snapToBottom(map)
            mPreInBottom = mInBottom
        }
    }

    /**
     * Callers reach this after mInBottom became false (idle away from the bottom, or opening an
     * image preview); is_snap_bottom false is sent once per change.
     */
    fun whenNotSnapToBottom() {
        if (mPreInBottom != mInBottom) {
            val map = Variant.newMap()
            map.set("is_snap_bottom", false)
            onChattingListener?.snapToBottom(map)
            mPreInBottom = mInBottom
        }
    }

    /**
     * Recomputes and stores both the first visible row and whether the last adapter row is
     * completely visible. With 20 items and row 19 completely visible it gives true; a partly cut
     * last row gives false. On an empty list the position is NO_POSITION (-1) and itemCount - 1 is
     * also -1, so it reports true.
     */
    fun isInBottom(): Boolean {
        val layoutManager = (layoutManager as LinearLayoutManager)
        val find = layoutManager.findFirstVisibleItemPosition()
        mLastFirstItem = find

        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        mInBottom = last == layoutManager.itemCount - 1
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "isInBottom  mInBottom = $mInBottom",
            null, "unknown_file", "unknown_method", 0
        )
        return mInBottom
    }

    /**
     * Marks the list as away from the bottom and reports that before starting the preview activity
     * with the image info and "situation" 1 as extras.
     */
    private fun startImagePreview(imageInfo: ImageInfo) {
        onChattingListener?.clickPreviewImage()
        mInBottom = false
        whenNotSnapToBottom()
        val intent = Intent(context, ChattingImagePreviewActivity::class.java)
        intent.putExtra("imageInfo", imageInfo)
        intent.putExtra("situation", 1)
        context.startActivity(intent)
    }

    /**
     * Reads msg_list and update_type and passes each message through copy() into elems. Update
     * types: 0 appends, 1 replaces a recalled message, 2 inserts with the adapter's second
     * argument true and then scrolls, 3 replaces everything, 4 updates or removes one sent
     * message, 5 deletes; other values do nothing.
     */
    fun notifyMessageSetChanged(data: Variant.Map) {
        val msgList = data["msg_list"].asList()
        val updateType = data.getInt("update_type")
        val elems = ArrayList<Variant.Map>()
        for (i in 0 until msgList.size()) {
            elems.add(msgList[i].asMap().copy())
        }

        // Cleared so type 2 does not reuse a scroll target left by an earlier update.
        mPosition = -1
        var pos: Int
        when (updateType) {
            0 -> {
                // append
                mAdapter.notifyItemRangeInserted(elems, false)
                // Scrolls only when the list was already at the bottom, so a reader looking at
                // older messages stays where they are.
                scrollToBottomIfInBottom()
            }
            1 -> {

                // Type 1 ignores elems: it finds the first row whose msg_id equals recalled_msg_id
                // and puts a copy of new_message in its place. When no row matches, nothing
                // changes.
                for ((index, item) in mAdapter.data.withIndex()) {
                    if (item.has("msg_id")
                        && data.has("recalled_msg_id")
                        && data.getString("recalled_msg_id") == item.getString("msg_id")
                    ) {
                        val new = data["new_message"].asMap()

                        // The selected id comes from the long-pressed view's tag; with no long
                        // press it is empty and the menu check is skipped.
                        val info = lastLongClicked?.tag as? TagInfo
                        val selectedMsgID = info?.mMsgID ?: ""
                        val isContainsSelf = selectedMsgID.isEmpty()

                        var isSameMessage = false
                        if (!isContainsSelf) {

                            if (mChatMessageMenu != null) {
                                if (mChatMessageMenu!!.isShowing()) {
                                    if (item.getString("msg_id") == selectedMsgID) {
                                        isSameMessage = true
                                    }
                                }
                            }
                        }

                        pos = index
                        // An open menu for the recalled message is closed before the row is
                        // replaced, so it does not act on the old message.
                        if (isSameMessage) {
                            mChatMessageMenu!!.dismiss()
                        }
                        mAdapter.notifyDataSetItemReplaced(pos, new.copy())
                        break
                    }
                }
            }
            2 -> {
                // Read before inserting, because after the insert the count no longer shows
                // whether the list started empty.
                val isEmptyList = mAdapter.itemCount == 0
                mAdapter.notifyItemRangeInserted(elems, true)
                // With anchor_msg_id the list scrolls to that message; without it, only a list
                // that was empty jumps to its last row, e.g. 15 messages into an empty list give
                // mPosition 14. A non-empty list keeps mPosition -1 and does not scroll.
                if (data.has("anchor_msg_id")) {
                    val msgId = data.getInt("anchor_msg_id")
                    scrollToMsgIdPosition(msgId)
                } else {
                    if (isEmptyList) {
                        mPosition = mAdapter.itemCount - 1
                    }

                    if (mPosition >= 0) {
                        scrollToPosition(mPosition)
                    }
                }
            }
            3 -> {
                // Type 3 replaces all rows and scrolls to the bottom unless the user is dragging.
                mAdapter.notifyDataSetChanged(elems)
                scrollToBottom()
            }
            4 -> {
                // Type 4 uses only the first element. Its msg_id finds the first matching row;
                // message_status 7 (isSendMsgFail) removes that row, any other status replaces it
                // with the new element.
                var msgID: String? = null
                var isSendMsgFail = false
                if (elems.size > 0) {
                    val newElem = elems[0]
                    if (newElem.has("msg_id")) {
                        msgID = newElem["msg_id"].asString()
                        if (newElem.getInt("message_status") == 7) {
                            isSendMsgFail = true
                        }
                    }
                }

                pos = -1
                val itemCount = mAdapter.getItemCount()
                if (itemCount > 0) {
                    for (index in 0 until itemCount) {
                        val keyItem = mAdapter.getItem(index)
                        // When the element has no msg_id, msgID stays null and never equals a
                        // row's id, so no row changes; the list still follows the bottom if it was
                        // there.
                        if (keyItem.has("msg_id") && msgID == keyItem["msg_id"].asString()) {
                            pos = index
                            break
                        }
                    }
                }

                if (pos != -1 && elems.size > 0) {
                    if (isSendMsgFail) {
                        mAdapter.notifyDataSetItemDeleted(pos)
                    } else {
                        val newElem = elems[0]
                        mAdapter.notifyDataSetItemReplaced(pos, newElem)
                    }
                }
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "update_type:update isClickFromChatTypeFile:$mIsClickFromChatTypeFile ,isKeepLastScrollPosition:$mIsKeepLastScrollPosition",
                    null, "unknown_file", "unknown_method", 0
                )

                scrollToBottomIfInBottom()
            }
            // Update type 5 collects rows to delete: each row whose "msg_id" matches a removed
            // element. It also collects the row before a matched row when that row has no usable
            // "msg_id" and "msg_type" 1, and when the matched row is the last one, or the row
            // after it also has no id and type 1.
            5 -> {
                val msgIdList: MutableList<Variant.Map> = mutableListOf()
                for (i in elems.indices) {
                    val map = elems[i]
                    // The row count is read again for each element, as earlier deletions shorten
                    // the list.
                    val item = mAdapter.itemCount
                    if (item > 0) {
                        for (index in 0 until item) {
                            val keyItem = mAdapter.getItem(index)
                            val matched = keyItem.has("msg_id") && keyItem.getString("msg_id") == map.getString("msg_id")
                            if (matched) {
                                msgIdList.add(keyItem)
                            }
                            // Example: rows [A no id type 1, X id 5, B no id type 1] with id 5
                            // removed give X and, because both neighbours qualify, A as well. The
                            // string "null" counts as a missing id.
                            if (index - 1 >= 0 && matched) {
                                val item = mAdapter.getItem(index - 1)
                                if (!item.has("msg_id") || item.getString("msg_id") == "null") {
                                    if (item.getInt("msg_type") == 1) {
                                        if (index == mAdapter.itemCount - 1) {
                                            msgIdList.add(item)
                                        } else if (index < mAdapter.itemCount - 1) {
                                            val nextItem = mAdapter.getItem(index + 1)
                                            if (!nextItem.has("msg_id") || nextItem.getString("msg_id") == "null") {
                                                if (nextItem.getInt("msg_type") == 1) {
                                                    msgIdList.add(item)
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }

                    if (msgIdList.size > 0) {
                        mAdapter.notifyItemRangeDeleted(msgIdList)
                    }
                }
            }
        }
    }

    /**
     * Does nothing during a drag. Otherwise smooth-scrolls to the last row when there is one (30
     * rows scroll to 29), then sets mInBottom even for an empty list and reports the bottom state.
     */
    fun scrollToBottom() {
        if (!mIsCanScroll) {
            return
        }
        val itemCount = mAdapter.itemCount
        mPosition = itemCount - 1

        if (mPosition >= 0) {
            smoothScrollToPosition(mPosition)
        }

        mInBottom = true
        whenSnapToBottom()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "scrollToBottom mInBottom = $mInBottom",
            null, "unknown_file", "unknown_method", 0
        )
    }

    /**
     * Finds the first msg_type 3 row with the same ticket, writes is_available and status_hint
     * into that stored row map and redraws only that row; no match leaves the list unchanged.
     */
    fun notifySingleRedPacketChanged(item: Variant.Map) {
        for ((index, map) in mAdapter.data.withIndex()) {
            if (map.has("ticket")
                && map.getString("ticket") == item.getString("ticket")
                && map.getInt("msg_type") == 3
            ) {
                map.set("is_available", item["is_available"])
                map.set("status_hint", item["status_hint"])
                mAdapter.notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * Only the first row whose msg_id matches and that has sub_type gets the new progress; a
     * matching row without sub_type is skipped. The list then keeps following the bottom if it was
     * there.
     */
    fun notifyImageSendProgressChanged(data: Variant.Map) {
        for ((index, map) in mAdapter.data.withIndex()) {
            if (map.has("msg_id") &&
                map.getString("msg_id") == data.getString("msg_id") &&
                map.has("sub_type")
            ) {
                map.set("progress", data["progress"])
                mAdapter.notifyItemChanged(index)
                scrollToBottomIfInBottom()
                break
            }
        }
    }

    /**
     * Uses the stored mInBottom without recomputing it; that value changes in isInBottom,
     * scrollToBottom and startImagePreview.
     */
    private fun scrollToBottomIfInBottom() {
        if (mInBottom) {
            scrollToBottom()
        }
    }

    /**
     * Ids are stored as strings, so empty ids and the string "null" are skipped before parsing;
     * the first row whose parsed id equals msgId is smoothly scrolled to, and no match leaves the
     * list where it is.
     */
    fun scrollToMsgIdPosition(msgId: Int) {
        for ((index, item) in mAdapter.data.withIndex()) {
            if (item.has("msg_id")) {
                val toInt = item.getString("msg_id")
                if (toInt.isNotEmpty() && "null" != toInt) {
                    if (toInt.toInt() == msgId) {
                        smoothScrollToPosition(index)
                        break
                    }
                }
            }
        }
    }

    fun setSnapToBottomListener(listener: ISnapToBottom) {
        mSnapToBottomListener = listener
    }

    /**
     * Tag that row holders attach to their views. The list reads item, mMsgID and hasSubType
     * directly, and passes the whole object to ChatMessageMenu on a long press.
     */
    class TagInfo(
        val item: Variant.Map,
        val mSelf: Boolean,
        val mMsgID: String,
        val mMsgType: Int,
        val mMsgState: Int,
        val hasSubType: Boolean = false
    )

    /**
     * Always returns true, so a long press is consumed, and both branches set
     * interceptLongClickTouchEvent. For a tagged row it builds a new menu, wires its callbacks,
     * hands the tag to onChatMessageLongPress, watches the row for detaching and marks it
     * selected.
     */
    override fun onLongClick(clickView: View?): Boolean {
        if (clickView != null && clickView.tag is TagInfo) {
            val info = clickView.tag as TagInfo
            lastLongClicked = clickView
            // Declared before the dismiss callback that removes it and assigned later; the
            // callback reads the variable when it runs, so it sees the assigned watcher.
            var rowAttachListener: View.OnAttachStateChangeListener? = null

            mChatMessageMenu = ChatMessageMenu(context, 1)
            mChatMessageMenu!!.setChatMenuListCallback(object : ChatMessageMenuListView.Callback {
                // Menu item type 2 is the copy item and copies the text gathered in
                // onMenuItemDataUpdate; any item click then closes the menu.
                override fun onMenuItemClick(data: Variant.Map) {
                    // copy menu item
                    if (data.getInt("type") == 2) {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name,
                            "kMenuItemTypeCopy mLastLongClickContent: $mLastLongClickContent",
                            null, "unknown_file", "unknown_method", 0
                        )
                        ClipboardUtil.copyTextToClipboard(context, "Label", mLastLongClickContent)
                    }
                    if (mChatMessageMenu!!.isShowing()) {
                        mChatMessageMenu?.dismiss()
                    }
                }

                // Called with the menu items before showing: a TextView target gives its own text,
                // a layout_type 6 row gives the rich text parsed from msg_content, and otherwise
                // the previous text is kept. Does nothing once the pressed view was cleared.
                override fun onMenuItemDataUpdate(items: Variant.List) {
                    val target = lastLongClicked ?: return
                    if (target is TextView) {
                        mLastLongClickContent = target.text.toString()
                    } else if (target.tag is TagInfo) {
                        val info = target.tag as TagInfo
                        if (info.item.has("layout_type") && 6 == info.item.getInt("layout_type")) {
                            val content = info.item["msg_content"].asList()
                            mLastLongClickContent = ChatRecordListView.parseRichText(content).toString()

                        }
                    }

                    mChatMessageMenu?.show(target, items)
                }
            })
            mChatMessageMenu?.setChatMessageMenuListener(object :
                ChatMessageMenu.ChatMessageMenuListener {
                // Undoes the long-press state: removes the row watcher, clears the row's selection
                // and forgets the pressed view.
                override fun onMenuDismiss() {
                    rowAttachListener?.let { clickView.removeOnAttachStateChangeListener(it) }
                    lastLongClicked?.let { selectChild(it, false) }
                    lastLongClicked = null
                }
            })

            mChatMessageMenu?.onChatMessageLongPress(info)

            if (lastLongClicked != null) {
                rowAttachListener = object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {

                    }

                    // When the pressed row leaves the window while the menu is open, the watcher
                    // removes itself and closes the menu, so the menu does not stay up for a row
                    // that is gone.
                    override fun onViewDetachedFromWindow(v: View) {
                        v.removeOnAttachStateChangeListener(this)
                        if (mChatMessageMenu!!.isShowing()) {
                            mChatMessageMenu?.dismiss()
                        }
                    }
                }
                lastLongClicked!!.addOnAttachStateChangeListener(rowAttachListener!!)
            }

            selectChild(clickView, true)
            interceptLongClickTouchEvent = true

            return true
        }

        interceptLongClickTouchEvent = true
        return true
    }

    /**
     * Climbs parents from the pressed view to this list's direct child and sets selection on its
     * holder, which must be an ImBinadableViewHolder. If a null or non-View parent comes first,
     * nothing is selected.
     */
    private fun selectChild(child: View, select: Boolean) {
        var view = child
        // walk up to the direct child of this list
        while (true) {
            if (view.parent == this) break
            val p = view.parent
            view = if (p == null || p !is View) return else p
        }

        val holder = getChildViewHolder(view)
        val viewHolder = holder as ImBinadableViewHolder

        viewHolder.setSelected(select)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Any open menu is closed when the configuration changes.
        mChatMessageMenu?.dismiss()
    }

    /**
     * After a long press the list takes the ACTION_UP, so the row does not also get a click; the
     * flag stays set until the next ACTION_DOWN clears it. Other events follow RecyclerView's
     * default handling.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP && interceptLongClickTouchEvent) {
            return true
        }
        if (ev.action == MotionEvent.ACTION_DOWN) {
            interceptLongClickTouchEvent = false
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * A tagged view's click is a resend request: message_type is "4" for rows with a sub type, "7"
     * for layout_type 7 rows, otherwise "0". Any other view's tag is read as an Int row position,
     * -1 when absent; an in-range row with msg_type 3 opens the red packet card and 4 the
     * recipient list.
     */
    override fun onClick(v: View?) {
        if (v?.tag is TagInfo) {
            val info = v.tag as TagInfo
            var type = "0"
            if (info.hasSubType) {
                type = "4"
            } else if (info.item.has("layout_type") && info.item.getInt("layout_type") == 7) {
                type = "7"
            }
            onChattingListener?.reSendMsg(Variant.ofMap("msg_id" to info.mMsgID, "message_type" to type))
        } else {
            val pos = (v?.tag ?: -1) as Int
            LoggerHolder.log(7, LogTag.DEFAULT.name, "pos is $pos", null, "unknown_file", "unknown_method", 0)
            if (pos > -1 && pos < mAdapter.itemCount) {
                val selectedItem = mAdapter.getItem(pos)
                LoggerHolder.log(
                    7, LogTag.DEFAULT.name, "msg_type is ${selectedItem["msg_type"]}",
                    null, "unknown_file", "unknown_method", 0
                )
                when (selectedItem["msg_type"].asInt()) {
                    3 -> onChattingListener?.openRedPacketsCard(selectedItem)
                    4 -> onChattingListener?.openRedPacketsRecipient(selectedItem)
                }
            }
        }
        // Every click is tracked, whichever branch ran.
        ClickTracker.trackViewOnClick(v)
    }

    fun setOnChattingListener(listener: OnChattingListener) {
        onChattingListener = listener
    }

    fun keepLastScrollPosition() {
        mIsKeepLastScrollPosition = true
    }


}
