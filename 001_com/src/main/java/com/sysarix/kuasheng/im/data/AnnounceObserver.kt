/*
 * Receives an announcement's changed text and its changed read state, each nullable.
 */
package com.sysarix.kuasheng.im.data

interface AnnounceObserver {
    fun onChanged(announceStr: String?)
    fun onReadChanged(announceStr: String?)
}
