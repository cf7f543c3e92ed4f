/*
 * A load-more adapter for chat messages where one SearchMediaProvider draws the image and video
 * rows. The adapter picks each row's type and passes edit-mode changes to that provider.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.media

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.utils.getMsgType

class SearchMediaAdapter(data: MutableList<ImMessage>) :
    BaseProviderMultiAdapter<ImMessage>(data), LoadMoreModule {
    init {
        addItemProvider(SearchMediaProvider())
    }
    fun setEditMode(editMode: Boolean){
        // Looks up the provider by view type 2. The cast throws if no provider is registered for
        // that type.
        val baseItemProvider: BaseItemProvider<ImMessage>? = getItemProvider(2)
        (baseItemProvider as SearchMediaProvider).editMode.set(editMode)
        notifyDataSetChanged()
    }

    override fun getItemType(data: List<ImMessage>, position: Int): Int {
        val msgType = data[position].getMsgType()
        // Types 1 and 3 map to 2. Any other type gets -1, and no provider is added for it here.
        return if (msgType == 1 || msgType == 3) {
            2
        } else {
            -1
        }
    }

}
