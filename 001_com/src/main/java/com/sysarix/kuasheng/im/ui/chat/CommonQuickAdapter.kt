/*
 * List adapter over provider-based item types that lets outside code hook into item binding and
 * into attach and detach events. convert lets the base class bind the item, then passes the holder
 * to each registered convert listener. Attach and detach walk the window listener set with an
 * explicit iterator. A listener that returns true is removed right after it runs, which makes it a
 * one-shot subscription. clearListener empties both sets.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.log.KyLog

abstract class CommonQuickAdapter<T>(data: MutableList<T>) : BaseProviderMultiAdapter<T>(data) {

    /**
     * Being a set, adding the same listener twice registers it once.
     */
    private val onViewStateChangeToWindowListeners:
            MutableSet<OnViewStateChangeToWindowListener> = mutableSetOf()

    fun addOnViewStateChangeToWindowListener(onViewStateChangeToWindowListener: OnViewStateChangeToWindowListener){
        runCatching { onViewStateChangeToWindowListeners.add(onViewStateChangeToWindowListener) }
    }

    fun removeOnViewStateChangeToWindowListener(onViewStateChangeToWindowListener: OnViewStateChangeToWindowListener){
        runCatching {  onViewStateChangeToWindowListeners.remove(onViewStateChangeToWindowListener) }
    }

    private val onConvertViewListeners = mutableSetOf<OnConvertViewListener>()


    fun addOnConvertViewListener(onConvertViewListener: OnConvertViewListener){
        runCatching { onConvertViewListeners.add(onConvertViewListener) }
    }

    fun removeOnConvertViewListener(onConvertViewListener: OnConvertViewListener){
        runCatching { onConvertViewListeners.remove(onConvertViewListener) }
    }

    /**
     * Base binding runs first, so listeners see a holder whose views are already filled.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        super.convert(holder, item)
        onConvertViewListeners.forEach {
            it.convert(holder)
        }
    }

    fun clearListener(){
        runCatching {
            onConvertViewListeners.clear()
            onViewStateChangeToWindowListeners.clear()
        }.onFailure {
            KyLog.e("clearListener Error ${it.message}")
        }

    }


    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Removing through the iterator lets listeners drop out during the walk. Calling remove on
        // the set inside a forEach would throw ConcurrentModificationException.
        onViewStateChangeToWindowListeners.iterator()
            .apply {
                while (hasNext()){
                    val item = next()
                    if (item.onViewAttachedToWindow(holder)){
                        remove()
                    }
                }
            }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Same walk as on attach: a true result removes that listener, so it won't hear later
        // attach or detach events.
        onViewStateChangeToWindowListeners.iterator()
            .apply {
                while (hasNext()){
                    val item = next()
                    if (item.onViewDetachedFromWindow(holder)){
                        remove()
                    }
                }
            }
    }

    /**
     * Return true from either method to unregister the listener after that call.
     */
    interface OnViewStateChangeToWindowListener{
        fun onViewAttachedToWindow(holder: BaseViewHolder):Boolean

        fun onViewDetachedFromWindow(holder: BaseViewHolder):Boolean
    }

    interface OnConvertViewListener{
        fun convert(holder: BaseViewHolder)
    }

}
