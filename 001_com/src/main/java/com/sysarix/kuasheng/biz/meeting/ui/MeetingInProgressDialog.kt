/*
 * Shows a dialog listing the given meetings in a vertical list, with each row drawn by
 * MeetingInProgressBinder. initEvent uses mIvClose with !!, so initView must run before it.
 * Tapping join looks up the meeting service through ARouter and asks it to join by meeting code. A
 * result whose first value is 0 closes the dialog; any other result shows its message as a
 * warning.
 */
package com.sysarix.kuasheng.biz.meeting.ui

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.sysarix.kuasheng.api.IMeetingService
import com.sysarix.kuasheng.biz.meeting.R
import com.sysarix.kuasheng.biz.meeting.bean.MeetingInfo
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog

class MeetingInProgressDialog(
    context: Context,
    var rows: List<MeetingInfo>
) :
    BaseDialog(context) {

    private var mIvClose: ImageView? = null
    private var mRvBinds: RecyclerView? = null


    override fun initLayout(): Int {
        return R.layout.dialog_meeting_in_progress
    }

    override fun initView() {
        mIvClose = findViewById(R.id.iv_close)
        mRvBinds = findViewById(R.id.rv_recycler)
        initRvBinds()
    }

    override fun initEvent() {
        mIvClose!!.setOnClickListener {
            dismiss()
        }

    }

    private fun initRvBinds() {
        // activity is not declared here, so it comes from BaseDialog; it serves as the context for
        // both the layout manager and the join call.
        mRvBinds!!.layoutManager = LinearLayoutManager(activity)
        val adapter = MultiTypeAdapter()
        adapter.register(MeetingInfo::class.java,
            MeetingInProgressBinder { item, _ ->
                val navigation =
                    ARouter.getInstance().navigation(IMeetingService::class.java)
                // If ARouter finds no IMeetingService, navigation is null and the tap does
                // nothing.
                navigation?.joinMeeting(
                    activity,
                    item.meetingCode
                ) {
                    if (it.first == 0) {
                        dismissDialog()
                    } else {
                        // If the result is not 0 and its message is null, the callback returns
                        // early and no warning is shown.
                        ToastUtil.showWarn(it.second ?: return@joinMeeting)
                    }
                }
            }
        )
        // rows is read only here, so assigning the var later does not change the list that is
        // shown.
        adapter.items = rows
        mRvBinds!!.adapter = adapter
    }
}
