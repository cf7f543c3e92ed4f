/*
 * Keeps an in-memory table of activity resource entries parsed from a JSON array string, keyed by
 * each entry's code. updateResourceInfo replaces the table, and getActResource looks up one entry.
 */
package com.sysarix.kuasheng.my.manager

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.sysarix.kuansheng.profile.net.res.ActResourceInfo

object ActResourceDataManager {

    /**
     * Stays null until updateResourceInfo runs, so lookups before that fall back to a default
     * entry.
     */
    private var mActResourceInfoMap : MutableMap<String, ActResourceInfo>? = null

    fun updateResourceInfo(actInfo : String){
        mActResourceInfoMap = convertActResourceData(actInfo)
    }

    /**
     * Builds a sorted map keyed by code. If two entries share a code, the later one wins. Null or
     * empty input yields an empty map.
     */
    fun convertActResourceData(actInfo : String?) : MutableMap<String, ActResourceInfo> {
        val actResourceInfoMap = sortedMapOf<String, ActResourceInfo>()
        if(!TextUtils.isEmpty(actInfo)){
            val actList = JSON.parseArray(actInfo, ActResourceInfo::class.java)
            if(actList.isNotEmpty()){
                actList.forEach {
                    actResourceInfoMap[it.code] = it
                }
            }
        }
        return actResourceInfoMap
    }

    fun clear(){
        // Does nothing if called before updateResourceInfo has set the map.
        mActResourceInfoMap?.clear()
    }



    fun getActResource(actCode : String) : ActResourceInfo {
        // Never returns null: a missing code, or no table yet, gives a fresh default instance.
        return mActResourceInfoMap?.getOrElse(actCode){ ActResourceInfo() } ?: ActResourceInfo()
    }



}
