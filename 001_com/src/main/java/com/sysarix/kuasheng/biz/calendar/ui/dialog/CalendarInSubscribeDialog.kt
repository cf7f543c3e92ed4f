/*
 * A dialog saying that subscription requests went to some members. initView looks up the views,
 * and initEvent wires them; initEvent dereferences them with !!, so initView must run first and
 * the layout must contain every id. The list is filled from rows with CalendarInProgressBinder.
 * Tapping the highlighted phrase in the message retitles the dialog, hides the message and shows
 * the member list. The confirm button closes the dialog from either state.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.model.CalendarEmployeeBean
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog
import com.umeng.analytics.autotrack.ClickTracker

/**
 * rows is read only when initEvent builds the adapter, so assigning it later does not refresh the
 * list.
 */
class CalendarInSubscribeDialog(activity: Activity, var rows: List<CalendarEmployeeBean>) : BaseDialog(activity) {


    private var mTitle: TextView? = null

    private var mContent: TextView? = null
    private var mRvBinds: RecyclerView? = null
    private var mConfirm: TextView? = null
    override fun initLayout(): Int {
        return R.layout.dialog_calendar_in_subscribe
    }

    override fun initView() {
        mTitle = findViewById<TextView>(R.id.tv_calendar_dialog_title)
        mContent = findViewById<TextView>(R.id.tv_calendar_dialog_content)
        mRvBinds = findViewById<RecyclerView>(R.id.rv_calendar_dialog_recycler)
        mConfirm = findViewById<TextView>(R.id.tv_calendar_dialog_ok)

    }

    override fun initEvent() {
        mRvBinds!!.layoutManager = LinearLayoutManager(getActivity())
        mRvBinds!!.adapter = MultiTypeAdapter().apply {
            register(CalendarEmployeeBean::class.java, CalendarInProgressBinder())
            // Only CalendarEmployeeBean is registered, so every element of rows must be of that
            // class.
            items = rows
        }
        //部分成员
        mContent!!.text =
            SpannableStringBuilder("已向部分成员发送订阅申请，同意后，即可在【我的订阅】中查看").apply {
                // Span 2..6 covers indices 2 to 5, the four characters 部分成员; editing the sentence
                // means moving these bounds too.
                setSpan(object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        // Nothing switches back: once tapped, the message stays hidden and the
                        // list stays visible until the dialog closes.
                        mTitle!!.text = "部分成员"
                        mContent!!.visibility = View.GONE
                        mRvBinds!!.visibility = View.VISIBLE
                        ClickTracker.trackViewOnClick(p0)
                    }

                    // Draws the link in its own color and without an underline.
                    override fun updateDrawState(paint: TextPaint) {
                        paint.color = Color.parseColor("#7972fe")
                        paint.isUnderlineText = false
                    }
                }, 2, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mContent!!.movementMethod = LinkMovementMethod.getInstance()


        mConfirm!!.setOnClickListener {
            dismissDialog()
            ClickTracker.trackViewOnClick(it)
        }

    }

}
