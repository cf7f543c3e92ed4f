/*
 * Reuses the friend-application row but tints the first case-insensitive match of a search key in
 * the name and the apply message. setKey stores the key that each later bind reads, so it must be
 * set before the adapter rebinds rows, and an empty key leaves both texts plain.
 */
package com.sysarix.kuasheng.contacts.ui.friend.apply.list

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.sysarix.kuasheng.contacts.databinding.ItemContactsFriendApplyListBinding
import com.sysarix.kuasheng.contacts.model.FriendApplyBean
import java.util.Locale

class ApplyFriendListSearchBinder(listener: OnAgreeClickListener?) :
    ApplyFriendListBinder(listener) {
    private var mKey = ""

    fun setKey(key: String) {
        this.mKey = key
    }

    override fun setName(
        binding: ItemContactsFriendApplyListBinding, item: FriendApplyBean
    ) {
        binding.tvName.text =
            searchSetSpan(SpannableString("${item.employee ?: ""}-${item.duty ?: ""}"), mKey)

        binding.tvApplyInfo.text =
            searchSetSpan(SpannableString((item.applyMsg ?: "").toString()), mKey)
    }

    private fun searchSetSpan(content: CharSequence, k: String): SpannableString {
        val ss = SpannableString(content)
        if (TextUtils.isEmpty(k)) {
            return ss
        }

        // Both sides are lowercased with the default locale before matching; for content "Li-Dev"
        // and key "dev" the index is 3 and the span covers 3 to 6.
        val index = content.toString().lowercase(Locale.getDefault())
            .indexOf(k.lowercase(Locale.getDefault()))
        if (index >= 0) {
            ss.setSpan(
                ForegroundColorSpan(Color.parseColor("#7972fe")), index, index + k.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ss
    }
}
