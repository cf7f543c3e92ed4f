/*
 * A ConstraintLayout search bar for private chat that inflates its own views and drives
 * visibility, input focus, cursor and soft keyboard through one integer state applied in
 * setSearchState. Callers attach behaviour by assigning the listener properties: activateSearch
 * fires activateSearchListener and opens input, cancelSearch empties the text, fires
 * cancelSearchListener and hides the bar, and each text edit is passed to textChangeListener.
 * onUserList chooses between the input state and the results state from the result count and the
 * current text, but only while the bar is visible.
 */
package com.tencent.wemeet.module.chat.view.privatechat

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.chat.databinding.WmViewRealSearchPrivateChatBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "chat")
class RealSearchView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view; the
     * binding is public, so callers can reach those views directly.
     */
    val binding = WmViewRealSearchPrivateChatBinding.inflate(LayoutInflater.from(context), this, true)

    var activateSearchListener: (() -> Unit)? = null
    var cancelSearchListener: (() -> Unit)? = null
    var textChangeListener: ((String) -> Unit)? = null
    var serachingStateChanged: ((Int) -> Unit)? = null

    init {

        // The cancel button runs the full cancelSearch sequence, not just a hide.
        binding.tvCancelSearchPrivateChat.setOnClickListener {
            cancelSearch()
        }

        binding.reSearchPrivateChat.addTextChangedListener(object : TextWatcherAdapter() {
            // This runs after every change, including setText calls made by initSearchState and
            // updateSearchKey, so the listener also sees changes made in code, such as the empty
            // string on cancel.
            override fun afterTextChanged(editable: Editable) {
                textChangeListener?.invoke(editable.toString())
            }
        })

        // The bar starts without focus and with the cursor hidden until activateSearch or
        // requestSearchFocus.
        clearInputFocus()
        binding.searchMask.setOnClickListener {
            // The default argument gives state 1, so a tap on the mask hides the bar and keyboard
            // but keeps the typed text and does not fire cancelSearchListener.
            hiddenSearchBar()
        }
    }

    /**
     * The text is cleared first, so textChangeListener receives "" before cancelSearchListener
     * runs; initSearchState already applies state 1, and hiddenSearchBar applies state 1 again.
     */
    fun cancelSearch() {
        initSearchState()
        clearInputFocus()
        cancelSearchListener?.invoke()
        hiddenSearchBar()
    }

    private fun clearInputFocus() {
        binding.reSearchPrivateChat.clearFocus()
        binding.reSearchPrivateChat.isCursorVisible = false
        binding.reSearchPrivateChat.isActivated = false
    }

    /**
     * Example: size 5 with empty text gives state 2 (mask shown, keyboard up); size 5 with "ab"
     * gives state 3; size 0 gives state 3 whatever the text.
     */
    fun onUserList(size: Int) {
        if (visibility != View.VISIBLE) return
        if (size > 0) {
            if (TextUtils.isEmpty(binding.reSearchPrivateChat.text)) {
                setSearchState(2)
            } else {
                setSearchState(3)
            }
        } else {
            setSearchState(3)
        }

    }


    fun activateSearch() {
        // The listener runs before the bar becomes visible and takes focus.
        activateSearchListener?.invoke()
        setSearchState(2)
    }

    /**
     * Emptying the text triggers textChangeListener with "", then state 1 hides the bar and the
     * keyboard.
     */
    fun initSearchState() {
        binding.reSearchPrivateChat.setText("")
        binding.reSearchPrivateChat.apply {
            text?.let {
                if (it.isNotEmpty()) {
                    setText(null)
                }
            }
        }

        disableSearch()
    }

    fun getSearchWord() = binding.reSearchPrivateChat.text.toString()

    fun disableSearch() {
        setSearchState(1)
    }

    fun hiddenSearchBar(isNeedClearData: Boolean = true) {
        // The result is a state code, not a flag: true gives state 1 and false gives state 4,
        // which hides the bar but leaves the edit text holding focus.
        val isShowing = if (isNeedClearData) 1 else 4
        setSearchState(isShowing)
    }

    // 1: hidden with keyboard closed, 2: active input, 3: showing results, 4: hidden keeping focus
    private fun setSearchState(searchState: Int) {
        // Every requested state is logged at level 6 before it is applied.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setSearchState $searchState", null, "unknown_file", "unknown_method", 0)
        // Values other than 1 to 4 are only logged. Only states 2, 3 and 4 change searchMask:
        // state 2 shows it, and 3 and 4 hide it.
        when (searchState) {
            1 -> {
                visibility = View.GONE
                // State 1 changes neither focus nor the cursor flags, so a later state 3 shows the
                // field as it was left.
                KeyboardUtil.hideSoftInput(binding.reSearchPrivateChat)

            }
            2 -> {
                visibility = View.VISIBLE
                binding.searchMask.visibility = VISIBLE
                binding.reSearchPrivateChat.isCursorVisible = true
                binding.reSearchPrivateChat.isActivated = true
                // Focus is requested before the keyboard is shown, so typed input goes to this
                // edit text.
                binding.reSearchPrivateChat.requestFocus()
                KeyboardUtil.showSoftInput(binding.reSearchPrivateChat)
            }
            3 -> {
                visibility = View.VISIBLE
                binding.searchMask.visibility = GONE
            }
            4 -> {
                visibility = View.GONE
                binding.reSearchPrivateChat.requestFocus()
                binding.reSearchPrivateChat.isCursorVisible = false
                binding.reSearchPrivateChat.isActivated = false
                binding.searchMask.visibility = GONE
            }
        }
    }

    fun updateSearchKey(newSearchKey: String) {
        binding.reSearchPrivateChat.let { it ->
            it.setText(newSearchKey)
            it.setSelection(newSearchKey.length)
        }
    }

    fun requestSearchFocus() {
        // Applies the focus part of state 2 without changing visibility, the mask or the keyboard.
        binding.reSearchPrivateChat.requestFocus()
        binding.reSearchPrivateChat.isCursorVisible = true
        binding.reSearchPrivateChat.isActivated = true
    }
}
