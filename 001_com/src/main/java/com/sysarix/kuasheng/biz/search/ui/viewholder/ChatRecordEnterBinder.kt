/*
 * Renders the "more chat records" entry at the end of a search result group. It wraps the
 * highlighted search key in fixed text, and a tap routes to the chat-record search screen with
 * that key. The view model is taken from the hosting activity in onCreateViewBinding, so the text
 * and the key are only available once a binding has been created.
 */
package com.sysarix.kuasheng.biz.search.ui.viewholder

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.biz.search.databinding.ItemBinderSearchChatRecordEnterBinding
import com.sysarix.kuasheng.biz.search.model.ChatRecordEnterModel
import com.sysarix.kuasheng.biz.search.ui.viewmodel.SearchViewModel
import com.sysarix.kuasheng.router.navigation.RouterManager

class ChatRecordEnterBinder(val fragment: Fragment) :
    QuickViewBindingItemBinder<ChatRecordEnterModel, ItemBinderSearchChatRecordEnterBinding>() {

    private var searchViewModel: SearchViewModel? = null

    override fun convert(
        holder: BinderVBHolder<ItemBinderSearchChatRecordEnterBinding>,
        data: ChatRecordEnterModel
    ) {
        // Read on each bind, so the text follows the current search key.
        val highlight = searchViewModel?.searchKey
        holder.viewBinding.tvItemDescribe.text =
            SpannableStringBuilder().append("关于“")
                .append(searchViewModel?.toSpannableString(highlight, false)).append("”更多聊天记录")

        // The key is read again at click time, so a key changed after binding is still used.
        holder.viewBinding.root.setOnClickListener {
            RouterManager.jumpChatRecordSearchAct(fragment.requireActivity(), searchViewModel?.searchKey, false)
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemBinderSearchChatRecordEnterBinding {
        // Shares the activity-scoped SearchViewModel with the other search binders, and the
        // searchKey comes from it.
        searchViewModel = ViewModelProvider(fragment.requireActivity())[SearchViewModel::class.java]
        return ItemBinderSearchChatRecordEnterBinding.inflate(layoutInflater, parent, false)
    }
}
