/*
 * A filter bar for searching chat records that combines a keyword field, a member picker and a
 * time-range picker, and reports every change through OnFilterChangeListener. The shared state is
 * curKeyWord, groupMembers, startTime and endTime, and each callback passes all four, so changing
 * one filter keeps the others. Member picks come back from GroupAtMemberActivity, and time ranges
 * come back from CalendarStartEndSelectorFragment. Keyword edits go through the textWatch flow and
 * are debounced for 200 ms. The collector runs in the lifecycleScope of the context, so the
 * context must be a LifecycleOwner. Reset clears the members and sets the range from 0 to now.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sysarix.kuasheng.common.imageloader.loader.getActivity
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.CalendarUtil
import com.sysarix.kuasheng.common.kit.util.DateFormatUtils
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ChatSearchFilterLayoutBinding
import com.sysarix.kuasheng.im.ui.team.member.at.GroupAtMemberActivity
import com.sysarix.kuasheng.im.utils.getMyUserName
import com.sysarix.kuasheng.im.utils.UserUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class ChatRecordFilterView : FrameLayout {

    var sessionId: Long = 0L
    var sessionType: Int = 0

    /**
     * Gate for showKeyboard. While false, showKeyboard returns at once, and enableSearchBar(false)
     * forces it back to false.
     */
    var autoShoKeyboard = false

    private lateinit var binding: ChatSearchFilterLayoutBinding

    private var mOnFilterChangeListener: OnFilterChangeListener? = null

    /**
     * Written only by setTimeFilterSelected, so callers can tell whether a time range is
     * highlighted.
     */
    var isTimeSelected = false

    /**
     * All four callbacks in this view send the complete filter state, not only the part that
     * changed.
     */
    interface OnFilterChangeListener {
        fun OnFilterChange(
            curKeyWord: String?,
            groupMember: ArrayList<ImGroupMember>?,
            startCalendar: Long,
            endCalendar: Long
        )
    }

    /**
     * Both shorter constructors chain down to the four-argument one, which does all of the setup.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        /**
         * 填充自身控件，并且没有自定义属性，所以不需要注入属性
         */
        binding = ChatSearchFilterLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // At this point sessionType still holds its initial 0, so the member container always
        // starts hidden; enableMemberFilter is what shows it later.
        binding.userContainer.visibility = if (sessionType == 0)  View.GONE else  View.VISIBLE

        binding.userContainer.setOnClickListener {
            GroupAtMemberActivity.jumpSelectMember(
                context,
                sessionId,
                sessionType,
                "选择",
                false,
                true,
                false,
                false) { result ->
                hidKeyboard()
                // A null result or null data leaves the filter and the label untouched, although
                // the keyboard has already been hidden.
                val data = result?.data ?: return@jumpSelectMember
                // Replaces groupMembers with the list stored under "extra_data", so an earlier
                // selection is dropped, not merged.
                val atList = data.getSerializableExtra("extra_data") as ArrayList<ImGroupMember>

                groupMembers = atList

                var userName = "来自用户"
                if (groupMembers != null && groupMembers!!.size > 0) {
                    // A first entry with userId 0 means "everyone". The list is cleared and the
                    // highlight removed, so the check further down skips highlighting.
                    if (groupMembers!![0].userId == 0L) {
                        userName = "所有人"
                        setUserFilterSelected(false)
                        groupMembers!!.clear()
                    } else {
                        if (groupMembers!!.size > 1) {
                            if (groupMembers!!.get(0).userId == ImSdkManager.loginUserId) {
                                userName = getMyUserName()
                            } else {
                                // Uses the text before "=" in the first member's name plus the
                                // count; for example, three members whose first is "Li" give
                                // "Li+3人". If the first member is the login user, only the own
                                // name is shown.
                                userName =
                                    UserUtils.getUserName(groupMembers!!.get(0).userId)?.split("=")
                                        ?.get(0) + "+" + groupMembers!!.size + "人"
                            }
                        } else {
                            if (groupMembers!![0].userId == ImSdkManager.loginUserId) {
                                userName = getMyUserName()
                            } else {
                                userName = UserUtils.getUserName(groupMembers!![0].userId)
                            }
                        }
                    }
                    // The highlight only turns on when at least one concrete member remains.
                    if (groupMembers!!.isNotEmpty()) setUserFilterSelected(true)
                }

                binding.userSelectTv.text = userName
                mOnFilterChangeListener?.OnFilterChange(curKeyWord, groupMembers, startTime, endTime)
            }
        }

        // Hands the current range and session to the picker, which reports the chosen range back
        // through the bundle.
        binding.timeContainer.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.searchView)
            val calendarStartEndSelectorFragment = CalendarStartEndSelectorFragment()
            val args = Bundle()
            args.putLong("extra_time_start", startTime)
            args.putLong("extra_time_end", endTime)
            args.putLong("session_id", sessionId)
            args.putInt("session_type", sessionType)
            args.putBoolean("isCheckAllDay", CalendarUtil.isAllDay(startTime,endTime) )

            calendarStartEndSelectorFragment.arguments = args
            calendarStartEndSelectorFragment.setOnSelConfirmListener({ bundle: Bundle ->
                startTime = bundle.getLong("extra_time_start", 0)
                endTime = bundle.getLong("extra_time_end", 0)
                // For example, start 0 with an end on 5 March displays "不限-03/05".
                var timeShow = if (startTime == 0L) "不限" else  "${DateFormatUtils.long2Str(startTime, "MM/dd")}"
                binding.timeSelectTv.text = "$timeShow-${DateFormatUtils.long2Str(endTime, "MM/dd")}"
                setTimeFilterSelected(true)
                mOnFilterChangeListener?.OnFilterChange(curKeyWord, groupMembers, startTime, endTime)
            })
            // The picker is shown only if an activity can be found, and that activity is cast to
            // FragmentActivity.
            getActivity()?.let {
                calendarStartEndSelectorFragment.show((it as FragmentActivity).supportFragmentManager, "timeSelectTv")
            }
        }

        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    // Emitting on a MutableSharedFlow with no replay and no buffer suspends until
                    // the collector takes the value. With no active collector, the text is lost.
                    CommonHelper.launch(scope = this@ChatRecordFilterView) {
                        KyLog.e("initListener: $it")
                        textWatch.emit(it)
                    }
                }
            }
        })

        // Clears both highlights and labels and hides the reset button itself.
        binding.resetTv.setOnClickListener {
            setTimeFilterSelected(false)
            setUserFilterSelected(false)
            binding.timeSelectTv.text = "时间"
            binding.userSelectTv.text = "来自用户"
            binding.resetTv.visibility = View.GONE
            groupMembers.clear()
            startTime = 0L
            endTime = System.currentTimeMillis()
            // Reset sends an empty member list and a range from 0 to now, and stores that range in
            // startTime and endTime so later keyword or member changes use it too.
            mOnFilterChangeListener?.OnFilterChange(curKeyWord, arrayListOf<ImGroupMember>(), startTime, endTime)
        }
        (context as LifecycleOwner).lifecycleScope.launch {
            // The collector lives as long as the context's lifecycle scope. Because of debounce,
            // typing "a" then "ab" within 200 ms triggers only one callback, with "ab".
            launch {
                textWatch
                    .debounce(200)
                    .collect {
                        KyLog.d("initListener: textWatch $it")
                        // This is the only place curKeyWord is updated, so member and time
                        // callbacks send the last debounced keyword, not the live text.
                        curKeyWord = it
                        mOnFilterChangeListener?.OnFilterChange(
                            curKeyWord,
                            groupMembers, startTime, endTime
                        )
                    }
            }
        }
    }

    fun getEditText(): ClearableEditText{
        return binding.searchView
    }

    fun hidKeyboard(){
        KeyboardUtils.hideSoftInput(binding.searchView)
    }

    /**
     * These fields are declared after the constructor, but Kotlin runs their initializers before
     * the constructor body, so the listeners above always see them set.
     */
    var curKeyWord: String = ""
    var startTime: Long = 0L
    /**
     * Defaults to the time the view was built, not the time of the search.
     */
    var endTime: Long = System.currentTimeMillis()

    var groupMembers = arrayListOf<ImGroupMember>()



    /**
     * Passing true changes nothing; only disabling restyles the container, turning it grey and
     * tinting the end icon.
     */
    fun enableUserSelect(enable: Boolean = true) {
        if (!enable) {
            binding.userContainer.isEnabled = false
            binding.userContainer.setBackgroundColor(Color.parseColor("#f6f7fa"))
            binding.userSelectTv.setTextColor(Color.parseColor("#b0b3bf"))
            val wrapDrawable: Drawable =
                DrawableCompat.wrap(resources.getDrawable(R.mipmap.icon_filter_no_filter))
            DrawableCompat.setTint(wrapDrawable, Color.parseColor("#b0b3bf"))
            binding.userSelectTv.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                wrapDrawable,
                null
            )
        }
    }

    /**
     * Hiding the search bar also turns off autoShoKeyboard so that showKeyboard cannot focus a
     * hidden field.
     */
    fun enableSearchBar(enable: Boolean) {
        binding.searchBarCt.visibility = if (enable) VISIBLE else GONE
        if (!enable) {
            autoShoKeyboard = false
        }
    }

    fun enableMemberFilter(enable: Boolean) {
        binding.userContainer.visibility = if (enable) VISIBLE else GONE
    }

    /**
     * This and setTimeFilterSelected both set the reset button's visibility, so the button follows
     * whichever of them was called last.
     */
    private fun setUserFilterSelected(b: Boolean) {
        binding.userContainer.isSelected = b
        binding.userSelectTv.isSelected = b
        binding.resetTv.visibility = if (b) VISIBLE else GONE
    }

     fun setTimeFilterSelected(b: Boolean) {
         isTimeSelected = b
        binding.timeContainer.isSelected = b
        binding.timeSelectTv.isSelected = b
        binding.resetTv.visibility = if (b) VISIBLE else GONE
    }

    fun setOnFilterChangeListener(onFilterChangeListener: OnFilterChangeListener) {
        this.mOnFilterChangeListener = onFilterChangeListener
    }

    fun showKeyboard() {
        if(!autoShoKeyboard){
            return
        }
        // Posting defers the focus and keyboard request to a later pass of the view's message
        // queue instead of running it during the current call.
        binding.searchView.post(Runnable {
            binding.searchView.requestFocus()
            KeyboardUtils.showSoftInput(binding.searchView)
        })
    }

    /**
     * Lazily created with no replay, so only a collector that is already subscribed receives
     * keyword text.
     */
    val textWatch: MutableSharedFlow<String> by lazy {
        MutableSharedFlow<String>()
    }

    /**
     * Hides the soft keyboard tied to the search field whenever the view leaves its window.
     */
    override fun onDetachedFromWindow() {
            KeyboardUtils.hideSoftInput(binding.searchView)
        super.onDetachedFromWindow()
    }
}
