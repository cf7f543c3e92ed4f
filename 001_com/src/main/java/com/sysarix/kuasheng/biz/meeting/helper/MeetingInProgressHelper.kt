/*
 * Caches the current meetings and notifies registered callbacks with a summary. update refetches
 * from MeetingRepository at most every five minutes unless forced, replaces meetingList on
 * success, and passes each observer the count and the first meeting's topic; observe adds or
 * removes callbacks by instance.
 */
package com.sysarix.kuasheng.biz.meeting.helper

import com.sysarix.kuasheng.biz.meeting.api.MeetingRepository
import com.sysarix.kuasheng.biz.meeting.bean.MeetingInfo
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MeetingInProgressHelper {

    private var lastMeetingTipsRequestTime = 0L
    val meetingList = mutableListOf<MeetingInfo>()
    fun update(isForce: Boolean) {

        if (isForce || System.currentTimeMillis() - lastMeetingTipsRequestTime > 1000 * 60 * 5) {
            // Stamped before the fetch, so even a failing request suppresses unforced calls for
            // the next 300000 ms.
            lastMeetingTipsRequestTime = System.currentTimeMillis()
            CoroutineScope(Dispatchers.Main).launch {
                val data = MeetingRepository.getMeetingCurrent()
                if (data.success) {
                    meetingList.clear()
                    // A null data list empties the cache and reports size 0 with a null topic.
                    meetingList.addAll(data.data ?: mutableListOf())
                    val size = meetingList.size
                    val first = meetingList.firstOrNull()
                    val msg = first?.topicName
                    observers.forEach {
                        it.invoke(size to msg)
                    }
                }
            }
        }
    }

    private val observers = Collections.synchronizedSet(mutableSetOf<(value: Pair<Int, String?>) -> Unit>())
    fun observe(isRegister: Boolean, observer: (value: Pair<Int, String?>) -> Unit) {
        if (isRegister) {
            observers.add(observer)
        } else {
            observers.remove(observer)
        }
    }

}
