/*
 * Shows the signed-in user's own contact profile and lets them edit the landline, remark,
 * signature, duty description and avatar. initData first fills the rows from the contact JSON
 * cached by MyContactManager. It then observes the view model: myPersonDetailInfo refills the
 * rows, and isUpdateSuccess triggers a reload and a toast. Each edit comes either from the
 * landline dialog or from an editor screen returned through onActivityResult. Every edit builds an
 * UpdateUserInfoReq and hands it to changInfo, which records the edit type before calling
 * viewModel.updateInfo so the success observer can choose the matching toast.
 */
package com.sysarix.kuasheng.my.ui.detail

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.torrelia.xfyun.speech.util.StringUtil
import com.sysarix.kuansheng.profile.net.res.ContactDetailInfoVO
import com.sysarix.kuasheng.api.IScanService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.ActivityUserDetailBinding
import com.sysarix.kuasheng.my.manager.MyContactManager
import com.sysarix.kuasheng.my.manager.MyObserverManager
import com.sysarix.kuasheng.my.model.MyPersonDetailInfo
import com.sysarix.kuasheng.my.net.req.UpdateUserInfoReq
import com.sysarix.kuasheng.my.widget.dialog.MyDialog
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import java.util.regex.Pattern

/**
 * Everything on screen is derived from personDetailInfo, and fillData redraws every row whenever
 * that value is replaced.
 */
class UserDetailsActivity : BaseActivity() {
    private var mBinding: ActivityUserDetailBinding? = null

    /**
     * Request codes handed to the router, so onActivityResult can tell which editor returned; the
     * four values are distinct.
     */
    private val EDITE_HEAD_REQUST = 10088

    private val REMARK_REQUST = 10086

    private val SINGE_REQUST = 10087

    private val RESPONSIBILITIE_REQUST = 10089

    /**
     * Latest contact record, taken from the cache at start and then from each view-model emission.
     * getExtStr and the click handlers read it to prefill their inputs; it stays null until a
     * record arrives.
     */
    private var personDetailInfo: ContactDetailInfoVO? = null

    private lateinit var viewModel: UserDetailsViewMode

    /**
     * Starts true so the first onResume loads the current contact. It is set again before leaving
     * for a scan or the work app, so the page reloads on return.
     */
    private var needRefresh = true

    /**
     * Code of the last submitted edit (100 avatar, 101 duty, 102 landline, 103 signature, 104
     * remark), read by the isUpdateSuccess observer to pick the toast text. Only the latest code
     * is kept.
     */
    var mUpdateType = 0

    /**
     * Number part typed into the landline dialog, trimmed by its second watcher; null until the
     * user types.
     */
    var tel: String? = null

    /**
     * Area-code part typed into the landline dialog, trimmed by its first watcher.
     */
    var telReg: String? = null

    /**
     * Toast text for the last successful update; it keeps its previous value if mUpdateType
     * matches no branch.
     */
    var updateTips = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityUserDetailBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
        // The view model must exist before initData, which observes it; initView runs first so the
        // row titles are set before fillData writes the descriptions.
        viewModel = ViewModelProvider(this)[UserDetailsViewMode::class.java]
        initView()
        initData()
        initListener()
        setWaterMark()
    }

    private fun initView() {
        // The name, short-number and gender rows get no click handler in initListener, so their
        // edit arrows are hidden.
        mBinding?.nameLayout?.ivEdit?.visibility = View.GONE
        mBinding?.sortNumberLayout?.ivEdit?.visibility = View.GONE
        mBinding?.sixLayout?.ivEdit?.visibility = View.GONE

        //隐藏下划线
        mBinding?.sixLayout?.marginLine?.visibility = View.GONE
        mBinding?.sortNumberLayout?.marginLine?.visibility = View.GONE

        mBinding?.nameLayout?.itemTitle?.text = "姓名"
        mBinding?.headLayout?.itemTitle?.text = "头像"
        mBinding?.sixLayout?.itemTitle?.text = "性别"
        mBinding?.siteLayout?.itemTitle?.text = "工位号"
        mBinding?.phoneLayout?.itemTitle?.text = "座机"
        mBinding?.signatureLayout?.itemTitle?.text = "签名"
        mBinding?.sortNumberLayout?.itemTitle?.text = "短号"
        mBinding?.remarkLayout?.itemTitle?.text = "备注"
        mBinding?.responsibilitieLayout?.itemTitle?.text = "岗位职责"
    }

    fun initListener() {
        // Opens the avatar editor; its result comes back in onActivityResult under
        // EDITE_HEAD_REQUST.
        mBinding!!.headLayout.root.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            RouterManager.jumpShowEditHeadImageActivity(this@UserDetailsActivity, EDITE_HEAD_REQUST)
        }

        // Landline row: the dialog is shown first, then its watchers and OK listener are attached,
        // then its inputs are prefilled from the stored value.
        mBinding?.phoneLayout?.root?.setOnClickListener { v ->
            val dialog = MyDialog(this@UserDetailsActivity)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            // telReg and tel are fields of the activity, not of the dialog, so they are cleared
            // each time a dialog opens and then set by the watchers.
            telReg = null
            tel = null
            dialog.tw1 = object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable) {
                    telReg = editable.toString().trim()
                }
            }
            dialog.tw2 = object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable) {
                    tel = editable.toString().trim()
                }
            }
            dialog.setOkListener { v ->
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    return@setOkListener
                }
                if (MyContactManager.checkNetUnAvailableAndTips(this@UserDetailsActivity)) {
                    return@setOkListener
                }
                // If both parts are empty, validation is skipped and an empty landline is saved;
                // if only one part is empty, the save is rejected. Example: area 010 and number
                // 12345678 join as 010-12345678, which matches 0 plus 2–3 digits, a hyphen, then
                // 7–8 digits; 10-1234567 fails for lack of the leading 0.
                if (!TextUtils.isEmpty(telReg) || !TextUtils.isEmpty(tel)) {
                    if (TextUtils.isEmpty(telReg)) {
                        ToastUtil.showWarn("区号不能为空")
                        return@setOkListener
                    } else if (TextUtils.isEmpty(tel)) {
                        ToastUtil.showWarn("号码不能为空")
                        return@setOkListener
                    } else {
                        val pattern = Pattern.compile("(0\\d{2,3}-\\d{7,8})")
                        if (!pattern.matcher("$telReg-${tel?.trim()}").matches()) {
                            if (!telReg.isNullOrEmpty()) {
                                ToastUtil.showWarn("请检查输入的座机号码是否正确")
                                return@setOkListener
                            } else if (!tel.isNullOrEmpty()) {
                                ToastUtil.showWarn("请检查输入的座机号码是否正确")
                                return@setOkListener
                            }
                        }
                    }
                }
                val updateUserInfoReq = UpdateUserInfoReq()
                updateUserInfoReq.openId = MyContactManager.openId
                // The ext key "123" is the same key getExtStr reads for the landline row.
                updateUserInfoReq.setExtName("123")

                // Stored with spaces around the hyphen, e.g. "010 - 12345678". The prefill below
                // splits on the hyphen and trims each side, so it reads back as 010 and 12345678.
                // When the area code is empty, which after validation means both parts are empty,
                // an empty string is stored.
                updateUserInfoReq.setExtValue(
                    if (telReg.isNullOrEmpty())
                        ""
                    else
                        "$telReg - $tel"
                )

                // Type 102 makes the success toast report the landline; the dialog closes right
                // after the request is sent, before the result is known.
                changInfo(updateUserInfoReq, 102)
                dialog.dismiss()
            }
            // Prefill only when the stored text holds a hyphen; a value without one, or the 未填写
            // placeholder, leaves both inputs blank.
            if (personDetailInfo != null) {
                val comment = getExtStr("123")
                if ("未填写" != comment && !TextUtils.isEmpty(comment)) {
                    val split = comment.split("-".toRegex()).toTypedArray()
                    if (split.size > 1) {
                        dialog.setAreaNumber(split[0].trim())
                        dialog.setTelNumber(split[1].trim())
                    }
                }
            }
        }

        mBinding!!.remarkLayout.root.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // getExtStr returns the 未填写 placeholder for an unset remark, so it is swapped for an
            // empty string to open the editor blank; the length limit is 100.
            val comment = getExtStr("124")
            RouterManager.jumpNormEditActivity(
                this@UserDetailsActivity, REMARK_REQUST, "备注",
                if ("未填写" == comment) "" else comment, 100, true
            )

        }

        mBinding?.signatureLayout?.root?.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // Newlines are stripped from the current signature before prefilling, and the length
            // limit is 60. A missing profile passes an empty string, while a null autograph passes
            // null.
            RouterManager.jumpNormEditActivity(
                this@UserDetailsActivity,
                SINGE_REQUST,
                "签名",
                if (personDetailInfo != null) personDetailInfo!!.autograph?.let { it1 ->
                    StringUtil.delNewline(
                        it1
                    )
                } else "",
                60,
                true
            )
        }

        mBinding!!.responsibilitieLayout.root.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // Unlike the signature, a missing profile here passes the 未填写 text itself as the
            // initial value; the limit is 100.
            RouterManager.jumpNormEditActivity(
                this@UserDetailsActivity,
                RESPONSIBILITIE_REQUST,
                "岗位职责",
                if (personDetailInfo != null) personDetailInfo!!.dutyDesc?.let { it1 ->
                    StringUtil.delNewline(
                        it1
                    )
                } else "未填写",
                100,
                true
            )
        }
    }


    private fun initData() {
        //取缓存
        val myPersonDetailInfo = GsonUtils.fromJson(
            MyContactManager.getMyContactDataJson(),
            MyPersonDetailInfo::class.java
        )
        // The cached record is shown immediately, and the observers below replace it once the
        // server responds.
        personDetailInfo = myPersonDetailInfo?.contactDetailInfoVO
        fillData(myPersonDetailInfo?.contactDetailInfoVO)
        // These observers are tied to the activity lifecycle and are removed when it is destroyed.
        // fillData checks isFinishing and isDestroyed before it touches views.
        viewModel.isUpdateSuccess.observe(this) { aBoolean ->
            if (aBoolean) {
                // Refetching the contact emits through myPersonDetailInfo, which refills the rows
                // with the saved values; the user-info cache is refreshed as well.
                viewModel.requestCurrentContact()
                viewModel.refreshUserInfoCache()
                when (mUpdateType) {
                    102 -> updateTips = "座机修改成功"
                    103 -> updateTips = "签名修改成功"
                    104 -> updateTips = "备注修改成功"
                    100 -> {
                        updateTips = "头像修改成功"
                        // Avatar changes also post to updateHeadUrlLiveData, so any observer of
                        // that shared value is told the head image changed.
                        MyObserverManager.updateHeadUrlLiveData.postValue(true)
                    }
                    101 -> updateTips = "岗位职责修改成功"
                }
                ToastUtil.showComplete(updateTips)
            }

        }
        // Each emission replaces personDetailInfo before redrawing, so later edits prefill from
        // fresh data.
        viewModel.myPersonDetailInfo.observe(this) { result ->
            personDetailInfo = result.contactDetailInfoVO

            fillData(result.contactDetailInfoVO)
        }

        // Only shows a tip when offline; the cached rows filled above stay visible.
        MyContactManager.checkNetUnAvailableAndTips(this)
    }

    /**
     * mUpdateType is set before the request so the success observer reads the matching type; a
     * null request changes nothing.
     */
    private fun changInfo(updateUserInfoReq: UpdateUserInfoReq?, updateType: Int) {
        updateUserInfoReq?.let {
            mUpdateType = updateType
            viewModel.updateInfo(it)
        }
    }

    /**
     * Returns an empty string when there is no profile or no extField, but 未填写 when extField
     * exists and the key's value is null. Only "123" (landline) and "124" (remark) are recognised;
     * any other key yields an empty string.
     */
    private fun getExtStr(extName: String): String {
        if (personDetailInfo == null || personDetailInfo!!.extField == null) {
            return ""
        }
        var temp = ""
        if ("123" == extName) {
            //座机
            temp = personDetailInfo?.extField?.`123`?.toString()?.trim() ?: "未填写"
        } else if ("124" == extName) {
            //备注
            temp = personDetailInfo?.extField?.`124`?.toString()?.trim() ?: "未填写"
        }
        return temp
    }

    private fun fillData(contactResBean: ContactDetailInfoVO?) {
        // Emissions that arrive after the activity starts closing are dropped, so no view is
        // touched.
        if (isFinishing || isDestroyed) {
            return
        }
        if (contactResBean != null) {
            mBinding!!.nameLayout.itemDesc.text = contactResBean.employeeName
            val headUrl = contactResBean.headUrl
            if (headUrl != null) {
                mBinding!!.headLayout.cardHeadImg.loadBuddyAvatar(headUrl)
                KyLog.v("fillData", "头像url: $headUrl")
            }
            var sex = "未填写"
            // Gender code: 0 or below shows 未填写, 10 shows 男, and any other positive value shows 女;
            // for example 20 shows 女.
            if (contactResBean.sex > 0) {
                sex = if (10 == contactResBean.sex) {
                    "男"
                } else {
                    "女"
                }
            }
            mBinding!!.sixLayout.itemDesc.text = sex
            val sitePerSonQrCode = contactResBean.sitePerSonQrCode
            // An empty or 未绑定 station code offers binding by scan. The scanned code is passed to
            // the IM kit service, and needRefresh is set first so that returning to the page
            // reloads the contact.
            if (TextUtils.isEmpty(sitePerSonQrCode) || TextUtils.equals("未绑定", sitePerSonQrCode)) {
                mBinding?.siteLayout?.itemDesc?.visibility = View.VISIBLE
                mBinding?.siteLayout?.itemDesc?.text = ""
                mBinding?.siteLayout?.tvChange?.text = "去绑定"
                mBinding?.siteLayout?.ivScanIcon?.setImageResource(R.mipmap.ic_scan_icon)
                mBinding?.siteLayout?.layoutChange?.setOnClickListener {
                    if (ViewClickUtil.isFastDoubleClick(it)) {
                        return@setOnClickListener
                    }
                    needRefresh = true
                    PluginService.getService(IScanService::class.java).startScan(this@UserDetailsActivity, 10001011) { code ->
                        val service =
                            PluginService.getService(IImKitService::class.java)
                        service?.handleScanResult(this@UserDetailsActivity, code)
                    }
                }
            } else {
                // A bound station opens the work app with a JSON payload of the station code and
                // type "20". The listener is reattached on each fillData, so it always sends the
                // latest code.
                mBinding?.siteLayout?.itemDesc?.visibility = View.VISIBLE
                mBinding?.siteLayout?.itemDesc?.text = contactResBean.sitePerSonQrCode
                mBinding?.siteLayout?.tvChange?.text = ""
                mBinding?.siteLayout?.ivScanIcon?.setImageResource(R.mipmap.list_next)
                mBinding?.siteLayout?.layoutChange?.setOnClickListener {
                    needRefresh = true
                    val json = JSONObject()
                    json["code"] = contactResBean.sitePerSonQrCode
                    json["type"] = "20"
                    PluginService.getService(IWorkService::class.java).startWorkApp("YOUR_WORK_APP_ID", json.toJSONString())
                }
            }
            //扩展字段 座机
            mBinding?.phoneLayout?.itemDesc?.text = getExtStr("123")
            // When getExtStr returns an empty string, the grey 未填写 hint shows instead. The same
            // hint setup is repeated for the signature, duty and remark rows.
            mBinding?.phoneLayout?.itemDesc?.hint = "未填写"
            mBinding?.phoneLayout?.itemDesc?.setHintTextColor(
                ContextCompat.getColor(
                    this@UserDetailsActivity,
                    R.color.color_B0B3BF
                )
            )

            //签名
            mBinding?.signatureLayout?.itemDesc?.text = MoonUtil.identifyFaceExpression(
                this@UserDetailsActivity,
                mBinding?.signatureLayout?.itemDesc, contactResBean.autograph, 0
            )
            mBinding?.signatureLayout?.itemDesc?.hint = "未填写"
            mBinding?.signatureLayout?.itemDesc?.setHintTextColor(
                ContextCompat.getColor(
                    this@UserDetailsActivity,
                    R.color.color_B0B3BF
                )
            )

            //岗位职责
            mBinding?.responsibilitieLayout?.itemDesc?.text = MoonUtil.identifyFaceExpression(
                this@UserDetailsActivity,
                mBinding?.responsibilitieLayout?.itemDesc, contactResBean.dutyDesc, 0
            )
            mBinding?.responsibilitieLayout?.itemDesc?.hint = "未填写"
            mBinding?.responsibilitieLayout?.itemDesc?.setHintTextColor(
                ContextCompat.getColor(
                    this@UserDetailsActivity,
                    R.color.color_B0B3BF
                )
            )

            //扩展字段 备注
            mBinding?.remarkLayout?.itemDesc?.text = getExtStr("124")
            mBinding?.remarkLayout?.itemDesc?.hint = "未填写"
            mBinding?.remarkLayout?.itemDesc?.setHintTextColor(
                ContextCompat.getColor(
                    this@UserDetailsActivity,
                    R.color.color_B0B3BF
                )
            )

            // A missing short number shows "--" rather than the hint style used by the other rows.
            mBinding?.sortNumberLayout?.itemDesc?.text =
                if (TextUtils.isEmpty(contactResBean.shortPhone)) "--" else contactResBean.shortPhone

            //editDesc 为 1 时岗位职责可修改
            if (contactResBean.editDesc == null || 1 != contactResBean.editDesc!!.toInt()) {
                // Hidden when editDesc is null or any value other than 1, which also puts the duty
                // editor out of reach.
                mBinding?.responsibilitieLayout?.root?.visibility = View.GONE
            } else {
                mBinding?.responsibilitieLayout?.root?.visibility = View.VISIBLE
            }
        }

        if (contactResBean == null) {
            // With no record at all, the duty row is hidden too, while the other rows keep
            // whatever they last showed.
            mBinding?.responsibilitieLayout?.root?.visibility = View.GONE
        }
    }


    override fun onResume() {
        super.onResume()
        // The flag is cleared before the request, so later resumes skip the reload until something
        // sets it again.
        if (needRefresh) {
            needRefresh = false
            viewModel.requestCurrentContact()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled editors are ignored. Each editor returns its text in the "value" extra, which
        // goes into one field of a new request: ext key 124 for the remark, then signature, icon
        // or duty description.
        if (resultCode == RESULT_OK) {
            if (requestCode == REMARK_REQUST) {
                val updateUserInfoReq = UpdateUserInfoReq()
                updateUserInfoReq.openId = MyContactManager.openId
                updateUserInfoReq.setExtName("124")
                updateUserInfoReq.setExtValue(data!!.getStringExtra("value"))
                changInfo(updateUserInfoReq, 104)
            } else if (requestCode == SINGE_REQUST) {
                val updateUserInfoReq = UpdateUserInfoReq()
                updateUserInfoReq.openId = MyContactManager.openId
                updateUserInfoReq.setSignature(data!!.getStringExtra("value"))
                changInfo(updateUserInfoReq, 103)
            } else if (requestCode == EDITE_HEAD_REQUST) {
                val updateUserInfoReq = UpdateUserInfoReq()
                updateUserInfoReq.openId = MyContactManager.openId
                updateUserInfoReq.setIcon(data!!.getStringExtra("value"))
                KyLog.v("fillData", "修改成功的头像url: ${updateUserInfoReq.getIcon()}")
                changInfo(updateUserInfoReq, 100)
            } else if (requestCode == RESPONSIBILITIE_REQUST) {
                val updateUserInfoReq = UpdateUserInfoReq()
                updateUserInfoReq.openId = MyContactManager.openId
                updateUserInfoReq.setDutyDesc(data!!.getStringExtra("value"))
                changInfo(updateUserInfoReq, 101)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On each touch-down, the keyboard is hidden when MyContactManager judges the touch to
        // fall outside the focused view; the event is always passed on afterwards.
        if (ev != null && MotionEvent.ACTION_DOWN == ev.action) {
            val v: View? = currentFocus
            if (MyContactManager.isShouldHideKeyboard(v, ev)) {
                MyContactManager.hideKeyboard(v?.windowToken, this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun setWaterMark() {
        // Applies the watermark to the root of each of the nine rows; absent bindings are skipped.
        mBinding?.nameLayout?.let { layout -> WaterMarkHelper.setWaterMark(layout.root) }
        mBinding?.headLayout?.let { layout -> WaterMarkHelper.setWaterMark(layout.root) }
        mBinding?.sixLayout?.let { layout -> WaterMarkHelper.setWaterMark(layout.root) }
        mBinding?.siteLayout?.let { layout -> WaterMarkHelper.setWaterMark(layout.root) }
        mBinding?.phoneLayout?.let { layout -> WaterMarkHelper.setWaterMark(layout.root) }
        mBinding?.signatureLayout?.let { layout -> WaterMarkHelper.setWaterMark(layout.root) }
        mBinding?.sortNumberLayout?.let { layout -> WaterMarkHelper.setWaterMark(layout.root) }
        mBinding?.remarkLayout?.let { layout -> WaterMarkHelper.setWaterMark(layout.root) }
        mBinding?.responsibilitieLayout?.let { layout -> WaterMarkHelper.setWaterMark(layout.root) }
    }
}
