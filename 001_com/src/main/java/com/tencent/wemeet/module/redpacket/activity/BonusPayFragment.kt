/*
 * Abstract fragment behind a red-packet payment form with a money field, a people-count field, a
 * wishing-message field and a pay button; subclasses supply only the layout. In onViewCreated it
 * wires input listeners and then fills the views from the stored data map. Each edit is sent to
 * bonusViewModelListener as a map whose "type" is 0 for money, 1 for count or 2 for message, and
 * whose "content" is the text. The listener side drives the form back through setData2View and the
 * small public setters, which look up their views on each call and do nothing once the view is
 * gone.
 */
package com.tencent.wemeet.module.redpacket.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.tencent.wemeet.ktextensions.resetCursorDrawableRes
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.module.redpacket.view.BonusCountInputView
import com.tencent.wemeet.module.redpacket.view.BonusMoneyInputView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseFragment
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.EmojiInputFilter
import com.tencent.wemeet.sdk.view.MaxBytesInputFilter
import com.tencent.wemeet.sdk.view.MaxLengthInputFilter

abstract class BonusPayFragment : BaseFragment(), View.OnClickListener {
    companion object {
        const val DEFAULT_MONEY_HINT = "0.00"
        const val EMPTY_STR = ""
        const val INPUT_ZERO = "0"
    }

    /**
     * Callback contract: onInputChanged receives every field edit as a type/content map, and
     * onSendRedPacket fires once per pay-button click.
     */
    interface BonusViewModelListener {
        fun onInputChanged(data: Variant.Map)
        fun onSendRedPacket()
    }

    /**
     * When null, all edits and send clicks are dropped without error.
     */
    var bonusViewModelListener: BonusViewModelListener? = null
    /**
     * Holds a copy of the last map given to setData2View, so later changes to the caller's map are
     * not seen here.
     */
    var data: Variant.Map? = null
        protected set
    /**
     * Set only by setData2View with non-null data, so setPayMoneyTitle(Int) called before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var averageMoneyText: String
    private lateinit var totalMoneyText: String
    /**
     * Stays unlimited until setData2View runs; after that an unparseable "max_input_money" gives
     * 0.
     */
    private var maxMoney: Float = Float.MAX_VALUE
    private var maxPeople: Int = Int.MAX_VALUE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewForFragment()
    }

    /**
     * Each subclass must supply a layout that contains all the view ids looked up below.
     */
    abstract override val layoutId: Int

    /**
     * Listeners are attached before updateViewForFragment, so any data set before the view existed
     * is applied to already wired views.
     */
    private fun initViewForFragment() {
        initBonusMoney()
        initBonusPay()

        initMsg()
        updateViewForFragment()
    }

    private fun updateViewForFragment() {
        setData2View(this.data)
    }

    /**
     * Does nothing while the fragment has no activity.
     */
    private fun displaySoftInput() {
        activity?.let {
            LogTag.DEFAULT.d("displaySoftInput")
            KeyboardUtil.showSoftInput(it)
        }
    }

    private fun initMsg() {
        val editText = view?.findViewById<EditText>(R.id.bonusPayMsg)
        editText?.resetCursorDrawableRes()
        editText?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                LogTag.DEFAULT.d("people pay msg onTextChanged: $s")
                handleInputChange(s, 2)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }
        })
        // Moving the cursor to the end on focus keeps later typing appended to an existing
        // message.
        editText?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                editText.setSelection(editText.text.length)
            }
        }
    }

    /**
     * Builds a fresh map per edit; a null text becomes an empty "content" rather than a missing
     * key.
     */
    private fun handleInputChange(s: CharSequence?, type: Int) {
        val data = Variant.CREATOR.newMap().apply {
            set("type", type)
            set("content", s?.toString() ?: EMPTY_STR)
        }

        bonusViewModelListener?.onInputChanged(data)
    }

    private fun initBonusPay() {
        val pay = view?.findViewById<Button>(R.id.bonusPay)
        pay?.setOnClickListener(this)

        val bonusPayCount = view?.findViewById<BonusCountInputView>(R.id.bonusPayCount)
        // The count view takes the listener type declared on BonusMoneyInputView, and its edits
        // are reported with type 1.
        bonusPayCount?.listener = object : BonusMoneyInputView.OnTextChangedListener{
            override fun onTextChanged(s: CharSequence?) {
                LogTag.DEFAULT.d("people count onTextChanged: $s")
                handleInputChange(s, 1)
            }
        }
        // Pushes the current limit, which is Int.MAX_VALUE unless data was already applied.
        bonusPayCount?.maxPeople = maxPeople
        // Clicking anywhere on the count row moves focus into its inner edit text and opens the
        // keyboard.
        bonusPayCount?.setOnClickListener { v: View? ->
            LogTag.DEFAULT.d("bonusPayCount focusChange")
            bonusPayCount.requestEditTextFocus()
            displaySoftInput()
        }
    }

    private fun initBonusMoney() {
        val bonusPayMoney = view?.findViewById<BonusMoneyInputView>(R.id.bonusPayMoney)
        bonusPayMoney?.listener = object : BonusMoneyInputView.OnTextChangedListener{
            override fun onTextChanged(s: CharSequence?) {
                LogTag.DEFAULT.d("money onTextChanged: $s")
                handleInputChange(s, 0)
            }
        }
        bonusPayMoney?.maxMoney = maxMoney
        bonusPayMoney?.setOnClickListener { v: View? ->
            LogTag.DEFAULT.d("bonusPayMoney focusChange")
            bonusPayMoney.requestEditTextFocus()
            displaySoftInput()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bonusPay -> {
                val msg = view?.findViewById<EditText>(R.id.bonusPayMsg)
                // An empty message is reported as its hint text with type 2 before the send
                // callback, so the listener gets the hint as the wishing words; that order
                // matters.
                if (msg?.text.isNullOrEmpty()) {
                    handleInputChange(msg?.hint, 2)
                }

                bonusViewModelListener?.onSendRedPacket()
                activity?.let {
                    // The keyboard is hidden after onSendRedPacket has returned.
                    LogTag.DEFAULT.wtf("hideSoftInput")
                    KeyboardUtil.hideSoftInput(it)
                }
            }
        }
    }

    /**
     * A null map clears the stored data and leaves every view unchanged.
     */
    fun setData2View(data: Variant.Map?) {
        this.data = data?.copy()
        this.data?.let {
            val moneyHint = it.getString("money_hint")
            val moneyUnit = it.getString("money_unit")
            val redPacketNumber = it.getString("red_packet_number")
            val redPacketNumberHint = it.getString("red_packet_number_hint")
            val redPacketNumberUnit = it.getString("red_packet_number_unit")
            val memberCountTips = it.getString("member_count_tips")
            val maxWishingWords = it.getInt("max_wishing_words")
            val wishingByteLengthUtf8Limit = it
                    .getInt("wishing_byte_length_utf8_limit")
            val sendActionName = it.getString("send_action_name")
            val moneyReturnTips = it.getString("money_return_tips")
            val maxInputMoney = it.getString("max_input_money")
            val maxInputNumber = it.getString("max_input_number")
            val wishingWordsHint = it.getString("wishing_words_hint")
            averageMoneyText = it.getString("average_money_text")
            totalMoneyText = it.getString("total_money_text")

            val bonusPayMoney = view?.findViewById<BonusMoneyInputView>(R.id.bonusPayMoney)
            bonusPayMoney?.setOperationText(moneyUnit)
            // A "bonus_type" of 0 titles the money field with the average-money text; any other
            // value uses the total-money text.
            val title = if (it.getInt("bonus_type") == 0) {
                averageMoneyText
            } else {
                totalMoneyText
            }
            bonusPayMoney?.setTitle(title)
            bonusPayMoney?.setContent {
                // A server hint of "0" is shown as "0.00"; any other hint is used verbatim.
                if ("0" == moneyHint) {
                    hint = "0.00"
                } else {
                    hint = moneyHint
                }
                bonusPayMoney.setSelection(bonusPayMoney.getContent().toString().length)
            }

            val bonusPayCount = view?.findViewById<BonusCountInputView>(R.id.bonusPayCount)
            bonusPayCount?.setTitle(redPacketNumber)
            bonusPayCount?.setOperationText(redPacketNumberUnit)
            bonusPayCount?.setContent {
                // The hint is read from the orientation at the time of the call, so in landscape
                // the count field shows the member-count tips instead of its own hint.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    hint = memberCountTips
                } else {
                    hint = redPacketNumberHint
                }
                bonusPayCount.setSelection(bonusPayCount.getContent().toString().length)
            }

            val bonusPayPeopleTxt = view?.findViewById<TextView>(R.id.bonusPayPeople)
            bonusPayPeopleTxt?.text = memberCountTips

            view?.findViewById<EditText>(R.id.bonusPayMsg)?.let { editText ->
                editText.hint = wishingWordsHint
                // Byte, length and emoji filters from an earlier call are replaced by the current
                // set, and any other filters are kept.
                editText.filters = editText.filters.filterNot { f ->
                    f is MaxBytesInputFilter || f is MaxLengthInputFilter || f is EmojiInputFilter
                }.toTypedArray()
                // The three filters are appended in a fixed order after the filters that were
                // kept; the byte limit uses "wishing_byte_length_utf8_limit" and the length limit
                // uses "max_wishing_words".
                editText.filters += MaxBytesInputFilter(wishingByteLengthUtf8Limit)
                editText.filters += MaxLengthInputFilter(maxWishingWords)
                editText.filters += EmojiInputFilter()
            }
            view?.findViewById<Button>(R.id.bonusPay)?.let { bonusPayBtn ->
                bonusPayBtn.text = sendActionName
            }
            view?.findViewById<TextView>(R.id.refundMoneyTxt)?.let { refundMoneyTxt ->
                refundMoneyTxt.text = moneyReturnTips
            }

            // upper limits for the money and the people count
            maxMoney = maxInputMoney.toFloatOrNull() ?: 0f
            maxPeople = maxInputNumber.toIntOrNull() ?: 0
            bonusPayMoney?.maxMoney = maxMoney
            bonusPayCount?.maxPeople = maxPeople

            // input lengths follow the lengths of the limits
            bonusPayMoney?.setMaxLength(maxInputMoney.length)
            bonusPayCount?.setMaxLength(maxInputNumber.length)

            view?.findViewById<TextView>(R.id.bonusMoneyTxt)?.let { bonusMoneyTxt ->
                bonusMoneyTxt.text = moneyHint
            }
        }
    }

    /**
     * Type 1 picks the average-money text and every other value picks the total-money text.
     */
    fun setPayMoneyTitle(type: Int) {
        val bonusPayMoney = view?.findViewById<BonusMoneyInputView>(R.id.bonusPayMoney)
        if (bonusPayMoney != null) {
            val title = if (type == 1) averageMoneyText else totalMoneyText
            bonusPayMoney.setTitle(title)
        }
    }

    fun setPayMoneyTitle(title: String) {
        val bonusPayMoney = view?.findViewById<BonusMoneyInputView>(R.id.bonusPayMoney)
        bonusPayMoney?.setTitle(title)
    }

    /**
     * A money value of "0" clears the field so the hint shows instead of a zero.
     */
    fun setPayMoney(money: String) {
        val bonusPayMoney = view?.findViewById<BonusMoneyInputView>(R.id.bonusPayMoney)
        bonusPayMoney?.setContent {
            setText(if ("0" == money) "" else money)
        }
    }

    fun setMoneySummary(summary: String) {
        val bonusMoneyTxt = view?.findViewById<TextView>(R.id.bonusMoneyTxt)
        bonusMoneyTxt?.text = summary
    }

    fun setPayMoneyNumber(number: Int) {
        val bonusPayCount = view?.findViewById<BonusCountInputView>(R.id.bonusPayCount)
        // enableTextListener is switched off for the write and then set to true, so it always ends
        // up true, whatever its value was before.
        bonusPayCount?.enableTextListener = false
        bonusPayCount?.setContent(number.toString())
        bonusPayCount?.enableTextListener = true
    }

    /**
     * Uses setText, so the message watcher reports the new text as a type 2 change.
     */
    fun setPayMoneyWishing(wishing: String) {
        view?.findViewById<EditText>(R.id.bonusPayMsg)?.let { editText ->
            editText.setText(wishing)
        }
    }

    fun setPayEnable(enable: Boolean) {
        view?.findViewById<Button>(R.id.bonusPay)?.let { bonusPayBtn ->
            bonusPayBtn.isEnabled = enable
        }
    }

    /**
     * 0 clears both fields, 1 flags the count and clears the money, 2 flags the money and clears
     * the count; any other value leaves both fields untouched.
     */
    fun setMoneyViewState(state: Int) {
        val bonusPayMoney = view?.findViewById<BonusMoneyInputView>(R.id.bonusPayMoney)
        val bonusPayCount = view?.findViewById<BonusCountInputView>(R.id.bonusPayCount)
        when (state) {
            0 -> {
                bonusPayMoney?.reset()
                bonusPayCount?.reset()
            }
            1 -> {
                bonusPayCount?.setInputError()
                bonusPayMoney?.reset()
            }
            2 -> {
                bonusPayMoney?.setInputError()
                bonusPayCount?.reset()
            }
        }
    }

    /**
     * Only logs whether the input method is active; the keyboard is not hidden here.
     */
    override fun onStop() {
        super.onStop()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.let {
            LogTag.DEFAULT.wtf("InputMethodManager:${imm.isActive}")
        }
    }
}
