/*
 * Lets the user pick meeting guests and audience members from a contacts picker, then invites both
 * lists to the meeting whose code comes from the intent. Each row's click handler opens the picker
 * and stores the employee numbers it returns in `guests` or `invites`. Picking guests removes them
 * from the audience list, and the audience picker disables current guests, which keeps the two
 * lists apart. The submit button is enabled after any selection and calls
 * MeetingRepository.inviteMemberV2 in lifecycleScope, closing the screen shortly after success.
 * With type 1, the screen closes whenever it resumes again.
 */
package com.sysarix.kuasheng.biz.meeting.ui

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.lifecycleScope
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.biz.meeting.api.MeetingRepository
import com.sysarix.kuasheng.biz.meeting.databinding.ActivityMeetingInviteBigBinding
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class MeetingInviteBigActivity : BaseActivity() {

    /**
     * Inflating also calls setContentView, so the first access in onCreate is what shows the
     * layout.
     */
    private val mBinding: ActivityMeetingInviteBigBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMeetingInviteBigBinding.inflate(layoutInflater).run {
            setContentView(root)
            this
        }
    }

    private val meetingCode: String? by lazy {
        intent?.getStringExtra("extra_id")
    }

    /**
     * A missing extra gives 0; only the value 1 changes behaviour, in onResume.
     */
    private val type: Int by lazy {
        intent?.getIntExtra("type",0)?:0
    }

    private var guests: List<String>? = null
    private var invites: List<String>? = null

    /**
     * Set at the end of the first onResume, so any later onResume is known to be a return to this
     * screen.
     */
    var isInit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.tvOperation.text = "立即邀请"
        mBinding.tvOperation.isEnabled = false

        mBinding.llGuests.setOnClickListener {
            PluginService.getService(ISelectContactsService::class.java)
                ?.run {
                    this.toSelect(SelectOption.formNormal().run {
                        this.title = "选择同事";
                        this.selectLimit = 200;
                        // The current user's own employee number is disabled, so they cannot pick
                        // themselves.
                        PluginService.getService(IUserService::class.java)?.getEmployeeNumber()?.run {
                            disableEmployeeNos.add(this)
                        }
                        this
                    }) { _, value, resultCallback ->
                        var result = value.tryParseArray { it.getString("employeeNumber") }
                        // A set drops duplicate employee numbers from the picker result.
                        val employeeNos = mutableSetOf<String>()
                        if (result != null) {
                            employeeNos.addAll(result)
                            // guests can no longer be audience members
                            invites = invites?.filter { !result.contains(it) }

                        }
                        // If parsing fails, guests becomes an empty list rather than null,
                        // replacing the previous choice.
                        guests = employeeNos.toList()
                        resultCallback(true)
                        mBinding.tvOperation.isEnabled = true
                        mBinding.tvGuests.text = guests?.run { "已选${size}位嘉宾" } ?: ""
                        mBinding.tvAudience.text =
                            invites?.run { "已选${size}位观众" } ?: ""


                    }
                }


        }
        mBinding.llAudience.setOnClickListener {
            PluginService.getService(ISelectContactsService::class.java)
                ?.run {
                    this.toSelect(SelectOption.formNormal().run {
                        this.title = "选择同事";
                        this.selectLimit = 10000;
                        // Current guests are disabled here so no one can be both guest and
                        // audience.
                        this.disableEmployeeNos.addAll(guests ?: emptyList())
                        PluginService.getService(IUserService::class.java)?.getEmployeeNumber()?.run {
                            disableEmployeeNos.add(this)
                        }
                        this
                    }) { _, value, resultCallback ->
                        val result = value.tryParseArray { it.getString("employeeNumber") }
                        val employeeNos = mutableSetOf<String>()
                        if (result != null) {
                            employeeNos.addAll(result)

                        }
                        invites = employeeNos.toList()
                        resultCallback(true)
                        mBinding.tvOperation.isEnabled = true

                        mBinding.tvAudience.text =
                            invites?.run { "已选${size}位观众" } ?: ""

                    }
                }


        }
        mBinding.tvOperation.setOnClickListener {

            lifecycleScope.launch {


                showLoading()
                // A null meeting code is sent as an empty string.
                val result = MeetingRepository.inviteMemberV2(meetingCode?:"", invites, guests)
                dismissLoading()
                if (!result.success) {
                    KyLog.dt("wemeet_debug","添加成员失败回调：${result.code},msg:${result.msg}",true)
                    result.showWarnMsg("添加成员失败")
                } else {
                    KyLog.dt("wemeet_debug","添加成员成功回调：${result}",true)
                    ToastUtil.showComplete("添加成员成功")
                    // The activity finishes 300 ms after the success toast is shown.
                    Handler().postDelayed({finish()},300)
                }
            }

        }


    }
    override fun onResume() {
        super.onResume()
        // With type 1, the first resume only sets isInit; every later resume finishes the
        // activity.
        if(type==1&&isInit){
            finish()
        }
        isInit = true
    }


}
