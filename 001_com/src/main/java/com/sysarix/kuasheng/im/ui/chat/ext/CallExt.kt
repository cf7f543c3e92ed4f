/*
 * Runs the chat input panel's call action: it checks the call permission, resolves the other
 * user's employee number, asks the server for that employee's status, and then shows a status
 * alert or goes straight to a dial sheet. A tap on the panel enters through onClick, which
 * captures the activity and MessageViewModel; other screens enter through callByOutProvider with
 * an explicit IM user id. The flow then moves through getUserInfoByImUserId or
 * requestEmployeeNumber, then checkEmployeeStatus, then one of the alert sheets, then
 * showCallDialog and bindCallDialog. The last step dials either the real number or a server-issued
 * virtual number and posts a text message into the chat. The fields mActivity, mViewModel,
 * mRealPhone and the two dialog references are shared state between these steps, so the earlier
 * steps must have set them before the later ones run.
 */
package com.sysarix.kuasheng.im.ui.chat.ext

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.View.OnClickListener
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.PhoneUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ValidateUtils
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.kit.util.permission.PermissionPageManagement
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.interfacedefault.KyeTextWatcher
import com.sysarix.kuasheng.common.ui.nice.BaseNiceDialog
import com.sysarix.kuasheng.common.ui.nice.CommonDialog
import com.sysarix.kuasheng.common.ui.nice.ViewHolder
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.model.CallPhoneStatusBean
import com.sysarix.kuasheng.im.model.UserInfo
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class CallExt : BaseExt() {
    /**
     * Read by every dialog method; when it is null, no sheet is shown and PhoneUtils.call receives
     * null.
     */
    var mActivity: FragmentActivity? = null

    /**
     * Only onClick assigns this in the code here, so after callByOutProvider it keeps whatever
     * value it had before, and sendCallMessage posts nothing while it is null.
     */
    var mViewModel: MessageViewModel? = null

    /**
     * Holds the current dial sheet, whether for the real or the virtual number, so that a new one
     * can dismiss the previous one first.
     */
    private var mCallDialog: BaseNiceDialog? = null
    /**
     * Holds the current status alert sheet; the driver alert and the normal alert share it, so
     * only one of them is ever kept.
     */
    private var mStatusAlertDialog: BaseNiceDialog? = null

    private var imUserId:Long? = null

    /**
     * Set by showCallDialog and read later by the real-number branch of bindCallDialog when the
     * user taps call.
     */
    private var mRealPhone: String? = null

    companion object {
        /**
         * KV key under which the caller's own phone number is cached after a successful
         * validation, so the next dial sheet can pre-fill it.
         */
        const val SELF_PHONE_NUMBER = "kv_im_key_self_phone_num"
    }

    override fun iconResId(): Int {
        return R.drawable.input_panel_action_call
    }

    override fun title(context: Context): String {
        return context.getString(R.string.call)
    }

    override fun onClick(view: View) {
        //点击tab快速点击防抖
        if (ViewClickUtil.isFastDoubleClick(view, 1000)) {
            ClickTracker.trackViewOnClick(view)
            return
        }
        // The view model is resolved from the view's lifecycle owner on every click, so it always
        // belongs to the chat screen that was tapped.
        mViewModel = CommonHelper.getAsLifecycleOwner(view.context)?.viewModels<MessageViewModel>()?.value
        mActivity = WeakReference(context).get() as FragmentActivity?
        checkCallPermission()
        ClickTracker.trackViewOnClick(view)
    }

    /**
     * Entry point for callers outside the chat panel; it takes the IM user id directly instead of
     * reading it from sessionData.
     */
    fun callByOutProvider(imUserId: Long,activity: FragmentActivity){
        mActivity = activity
        this.imUserId = imUserId
        // On denial this path shows a dialog that can open the app's settings page, while
        // checkCallPermission only shows a toast.
        RxPermissionsManager.get(
            { granted ->
                if (granted) {
                   getUserInfoByImUserId(imUserId)
                } else {
                    mActivity?.let {
                        val mAlertDialog = KyeAlertDialog(it)
                            .setText("需在【设置-应用-跨声-权限】中开启拨打电话权限")
                            .setTitleText("无法拨打电话")
                            .setLeftBtnText("我知道了")
                            .setRightBtnText("前往设置")
                        mAlertDialog.setCanceledOnTouchOutside(false)
                        mAlertDialog.setOkListener {
                            PermissionPageManagement.goToSetting(activity)
                            mAlertDialog.dismiss()
                        }
                        mAlertDialog.setCancelListener {
                            mAlertDialog.dismiss()
                        }
                        mAlertDialog.show()
                    }
                }
            }, Manifest.permission.CALL_PHONE
        )
    }

    private fun checkCallPermission() {
        RxPermissionsManager.get(
            { granted ->
                if (granted) {
                    // Nothing happens if no view model was resolved, because the session id comes
                    // from its sessionData flow.
                    mViewModel?.let { viewModel ->
                        viewModel.viewModelScope.launch {
                            val viewModel = mViewModel ?: return@launch
                            val flow = viewModel.sessionData ?: return@launch
                            // Only the current sessionData value is taken, so each click runs
                            // the lookup once.
                            getUserInfoByImUserId(flow.first().sessionId)
                        }
                    }
                } else {
                    ToastUtil.showWarn("需在【设置-应用-跨声-权限】中开启拨打电话权限")
                }
            }, Manifest.permission.CALL_PHONE
        )
    }
    /**
     * 先检查本地缓存是否已经接入
     */
    fun getUserInfoByImUserId(imUserId: Long?) {
        // The cached entry already carries the accountId, which is passed on as the employee
        // number and skips one network call.
        imUserId?.apply {
            val it = UserDataCache.instance.getUserInfo(this)
            if (it != null) {
                checkEmployeeStatus(it.userInfo.accountId)
            } else {//缓存拿不到数据，等网络接口
                requestEmployeeNumber(this)
            }
        } ?: requestEmployeeNumber(imUserId)
    }
    /**
     * Fetches the simple profile for the IM user and passes its employeeNumber, which may be null,
     * on to the status check.
     */
    private fun requestEmployeeNumber(imUserId: Long?):Job{
        // Failures show a warning toast.
        return request({ ImRepository().getSimpleInfoByImUserId(imUserId) }) {
            onSuccess = {
                checkEmployeeStatus(it?.employeeNumber)
            }
            onFailed = { code, msg ->
                ToastUtil.showWarn("获取员工信息失败")
            }
        }
    }
    /**
     * 查询员工状态，根据是否提醒及状态决定展示的弹窗
     */
    fun checkEmployeeStatus(employeeNumber: String? = "") {
        // A null employee number is sent as an empty string.
        request({ ImRepository().getEmployeeStatus(employeeNumber.orEmpty()) }) {
            onSuccess = {
                it?.let { it ->
                    if (it.isRemind == 1) {//仅提醒
                        // This only runs when isRemind is 1. Statuses outside both lists, for
                        // example 40, show no sheet and no toast.
                        when (it.status) {
                            1, 2 -> {// 联系上级、强制拨打和取消
                                // For example, status 2 with isRemind 1 opens the driver sheet
                                // with the label from getStatusLabel(2).
                                showDriverAlertDialog(employeeNumber, it)
                            }

                            20, 30, 50, 60, 70 -> {// 休息中、会议中、驾驶中、请假中、出差中
                                showNormalAlertDialog(employeeNumber, it)
                            }
                        }
                    } else {
                        // When isRemind is anything other than 1, the status is ignored and the
                        // dial sheet opens directly.
                        showCallDialog(employeeNumber, it)
                    }
                }
            }
            onFailed = { code, msg ->
                ToastUtil.showWarn("获取员工状态失败")
            }
        }
    }
    /**
     * 司机状态提醒弹窗展示
     */
    fun showDriverAlertDialog(employeeNumber: String?, callPhoneStatusBean: CallPhoneStatusBean) {
        mActivity?.let { it ->
            //先移除旧弹窗
            mStatusAlertDialog?.let {
                // Dismissing the old sheet before building a new one keeps two alert sheets from
                // stacking when the flow runs twice.
                if (it.isShowing) {
                    it.dismiss()
                }
                mStatusAlertDialog = null
            }
            mStatusAlertDialog = CommonDialog()
                .setLayoutId(R.layout.bottom_sheet_dialog_driver_alert_call)
                .setConvertListener { holder, dialog ->
                    val alertTips = holder.getView<TextView>(R.id.alertTips)
                    val forceCall = holder.getView<TextView>(R.id.forceCall)
                    val tvCancel = holder.getView<TextView>(R.id.tvCancel)
                    val tvContactLeader = holder.getView<TextView>(R.id.tvContactLeader)
                    // An unmapped status gives an empty label, so the sentence has a blank gap and
                    // nothing is highlighted.
                    val callStatusLabel = getStatusLabel(callPhoneStatusBean.status)
                    val alertTipsText = String.format(
                        "该司机正在%s，为保障司机行驶安全，请点击联系其上级",
                        callStatusLabel
                    )
                    // Only the label text inside the sentence is given the highlight color; the
                    // rest of the sentence keeps the layout's style.
                    alertTips?.text = SpannableStringUtil.convertColorText(
                        alertTipsText,
                        callStatusLabel,
                        Color.parseColor("#5D55FF")
                    )
                    val onClickListener =
                        OnClickListener { v ->
                            dialog.dismiss()
                            // Every button closes this sheet first. Cancel has no branch of its
                            // own, so closing the sheet is all it does.
                            when (v!!.id) {
                                R.id.forceCall -> {
                                    showCallDialog(employeeNumber, callPhoneStatusBean)
                                }

                                R.id.tvContactLeader -> {
                                    // Without a leader IM user id, tapping "contact leader" only
                                    // closes the sheet.
                                    callPhoneStatusBean.leaderImUserId?.let {
                                        RouterManager.jumpProfileCardActivity(mActivity, it)
                                    }
                                }
                            }
                        }
                    forceCall.setOnClickListener(onClickListener)
                    tvContactLeader.setOnClickListener(onClickListener)
                    tvCancel.setOnClickListener(onClickListener)
                }
                .setOutCancel(true)
                .setDimAmount(0.5f)
                .setShowBottom(true)
            mStatusAlertDialog?.show(it)
        }
    }
    /**
     * 状态提醒弹窗，可继续联系
     */
    fun showNormalAlertDialog(employeeNumber: String?, callPhoneStatusBean: CallPhoneStatusBean){
        // Same replace-then-show pattern as showDriverAlertDialog, but this sheet offers only
        // continue or cancel.
        mActivity?.let { it ->
            //先移除旧弹窗
            mStatusAlertDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
                mStatusAlertDialog = null
            }
            mStatusAlertDialog = CommonDialog()
                .setLayoutId(R.layout.bottom_sheet_dialog_normal_alert_call)
                .setConvertListener { holder, dialog ->
                    val alertTips = holder.getView<TextView>(R.id.alertTips)
                    val tvContinueContact = holder.getView<TextView>(R.id.tvContinueContact)
                    val tvCancel = holder.getView<TextView>(R.id.tvCancel)
                    val callStatusLabel = getStatusLabel(callPhoneStatusBean.status)
                    // The status label is formatted into the sentence, for example with the label
                    // for 70, and is then highlighted the same way.
                    val alertTipsText = String.format(
                        "对方目前 %s，可先跨声留言，如遇紧急事项可点击继续联系拨打电话",
                        callStatusLabel
                    )
                    alertTips?.text = SpannableStringUtil.convertColorText(
                        alertTipsText,
                        callStatusLabel,
                        Color.parseColor("#5D55FF")
                    )
                    val onClickListener =
                        OnClickListener { v ->
                            dialog.dismiss()
                            // The only button with its own action is continue, which moves on to
                            // the dial sheet; cancel only closes.
                            when (v!!.id) {
                                R.id.tvContinueContact -> {//继续联系
                                    showCallDialog(employeeNumber, callPhoneStatusBean)
                                }
                            }
                        }
                    tvCancel.setOnClickListener(onClickListener)
                    tvContinueContact.setOnClickListener(onClickListener)
                }
                .setOutCancel(true)
                .setDimAmount(0.5f)
                .setShowBottom(true)
            mStatusAlertDialog?.show(it)
        }
    }

    fun showCallDialog(employeeNumber: String?, callPhoneStatusBean: CallPhoneStatusBean){
        val realPhone = callPhoneStatusBean.realPhone
        // A null or blank realPhone means the server gave no direct number, so a virtual number is
        // requested later, when the user taps call.
        if (realPhone.isNullOrBlank()){//虚拟
            showVirtualCallDialog(employeeNumber)
        }else{
            // 有真实号码
            mRealPhone = realPhone
            // mRealPhone must be assigned before this call, because the click handler reads it
            // only after the user confirms.
            showRealCallCallDialog()
        }
    }
    /**
     * 真实号码拨打弹窗
     */
    private fun showRealCallCallDialog() {
        mActivity?.let { it ->
            mCallDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
                mCallDialog = null
            }
            // Uses the same layout as the virtual sheet; passing false with an empty employee
            // number makes bindCallDialog dial mRealPhone.
            mCallDialog = CommonDialog()
                .setLayoutId(R.layout.bottom_sheet_dialog_virtual_call)
                .setConvertListener { holder, dialog ->
                    bindCallDialog(holder, dialog, false,"")
                }
                .setOutCancel(true)
                .setDimAmount(0.5f)
                .setShowBottom(true)
            mCallDialog?.show(it)
        }
    }

    /**
     * 虚拟号拨打弹窗
     */
    private fun showVirtualCallDialog(employeeNumber: String?) {
        mActivity?.let { it ->
            mCallDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
                mCallDialog = null
            }
            mCallDialog = CommonDialog()
                .setLayoutId(R.layout.bottom_sheet_dialog_virtual_call)
                .setConvertListener { holder, dialog ->
                    bindCallDialog(holder, dialog, true, employeeNumber)
                }
                .setOutCancel(true)
                .setDimAmount(0.5f)
                .setShowBottom(true)
            mCallDialog?.show(it)
        }
    }

    /**
     * The EditText holds the caller's own number, not the callee's; in the virtual case it is sent
     * to the server together with the employee number.
     */
    private fun bindCallDialog(holder: ViewHolder, d: BaseNiceDialog,isVirtualPhone: Boolean, employeeNumber: String?){
        val selfPhone = getSelfPhoneNumber()

        val llFormatNotice = holder.getView<LinearLayout>(R.id.llFormatNotice)
        val etPhone = holder.getView<EditText>(R.id.etPhone)
        val tvCancel = holder.getView<TextView>(R.id.tvCancel)
        val tvCall = holder.getView<TextView>(R.id.tvCall)
        val ivClearPhone = holder.getView<ImageView>(R.id.ivClearPhone)
        // The cursor is moved to the end of the pre-filled number, and the clear icon is shown
        // only when there is text.
        if (selfPhone.isNotEmpty()) {
            etPhone.setText(selfPhone)
            etPhone.setSelection(etPhone.text.toString().length)
            CommonHelper.visible(ivClearPhone, true)
        } else {
            CommonHelper.visible(ivClearPhone, false)
        }
        etPhone.isFocusable = true
        etPhone.isFocusableInTouchMode = true
        etPhone.requestFocus()
        etPhone.addTextChangedListener(object : KyeTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit hides the format warning, so it stays visible only until the user
                // changes the input after a failed validation.
                llFormatNotice.visibility = View.GONE
                if (s.isNullOrBlank()) {
                    CommonHelper.visible(ivClearPhone, false)
                } else {
                    CommonHelper.visible(ivClearPhone, true)
                }
            }
        })

        // The soft keyboard is requested 100 ms later instead of immediately after requestFocus.
        etPhone.postDelayed({
            KeyboardUtils.showSoftInput(etPhone) // 弹出软键盘
        }, 100)
        val onClickListener = OnClickListener { v ->
            if (ViewClickUtil.isFastDoubleClick(v)) {
                ClickTracker.trackViewOnClick(v)
                return@OnClickListener
            }
            when (v.id) {
                R.id.ivClearPhone -> {
                    // Clearing the text fires the watcher above, which then hides the clear icon.
                    etPhone.setText("")
                }

                R.id.tvCancel -> {
                    d.dismiss()
                }

                R.id.tvCall -> {
                    val callPhone = etPhone.text.toString()
                    // An invalid number keeps the sheet open and shows the format notice; nothing
                    // is saved or dialed.
                    if (!ValidateUtils.validationPhone(callPhone)) {
                        llFormatNotice.visibility = View.VISIBLE
                    } else {
                        // The number is saved before the network call, so it is remembered even if
                        // fetching the virtual number fails.
                        saveSelfPhoneNumber(callPhone)
                        if (isVirtualPhone) {
                            request({ ImRepository().getVirtualPhoneNumber(employeeNumber.orEmpty(),callPhone) }) {
                                onSuccess = {
                                    d.dismiss()
                                    val phone = it?.virtualNumber ?: ""
                                    PhoneUtils.call(
                                        mActivity,
                                        phone
                                    )
                                    val expiryTime = it?.expiryTime ?: ""
                                    sendCallMessage(phone, expiryTime, true)
                                }
                                onFailed = { code, msg ->
                                    ToastUtil.showWarn("获取虚拟号失败")
                                    d.dismiss()
                                }
                            }
                        }else{
                            // The real branch dials the stored mRealPhone but puts the typed
                            // number into the chat message.
                            d.dismiss()
                            PhoneUtils.call(
                                mActivity,
                                mRealPhone.orEmpty()
                            )
                            sendCallMessage(callPhone, "", false)
                        }
                    }
                }

            }
            ClickTracker.trackViewOnClick(v)
        }
        tvCancel.setOnClickListener(onClickListener)
        tvCall.setOnClickListener(onClickListener)
        ivClearPhone.setOnClickListener(onClickListener)
    }

    private fun getSelfPhoneNumber():String{
        // The KV cache takes priority. The user-service profile is consulted only when nothing has
        // been cached yet.
        var selfPhone = KvUtils.decodeString(SELF_PHONE_NUMBER)
        if (selfPhone.isEmpty()){
            PluginService.getService(IUserService::class.java)?.let {
                val userInfoStr = it.getUserInfo()
                if (userInfoStr.isNullOrBlank().not()){
                    try {
                        // A JSON parse failure is caught and printed, and the method falls back to
                        // an empty string.
                        val userInfo = GsonUtils.fromJson(userInfoStr, UserInfo::class.java)
                        userInfo.personInfo?.run {
                            // The company phone is preferred over the private phone; if both are
                            // null or blank, the result is empty.
                            selfPhone = if (companyPhone.isNullOrBlank().not()){
                                companyPhone
                            }else if (privatePhone.isNullOrBlank().not()){
                                privatePhone
                            }else{
                                ""
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return selfPhone?:""
    }
    private fun saveSelfPhoneNumber(phoneNumber: String) {
        // Overwrites any earlier value, so the last number that passed validation is the one
        // pre-filled next time.
        KvUtils.encode(SELF_PHONE_NUMBER, phoneNumber)
    }

    private fun getStatusLabel(status: Int?): String {
        return when (status) {
            // Statuses 1 and 20 share a label, and so do 2 and 50; any other value, including
            // null, gives an empty string.
            1,20 -> "休息中"
            2 -> "驾驶中"
            30 -> "会议中"
            60 -> "请假中"
            50 -> "驾驶中"
            70 -> "出差中"
            else -> ""
        }
    }

    fun sendCallMessage(phone: String?,expiryTime:String?,isVirtualPhone: Boolean) {
        // The virtual template is given both the number and the expiry time, while the real
        // template is given only the number.
        val msg = if (isVirtualPhone) {
            String.format(
                mActivity?.resources?.getString(R.string.im_ext_call_msg_virtual_text) ?: ""
                , phone, expiryTime)
        }else{
            String.format(
                mActivity?.resources?.getString(R.string.im_ext_call_msg_text) ?: ""
                , phone)
        }
        // A blank message is reduced to an empty string before it reaches sendTextMessage.
        mViewModel?.sendTextMessage(if (msg.isBlank()) "" else msg)
    }
}
