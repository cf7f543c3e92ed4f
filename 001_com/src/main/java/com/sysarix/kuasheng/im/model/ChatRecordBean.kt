/*
 * Parcelable description of a set of messages from one session: a title, sender, session id and
 * type, summary lines and message ids. A data class's generated equals and hashCode treat Array
 * fields by reference, so both are overridden to work on content.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatRecordBean(
    val title: String,
    val sendId: Long,
    val sessionId: Long,
    val sessionType: Int,
    val summaryList: Array<String>,
    val messageIds: LongArray) : Parcelable {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        // A reference to the same object returns early, before any field comparison.
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as ChatRecordBean

        if (title != other.title) return false
        if (sendId != other.sendId) return false
        if (sessionId != other.sessionId) return false
        if (sessionType != other.sessionType) return false
        if (!summaryList.contentEquals(other.summaryList)) return false
        if (!messageIds.contentEquals(other.messageIds)) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with a multiplier of 31; content hashes keep it consistent with
        // equals.
        var result = title.hashCode()
        result = 31 * result + sendId.hashCode()
        result = 31 * result + sessionId.hashCode()
        // The Int field is added directly, because its hash is its own value.
        result = 31 * result + sessionType
        result = 31 * result + summaryList.contentHashCode()
        result = 31 * result + messageIds.contentHashCode()
        return result
    }
}
