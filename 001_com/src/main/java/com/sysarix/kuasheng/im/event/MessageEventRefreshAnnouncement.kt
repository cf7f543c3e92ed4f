package com.sysarix.kuasheng.im.event

/**
 * EventBus event posted when a group announcement changed (pinned, read rule, edited or deleted),
 * so that screens showing announcements reload them.
 */
class MessageEventRefreshAnnouncement
