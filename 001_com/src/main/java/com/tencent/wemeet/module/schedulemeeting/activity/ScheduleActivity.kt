/*
 * Hosts a ScheduleRefactorView and forwards to it the back presses, capacity card choices from the
 * card list fragment and bubble tip calls. It also passes activity results and move-to-front
 * events on to each observer registered through the two observable interfaces. Every delegating
 * method reads mViewSchedule, so none of them may run before onCreateSafely assigns it.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.modules.navigate
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleRefactorView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.giftcard.CapacityCardListFragment
import com.tencent.wemeet.sdk.util.ActivityBubbleTips
import com.tencent.wemeet.sdk.util.ActivityMoveToFrontObserver
import com.tencent.wemeet.sdk.util.ActivityResultObserver
import com.tencent.wemeet.sdk.util.SimpleActivityMoveToFrontObservable
import com.tencent.wemeet.sdk.util.SimpleActivityResultObservable

class ScheduleActivity : BaseActivity(),
    CapacityCardListFragment.Host,
    BaseBottomSheetFragment.Host,
    SimpleActivityResultObservable,
    SimpleActivityMoveToFrontObservable,
    ActivityBubbleTips {
    companion object {
        const val SP_NEED_CALENDAR = "sp_need_calendar"
    }

    /**
     * Reading this before onCreateSafely throws UninitializedPropertyAccessException.
     */
    lateinit var mViewSchedule: ScheduleRefactorView

    override fun getLayoutId(): Int {
        return R.layout.wm_activity_schedule_refactor
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        mViewSchedule = findViewById(R.id.viewScheduleRefactor)
        window.statusBarColor = Color.WHITE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after the base class has handled the result, so observers see it second.
        activityObserverList.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Hides the soft keyboard when a touch starts while a view holds focus.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only a fresh touch hides the keyboard; moves and releases do not.
        if ((event.action == MotionEvent.ACTION_DOWN) && (currentFocus != null)) {
            val windowToken: IBinder? = currentFocus?.windowToken
            if (windowToken != null) {
                manager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // Hiding the keyboard does not consume the event, so the base class still handles it.
        return super.onTouchEvent(event)
    }

    override fun moveToFront(extras: Bundle?) {
        super.moveToFront(extras)
        moveToFrontObserverList.forEach {
            // When extras is null, each observer gets its own new empty Bundle, so observers never
            // receive null.
            it.onMoveToFront(extras ?: Bundle())
        }
    }

    override fun onBackPressed() {
        // A true result means the view handled the press itself, for example by closing an inner
        // panel, so the activity stays open.
        if (mViewSchedule.onBackPressed()) {
            return
        }
        // The selection page is opened before closing. super.onBackPressed is never called, so
        // closing is left to onCloseActivity.
        if (mViewSchedule.canGoBackScheduleActivity) {
            navigate("wemeet://page/premeeting/schedule_select")
        }
        mViewSchedule.onCloseActivity()
    }

    override fun castActivity(): BaseActivity {
        return this
    }

    override fun onCapacityCardCleared() {
        // A cleared selection reaches the view as Variant.NULLPTR rather than as an empty id.
        mViewSchedule.onCapacityCardSelected(Variant.NULLPTR)
    }

    override fun onCapacityCardListCancel(items: Variant.List) {}

    override fun onCapacityCardListDismiss() {}

    override fun onCapacityCardSelected(cardId: String, cardItem: Variant) {
        // Only the id is passed on; cardItem is not used.
        mViewSchedule.onCapacityCardSelected(Variant.ofString(cardId).variant)
    }

    override fun onBottomSheetFragmentDetach() {
        // Uses the CapacityCardListFragment.Host implementation rather than the
        // BaseBottomSheetFragment.Host one.
        super<CapacityCardListFragment.Host>.onBottomSheetFragmentDetach()
    }

    override fun addObserver(observer: ActivityResultObserver) {
        // The two addObserver overloads differ by observer type, and each calls into its own
        // interface's list.
        super<SimpleActivityResultObservable>.addObserver(observer)
    }

    override fun removeObserver(observer: ActivityResultObserver) {
        super<SimpleActivityResultObservable>.removeObserver(observer)
    }

    /**
     * This is the list that onActivityResult iterates.
     */
    override val activityObserverList: MutableList<ActivityResultObserver>
        get() = super.activityObserverList

    override fun addObserver(observer: ActivityMoveToFrontObserver) {
        super<SimpleActivityMoveToFrontObservable>.addObserver(observer)
    }

    override fun removeObserver(observer: ActivityMoveToFrontObserver) {
        super<SimpleActivityMoveToFrontObservable>.removeObserver(observer)
    }

    /**
     * This is the list that moveToFront iterates.
     */
    override val moveToFrontObserverList: MutableList<ActivityMoveToFrontObserver>
        get() = super.moveToFrontObserverList

    override fun show(anchor: View, hostTipText: String) {
        mViewSchedule.showBubbleTips(anchor, hostTipText)
    }

    override fun setDismissListener(dismiss: () -> Unit) {
        mViewSchedule.setDismissListener(dismiss)
    }

    override fun setBubbleImgs(imgsPath: Int) {
        mViewSchedule.setBubbleImgs(imgsPath)
    }

    fun showCapacityCardList(items: Variant.List, selectedCardId: Variant) {
        // This activity is passed to the fragment and also implements
        // CapacityCardListFragment.Host.
        CapacityCardListFragment.show(this, items, selectedCardId)
    }
}
