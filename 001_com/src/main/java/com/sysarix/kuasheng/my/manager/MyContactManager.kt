/*
 * Groups helpers for the profile and contacts screens. They read the current user's employee type
 * and number from the user service and show an activity head-frame picture by pairing a user
 * activity JSON with ActResourceDataManager. They also build and style label and title-bar views,
 * warn when the network is down, decide when a touch should hide the soft keyboard, and store
 * contact JSON in key-value storage under a per-employee key. Shared state is openId, which is set
 * from the user service when the object is first used, and a mutable map of contact results.
 */
package com.sysarix.kuasheng.my.manager

import android.content.Context
import android.graphics.Color
import android.os.IBinder
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.torrelia.xfyun.speech.util.DensityUtil
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.contacts.net.res.ContactResBean
import com.sysarix.kuasheng.my.model.UserActInfo
import com.sysarix.kuasheng.router.PluginService

object MyContactManager {

    private const val EMPLOYEE_TYPE_SUPPLIER = "40"
    var openId: String? = PluginService.getService(IUserService::class.java).openId
    var contactResHashMap = HashMap<String, ContactResBean>()

    /**
     * A user is a supplier employee only when their employee type string equals the constant
     * exactly; a null type compares false.
     */
    fun isSupplierEmployee(): Boolean {
        val employeeType = PluginService.getService(IUserService::class.java).employeeType
        return TextUtils.equals(EMPLOYEE_TYPE_SUPPLIER, employeeType)
    }

    /**
     * Returns true only when an image load was started. A null view returns false and is left
     * untouched. Blank text, a null parse result, an empty activity code or an empty bigHeadPic
     * hide the view and return false.
     */
    fun setActBigRoundPicFrame(context: Context, aliveActivityVoText: String, targetView: ImageView?): Boolean {
        if(targetView == null){
            return false
        }
        if(TextUtils.isEmpty(aliveActivityVoText)){
            targetView.visibility = View.GONE
            return false
        }
        val userActInfo = GsonUtils.fromJson(aliveActivityVoText, UserActInfo::class.java)
        KyLog.dt("UserStateHelper3", "userActInfo = ${JSON.toJSONString(userActInfo)}")
        if(userActInfo != null){
            val actCode = userActInfo.activityCode
            if(!TextUtils.isEmpty(actCode)){
                // getActResource never yields null, so for an unknown code the default entry's
                // bigHeadPic decides the outcome.
                val actResourceInfo = actCode?.let {
                    ActResourceDataManager.getActResource(it)
                }

                KyLog.dt("UserStateHelper3", "actResourceInfo = ${JSON.toJSONString(actResourceInfo)}")
                if(actResourceInfo != null){
                    val actHeadPicUrl = actResourceInfo.bigHeadPic
                    if(!TextUtils.isEmpty(actHeadPicUrl)){
                        Glide.with(context).load(actHeadPicUrl).into(targetView)
                        targetView.visibility = View.VISIBLE
                        return true
                    }
                }
            }
        }
        targetView.visibility = View.GONE
        return false
    }

    /**
     * Filled labels use 11sp text, and their colours depend on star. Star 1 or 2 gets one
     * background and text colour pair, and 4 or 5 gets another. Any other value, such as 3 or 0,
     * falls to a neutral pair. Unfilled labels use 10sp and one fixed background with white text,
     * whatever the star.
     */
    fun setTextLabelColor(textView: TextView, star: Int, isFill: Boolean = false) {
        if (isFill) {
            textView.textSize = 11f
        } else {
            textView.textSize = 10f
        }
        if (isFill) {
            if(star == 1 || star == 2){
                textView.setBackgroundResource(R.drawable.shape_rad14_ffffeaea)
                textView.setTextColor(Color.parseColor("#FFFF6667"))
            } else if(star == 4 || star == 5){
                textView.setBackgroundResource(R.drawable.shape_rad14_fffff3e3)
                textView.setTextColor(Color.parseColor("#FFFF9300"))
            } else {
                textView.setBackgroundResource(
                    if (isFill) R.drawable.shape_rad14_fff4f4fa else R.drawable.shape_rad14__9ab0b3bf
                )
                textView.setTextColor(Color.parseColor(if (isFill) "#FF333333" else "#FF6E6D72"))
            }


        } else {
            textView.setBackgroundResource(R.drawable.shape_rad10_26ffffff_80ffffff)
            textView.setTextColor(Color.parseColor("#FFFFFF"))
        }

    }

    /**
     * Builds a centred 52x28 dp title-bar action with white text and the send-button background.
     * It uses RelativeLayout params placed 16 dp from the right and 8 dp from the top. It starts
     * disabled, so the caller has to enable it.
     */
    fun createRightView(activity: Context, title: String?): TextView {
        val rightView = TextView(activity)
        rightView.setTextColor(activity.resources.getColor(com.sysarix.kuasheng.common.ui.R.color.white))
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.sp_16).toFloat())
        rightView.text = title
        rightView.background = activity.resources.getDrawable(R.drawable.bg_post_comment_send_btn)
        rightView.gravity = Gravity.CENTER
        rightView.isEnabled = false
        val padding = DensityUtil.dip2px(activity, 8f)
        rightView.setPadding(padding, 0, padding, 0)
        val layoutParams = RelativeLayout.LayoutParams(DensityUtil.dip2px(activity, 52f), DensityUtil.dip2px(activity, 28f))
        layoutParams.rightMargin = DensityUtil.dip2px(activity, 16f)
        layoutParams.topMargin = DensityUtil.dip2px(activity, 8f)
        rightView.layoutParams = layoutParams
        return rightView
    }

    /**
     * Same size, padding and placement as createRightView, but with no background and a text
     * colour that has partial alpha. It also starts disabled.
     */
    fun createRightBtn(activity: Context, title: String?): TextView {
        val rightView = TextView(activity)
        rightView.setTextColor(Color.parseColor("#805D55FF"))
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.sp_16).toFloat())
        rightView.text = title
        rightView.gravity = Gravity.CENTER
        rightView.isEnabled = false
        val padding = DensityUtil.dip2px(activity, 8f)
        rightView.setPadding(padding, 0, padding, 0)
        val layoutParams = RelativeLayout.LayoutParams(DensityUtil.dip2px(activity, 52f), DensityUtil.dip2px(activity, 28f))
        layoutParams.rightMargin = DensityUtil.dip2px(activity, 16f)
        layoutParams.topMargin = DensityUtil.dip2px(activity, 8f)
        rightView.layoutParams = layoutParams
        return rightView
    }



    /**
     * Returns true when no network is available and shows a warning toast first. Availability is
     * checked against the app-global context.
     */
    fun checkNetUnAvailableAndTips(context: Context): Boolean {
        val isUnAvailable = !NetworkUtils.isAvailable(AppGlobals.get())
        if ( isUnAvailable) {
            ToastUtil.showWarn("网络异常，请检测网络情况")
        }
        return isUnAvailable
    }

    const val KEY_SPECIAL_USER_NOTICE_TOGGLE = "key_special_user_notice_toggle"

    private fun getEmployeeNumber() : String?{
        return PluginService.getService(IUserService::class.java).employeeNumber
    }

    private const val KV_MY_CONTACT_RES_JSON = "key_my_contact_res_json"
    /**
     * The key is the fixed prefix plus the employee number, so number E1 gives
     * key_my_contact_res_jsonE1 and a null number appends the text null. A null JSON argument
     * throws at the !! before anything is stored.
     */
    fun saveMyContactDataJson(myContactJSON : String?){
        val key = KV_MY_CONTACT_RES_JSON + getEmployeeNumber()
        KvUtils.encode(key, myContactJSON!!)
    }

    fun getMyContactDataJson(): String?{
        // Uses the same per-employee key as saveMyContactDataJson, so each employee reads back
        // only what was saved under their own number.
        val key = KV_MY_CONTACT_RES_JSON + getEmployeeNumber()
        return KvUtils.decodeString(key)
    }

    // True when v is an EditText and the touch lies outside its bounds
    fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()

            // The comparisons are strict, so a touch exactly on an edge counts as outside. For
            // example, with left 100 and width 200, x equal to 300 returns true. event.x and
            // event.y are compared directly with the window position from getLocationInWindow.
            return (event.x > left && event.x < right && event.y > top && event.y < bottom).not()
        }
        return false
    }

    fun hideKeyboard(token: IBinder?, context: Context) {
        // A null token does nothing. HIDE_NOT_ALWAYS hides the keyboard unless it was originally
        // shown with SHOW_FORCED.
        token?.let {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    const val SITE_CODE = "3fb65797c5684a85a26a4eca2c011440"
    const val KUA_SHENG_REPORT = "f0b7a7466fcd4b879b9bd2307b5da4fc"

    const val UPDATE_HEAD = 100
    const val UPDATE_DUTY_RESPONSIBILITY = 101
    const val UPDATE_TEL = 102
    const val UPDATE_SIGNED = 103
    const val UPDATE_REMARK = 104
    const val QUICK_PHRASES = 10

}
