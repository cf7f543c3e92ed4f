package com.sysarix.kuasheng.biz.todo.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.biz.todo.Const
import com.sysarix.kuasheng.biz.todo.R
import com.sysarix.kuasheng.biz.todo.databinding.ActivityTodoEditSecondBinding
import com.sysarix.kuasheng.biz.todo.entity.TodoUserEntity
import com.sysarix.kuasheng.biz.todo.entity.req.TodoUpdateTodoReqInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.UserInfo
import com.sysarix.kuasheng.biz.todo.viewmodel.TodoSecondEditViewModel
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.DateFormatUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

import java.util.ArrayList

/**
 * 编辑待办
 */
class TodoSecondEditActivity : BaseActivity(), View.OnClickListener {

    /**
     * Stays null until onCreate inflates it, so every view access goes through a safe call.
     */
    private var binding: ActivityTodoEditSecondBinding? = null
    private var viewModel: TodoSecondEditViewModel? = null
    //是否结束初始化
    private var isHadInit = false
    /**
     * Holds the trimmed text just before each edit, so that onTextChanged can restore it when the
     * previous text was exactly at the limit.
     */
    private var beforeTextContent = ""//用于编辑器截取最大文本
    /**
     * Created once on the first exit prompt and reused, then dismissed and cleared in onDestroy.
     */
    private var mKyeAlertDialog: KyeAlertDialog? = null

    @Autowired(name = "todoDetailInfo")
    @JvmField//修饰字段
    var todoDetailInfosJson: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = ActivityTodoEditSecondBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        viewModel = ViewModelProvider(this).get(TodoSecondEditViewModel::class.java)
        viewModel?.initDatas(todoDetailInfosJson)
        initViews()
    }

    /**
     * 待办详情
     */
    private fun initViews() {
        if (viewModel?.todoDetailInfo != null) {
            initEvent()
            setContent(viewModel?.todoDetailInfo?.todoContent)
            setUsers()
            // Runs before setRemindTime, because the reminder row's visibility depends on the stop
            // time set here.
            setStopTime(viewModel?.todoDetailInfo?.endTime)
            setRemindTime(viewModel?.todoDetailInfo?.remindTime)
        }
    }

    private fun initEvent() {
        // Stops the parent from taking the gesture while a finger is on the edit box, and releases
        // it on ACTION_UP. Returning false lets the EditText still handle the touch itself.
        binding?.edit?.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true);
            if (MotionEvent.ACTION_UP == event.action) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            return@setOnTouchListener false
        }
        binding?.edit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforeTextContent = s.toString().trim()
            }

            // Enforces the view model's length limits, falling back to 500 and 1 when the view
            // model is null, and refreshes the Save button on every change.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val trim = s.toString().trim()
                val length = trim.length
                val MAX_COUNT = viewModel?.MAX_LENGTH ?: 500
                val MIN_COUNT = viewModel?.MIN_LENGTH ?: 1
                if (length > MAX_COUNT) {
                    //超过最大限制截取
                    val maxStr = if (TextUtils.isEmpty(beforeTextContent) || beforeTextContent.length != MAX_COUNT) {
                        s.toString().trim().substring(0, MAX_COUNT)
                    } else {
                        beforeTextContent
                    }
                    // setText fires this watcher again with the cut text. That text is within the
                    // limit, so the second pass takes the else branch. The plugin's setSpand
                    // result is used when the service exists and returns non-null.
                    binding?.edit?.setText(PluginService.getService(IImKitService::class.java)?.setSpand(binding?.edit, maxStr) ?: maxStr)
                    if (isHadInit) {
                        // Skipped on the first pass, for example while setContent loads an
                        // over-long text; setContent then puts the cursor at the end itself.
                        binding?.edit?.setSelection(MAX_COUNT)
                    }
                    isHadInit = true
                    ToastUtil.showWarn(R.string.todo_content_size_500)
                } else if (length < MIN_COUNT) {
                    ToastUtil.showWarn(R.string.todo_content_size_1)
                } else {
                    isHadInit = true
                }
                // Runs for every branch, so Save is disabled exactly when the trimmed length is 0.
                setSaveEditEnable(length)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding?.layoutTodoStopTimeItemToday?.setOnClickListener(this) //今天
        binding?.layoutTodoStopTimeItemTomorrow?.setOnClickListener(this) //明天
        binding?.layoutTodoStopTimeItemOther?.setOnClickListener(this) //其他
        binding?.layoutTodoStopTimeSelect?.setOnClickListener(this) //默认选中时间
        binding?.ivTimeDel?.setOnClickListener(this) //删除截止时间
        binding?.layoutTodoRemindItem?.setOnClickListener(this) //提醒单条目
        binding?.ivRemindDel?.setOnClickListener(this) //清除提醒
        binding?.layoutSave?.setOnClickListener(this) //保存修改
        binding?.ivDel?.setOnClickListener(this) //删除执行人
        binding?.ivAddTodoUser?.setOnClickListener(this) //添加执行人
        binding?.tvAddUser?.setOnClickListener(this) //添加执行人
        binding?.llHadTodoUsers?.setOnClickListener(this) //查看执行人
        binding?.layoutClose?.setOnClickListener(this) //关闭
    }

    /**
     * 设置待办内容
     */
    private fun setContent(todoContent: String?) {
        // Uses the plugin's formatted text when IImKitService is available and returns a value,
        // and otherwise the raw content.
        var spand = PluginService.getService(IImKitService::class.java)?.setSpand(binding?.edit, todoContent)
        if (spand == null) {
            spand = todoContent
        }
        binding?.edit?.setText(spand)
        // Puts the cursor at the end; if the edit box is missing, the fallback is position 0.
        binding?.edit?.setSelection(binding?.edit?.length() ?: 0)
    }

    /**
     * 设置执行人，头像
     */
    private fun setUsers() {
        // Called before the list is read, so the view model's id lists match the loaded detail.
        viewModel?.initIds()
        val todoEmployeeInfoList = viewModel?.todoDetailInfo?.todoEmployeeList
        if (todoEmployeeInfoList != null) {
            when {
                todoEmployeeInfoList.size <= 1 -> {//获取执行人信息
                    binding?.ivNext?.visibility = View.GONE
                    binding?.ivDel?.visibility = View.VISIBLE
                    // The name is set inside the callback, so the label changes only once the
                    // lookup returns.
                    viewModel?.getUserInfo(viewModel?.todoDetailInfo?.todoOpenId?.toLong()) {
                        //显示头像
                        setUserAvatar(it, binding?.ivHeadOne)
                        binding?.tvSelectedUsersCount?.text = it?.userName
                    }
                }
                todoEmployeeInfoList.size == 2 -> {
                    binding?.ivNext?.visibility = View.VISIBLE
                    binding?.ivDel?.visibility = View.GONE
                    binding?.tvSelectedUsersCount?.text = "共2名执行人"
                    viewModel?.getUserInfo(todoEmployeeInfoList[0].todoOpenId?.toLong()) {
                        setUserAvatar(it, binding?.ivHeadOne)
                    }
                    viewModel?.getUserInfo(todoEmployeeInfoList[1].todoOpenId?.toLong()) {
                        setUserAvatar(it, binding?.ivHeadTwo)
                    }
                }
                else -> {
                    binding?.ivNext?.visibility = View.VISIBLE
                    binding?.ivDel?.visibility = View.GONE
                    binding?.tvSelectedUsersCount?.text = String.format("共%d名执行人", todoEmployeeInfoList.size)
                    viewModel?.getUserInfo(todoEmployeeInfoList[0].todoOpenId?.toLong()) {
                        setUserAvatar(it, binding?.ivHeadOne)
                    }
                    viewModel?.getUserInfo(todoEmployeeInfoList[1].todoOpenId?.toLong()) {
                        setUserAvatar(it, binding?.ivHeadTwo)
                    }
                    viewModel?.getUserInfo(todoEmployeeInfoList[2].todoOpenId?.toLong()) {
                        setUserAvatar(it, binding?.ivHeadThree)
                    }
                }
            }
        }
    }

    /**
     * 更新执行人，头像
     */
    private fun updateUsers() {
        // The returned size decides which of the three avatar layouts is shown.
        val size = viewModel?.updateIds()!!
        if (size > 0) {
            binding?.llHadTodoUsers?.visibility = View.VISIBLE
            binding?.ivAddTodoUser?.visibility = View.VISIBLE
            binding?.tvAddUser?.visibility = View.GONE
            when {
                size >= 3 -> {
                    binding?.ivNext?.visibility = View.VISIBLE
                    binding?.ivDel?.visibility = View.GONE
                    binding?.tvSelectedUsersCount?.text = String.format("共%d名执行人", size)
                    // Entries are read by index, so allTodoUsers must hold at least as many
                    // entries as size.
                    viewModel?.getUserInfo(viewModel?.allTodoUsers!![2]?.imUserId?.toLong()) {
                        //显示头像
                        setUserAvatar(it, binding?.ivHeadThree)
                    }
                    viewModel?.getUserInfo(viewModel?.allTodoUsers!![1]?.imUserId?.toLong()) {
                        //显示头像
                        setUserAvatar(it, binding?.ivHeadTwo)
                    }
                    viewModel?.getUserInfo(viewModel?.allTodoUsers!![0]?.imUserId?.toLong()) {
                        //显示头像
                        setUserAvatar(it, binding?.ivHeadOne)
                    }
                }
                size == 2 -> {
                    // Hides the third avatar, which an earlier update with three or more users may
                    // have made visible.
                    binding?.ivHeadThree?.visibility = View.GONE
                    binding?.ivNext?.visibility = View.VISIBLE
                    binding?.ivDel?.visibility = View.GONE
                    binding?.tvSelectedUsersCount?.text = String.format("共%d名执行人", size)
                    viewModel?.getUserInfo(viewModel?.allTodoUsers!![1]?.imUserId?.toLong()) {
                        //显示头像
                        setUserAvatar(it, binding?.ivHeadTwo)
                    }
                    viewModel?.getUserInfo(viewModel?.allTodoUsers!![0]?.imUserId?.toLong()) {
                        //显示头像
                        setUserAvatar(it, binding?.ivHeadOne)
                    }
                }
                else -> {
                    // A single user shows the delete icon instead of the arrow, and that user's
                    // name instead of a count.
                    binding?.ivHeadThree?.visibility = View.GONE
                    binding?.ivHeadTwo?.visibility = View.GONE
                    binding?.ivNext?.visibility = View.GONE
                    binding?.ivDel?.visibility = View.VISIBLE
                    viewModel?.getUserInfo(viewModel?.allTodoUsers!![0]?.imUserId?.toLong()) {
                        //显示头像
                        setUserAvatar(it, binding?.ivHeadOne)
                        binding?.tvSelectedUsersCount?.text = it?.userName
                    }
                }
            }

        } else {
            // With no assignees, the users row and the plus icon are hidden and only the "add"
            // text remains.
            binding?.llHadTodoUsers?.visibility = View.GONE
            binding?.ivAddTodoUser?.visibility = View.GONE
            binding?.tvAddUser?.visibility = View.VISIBLE
        }

    }

    /**
     * A null userInfo leaves the avatar view exactly as it was; it is neither hidden nor cleared.
     */
    private fun setUserAvatar(userInfo: UserInfo?, imageHeader: MaskImageView?) {
        if (userInfo != null) {
            imageHeader?.visibility = View.VISIBLE
            imageHeader?.loadBuddyAvatar(userInfo.userIcon)
            imageHeader?.setHeadState(userInfo.userState)
        }
    }

    /**
     * 设置截止时间
     */
    private fun setStopTime(endTime: Long?) {
        // A null argument keeps the current viewModel.stopTime, so this can also just redraw the
        // existing value.
        if (endTime != null) {
            viewModel?.stopTime = endTime
        }
        // Any value of 0 or less counts as no deadline and brings back the three quick-pick
        // options.
        if (viewModel?.stopTime!! > 0L) {
            val stopTimeStr = "截止时间：${TimeUtil.getTimeTodo(viewModel?.stopTime!!)}"
            binding?.tvStopTime?.text = stopTimeStr;
            setStopTimeVisible(true)
        } else {
            setStopTimeVisible(false)
        }
    }

    /**
     * Item显示设置
     */
    private fun setStopTimeVisible(visible: Boolean) {
        // Only one of the two modes is visible at a time: either the chosen-time row or the today,
        // tomorrow and other options.
        if (visible) {//显示默认选中时间布局
            binding?.layoutTodoStopTimeItemToday?.visibility = View.GONE
            binding?.layoutTodoStopTimeItemTomorrow?.visibility = View.GONE
            binding?.layoutTodoStopTimeItemOther?.visibility = View.GONE
            binding?.layoutTodoStopTimeSelect?.visibility = View.VISIBLE
        } else {
            binding?.layoutTodoStopTimeItemToday?.visibility = View.VISIBLE
            binding?.layoutTodoStopTimeItemTomorrow?.visibility = View.VISIBLE
            binding?.layoutTodoStopTimeItemOther?.visibility = View.VISIBLE
            binding?.layoutTodoStopTimeSelect?.visibility = View.GONE
        }
    }

    /**
     * 设置提醒时间
     */
    private fun setRemindTime(remindTime: Int?) {
        // As with setStopTime, null redraws the stored value without changing it.
        if (remindTime != null) {
            viewModel?.remindTime = remindTime
        }
        // The row stays visible when there is a reminder or a deadline. It is hidden only when
        // both are 0 or less, as after the deadline is deleted.
        if (viewModel?.remindTime!! > 0) {
            binding?.tvRemind?.setText(Const.getStopRemindStrId(viewModel?.remindTime!!))
            binding?.layoutTodoRemind?.visibility = View.VISIBLE
        } else {
            if (viewModel?.stopTime!! > 0L) {
                // With a deadline but no positive reminder, the label is still looked up for that
                // remindTime value, for example -1.
                binding?.tvRemind?.setText(Const.getStopRemindStrId(viewModel?.remindTime!!))
                binding?.layoutTodoRemind?.visibility = View.VISIBLE
            } else {
                binding?.layoutTodoRemind?.visibility = View.GONE
            }
        }
    }

    /**
     * 设置截止时间
     */
    private fun setDeadline(timeStamp: Long) {
        // Zero or negative timestamps are rejected with a warning, and the deadline is left
        // unchanged.
        if (timeStamp <= 0L) {
            ToastUtil.showWarn("时间异常")
            return
        }
        // A time already in the past is replaced with TimeUtil.getWholePoint of the current time,
        // so the picked deadline is never earlier than now.
        setStopTime(
            if (timeStamp < System.currentTimeMillis())
                TimeUtil.getWholePoint(System.currentTimeMillis()) else timeStamp)
        // Passes the stored reminder back in only to refresh the reminder row, whose visibility
        // has to follow the new deadline.
        setRemindTime(viewModel?.remindTime)
    }

    /**
     * 设置编辑保存enable
     */
    private fun setSaveEditEnable(length: Int) {
        // The length is the trimmed length from the text watcher, so text made only of spaces
        // leaves Save disabled.
        binding?.layoutSave?.isEnabled = length > 0
        binding?.tvSave?.setTextColor(if (length > 0) Color.parseColor("#8b83ff") else Color.parseColor("#858793"))
    }

    /**
     * 保存编辑内容
     */
    private fun saveTodo() {
        // Without loaded detail data nothing is sent and no warning is shown.
        viewModel?.todoDetailInfo ?: return
        val todoContentStr = binding?.edit?.text.toString().trim()
        if (!TextUtils.isEmpty(todoContentStr)) {
            // Too-short or empty content falls through to the size warning below.
            if (todoContentStr.length >= viewModel?.MIN_LENGTH!!) {
                showLoading("待办提交中...")
                val updateBean = TodoUpdateTodoReqInfo()
                updateBean.todoId = viewModel?.todoDetailInfo?.todoId
                updateBean.todoContent = todoContentStr
                // A deadline is sent as "yyyy-MM-dd HH:mm:ss" together with the current reminder.
                // Without a deadline, endTime is left unset and remindTime is sent as -1.
                if (viewModel?.stopTime!! > 0L) {
                    updateBean.endTime =
                        DateFormatUtils.long2Str(viewModel?.stopTime!!, "yyyy-MM-dd HH:mm:ss")
                    updateBean.remindTime = viewModel?.remindTime
                } else {//为零表示未设置
                    updateBean.remindTime = -1
                }
                //执行人工号
                val todoEmployeeNumberList = ArrayList<String>()
                // Collects the employee number of each assignee, skipping null users and null
                // numbers; an empty list is sent when there are none.
                viewModel?.allTodoUsers?.map { it?.employeeNumbers?.let { it1 -> todoEmployeeNumberList.add(it1) } }
                updateBean.todoEmployeeNumberList = todoEmployeeNumberList
                // The loading dialog closes in every case, but the screen only reports RESULT_OK
                // and closes when the callback reports success.
                viewModel?.updateTodo(updateBean) {
                    dismissLoading()
                    if (it) {
                        ToastUtil.showComplete("待办编辑成功")
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                // Returns so that a submitted save does not also show the size warning.
                return
            }
        }
        ToastUtil.showWarn(R.string.todo_content_size_1)
    }

    override fun onClick(v: View) {
        // A second click on the same view within 800 ms is only tracked and does nothing else.
        if (ViewClickUtil.isFastDoubleClick(v, 800)) { //重复点击
            ClickTracker.trackViewOnClick(v)
            return
        }
        when (v.id) {
            R.id.layout_save -> {//保存
                KeyboardUtils.hideSoftInput(binding?.edit)
                saveTodo()
            }
            R.id.layout_todo_stop_time_item_today -> {//今天
                // The deadline is TimeUtil.getToday() plus 64800000 ms (18 hours). setDeadline
                // moves it up to the current whole hour if that moment has passed.
                setDeadline(TimeUtil.getToday() + 64800000)
            }
            R.id.layout_todo_stop_time_item_tomorrow -> {//明天
                // 151200000 ms is 42 hours, which is one day more than the 18-hour offset used for
                // today.
                setDeadline(TimeUtil.getToday() + 151200000)
            }
            R.id.layout_todo_stop_time_item_other -> {//选择截止时间
                // The picker starts from the current whole point. Request code 14 must match
                // onActivityResult.
                RouterManager.jumpTodoSelectTimeActivity(
                    this, TimeUtil.getWholePoint(System.currentTimeMillis()), viewModel?.remindTime!!, 14)
            }
            R.id.layout_todo_stop_time_select -> {//截止时间
                // Reopens the picker at the deadline already chosen, using the same request code
                // 14 as the other option.
                RouterManager.jumpTodoSelectTimeActivity(
                    this, viewModel?.stopTime!!, viewModel?.remindTime!!, 14)
            }
            R.id.iv_time_del -> {//删除截止时间
                setStopTime(0L)
                setRemindTime(0)
            }
            R.id.layout_todo_remind_item -> {
                // Request code 4 is handled in onActivityResult, which stores the picked "status"
                // as the new reminder.
                RouterManager.jumpTodoStopRemindActivity(this, viewModel?.remindTime!!, 4)
            }
            R.id.iv_remind_del -> {//删除提醒
                // Sets -1 directly and hides the row without calling setRemindTime, so the row
                // stays hidden even when a deadline exists.
                viewModel?.remindTime = -1
                binding?.layoutTodoRemind?.visibility = View.GONE
            }
            R.id.llHadTodoUsers -> {//拉起执行人
                // More than one assignee opens the editable list with request code 15; exactly one
                // opens that user's profile card; an empty list does nothing.
                if (viewModel?.allTodoUsers?.size!! > 1) {//跳转执行人页
                    RouterManager.jumpTodoUsersActivity(
                        this, viewModel?.allTodoUsers?.let { CommonHelper.toJson(it) },
                        isOnlyRead = false, requestCode = 15)
                } else if (viewModel?.allTodoUsers != null && viewModel?.allTodoUsers?.size == 1) {//跳转个人详情
                    viewModel?.allTodoUsers!![0]?.imUserId?.toLong()?.let {
                        RouterManager.jumpProfileCardActivity(this, it)
                    }
                }
            }
            R.id.ivDel -> {//删除执行人
                // Clears both the user list and the open-id list, then shows only the add-user
                // text.
                viewModel?.allTodoUsers?.clear()
                viewModel?.allOpenIds?.clear()
                binding?.llHadTodoUsers?.visibility = View.GONE
                binding?.ivAddTodoUser?.visibility = View.GONE
                binding?.tvAddUser?.visibility = View.VISIBLE
            }
            R.id.ivAddTodoUser, R.id.tvAddUser -> {//添加执行人
                // The avatars are redrawn only when the view model reports that the selection
                // succeeded.
                viewModel?.addUsers {
                    if (it) updateUsers()
                }
            }
            R.id.layout_close -> {//关闭
                // A null view model counts as unchanged, so the screen simply closes.
                val changeResult = viewModel?.isEditChange(getEditContent()) == true
                if (changeResult) showExitDialog() else finish()
            }
        }
        // Each click that passes the double-click check is tracked here, after its action has run.
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * 退出弹框
     */
    private fun showExitDialog() {
        // The dialog is built only once; later calls reuse it and only set its OK listener again.
        if (mKyeAlertDialog == null) mKyeAlertDialog = KyeAlertDialog(this, com.sysarix.kuasheng.common.ui.R.layout.dialog_alert)
            .setTitleText(getString(R.string.todo_exit))
        // Confirming closes the dialog and then the screen; cancelling leaves the screen open.
        mKyeAlertDialog?.setOkListener {
            mKyeAlertDialog?.dismiss()
            finish()
            ClickTracker.trackViewOnClick(it)
        }
        mKyeAlertDialog?.show()
    }

    /**
     * 关闭退出弹框
     */
    private fun dismissExitDialog() {
        // Clears the field so the dialog is not kept after the activity is destroyed.
        if (mKyeAlertDialog != null) {
            mKyeAlertDialog?.dismiss()
            mKyeAlertDialog = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissExitDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and results with no data leave the current state untouched.
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                4 -> {
                    if (data == null) return
                    // A missing extra falls back to -1, the same value used for "no reminder".
                    viewModel?.remindTime = data.getIntExtra("status", -1)
                    binding?.tvRemind?.text = getString(Const.getStopRemindStrId(viewModel?.remindTime!!))
                }
                14 -> {
                    if (data == null) return
                    viewModel?.stopTime = data.getLongExtra("stopTime", 0L)
                    // A stop time of 0 goes on to setDeadline, which shows the "时间异常" warning and
                    // leaves the shown deadline as it was.
                    viewModel?.remindTime = data.getIntExtra("remindStatus", -1)
                    setDeadline(viewModel?.stopTime!!)
                }
                15 -> {
                    if (data == null) return
                    // The returned list replaces allTodoUsers as a whole before the avatars are
                    // redrawn.
                    val data1 = data.getStringExtra("todoUserList") ?: return
                    val userList: List<TodoUserEntity> =
                        GsonUtils.fromJson(data1, object : TypeToken<ArrayList<TodoUserEntity>>() {}.type)
                    viewModel?.allTodoUsers?.clear()
                    viewModel?.allTodoUsers?.addAll(userList)
                    updateUsers()
                }
            }
        }
    }

    /**
     * Uses the same trimmed text as saveTodo, so the change check and the save compare the same
     * value.
     */
    private fun getEditContent(): String {
        return binding?.edit?.text.toString().trim()
    }

    override fun onStop() {
        super.onStop()
        // 隐藏键盘
        KeyboardUtils.hideSoftInput(binding?.edit)
    }

    override fun onBackPressed() {
        // Behaves the same as the close button: it asks for confirmation only when isEditChange
        // reports a change.
        val changeResult = viewModel?.isEditChange(getEditContent()) == true
        if (changeResult) showExitDialog() else finish()
    }

    /**
     * 分发touch事件,空白区域关闭键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the start of a gesture is checked, and the event is always passed on to super.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(currentFocus, ev)) {
                KeyboardUtils.hideSoftInput(binding?.edit)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 是否隐藏输入法键盘
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Keeps the keyboard when the focused view is not an EditText. The focused field's window
        // position is compared with the touch point.
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // The comparisons are strict, so a touch exactly on the edge counts as outside. For
            // example, an edit at top 200 with height 300 spans y 200 to 500, so a touch at y 600
            // hides the keyboard.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }
}
