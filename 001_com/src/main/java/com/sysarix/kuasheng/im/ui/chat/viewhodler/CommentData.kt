package com.sysarix.kuasheng.im.ui.chat.viewhodler

import java.io.Serializable

/**
 * Where a message stands in a run of comments (replies) shown together: its index in the run,
 * how many the run holds, and who sent the message the run comments on.
 */
data class CommentData(val index: Int, val count: Int, val sendId: Long) : Serializable
