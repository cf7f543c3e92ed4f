/*
 * Shows and edits the do-not-disturb settings, using the NotifySettingViewModel that belongs to
 * the host context. Construction fills the switches, the time range and the subtitle from the view
 * model's getters. Every click goes through onClick, which first checks the network and then opens
 * the time picker or flips a switch. Switch changes appear at once and are sent through the view
 * model. Its callback reverts them on the main thread when the result is null. Each switch change
 * goes through the notify methods, which redraw the switch, the time panel's visibility and the
 * subtitle together.
 */
package com.sysarix.kuasheng.my.ui.msgnotify

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.widget.timepicker.TimePickerView
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.ActivityDisturbConditionBinding
import com.umeng.analytics.autotrack.ClickTracker
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The context must implement ViewModelStoreOwner, or the cast in init throws ClassCastException
 * during construction.
 */
class DisturbConditionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), View.OnClickListener {

    /**
     * Every read uses a safe call, so a missing model gives defaults: switches off and a start
     * time of "00:00".
     */
    private var viewModel: NotifySettingViewModel? = null
    private val binding: ActivityDisturbConditionBinding

    init {
        // Inflated with no parent and attached later through addView, so the binding root becomes
        // this layout's only child.
        binding =
            ActivityDisturbConditionBinding.inflate(LayoutInflater.from(context), null, false)
        // ViewModelProvider returns the same instance for the same owner, so this view shares
        // settings state with other users of that owner.
        viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(
            NotifySettingViewModel::class.java
        )

        bindViews()
        addView(binding.root)
    }

    private fun bindViews() {
        binding.itemDisturb.itemTitle.text = resources.getString(com.sysarix.kuasheng.my.R.string.not_disturb_state)
        // Comparing with true treats a null result or a missing model as off.
        val notDisturb: Boolean = viewModel?.getNotDisturb() == true
        binding.itemDisturb.itemSwitchBtn.setCheck(notDisturb)
        binding.itemDisturb.itemSwitchBtn.setOnClickListener(this)
        setConstraintLayoutVisible(notDisturb)

        val notDisturbStartTime = viewModel?.getNotDisturbStartTime()
        binding.apply {
            // A null, zero or negative start time shows as "00:00".
            this.textViewStartTime.text = if (notDisturbStartTime != null && notDisturbStartTime > 0) {
                TimeUtil.getHHmmString(notDisturbStartTime)
            } else {
                "00:00"
            }
            this.notDisturbs.setOnClickListener(this@DisturbConditionView)
        }

        val notDisturbEndTime = viewModel?.getNotDisturbEndTime()

        // Nothing configured yet: default the end time to 08:00 today
        if (notDisturbStartTime == 0L
            && notDisturbEndTime == 0L
        ) {
            binding.textViewEndTime.text = "08:00"
            val calendar = Calendar.getInstance(Locale.getDefault())
            // Keeps today's date and sets the hour to 8 and the minute to 0; seconds and
            // milliseconds keep the current time's values.
            calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 8] =
                0
            // Only the end time is stored here; the start time stays 0.
            viewModel?.setNotDisturbEndTime(TimeUtil.getCalendarHHmmSecond(calendar))
        } else {
            // Null times fall back to 0 so refreshEndTime always gets two numbers to compare.
            refreshEndTime(
                (notDisturbStartTime ?: 0),
                (notDisturbEndTime ?: 0)
            )
        }

        val notDisturbUrge = viewModel?.getNotDisturbUrge() == true
        binding.itemUrge.itemSwitchBtn.setCheck(notDisturbUrge)
        binding.itemUrge.itemSwitchBtn.setOnClickListener(this@DisturbConditionView)
        binding.itemUrge.itemTitle.text = resources.getString(com.sysarix.kuasheng.my.R.string.urge_message_notify_tips)
        binding.itemUrge.tvContent.text = resources.getString(com.sysarix.kuasheng.my.R.string.back_live_tip)

        // Runs last, after both switches are set, because the subtitle text depends on both flags.
        setTipsContent()
    }

    /**
     * Builds the disturb switch's subtitle from the base text. When do-not-disturb is on, it adds
     * a suffix naming the exceptions: both exceptions, only special focus, or only urge, in that
     * order of checks. With do-not-disturb off, only the base text shows.
     */
    private fun setTipsContent() {
        val tipsContentBuilder = StringBuilder()
        tipsContentBuilder.append(resources.getString(com.sysarix.kuasheng.my.R.string.not_disturb_all_message))
        if (viewModel?.getNotDisturb() == true) {
            if (viewModel?.getNotDisturbSpecialFocus() == true && viewModel?.getNotDisturbUrge() == true) {
                tipsContentBuilder.append("（除特别关注人消息、催办通知）")
            } else if (viewModel?.getNotDisturbSpecialFocus() == true) {
                tipsContentBuilder.append("（除特别关注人消息）")
            } else if (viewModel?.getNotDisturbUrge() == true) {
                tipsContentBuilder.append("（除催办通知）")
            }
        }
        binding.itemDisturb.tvSubTitle.text = tipsContentBuilder.toString()
    }

    private fun setConstraintLayoutVisible(isVisible: Boolean) {
        // GONE also removes the time panel from the layout, not just from view.
        binding.constraintLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Opens a picker seeded with the stored times. Any exception while building or showing it is
     * printed and swallowed, so the click then does nothing visible.
     */
    private fun showTimerPicker(startTime: Long, endTime: Long) {
        KyLog.d("showTimerPicker startTime " + startTime + " endTime " + endTime)
        try {
            val startTimer: TimePickerView = TimePickerView(
                context,
                TimePickerView.Type.HOURS_MINS,
                startTime,
                endTime
            )
            startTimer.setCancelable(true)
            startTimer.setOnTimeSelectListener { startSecond, endSecond ->
                KyLog.d("setOnTimeSelectListener startTime " + startSecond + " endTime " + endSecond)
                // The network is checked again at selection time; an offline selection leaves both
                // labels and both stored times unchanged.
                if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                    ToastUtil.showWarn(com.sysarix.kuansheng.biz_profile.R.string.net_broken)
                    return@setOnTimeSelectListener
                }
                // Sets the start label and stored start first, then redraws the end label and
                // stores the end.
                binding.textViewStartTime.text = TimeUtil.getHHmmString(startSecond)
                viewModel?.setNotDisturbStartTime(startSecond)
                refreshEndTime(startSecond, endSecond)
                viewModel?.setNotDisturbEndTime(endSecond)
            }
            startTimer.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshEndTime(startSecond: Long, endSecond: Long) {
        val spannableStringBuilder = SpannableStringBuilder()
        // End time earlier than start time means it falls on the next day
        if (startSecond > endSecond) {
            val ss = SpannableString("次日 ")
            // The size span covers only the first two characters; the trailing space and the time
            // keep the default size.
            ss.setSpan(
                AbsoluteSizeSpan(CommonHelper.dp2px(14f)), 0, 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append(ss)
        }
        spannableStringBuilder.append(TimeUtil.getHHmmString(endSecond))
        binding.textViewEndTime.text = spannableStringBuilder
    }

    override fun onClick(v: View?) {
        // When offline, any click only warns and is tracked, so neither switch flips and no picker
        // opens.
        if (!NetworkUtils.isAvailable(AppGlobals.get())) {
            ToastUtil.showWarn(com.sysarix.kuansheng.biz_profile.R.string.net_broken)
            ClickTracker.trackViewOnClick(v)
            return
        }
        if (v == binding.notDisturbs) {
            viewModel?.let { showTimerPicker(it.getNotDisturbStartTime(), it.getNotDisturbEndTime()) }
        } else if (v == binding.itemDisturb.itemSwitchBtn) {
            // The new state is the inverse of what the switch currently shows.
            val checkState = !(binding.itemDisturb.itemSwitchBtn.getCheck())
            viewModel?.setNotDisturb(checkState) {
               viewModel?.viewModelScope?.launch(Dispatchers.Main) {
                   // Revert the switch when the request failed
                   if (it == null) {
                       notifyDisturbItemSwitchStateChange(!checkState)
                   }
               }
            }

            // Turning do-not-disturb on also turns urge on, both in the request and on screen;
            // turning it off leaves urge as it was.
            if (checkState) {
                setNotDisturbUrge(true)
                notifyUrgeItemSwitchStateChange(true)
            }

            // The screen changes before the request finishes; the callback above may flip it back.
            notifyDisturbItemSwitchStateChange(checkState)
        } else if (v == binding.itemUrge.itemSwitchBtn) {
            val checkState = !(binding.itemUrge.itemSwitchBtn.getCheck())
            setNotDisturbUrge(checkState)

            notifyUrgeItemSwitchStateChange(checkState)
        }
        // Every click that passes the network check is tracked once, whichever view was clicked.
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Sends the urge setting and reverts its switch on the main thread if the callback gets null.
     */
    private fun setNotDisturbUrge(checkState: Boolean) {
        viewModel?.setNotDisturbUrge(checkState) {
            viewModel?.viewModelScope?.launch(Dispatchers.Main) {
                // Revert the switch when the request failed
                if (it == null) {
                    notifyUrgeItemSwitchStateChange(!checkState)
                }
            }
        }
    }

    /**
     * Changes only the switch and the subtitle, never the view model.
     */
    internal fun notifyUrgeItemSwitchStateChange(checkState: Boolean) {
        binding.itemUrge.itemSwitchBtn.setCheck(checkState)
        setTipsContent()
    }

    /**
     * Also shows or hides the time panel so that it follows the switch.
     */
    internal fun notifyDisturbItemSwitchStateChange(checkState: Boolean) {
        binding.itemDisturb.itemSwitchBtn.setCheck(checkState)
        setConstraintLayoutVisible(checkState)
        setTipsContent()
    }

}
