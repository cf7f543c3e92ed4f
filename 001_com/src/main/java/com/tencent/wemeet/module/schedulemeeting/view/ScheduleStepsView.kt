/*
 * Shows a two-step progress indicator, each step drawn as an icon TextView plus a description
 * TextView from the inflated binding. Each step is wrapped in a holder whose state setter repaints
 * the icon and description, so callers only move states. The view starts with the first step
 * active, goToNextStep completes it and activates the second, and actionCompleted marks both
 * complete. Descriptions are set per step through setStepDesc.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.schedulemeeting.databinding.WmScheduleStepsViewBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "schedule_meeting")
class ScheduleStepsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Attaches the inflated layout to this view immediately, so the step widgets exist before the
     * lazy holders below read them.
     */
    private val binding = WmScheduleStepsViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val stepFirstView by lazy {
        ScheduleStepView(ScheduleStep.FIRST, binding.iconStepOne, binding.descStepOne)
    }

    private val stepSecondView by lazy {
        ScheduleStepView(ScheduleStep.SECOND, binding.iconStepTwo, binding.descStepTwo)
    }

    init {
        // Both assignments are needed, even the one to NONE, because the property's initial value
        // bypasses the setter; assigning NONE runs it and draws the step number and the disabled
        // colour.
        stepFirstView.state = ScheduleStepState.ACTIVATED
        stepSecondView.state = ScheduleStepState.NONE
    }

    fun setStepDesc(step: ScheduleStep, desc: String) {
        getView(step).desc.text = desc
    }

    fun goToNextStep() {
        stepFirstView.state = ScheduleStepState.COMPLETED
        stepSecondView.state = ScheduleStepState.ACTIVATED
    }

    fun actionCompleted() {
        stepFirstView.state = ScheduleStepState.COMPLETED
        stepSecondView.state = ScheduleStepState.COMPLETED
    }

    private fun getView(step: ScheduleStep): ScheduleStepView {
        return when (step) {
            ScheduleStep.FIRST -> stepFirstView
            ScheduleStep.SECOND -> stepSecondView
        }
    }


    private enum class ScheduleStepState(@ColorRes val textColor: Int) {
        NONE(R.color.wm_schedule_meeting_type_disabled),
        /**
         * Keeps the numbered icon from the base method and also flags the icon as activated for
         * styling.
         */
        ACTIVATED(R.color.wm_schedule_meeting_type_selected) {
            override fun setUpIcon(view: TextView, step: ScheduleStep) {
                super.setUpIcon(view, step)
                view.isActivated = true
            }
        },
        COMPLETED(R.color.wm_schedule_meeting_type_selected) {
            // Skips the base method, so the number is cleared rather than shown, and the icon is
            // flagged as selected instead.
            override fun setUpIcon(view: TextView, step: ScheduleStep) {
                view.isSelected = true
                view.text = ""
            }
        },
        ;

        // Shows the 1-based step number in the icon
        open fun setUpIcon(view: TextView, step: ScheduleStep) {
            // For example, a step whose ordinal is 1 shows "2".
            view.text = "${step.ordinal + 1}"
        }

        fun setUpDesc(view: TextView) {
            view.run {
                setTextColor(getColor(textColor))
            }
        }
    }


    private class ScheduleStepView(
        val step: ScheduleStep,
        val icon: TextView,
        val desc: TextView
    ) {
        /**
         * Setting a state applies it to both widgets at once, and setting the same state again
         * still reruns the setup.
         */
        var state: ScheduleStepState = ScheduleStepState.NONE
            set(value) {
                field = value
                value.run {
                    setUpIcon(icon, step)
                    setUpDesc(desc)
                }
            }
    }

}
