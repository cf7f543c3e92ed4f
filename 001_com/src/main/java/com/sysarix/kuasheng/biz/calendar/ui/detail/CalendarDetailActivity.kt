/*
 * Shows the detail of one calendar schedule. It first displays a model passed in the intent, then
 * a server fetch keyed by the schedule id, the tapped day and an employee number. Both sources are
 * written to calendarModelLD, and its single observer fills the views and decides whether edit and
 * delete are shown. The edit, delete and participant handlers read that same LiveData later.
 * onCreate builds the views, registers the observers, then sets the id, which triggers the fetch.
 * For repeating schedules, edit and delete ask whether to act on this occurrence or all, and a
 * delete broadcasts a sync event before closing.
 */
package com.sysarix.kuasheng.biz.calendar.ui.detail

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.dylanc.viewbinding.binding
import unnamed.showWarnMsg
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.biz.calendar.helper.CalendarSyncEventManager
import com.sysarix.kuasheng.biz.calendar.ui.add.CalendarAddActivity
import com.sysarix.kuasheng.biz.calendar.net.CalendarRepository
import com.sysarix.kuasheng.biz.calendar.databinding.ActivityCalendarDetailBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarDetailModel
import com.sysarix.kuasheng.biz.calendar.model.CalendarSelRuleBean
import com.sysarix.kuasheng.biz.calendar.model.getRemindText
import com.sysarix.kuasheng.biz.calendar.model.getScheduleEmployeeFirstFive
import com.sysarix.kuasheng.biz.calendar.model.getScheduleImIds
import com.sysarix.kuasheng.biz.calendar.ui.add.CalendarContactAvatarBinder
import com.sysarix.kuasheng.biz.calendar.ui.contactlist.CalendarContactListActivity
import com.sysarix.kuasheng.biz.calendar.util.DateFormatUtils
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.kit.util.CalendarUtil
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.dialogfragment.BottomSheetDialogFragment
import com.lzf.easyfloat.utils.DisplayUtils
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * @Description: 日程详情页面
 */
class CalendarDetailActivity : BaseActivity() {

    /**
     * Last alert shown by showAlterDialog, kept so that opening a new alert first dismisses the
     * previous one.
     */
    var easyAlertDialog: Dialog? = null

    private val mBinding: ActivityCalendarDetailBinding by binding()

    private val extModel by lazy {
        // Model handed over by the opener, shown at once by initObserve before the fetch returns;
        // null when the extra is absent.
        intent?.getSerializableExtra("extra_info") as CalendarDetailModel?
    }

    private val extId by lazy {
        // Schedule id, 0 when the extra is missing, and it is still posted to id so a fetch runs
        // with 0. deleteCalendar reads this value directly.
        intent?.getLongExtra("extra_id", 0L) ?: 0L
    }

    //日程时间
    private val extScheduleDate by lazy {
        // 0 when absent. It is sent with the detail and delete requests, and on edit it replaces
        // scheduleDate only when positive.
        intent?.getLongExtra("extra_date", 0L) ?: 0L
    }

    //员工编号
    private val extEmployeeNumber by lazy {
        intent?.getStringExtra("extra_employee_number")
    }

    //业务数据json
    private val extBusinessJson by lazy {
        intent?.getStringExtra("extra_data")
    }

    /**
     * Schedule currently shown, written by initObserve with the intent model and by
     * loadCalendarDetail with the server result. It is read by the edit, delete and participant
     * handlers.
     */
    private val calendarModelLD = MutableLiveData<CalendarDetailModel?>()

    //日程id
    private var id = MutableLiveData<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, 0, true)
        initView()
        initObserve()
        // Posting the id makes the id observer in initObserve call loadData, which shows loading
        // and fetches the detail.
        id.value = extId
    }

    private fun initView() {
        mBinding.viewContacts.setOnClickListener {
            // Copied into an ArrayList so it can travel as a Serializable extra; the list is empty
            // while no model is loaded.
            val ids = ArrayList<Long>().apply {
                addAll(calendarModelLD.value?.getScheduleImIds().orEmpty())
            }
            val intent = Intent(this, CalendarContactListActivity::class.java)
            intent.putExtra("extra_id", ids)
            startActivity(intent)
        }

        /**标题栏top*/
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        // Toolbar height is status bar plus 44dp, the title bar is pushed down by the status bar,
        // and the scroll title starts below the whole toolbar.
        mBinding.flToolbar.layoutParams = (mBinding.flToolbar.layoutParams as FrameLayout.LayoutParams).also {
            it.height = statusBarHeight + KyDisplayUtil.dp2px(44f)
        }
        mBinding.rlTitleBar.layoutParams = (mBinding.rlTitleBar.layoutParams as FrameLayout.LayoutParams).also {
            it.topMargin = statusBarHeight
        }
        mBinding.llScrollTitle.layoutParams = (mBinding.llScrollTitle.layoutParams as FrameLayout.LayoutParams).also {
            it.topMargin = statusBarHeight + KyDisplayUtil.dp2px(44f)
        }

        //初始化透明度
        mBinding.bgTitle.setAlpha(0f)
        // The bar background and bar title start hidden and the scroll listener fades them in.
        mBinding.tvBarTitle.setAlpha(0f)
        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val scrollY2dp = DisplayUtils.px2dp(this, scrollY).toFloat().coerceAtMost(150f)
            // Positions past 150dp are treated as 150dp, where every view has reached its final
            // alpha. Inside the block the "> 50" branches do the clamping: at 30dp the header title
            // is at 0.4 and the bar title at 0.6; from 50dp on the header title resolves to 0 and
            // the bar title to 1. The
            // "> 150" branch can never be taken here, so llTime fades linearly until it reaches 0
            // at 150dp.
            if (scrollY2dp <= 150) {
                mBinding.tvTitle.setAlpha(if (scrollY2dp > 50) 0F else (50 - scrollY2dp) / 50)
                mBinding.llTime.setAlpha(if (scrollY2dp > 150) 1F else (150 - scrollY2dp) / 150)
                mBinding.bgTitle.setAlpha(if (scrollY2dp > 50) 1F else scrollY2dp / 50)
                mBinding.tvBarTitle.setAlpha(if (scrollY2dp > 50) 1F else scrollY2dp / 50)
            }
        })
        mBinding.ivToolbarBack.setOnClickListener {
            finish()
        }
        mBinding.ivToolbarEdit.setOnClickListener {
            // The lambda receives whether to edit all occurrences of a repeating schedule.
            val saveFun: (Boolean) -> Unit = { isAll ->
                editCalendar(calendarModelLD.value, isAll)
            }
            // Only repeatType 0 skips the choice; a null model also reaches the dialog because
            // null != 0.
            if (calendarModelLD.value?.repeatType == 0) {
                saveFun(false)
            } else {
                showUpdateAllDialog(saveFun)
            }
        }
        mBinding.ivToolbarDel.setOnClickListener {
            showDelDialog()
        }

        /**初始化contacts*/
        mBinding.rvContactList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Each avatar gets an 8dp right gap from the decoration added here.
        mBinding.rvContactList.adapter = MultiTypeAdapter().apply {
            register(CalendarContactAvatarBinder(this@CalendarDetailActivity))
            // 头像之间留出间距
            mBinding.rvContactList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.right = KyDisplayUtil.dp2px(8f)
                }
            })
        }
    }

    private fun showDelDialog() {
        // Shared by both delete paths: it shows loading, then deletes inside lifecycleScope, which
        // is cancelled when the activity is destroyed.
        val deleteCallback: (Boolean) -> Unit = { isAll ->
            showLoading()
            lifecycleScope.launch {
                deleteCalendar(calendarId = extId, isAll)
            }
        }
        // A null repeatType counts as 0, so it gets the plain confirm, which deletes only this
        // occurrence.
        if ((calendarModelLD.value?.repeatType ?: 0) != 0) {
            BottomSheetDialogFragment.newInstance()
                .setTitle("您删除的是一个重复日程，确定要删除：")
                .setData(mutableListOf("此日程", "所有日程"))
                .setOnItemClickListener { dialog, text, _ ->
                    if (!TextUtils.isEmpty(text)) {
                        // Matches on the displayed labels; any other text only dismisses the
                        // sheet.
                        if (text == "此日程") {
                            deleteCallback.invoke(false)
                        } else if (text == "所有日程") {
                            deleteCallback.invoke(true)
                        }
                    }
                    dialog.dismiss()
                }
                .setShowBottom(true)
                .show(this.supportFragmentManager)
        } else {
            showAlterDialog("确定要删除当前日程？", "确定", "取消") { deleteCallback.invoke(false) }
        }
    }

    private fun showUpdateAllDialog(callback: (Boolean) -> Unit) {
        // Set once a choice is made, so the dismiss listener can tell a choice from a plain
        // dismissal.
        var isOpt = false
        BottomSheetDialogFragment.newInstance()
            .setTitle("您将要更改的是一个重复日程，确定要更改？")
            .setData(mutableListOf("此日程", "所有日程"))
            .setOnItemClickListener { dialog, text, _ ->
                if (!TextUtils.isEmpty(text)) {
                    if (text == "此日程") {
                        isOpt = true
                        callback.invoke(false)
                    } else if (text == "所有日程") {
                        isOpt = true
                        callback.invoke(true)
                    }
                }
                dialog.dismiss()
            }
            .setShowBottom(true)
            .show(this.supportFragmentManager)
            .setOnDismissListener {
                // Dismissing without picking an option re-enables the edit and delete buttons;
                // after a pick they are left as they are.
                if (!isOpt) {
                    mBinding.ivToolbarDel.isEnabled = true
                    mBinding.ivToolbarEdit.isEnabled = true
                }
            }
    }

    private fun initObserve() {
        // Every new id value triggers a fresh fetch.
        id.observe(this) {
            loadData(it)
        }

        calendarModelLD.observe(this) { data ->
            mBinding.ivToolbarEdit.visibility = if (data?.updateStatus == 1) View.VISIBLE else View.GONE
            mBinding.ivToolbarDel.visibility = if (data?.deleteStatus == 1) View.VISIBLE else View.GONE

            // post waits for layout so lineCount reflects the title text set below. The header
            // background is status bar plus 168dp for a multi-line title, otherwise 140dp.
            mBinding.tvTitle.post {
                val statusBarHeight = StatusBarUtil.getStatusBarHeight(this@CalendarDetailActivity)
                mBinding.flCalendarDetailTitleBg.layoutParams =
                    (mBinding.flCalendarDetailTitleBg.layoutParams as LinearLayout.LayoutParams).also {
                        it.height = statusBarHeight + KyDisplayUtil
                            .dp2px(
                                if (mBinding.tvTitle.lineCount > 1) 168f else 140f
                            )
                    }
            }
            // Line breaks are removed, so lineCount exceeds 1 only when the title wraps.
            mBinding.tvTitle.text = data?.title?.replace("\n", "")
            mBinding.tvBarTitle.text = data?.title?.replace("\n", "")
            // Raw fallback used when startTime is null; it is replaced below when a start exists.
            mBinding.tvTime.text = "${data?.startTime?.toString().orEmpty()}${data?.endTime ?: ""}"
            if (data?.startTime != null) {
                // Same day gives "MM月dd日 E HH:mm-HH:mm". Different days give, for example, "05月06日
                // 09:00-05月07日 18:00". With no end time, only the start is shown with its weekday.
                mBinding.tvTime.text = data.endTime?.let { endTime ->
                    if (CalendarUtil.isSameDay(data.startTime!!, endTime)) {
                        "${DateFormatUtils.long2Str(data.startTime!!, "MM月dd日 E HH:mm")}-${
                            DateFormatUtils.long2Str(
                                endTime,
                                "HH:mm"
                            )
                        }"
                    } else
                        "${DateFormatUtils.long2Str(data.startTime!!, "MM月dd日 HH:mm")}-${
                            DateFormatUtils.long2Str(
                                endTime,
                                "MM月dd日 HH:mm"
                            )
                        }"
                } ?: DateFormatUtils.long2Str(data.startTime!!, "MM月dd日 E HH:mm")
            }
            mBinding.tvOrganizer.text = data?.createrName
            /**联系人*/
            setContactsInfo(data)


            mBinding.tvRemind.text = data?.getRemindText()
            // authScope 2 shows private; any other value, including null, shows public.
            mBinding.tvIsPrivate.text = if (data?.authScope == 2) "私密" else "公开"
            //this repeat
            mBinding.tvRepeated.text = if (data?.repeatType == 6) "每" +
                    (data.conditions?.split(",")?.mapNotNull {
                        // For custom repeat, conditions "1,3" pick repeatedCustomText[0] and [2],
                        // joined by 、 into 每…、…重复. Non-numeric entries map to index -2, and those
                        // and out-of-range entries are dropped by getOrNull and mapNotNull. Other
                        // types index repeatedText by repeatType, and type 0 gets no 重复 suffix.
                        CalendarSelRuleBean.repeatedCustomText.getOrNull((it.toIntOrNull() ?: -1) - 1)?.text
                    }?.joinToString(separator = "、") ?: "") + "重复"
            else
                "${CalendarSelRuleBean.repeatedText?.getOrNull(
                    data?.repeatType ?: 0
                )?.text}" +
                        if (data?.repeatType == 0) "" else "重复"
            mBinding.tvContent.text = data?.remark
            // The description row is hidden when remark is null or blank.
            mBinding.llContent.visibility = if (data?.remark.isNullOrBlank()) View.GONE else View.VISIBLE
            mBinding.ivToolbarDel.visibility = if (data?.deleteStatus == 1) View.VISIBLE else View.GONE
            mBinding.ivToolbarEdit.visibility = if (data?.updateStatus == 1) View.VISIBLE else View.GONE

            // Meeting room and code from the model take priority; the business JSON extra only
            // fills in blank values.
            var tempMeetRoom = data?.meetingRoute
            var tempMeetCode = data?.meetingCode
            // A parse failure is absorbed by runCatching and both values stay unchanged.
            runCatching {
                extBusinessJson?.beJsonObject()
            }.onSuccess {
                if (it != null) {
                    tempMeetRoom = if (tempMeetRoom.isNullOrBlank())
                        it.getString("meetingRoute")
                    else
                        tempMeetRoom
                    tempMeetCode = if (tempMeetCode.isNullOrBlank()) it.getString("meetingCode")
                    else
                        tempMeetCode
                }
            }

            runCatching {
                // Example: "123456789" formats to "123,456,789", which becomes "123 456 789". If
                // the code is not a whole number, toLongOrNull gives null and formatting fails, so
                // the raw text is kept.
                NumberFormat.getNumberInstance(Locale.US).format(tempMeetCode?.toLongOrNull())
            }.onSuccess {
                tempMeetCode = it.replace(",", " ")
            }

            // Each meeting row and its divider appear only for non-blank text.
            mBinding.llCalendarRoom.visibility =
                if (tempMeetRoom?.isNotBlank() == true) View.VISIBLE else View.GONE
            mBinding.lineRoom.visibility = if (tempMeetRoom?.isNotBlank() == true) View.VISIBLE else View.GONE
            mBinding.tvConferenceRoom.text = tempMeetRoom

            mBinding.llCalendarCode.visibility =
                if (tempMeetCode?.isNotBlank() == true) View.VISIBLE else View.GONE
            mBinding.lineCode.visibility = if (tempMeetCode?.isNotBlank() == true) View.VISIBLE else View.GONE
            mBinding.tvConferenceCode.text = tempMeetCode
        }
        // Seeds the observer with the intent model so the page fills before the fetch completes.
        calendarModelLD.value = extModel
    }

    private fun loadData(calendarId: Long) {
        // Loading is dismissed in loadCalendarDetail once the response arrives.
        showLoading()
        lifecycleScope.launch {
            loadCalendarDetail(calendarId)
        }
    }

    /**
     * 取日程详情（按日程 id 和所点的那一天），结果交给 calendarModelLD 显示
     */
    private suspend fun loadCalendarDetail(calendarId: Long) {
        val res = CalendarRepository.getCalendarDetail(calendarId, extScheduleDate, extEmployeeNumber)
        // Dismissed before the success check so a failure also clears it. On failure the
        // previously shown model, such as the intent's, stays.
        dismissLoading()
        if (!res.success) {
            res.showWarnMsg()
            return
        }
        calendarModelLD.value = res.data
    }

    /**
     * 编辑日程：打开新建/编辑页，isAll 为修改重复日程的全部
     */
    private fun editCalendar(model: CalendarDetailModel?, isAll: Boolean) {
        // No-op while no model is loaded.
        model ?: return
        startActivity(Intent(this, CalendarAddActivity::class.java).apply {
            // The tapped day overrides the stored scheduleDate when positive, so the editor works
            // on that occurrence. extra_select_all carries the this-or-all choice.
            putExtra("extra_info", model.copy(scheduleDate = extScheduleDate.takeIf { it > 0 }?.toString() ?: model.scheduleDate))
            putExtra("extra_select_all", isAll)
        })
        // The detail page closes, so the editor does not return to it.
        finish()
    }

    /**
     * 删除日程：isAll 删除重复日程的全部，否则只删这一天的
     */
    private suspend fun deleteCalendar(calendarId: Long, isAll: Boolean) {
        // isAll maps to 0 and a single occurrence maps to 1.
        val res = CalendarRepository.delCalendar(calendarId, extScheduleDate, if (isAll) 0 else 1)
        dismissLoading()
        if (!res.success) {
            res.showWarnMsg("删除失败")
            return
        }
        ToastUtil.showComplete("删除成功")
        // Broadcasts a sync event with a plain Any() payload before closing.
        CalendarSyncEventManager.notify(Any())
        finish()
    }

    private fun showAlterDialog(
        content: String,
        posText: String,
        negText: String,
        clickListener: (View) -> Unit
    ) {
        // Keeps at most one alert open at a time.
        easyAlertDialog?.dismiss()
        val dialog = KyeAlertDialog(this)
        dialog.setText(content)
        dialog.setRightBtnText(posText)
        dialog.setLeftBtnText(negText)
        // Cannot be dismissed by back or an outside touch.
        dialog.setCancelable(false)
        dialog.setOkListener {
            // Dismissed before the listener runs.
            dialog.dismiss()
            clickListener(it)
        }
        dialog.show()
        easyAlertDialog = dialog
    }

    private fun setContactsInfo(data: CalendarDetailModel?) {
        val ids = data?.getScheduleImIds()
        if (ids.isNullOrEmpty()) {
            mBinding.viewContacts.visibility = View.GONE
            mBinding.lineContactList.visibility = View.GONE
        } else {
            mBinding.viewContacts.visibility = View.VISIBLE
            mBinding.lineContactList.visibility = View.VISIBLE
            // The count covers all participant ids, while the avatars come from the list given to
            // the callback.
            mBinding.tvContactTxt.text = "${ids.size}位参与者"
            data?.getScheduleEmployeeFirstFive {
                (mBinding.rvContactList.adapter as MultiTypeAdapter?)?.apply {
                    // The callback's list replaces the adapter items wholesale.
                    items = it
                    notifyDataSetChanged()
                }
            }
        }
    }

}
