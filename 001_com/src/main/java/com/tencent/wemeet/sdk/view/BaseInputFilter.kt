/*
 * Base for text InputFilters keyed by a FilterType, so that a TextView gets at most one filter of
 * each type when filters are installed through addTo. addTo logs any duplicate, drops filters of
 * the same type and appends this one last.
 */
package com.tencent.wemeet.sdk.view

import android.text.InputFilter
import android.widget.TextView

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class BaseInputFilter : InputFilter {


   abstract val filterType : FilterType

    fun addTo(textView: TextView){

        /** check重复设置*/
        for ( filter in textView.filters ){
            if ( filter is BaseInputFilter && filter.filterType == filterType ){
                LoggerHolder.log(4, LogTag.DEFAULT.name, "duplicate $filterType inputFilter $filter in textView: ${textView.id} ", null, "unknown_file", "unknown_method", 0)
            }
        }


        // 清除 相同的inputFilter
        val filters = textView.filters.filter {
            if ( it is BaseInputFilter && it.filterType == filterType ){
                false
            }else
                true
        }.toTypedArray()


        // Android applies filters in array order, so this filter runs after the kept ones and sees
        // their output.
        textView.filters= filters+this
    }


    companion object{
        const val EMPTY_STRING=""
    }


    /**
     * 同一个TextView只需要一种类型的Filter
     */
    enum class FilterType {
        MaxLengthFilter,MaxCharFilter,MaxBytesFilter,EmojiFilter,ACSIICodeFilter
    }
}
