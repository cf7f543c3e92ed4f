/*
 * Declares an empty class with no members or behavior.
 */
package com.sysarix.kuasheng.my.ui.msgnotify

class MsgNotifySoundEffect
