/*
 * Wraps the clock record database for callers: reads run on the IO dispatcher and come back as a
 * flow, while inserts and deletes are launched there and the call returns at once.
 */
package com.sysarix.kuasheng.biz.debugtool.db

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class ClockManager {
    companion object {
        /**
         * Read and written only through synchronized accessors.
         */
        @Volatile
        @set:Synchronized
        @get:Synchronized
        var dbName: String = "ks_clock_record.db"

        @JvmStatic
        fun getClockList(): Flow<List<ClockBean>> {
            // Emits one snapshot of the list; awaitClose keeps the flow open until the collector
            // cancels, as callbackFlow requires.
            return callbackFlow {
                CoroutineScope(Dispatchers.IO).launch {
                    val clockList = ClockDatabase.getClockDatabase().clockDao().getClockList()
                    trySend(clockList)
                }
                awaitClose { }
            }
        }

        @JvmStatic
        fun insertClock(clockBean: ClockBean) {
            // The caller gets no signal when the insert finishes or fails.
            CoroutineScope(Dispatchers.IO).launch {
                ClockDatabase.getClockDatabase().clockDao().insertClock(clockBean)
            }
        }

        @JvmStatic
        fun deleteClock(clockBean: ClockBean) {
            CoroutineScope(Dispatchers.IO).launch {
                ClockDatabase.getClockDatabase().clockDao().deleteClock(clockBean)
            }
        }
    }
}
