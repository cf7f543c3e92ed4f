/*
 * Snaps the unfold edit panel's bottom sheet fully open or fully shut, and fades its background as
 * it is dragged. onSlide stores the latest offset in the shared FloatRef, and onStateChanged reads
 * it to pick the snap. An offset above 0.87 expands the sheet, while 0.87 or below collapses it
 * and dismisses the edit panel. The IntRef carries the input state that is reapplied once the
 * sheet first opens fully.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysarix.kuasheng.common.kit.log.KyLog
import kotlin.jvm.internal.Ref

class InputSheetBehaviorCallback(private val offset: Ref.FloatRef, private val inputPanel: MessageInputPanel, private val behavior: BottomSheetBehavior<View>, private val inputState: Ref.IntRef) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Makes sure the emotion input state is restored only once, after the first full expansion.
     */
    var isFirst = true

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        KyLog.dt("mark>>>", "state: $newState, offset: ${offset.element},")
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            // Starting a drag clears the edit panel's text selection.
            inputPanel.messageInputUnfoldEditPanel?.clearEditTextSelector()
        }
        if (newState == BottomSheetBehavior.STATE_SETTLING) {
            // Settling gets an explicit target. For example, an offset of 0.9 snaps open and 0.5
            // snaps shut.
            if (offset.element <= 0.87f) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // The threshold is checked again once settled, so a sheet that stopped on the wrong side
        // is corrected.
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            if (offset.element <= 0.87f) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                inputPanel.messageInputUnfoldEditPanel?.dismiss()
            } else {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Only an offset of exactly 1 counts as fully open. The state is reapplied only when it is
        // the emotion state.
        if (newState == BottomSheetBehavior.STATE_EXPANDED && offset.element == 1f) {
            if (isFirst && inputState.element == MessageInputUnfoldEditPanel.INPUT_STATE_EMOTION) {
                inputPanel.messageInputUnfoldEditPanel?.setInputState(inputState.element)
                isFirst = false
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        offset.element = slideOffset
        // The background alpha tracks the offset. For example, an offset of 0.5 gives (0.5 *
        // 255).toInt() = 127, and 1 gives 255.
        inputPanel.messageInputUnfoldEditPanel?.background?.alpha = (slideOffset * 255).toInt()
    }

}
