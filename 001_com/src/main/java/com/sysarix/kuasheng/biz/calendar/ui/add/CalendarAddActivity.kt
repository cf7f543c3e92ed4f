/*
 * Creates or edits one calendar schedule. Intent extras give an existing detail model, start and
 * end times and an update-all flag, and they go to the view model's initData. Every screen field
 * is redrawn from calendarModelLD whenever it emits. Each picker (time, reminder, repeat,
 * visibility, contacts) changes the current model value in its callback and assigns it back to the
 * LiveData so the observer redraws. Text watchers push the title and remark into the view model.
 * The Done button calls commitAdd behind an isCommitting guard and returns the saved id. The
 * overridden finish asks for confirmation while the view model reports edits.
 */
package com.sysarix.kuasheng.biz.calendar.ui.add

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.JsonPrimitive
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.biz.calendar.databinding.ActivityCalendarAddBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarContactItem
import com.sysarix.kuasheng.biz.calendar.model.CalendarDetailModel
import com.sysarix.kuasheng.biz.calendar.model.CalendarSelRuleBean
import com.sysarix.kuasheng.biz.calendar.model.getRemindText
import com.sysarix.kuasheng.biz.calendar.model.getRemindTypelList
import com.sysarix.kuasheng.biz.calendar.model.getReminderIntervalList
import com.sysarix.kuasheng.biz.calendar.model.getScheduleEmployeeFirstFive
import com.sysarix.kuasheng.biz.calendar.model.getScheduleImIds
import com.sysarix.kuasheng.biz.calendar.ui.contactlist.CalendarContactListActivity
import com.sysarix.kuasheng.biz.calendar.ui.dialog.CalendarSelISPrivateDialog
import com.sysarix.kuasheng.biz.calendar.ui.dialog.CalendarSelRuleDialog
import com.sysarix.kuasheng.biz.calendar.ui.dialog.CalendarSelTimeFragment
import com.sysarix.kuasheng.biz.calendar.ui.dialog.repeat.CalendarSelRepeatDialog
import com.sysarix.kuasheng.biz.calendar.ui.time.CalendarScheduleTimeActivity
import com.sysarix.kuasheng.biz.calendar.util.DateFormatUtils
import com.sysarix.kuasheng.common.http.api.beLong
import com.sysarix.kuasheng.common.http.api.getLong
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.kit.util.CalendarUtil
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.dialogfragment.BottomSheetDialogFragment
import com.sysarix.kuasheng.common.ui.interfacedefault.KyeTextWatcher
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.router.PluginService
import java.io.Serializable
import unnamed.showWarnMsg

class CalendarAddActivity : BaseActivity() {

    /**
     * The first access inflates the layout and installs it with setContentView, so whichever code
     * touches mBinding first puts the layout on screen. Here that is initView, through the action
     * bar.
     */
    private val mBinding: ActivityCalendarAddBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCalendarAddBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    internal val mViewModel by viewModels<CalendarAddViewModel>()

    /**
     * Null when creating a schedule. A non-null id puts the screen in edit mode, which changes the
     * title, the repeat row and the success message.
     */
    internal val info by lazy { intent?.getSerializableExtra("extra_info") as CalendarDetailModel? }

    /**
     * getLongExtra falls back to 0 when the extra is missing, so a missing time reaches initData
     * as 0, not null.
     */
    private val mStartTime: Long? by lazy { intent?.getLongExtra("extra_time_start", 0) }
    private val mEndTime: Long? by lazy { intent?.getLongExtra("extra_time_end", 0) }
    /**
     * True when an existing repeating schedule is edited as a whole series. It picks updateType 2
     * instead of 1 at commit and keeps the repeat row editable.
     */
    private val isUpdateAll: Boolean? by lazy {
        intent?.getBooleanExtra("extra_select_all", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, -1, true)
        initView()
        initObserver()
        // Editing a single occurrence (id present, not update-all) forces repeatType to 0 before
        // initData. That occurrence is then shown and saved as non-repeating, and initView locks
        // the repeat row to match.
        if (info?.id == null || isUpdateAll == true) {
        } else {
            info?.repeatType = 0
        }
        mViewModel.initData(info, mStartTime, mEndTime)
    }

    private fun initObserver() {
        // Runs on every assignment to calendarModelLD, including the ones made by the picker
        // callbacks below. Null emissions are ignored.
        mViewModel.calendarModelLD.observe(this) { liveData ->
            liveData ?: return@observe
            // Calling setText fires the title watcher, which pushes the trimmed text back into the
            // view model, and it also resets the cursor. Comparing first skips that when nothing
            // changed. The field is trimmed because the stored title is trimmed, so a field
            // holding "abc " matches a title of "abc" and is left alone.
            if (mBinding.edtTitle.text.toString().trim() != liveData.title) {
                mBinding.edtTitle.setText(liveData.title)
            }
            if (mBinding.edtRemark.text.toString() != liveData.remark) {
                mBinding.edtRemark.setText(liveData.remark)
            }

            // Done is only enabled while the title is not blank, so clearing the title disables
            // saving again.
            setActionBarRightBtnEnable(!liveData.title.isNullOrBlank())
            if (liveData.startTime != null) {
                val startTime = liveData.startTime!!
                // An all-day range shows the weekday and the full year-month-day date instead of a
                // clock time. A missing end time is passed as 0.
                if (CalendarUtil.isAllDay(startTime, liveData.endTime ?: 0)) {
                    mBinding.tvStartTime.text = DateFormatUtils.long2Str(startTime, "E")
                    mBinding.tvStartDate.text =
                        DateFormatUtils.long2Str(startTime, "yyyy年MM月dd日")
                } else {
                    mBinding.tvStartTime.text = DateFormatUtils.long2Str(startTime, "HH:mm")
                    mBinding.tvStartDate.text = DateFormatUtils.long2Str(startTime, "MM月dd日 E")
                }
            }
            if (liveData.endTime != null) {
                val endTime = liveData.endTime!!
                // In the all-day case the end labels are built from startTime, so both sides show
                // the same weekday and date.
                if (CalendarUtil.isAllDay(liveData.startTime ?: 0, endTime)) {
                    mBinding.tvEndTime.text = DateFormatUtils.long2Str(liveData.startTime!!, "E")
                    mBinding.tvEndDate.text =
                        DateFormatUtils.long2Str(liveData.startTime!!, "yyyy年MM月dd日")
                } else {
                    mBinding.tvEndTime.text = DateFormatUtils.long2Str(endTime, "HH:mm")
                    mBinding.tvEndDate.text = DateFormatUtils.long2Str(endTime, "MM月dd日 E")
                }
            }
            mBinding.tvNotify.text = liveData.getRemindText()
            setContactsInfo(liveData)
            // Type 6 is the custom repeat. Its conditions string holds 1-based indexes into
            // repeatedCustomText. For example, "1,3" picks entries 0 and 2, which are joined into
            // the repeat label. Entries that are not numbers become index -2, getOrNull returns
            // null for them, and they are dropped.
            if (liveData.repeatType == 6) {
                val conditions = liveData.conditions?.split(",")?.mapNotNull {
                    CalendarSelRuleBean.repeatedCustomText.getOrNull((it.toIntOrNull() ?: -1) - 1)
                        ?.text
                }
                mBinding.tvRepeated.text = "每${conditions?.joinToString("、") ?: ""}重复"
            } else {
                // Other repeat types index repeatedText directly. Type 0 gets no repeat suffix
                // appended.
                mBinding.tvRepeated.text =
                    "${CalendarSelRuleBean.repeatedText.getOrNull(liveData.repeatType)?.text}${if (liveData.repeatType == 0) "" else "重复"}"
            }
            // authScope is 1-based and defaults to 1, so a missing scope shows entry 0 of
            // privateText.
            mBinding.tvIsPrivate.text = String.format(
                "%s",
                CalendarSelRuleBean.privateText.getOrNull((liveData.authScope ?: 1) - 1)?.text
            )

        }
    }

    /**
     * With no invitee ids, this clears the count, shows the invite hint and hides both the avatar
     * row and the schedule-view link. Otherwise it shows the count and fills the adapter created
     * in initView through a callback.
     */
    private fun setContactsInfo(liveData: CalendarDetailModel) {
        val imIds = liveData.getScheduleImIds()
        if (imIds.isNullOrEmpty()) {
            mBinding.tvContact.text = ""
            mBinding.tvContact.hint = "请邀请成员"
            mBinding.llContactList.visibility = View.GONE
            mBinding.tvTimeSchedule.visibility = View.GONE
        } else {
            liveData.getScheduleEmployeeFirstFive { list ->
                val adapter = mBinding.rvContactList.adapter as MultiTypeAdapter?
                adapter?.also {
                    it.items = list
                    it.notifyDataSetChanged()
                }
            }
            mBinding.tvContact.hint = ""
            mBinding.tvContact.text = "${imIds.size}人"
            mBinding.llContactList.visibility = View.VISIBLE
            // The row shows at most the first five avatars, so the "more" view appears only above
            // five invitees. For example, seven ids show "7人", five avatars and the "more" view.
            mBinding.tvContactMore.visibility = if (imIds.size > 5) View.VISIBLE else View.GONE
            mBinding.tvTimeSchedule.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        mBinding.actionBar.setTitleTxt(if (info?.id == null) "新建日程" else "编辑日程")
        setActionBarRightBtnEnable(false)

        // The hint is 16 characters long and the span covers index 15 to 16, so only the trailing
        // asterisk is drawn in red.
        val hintStr =
            SpannableStringBuilder("添加计划，会议，日程，活动主题*").apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FD4948")),
                    15,
                    16,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        mBinding.edtTitle.hint = hintStr

        // Horizontal avatar strip. The item decoration adds an 8dp gap to the right of every
        // avatar.
        mBinding.rvContactList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = MultiTypeAdapter().apply {
                register(CalendarContactItem::class.java, CalendarContactAvatarBinder(this@CalendarAddActivity))
            }
            this.adapter = adapter
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.set(0, 0, KyDisplayUtil.dp2px(8f), 0)
                }
            })
        }
        mBinding.ivContactAdd.setOnClickListener(addContactsClick)
        mBinding.llTimeContainer.setOnClickListener(selTimeClick)
        mBinding.llSelContact.setOnClickListener(selContactClick)
        mBinding.llNotify.setOnClickListener(notifyRuleClick)
        mBinding.llRepeated.setOnClickListener(repeatedClick)
        mBinding.llIsPrivate.setOnClickListener(isPrivateClick)
        mBinding.edtTitle.addTextChangedListener(object : KyeTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The title is stored trimmed, which matches the trimmed comparison in the
                // observer.
                mViewModel.setTitle(s.toString().trim())
            }
        })
        mBinding.edtRemark.addTextChangedListener(object : KyeTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The remark is stored untrimmed. The counter only displays the length against 500
                // and does not limit input.
                mViewModel.setRemark(s.toString())
                mBinding.tvRemarkCount.text = "${s?.length ?: 0}/500"
            }
        })
        mBinding.tvTimeSchedule.setOnClickListener(timeScheduleClick)
        // For a single-occurrence edit, the repeat row is greyed out, its arrow is hidden and it
        // stops taking clicks.
        if (info?.id == null || isUpdateAll == true) {
        } else {
            mBinding.tvRepeated.setTextColor(Color.parseColor("#aaaaaa"))
            mBinding.ivRepeated.setColorFilter(Color.parseColor("#aaaaaa"))
            mBinding.ivRepeatedNext.visibility = View.GONE
            mBinding.llRepeated.isEnabled = false
        }
    }

    /**
     * Opens the contact selector with up to 200 people preselected: the current user, the ids
     * already appended in the view model and the schedule's own ids. These results are added with
     * append=true, unlike selContactClick, which passes false.
     */
    private val addContactsClick = View.OnClickListener {
        hideKeyboard()
        PluginService.getService(ISelectContactsService::class.java).apply {
            toSelect(SelectOption.formNormal().apply {
                title = "选择人员"
                selectLimit = 200
                PluginService.getService(IUserService::class.java)?.apply {
                    imUserId?.also {
                        selectedImIds.add(it)
                    }
                }

                // The map values may be null, so only non-null ids are preselected.
                selectedImIds.addAll(mViewModel.appendScheduleNumberMapImId.values.mapNotNull { it })

                mViewModel.calendarModelLD.value?.getScheduleImIds()?.apply {
                    selectedImIds.addAll(this)
                }

            }) { context, content, callback ->
                val parseArray =
                    content.tryParseArray { js ->
                        val employeeNumber = js.getString("employeeNumber")
                        // Any selected entry that lacks employeeNumber or imUserId is dropped. If
                        // the whole content fails to parse, callback(false) reports failure back
                        // to the selector and the model is unchanged.
                        val imUserId = js.getLong("imUserId")
                        if (employeeNumber == null || imUserId == null) {
                            null
                        } else employeeNumber to imUserId
                    }
                if (parseArray == null) callback(false)
                else {
                    mViewModel.setScheduleEmployeeNumbers(parseArray, true)
                    callback(true)
                }
            }
        }
    }


    /**
     * Passes the current range and its derived all-day flag to the time picker. On confirm only
     * start and end are written. All-day is not stored; the observer works it out again from the
     * two times. The model is assigned back to calendarModelLD so the observer redraws.
     */
    private val selTimeClick = View.OnClickListener {
        hideKeyboard()
        val startTime = mViewModel.calendarModelLD.value?.startTime ?: 0L
        val endTime = mViewModel.calendarModelLD.value?.endTime ?: 0L
        CalendarSelTimeFragment.show(
            supportFragmentManager,
            startTime,
            endTime,
            CalendarUtil.isAllDay(startTime, endTime)
        ) { fragment, start, end, all ->
            mViewModel.calendarModelLD.value?.apply {
                this.startTime = start
                this.endTime = end
                mViewModel.calendarModelLD.value = this
            }
            fragment.dismissAllowingStateLoss()
        }
    }

    private val selContactClick =
        View.OnClickListener {
            hideKeyboard()
            // With no invitees yet, this opens the same selector as the add button but stores the
            // result with append=false. Once invitees exist, it opens the contact list screen
            // instead.
            if (mViewModel.calendarModelLD.value?.getScheduleImIds()?.isNotEmpty() != true) {
                PluginService.getService(ISelectContactsService::class.java).apply {
                    toSelect(SelectOption.formNormal().apply {
                        title = "选择人员"
                        selectLimit = 200
                        PluginService.getService(IUserService::class.java)?.imUserId?.also {
                            selectedImIds.add(it)
                        }
                        selectedImIds.addAll(mViewModel.appendScheduleNumberMapImId.values.mapNotNull { it })

                        mViewModel.calendarModelLD.value?.getScheduleImIds()?.apply {
                            selectedImIds.addAll(this)
                        }
                    }) { context, content, callback ->
                        val parseArray =
                            content.tryParseArray { js ->
                                val employeeNumber = js.getString("employeeNumber")
                                val imUserId = js.getLong("imUserId")
                                if (employeeNumber == null || imUserId == null) {
                                    null
                                } else employeeNumber to imUserId
                            }
                        if (parseArray == null) callback(false)
                        else {
                            mViewModel.setScheduleEmployeeNumbers(parseArray, false)
                            callback(true)
                        }
                    }
                }
            } else {
                // The list screen receives the union of appended ids and schedule ids. The set
                // removes duplicates between the two sources.
                val mOpenId = mViewModel.appendScheduleNumberMapImId.values.filterNotNull()
                    .toMutableSet().apply {
                        addAll(mViewModel.calendarModelLD.value?.getScheduleImIds() ?: emptyList())
                    }
                startForResult(
                    Intent(this, CalendarContactListActivity::class.java).apply {
                        putExtra("mOpenId", ArrayList(mOpenId) as Serializable)
                    }).subscribe { result ->
                    if (result.data != null) {
                        (result.data?.getSerializableExtra("remove_employee_number") as ArrayList<String>?)
                            ?.mapNotNull { str ->
                                str.split(",").let {
                                    // Each returned entry is a comma-separated pair of number and
                                    // id. For example, "A01,123" becomes ("A01", 123). Entries
                                    // like "A01," or ",123", or a single part, are skipped before
                                    // the rest are deleted from the schedule.
                                    if (it.size >= 2) {
                                        val unm = it.first()
                                        val imm = it.getOrNull(1)?.toLongOrNull()
                                        if (unm.isNotEmpty() && imm != null) {
                                            unm to imm
                                        } else null
                                    } else null
                                }
                            }?.also {
                                mViewModel.delScheduleEmployeeNumbers(it)
                            }
                    }
                }
            }
        }

    /**
     * The current reminder intervals and types are converted to Int lists so the dialog opens with
     * them preselected. The chosen values come back and are stored as comma-joined strings.
     */
    private val notifyRuleClick = View.OnClickListener {
        hideKeyboard()
        val liveData = mViewModel.calendarModelLD.value
        CalendarSelRuleDialog(
            arrayListOf<Int>().apply { addAll(liveData?.getReminderIntervalList()?.map { it.toInt() } ?: arrayListOf()) },
            arrayListOf<Int>().apply { addAll(liveData?.getRemindTypelList()?.map { it.toInt() } ?: arrayListOf()) },
            callback = { dialogFragment, reminderIntervalIndex, remindType ->
                mViewModel.calendarModelLD.value = mViewModel.calendarModelLD.value?.apply {
                    this.reminderInterval = reminderIntervalIndex.joinToString(",")
                    // When the only selected interval is 0, remindType is cleared to "". For
                    // example, [0] stores reminderInterval "0" and remindType "", while [1,2] with
                    // types [1] stores "1,2" and "1".
                    this.remindType =
                        if (reminderIntervalIndex.size == 1 && reminderIntervalIndex.contains(0)) ""
                        else remindType.joinToString(",")
                }
                dialogFragment.dismissAllowingStateLoss()
            }).show(supportFragmentManager)
    }

    /**
     * Preselects the current repeat type and its custom indexes, dropping any entry that is not a
     * number.
     */
    private val repeatedClick = View.OnClickListener {
        hideKeyboard()
        val liveData = mViewModel.calendarModelLD.value
        CalendarSelRepeatDialog("选择重复",
            liveData?.repeatType ?: 0,
            arrayListOf<Int>().apply {
                liveData?.conditions?.split(",")?.forEach {
                    it.toIntOrNull()?.apply { add(this) }
                }
            }).apply {
            onSelConfirmListener = listener@{ dialog, selPos, selCustomIndexes ->
                if (selPos == 6 && selCustomIndexes.isEmpty()) {
                    ToastUtil.showWarn("请选择自定义重复规则")
                    return@listener
                }
                mViewModel.calendarModelLD.apply {
                    value = value?.apply {
                        repeatType = selPos
                        // Custom indexes are sorted before joining, so [5,1,3] is stored as
                        // "1,3,5". Any other type clears conditions.
                        conditions = if (selPos == 6) selCustomIndexes.apply { sort() }
                            .joinToString(",") else null
                    }
                }
                dialog.dismissAllowingStateLoss()
            }
        }.show(supportFragmentManager)
    }

    private val isPrivateClick = View.OnClickListener {
        hideKeyboard()
        val liveData = mViewModel.calendarModelLD.value
        CalendarSelISPrivateDialog(
            liveData?.authScope ?: 1,
            callback = { dialogFragment, position ->
                mViewModel.calendarModelLD.apply {
                    value = value?.apply {
                        // The dialog position is stored as authScope as it comes. The observer
                        // reads authScope back as a 1-based index.
                        authScope = position
                    }
                }
                dialogFragment.dismissAllowingStateLoss()
            }).show(supportFragmentManager)
    }

    private val timeScheduleClick = View.OnClickListener {
        hideKeyboard()
        // The employee numbers are copied into a new ArrayList for the extra. The schedule-time
        // screen is opened without waiting for a result.
        val infoEmployeeNumbers = ArrayList<String>(mViewModel.scheduleEmployeeNumbers)
        startActivity(Intent(this, CalendarScheduleTimeActivity::class.java).apply {
            putStringArrayListExtra("extra_employee_number", infoEmployeeNumbers)
            putExtra(
                "extra_time_start",
                mViewModel.calendarModelLD.value?.startTime ?: 0L
            )
            putExtra(
                "extra_time_end",
                mViewModel.calendarModelLD.value?.endTime ?: 0L
            )
        })
    }


    private val onActionBarRightClick = View.OnClickListener { v ->
        if (ViewClickUtil.isFastDoubleClick(v) || mViewModel.isCommitting) {
            return@OnClickListener
        }
        mViewModel.isCommitting = true
        showLoading()

        // Only an existing schedule gets an updateType: 2 for the whole series, 1 for a single
        // occurrence. This line uses !!, so it expects the model to be loaded.
        if (mViewModel.calendarModelLD.value!!.id != null) {
            if (isUpdateAll == true) {
                mViewModel.calendarModelLD.value!!.updateType = 2
            } else {
                mViewModel.calendarModelLD.value!!.updateType = 1
            }
        }
        mViewModel.commitAdd { response ->
            dismissLoading()
            mViewModel.isCommitting = false
            setActionBarRightBtnEnable(true)
            // The message word is chosen from the id the screen was opened with: a positive id
            // means save, otherwise add.
            val tag = if ((info?.id ?: 0L) > 0L) "保存" else "新增"
            if (!response.success) {
                response.showWarnMsg("${tag}失败")
            } else {
                ToastUtil.showComplete("${tag}成功")
                // Finishing waits 300 ms so the completion toast is seen first. RESULT_OK with
                // extra_id is only set when the response data is a JSON primitive; the screen
                // closes either way.
                Handler().postDelayed({
                    if (response.data is JsonPrimitive) setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra(
                                "extra_id",
                                (response.data as JsonPrimitive).beLong() as Serializable
                            )
                        })
                    mViewModel.isCommitting = false
                    finish()
                }, 300)
            }
        }
    }

    /**
     * In the disabled state the label is grey and has no listener, so taps do nothing. The enabled
     * state attaches the commit handler.
     */
    internal fun setActionBarRightBtnEnable(enable: Boolean) {
        if (!enable) {
            mBinding.actionBar.setRightDefaultTxt("完成", Color.parseColor("#b0b3bf"), null)
        } else {
            mBinding.actionBar.setRightDefaultTxt(
                "完成",
                Color.parseColor("#5d55ff"),
                onActionBarRightClick
            )
        }
    }


    /**
     * If the view model says this is not an update of a repeating schedule, this answers false at
     * once. Otherwise the user picks this occurrence (false) or all occurrences (true).
     */
    private fun showUpdateAllDialog(callback: (Boolean) -> Unit) {
        if (!mViewModel.isUpdateAndRepeated()) {
            callback(false)
            return
        }
        // Records whether an option was chosen. The dismiss listener also fires after a choice,
        // and this flag stops it from resetting isCommitting and re-enabling Done in that case.
        var isOpt = false
        BottomSheetDialogFragment.newInstance()
            .setTitle("您将要更改的是一个重复日程，确定要更改？")
            .setData(mutableListOf("此日程", "所有日程"))
            .setOnItemClickListener { dialog, item, pos ->
                if (!TextUtils.isEmpty(item)) {
                    when (item) {
                        "此日程" -> {
                            isOpt = true
                            callback(false)
                        }

                        "所有日程" -> {
                            isOpt = true
                            callback(true)
                        }

                        else -> {
                            mViewModel.isCommitting = false
                        }
                    }
                }
                dialog.dismiss()
            }
            .setShowBottom(true)
            .show(supportFragmentManager).setOnDismissListener {
                if (!isOpt) {
                    mViewModel.isCommitting = false
                    setActionBarRightBtnEnable(true)
                }
            }
    }

    /**
     * Holds the last alert so that showing a new one dismisses the previous one first.
     */
    var easyAlertDialog: Dialog? = null

    /**
     * The alert cannot be cancelled by back or outside taps. Only the OK button runs the listener,
     * after dismissing the dialog.
     */
    private fun showAlterDialog(
        msg: String, rightBtn: String, leftBtn: String, listener: (View) -> Unit,
    ) {
        easyAlertDialog?.dismiss()
        val dialog = KyeAlertDialog(this)
        dialog.apply {
            setText(msg)
            setRightBtnText(rightBtn)
            setLeftBtnText(leftBtn)
            setCancelable(false)
            setOkListener {
                dialog.dismiss()
                listener(it)
            }
            show()
        }
        easyAlertDialog = dialog
    }

    /**
     * Position 0 answers true and position 1 answers false. Any other position sends no callback
     * and only releases the commit guard, so editing can go on.
     */
    fun showInviteDialog(callback: (Boolean) -> Unit) {
        BottomSheetDialogFragment.newInstance()
            .setTitle("向参会者发送\u2f47程邀请？")
            .setData(mutableListOf("发送", "不发送", "继续编辑"))
            .setOnItemClickListener { fragment, title, position ->
                fragment?.dismiss()
                when (position) {
                    0, 1 -> callback(position == 0)
                    else -> mViewModel.isCommitting = false
                }
            }.show(supportFragmentManager)
    }

    private fun hideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
            // This return leaves hideKeyboard, not just the apply block, when no view has focus.
            if (null == currentFocus) return
            hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    override fun finish() {
        // With unsaved edits, closing waits for the user to confirm in the alert, and only the OK
        // button calls super.finish. The cancel button leaves the screen open.
        if (mViewModel.isEdited()) {
            showAlterDialog(
                "退出将无法保存当前信息，确定要退出吗？", "确定", "取消"
            ) {
                super.finish()
            }
        } else {
            super.finish()
        }
    }
}
