/*
 * Keys used by SendInvitationView: string names are read from its initial data map, and integer
 * ids name its bound view-model properties.
 */
package com.tencent.wemeet.sdk.meeting.call.view

internal const val KEY_STATUS_TEXT = "status_text"
internal const val KEY_SENDER_STATUS_TEXT = 260800
internal const val KEY_RESPONSE_TEXT = 260802
internal const val KEY_ACTION_TEXT = "action_text"
internal const val KEY_CANCEL_TEXT = 260801
internal const val KEY_ACTION_ENABLE = "action_enable"
internal const val KEY_CANCEL_ENABLED = 260803
internal const val KEY_NICK_NAME = "nickname"
