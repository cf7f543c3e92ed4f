/*
 * Keeps an integer search state that changes only along a fixed table of allowed transitions, and
 * reports each accepted change through onStateChanged. Lifecycle calls move it between detached
 * (-1) and attached (0). Focus steps through enter and ready, keyword edits and list counts move
 * among the in-search states, and cancel, back or invisibility ask for leave. Every request goes
 * through changeState, which refuses illegal moves, moves to the current state, and calls made
 * from inside onStateChanged. Save stores the state and keyword; restore replays them through the
 * same transitions and needs attachment first.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle
import android.util.Log

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

//搜索状态帮助类，只允许合法的状态转移
abstract class SearchStateHelper : IBackPressHandler {
    companion object {
        const val STATE_ENTER = 2//主页面进入搜索状态
        const val STATE_READY = 3//准备好输入状态
        const val STATE_RESULT_NONE = 4//进入搜索无结果
        const val STATE_RESULT_FOUND = 5//进入搜索有结果
        const val STATE_LEAVE = 6//退出搜索状态
        private const val STATE_ATTACH = 0
        private const val STATE_DETACH = -1
        private const val STATE_PENDING = 1//其他输入状态
        private const val KEY_STATE = "search_helper_state"
        private const val KEY_KEYWORD = "search_helper_keyword"
    }

    /**
     * Starts detached, and detached accepts only attach, so onViewModelAttached must come before
     * any other call.
     */
    private var state = STATE_DETACH
    private var changing = false//状态是否正在变化，防止在回调中重入

    /**
     * 检查当前状态能否转移到目标状态
     */
    private fun canChangeState(newState: Int): Boolean {
        Log.i(
            "UserListMemberView",
            "canChangeState changing:$changing  state:$state  newState:$newState"
        )
        if (changing) return false

        // Example: from found (5), a request for pending (1) or leave (6) passes, but from enter
        // (2) only ready (3) passes, so a list count arriving right after enter is refused.
        val canChange = when (state) {
            STATE_DETACH -> newState == STATE_ATTACH
            STATE_ATTACH -> newState == STATE_ENTER || newState == STATE_LEAVE || newState == STATE_DETACH
            STATE_ENTER -> newState == STATE_READY
            STATE_LEAVE -> newState == STATE_ENTER || newState == STATE_DETACH
            else -> ((state == STATE_PENDING
                    || state == STATE_READY
                    || state == STATE_RESULT_NONE
                    || state == STATE_RESULT_FOUND)
                    && (newState == STATE_READY
                    || newState == STATE_PENDING
                    || newState == STATE_RESULT_NONE
                    || newState == STATE_RESULT_FOUND
                    || newState == STATE_DETACH
                    || newState == STATE_LEAVE))
        }

        // Requests for the current state are refused even when the table allows them, such as
        // ready to ready, so the callback never fires twice for one state.
        return state != newState && canChange
    }

    private fun changeState(newState: Int): Boolean {
        return if (canChangeState(newState)) {
            // The flag makes changeState calls made from onStateChanged return false instead of
            // overwriting the state in the middle of the callback.
            changing = true
            state = newState
            onStateChanged(state)
            changing = false
            true
        } else {
            false
        }
    }

    val isLeave: Boolean get() = state == STATE_LEAVE

    fun onViewModelAttached() {
        changeState(STATE_ATTACH)
    }

    fun onViewModelDetached() {
        changeState(STATE_DETACH)
    }

    //进入搜索状态
    fun onSearchInputFocused() {
        // Focus counts only from attached or leave; enter is followed at once by ready, so the
        // callback sees both steps in order.
        if (state == STATE_ATTACH || state == STATE_LEAVE) {
            changeState(STATE_ENTER)
            changeState(STATE_READY)
        }
    }

    //重置为其他输入状态
    fun searchKeyNullReset() {
        changeState(STATE_PENDING)
    }

    //搜索框输入变化
    fun onSearchInputChanged(keyword: String?) {
        // A non-negative state means attached. An empty keyword goes to ready in main search and
        // to found otherwise. Any text goes to pending until onUserListCountChanged reports a
        // count. The search runs before the transition and runs even if the transition is refused.
        if (state >= 0) {
            //当输入的是空字符串，判断当前是否在主搜索中
            val state = if (keyword.isNullOrEmpty()) {
                if (isInMainSearch()) STATE_READY
                else STATE_RESULT_FOUND
            } else STATE_PENDING
            doSearchUsers(keyword)
            changeState(state)
        }
    }

    //列表结果
    fun onUserListCountChanged(count: Int) {
        Log.i(
            "UserListMemberView",
            "onUserListCountChanged count:$count  state:$state"
        )
        // Example: count 0 gives no-result (4) and count 3 gives found (5); both are refused from
        // attached or enter.
        changeState(if (count > 0) STATE_RESULT_FOUND else STATE_RESULT_NONE)
    }

    //取消键
    fun onSearchCancelled() {
        changeState(STATE_LEAVE)
    }

    //页面不可见时退出搜索
    fun onFragmentInvisible() {
        changeState(STATE_LEAVE)
    }

    override fun onBackPressed(): Boolean {
        // Returns whether leave was accepted: true from attached or any in-search state, false
        // from detached, enter, leave itself or inside a callback.
        return changeState(STATE_LEAVE)
    }

    fun onSaveInstanceState(bundle: Bundle) {
        bundle.putInt(KEY_STATE, state)
        bundle.putString(KEY_KEYWORD, doGetKeyword())
    }

    fun onRestoreInstanceState(bundle: Bundle) {
        // If the helper is not attached, restore logs and ignores the Bundle.
        if (state <= STATE_DETACH) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "vm is not attached while restoring search state",
                null, "unknown_file", "unknown_method", 0
            )
            return
        }
        val state = bundle.getInt(KEY_STATE, STATE_DETACH)
        val keyword = bundle.getString(KEY_KEYWORD)
        when (state) {
            // Saved in-search states are rebuilt by replaying enter, ready and the keyword edit,
            // which also reruns the search.
            STATE_PENDING, STATE_READY, STATE_RESULT_NONE, STATE_RESULT_FOUND -> {
                changeState(STATE_ENTER)
                changeState(STATE_READY)
                onSearchInputChanged(keyword)
            }
            else -> {
                // Other saved states pass through leave first. A saved enter (2) ends on enter; a
                // saved attached or leave ends on leave, because leave-to-attached and
                // leave-to-leave are refused.
                changeState(STATE_LEAVE)
                changeState(state)
                doSearchUsers(keyword)
            }
        }
    }

    abstract fun onStateChanged(newState: Int)

    abstract fun doGetKeyword(): String?

    abstract fun doSearchUsers(keyword: String?)

    abstract fun isInMainSearch(): Boolean

    abstract fun doRestoreKeyword(keyword: String?)
}
