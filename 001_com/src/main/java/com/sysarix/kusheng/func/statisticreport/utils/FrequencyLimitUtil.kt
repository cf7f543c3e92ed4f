/*
 * Throttles one call site: isFastGetHomeStatistic returns false and records the current time only
 * when more than dur ms have passed since the last accepted call, and reset clears that time so
 * the next call passes.
 */
package com.sysarix.kusheng.func.statisticreport.utils

object FrequencyLimitUtil{
    var isFastGetHomeStatisticLast : Long = 0
    fun isFastGetHomeStatistic(dur : Long): Boolean {
        var time = System.currentTimeMillis()
        return if(dur< time - this.isFastGetHomeStatisticLast){
            this.isFastGetHomeStatisticLast = time
            false
        }else{
            true
        }
    }
    fun resetGetHomeStatisticLastTime(){
        this.isFastGetHomeStatisticLast = 0
    }
}
