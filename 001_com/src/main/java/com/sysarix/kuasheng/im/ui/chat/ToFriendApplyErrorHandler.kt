package com.sysarix.kuasheng.im.ui.chat

/**
 * Error callback for the friend apply request; errors are ignored.
 *
 * @see MessageFragment.toFriendApply
 */
object ToFriendApplyErrorHandler : (Throwable) -> Unit {
    /**
     * Failures are swallowed, so a failed request leaves no trace.
     */
    override fun invoke(e: Throwable) {
    }
}
