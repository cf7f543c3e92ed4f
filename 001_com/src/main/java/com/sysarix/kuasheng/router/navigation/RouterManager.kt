/*
 * Routes between app modules by string path. Each method builds an ARouter Postcard for one path,
 * attaches extras under the keys the target screen reads, and may add intent flags and enter/exit
 * animations before calling one of the navigation overloads. Activity routes start plainly, or for
 * a result when an Activity and a request code are both available. Fragment routes return the
 * instance that the context-free navigation() creates, cast to Fragment. The generic router,
 * getPostcard, getFragment and postParams let callers route to any path with a map of extras.
 * postParams picks the typed putter from each value's runtime class. jumpActivityForegroundToApp
 * only prepares a postcard, so the caller must still navigate with it.
 */
package com.sysarix.kuasheng.router.navigation

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.router.R
import java.io.Serializable

/**
 * 组件单独调用
 */
object RouterManager {

    private val scanResultLiveData = MutableLiveData<String>()
    /**
     * fromPage defaults to 1 and is sent under from_page. CLEAR_TOP and SINGLE_TOP are added
     * together. If HomeActivity is already in the task, every activity above it is finished, and
     * the existing instance receives this intent through onNewIntent instead of a second copy
     * being created. So a new from_page value reaches a running HomeActivity only through
     * onNewIntent.
     */
    fun jumpHomeAct(context: Activity?, fromPage: Int = 1) {
        // ARouter plays a withTransition pair only when it starts from an Activity. The fade runs
        // when context is an Activity. When context is null, ARouter starts from the context it
        // was initialized with, and no animation is applied.
        ARouter.getInstance().build("/biz_main/HomeActivity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .withInt("from_page", fromPage)
            .withTransition(R.anim.fade_in, R.anim.fade_out)
            .navigation(context)
    }

    /**
     * This is a plain start with no extras, flags or animation. The nullable Activity is handed
     * straight to ARouter, which falls back to its own context on null.
     */
    fun jumpAccountSecurityAct(context: Activity?) {
        ARouter.getInstance().build("/biz_security/AccountSecurityActivity").navigation(context)
    }

    fun jumpMsgThroughTrainAct(context: Activity?) {
        ARouter.getInstance().build("/biz_msg_top_tab/MsgThroughTrainActivity").navigation(context)
    }

    fun jumpMsgDriectSettingAct(context: Activity?) {
        ARouter.getInstance().build("/biz_msg_top_tab/MsgDriectSettingActivity").navigation(context)
    }

    /**
     * isNoneLogout is always written, whether true or false, so the login screen receives an
     * explicit value. The postcard is filled in separate statements, but it ends in the same
     * single navigation call as the chained routes.
     */
    fun jumpLoginAct(context: Context?, isNoneLogout: Boolean) {
        val postcard = ARouter.getInstance().build("/module_login/LoginActivity")
        postcard.withBoolean("isNoneLogout", isNoneLogout)
        postcard.withTransition(R.anim.fade_in, R.anim.fade_out)
        postcard.navigation(context)
    }
    /**
     * account is written under job_number, the same key toResetPwActivity uses, so both password
     * screens get the identifier under one name. A null account is stored as a null string extra.
     */
    fun toForgetPwdAct(context: Context?, account:String?) {

        ARouter.getInstance().build("/module_login/ForgetPwdActivity")
            .withString("job_number",account)
            .navigation(context)
    }

    /**
     * jobNumber may be null and is passed through unchanged. This is a plain start, so nothing
     * comes back to the caller.
     */
    fun toResetPwActivity(context: Context?, jobNumber: String?) {
        ARouter.getInstance().build("/module_login/ResetPwdActivity")
            .withString("job_number",jobNumber)
            .navigation(context)
    }
    /**
     * This route uses the same CLEAR_TOP and SINGLE_TOP pair as jumpHomeAct, but starts for a
     * result. withTransition(0, 0) asks for no enter or exit animation. The result returns to
     * activity's onActivityResult under requestCode.
     */
    fun jumpLoginWorkLoading(activity: Activity?,requestCode:Int) {
        ARouter.getInstance().build("/module_login/LoginWorkLoadingActivity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .withTransition(0,0)
            .navigation(activity,requestCode)
    }
    /**
     * This is a plain start with no extras. Context may be any Context or null.
     */
    fun jumpCommonSettingAct(context: Context?) {
        ARouter.getInstance().build("/module_my/CommonSettingActivity").navigation(context)
    }

    /**
     * sessionId and sessionType go under extra_id and extra_session_type_enum. Both booleans are
     * always written, so the receiver sees explicit false values rather than missing keys.
     */
    fun jumpCollectListActivity(context: Context?, selectMode: Boolean, sessionId: Long, sessionType: Int, cannotLongClick: Boolean) {
        ARouter.getInstance().build("/module_im/CollectListActivity")
            .withBoolean("selectMode", selectMode)
            .withBoolean("extra_cannot_long_click", cannotLongClick)
            .withLong("extra_id", sessionId)
            .withInt("extra_session_type_enum", sessionType)
            .navigation(context)
    }
    fun jumpNotifySettingAct(context: Context?) {
        ARouter.getInstance().build("/module_my/NotifySettingActivity").navigation(context)
    }

    /**
     * datas is handed over as one string under extra_voices. The receiver's result returns to
     * activity under requestCode.
     */
    fun jumpVoiceSelectAct(activity:Activity?,datas:String?,requestCode:Int) {
        ARouter.getInstance().build("/module_my/VoiceSelectActivity")
            .withString("extra_voices",datas)
            .navigation(activity,requestCode)
    }

    fun jumpUserDetailsActivity(context: Context?) {
        ARouter.getInstance().build("/module_my/UserDetailsActivity").navigation(context)
    }

    /**
     * This route has no extras and is started for a result, so the head image screen reports back
     * to activity under requestCode.
     */
    fun jumpShowEditHeadImageActivity(activity: Activity?,requestCode: Int) {
        ARouter.getInstance().build("/module_my/ShowHeadImageActivity").navigation(activity,requestCode)
    }

    @JvmStatic
    fun jumpProfileCardActivity(context: Context?, imUserId: Long) {
        ARouter.getInstance().build("/biz_profile_card/ProfileCardActivity")
                .withLong("extra_im_user_id", imUserId)
                .navigation(context)
    }

    /**
     * This overload takes an Activity and a requestCode and starts the same path for a result. It
     * uses the same extra_im_user_id key as the plain overload above.
     */
    @JvmStatic
    fun jumpProfileCardActivity(context: Activity?, imUserId: Long, requestCode: Int) {
        ARouter.getInstance().build("/biz_profile_card/ProfileCardActivity")
            .withLong("extra_im_user_id", imUserId)
            .navigation(context,requestCode)
    }

    /**
     * This uses the same extra_im_user_id key as the profile card routes but a different
     * destination path. The caller selects the screen by choosing this method.
     */
    @JvmStatic
    fun jumpSpecialProfileCardActivity(context: Context?, imUserId: Long) {
        ARouter.getInstance().build("/biz_profile_card/SpecialAccountCardActivity")
                .withLong("extra_im_user_id", imUserId)
                .navigation(context)
    }

    /**
     * openId is a Long and goes under extra_im_user_id, the key the profile card routes use for
     * the IM user id. The two employee strings may be null.
     */
    fun jumpMetalListActivity(context: Context?,openId: Long,employeeNumber: String?,employeeName:String?) {
        ARouter.getInstance().build("/biz_medals/MedalListActivity")
            .withLong("extra_im_user_id", openId)
            .withString("extra_employee_number", employeeNumber)
            .withString("extra_employee_name", employeeName)
            .navigation(context)
    }


    /**
     * employeeId, state and salaryProcessFlag are nullable here, but withLong, withInt and
     * withBoolean take non-null primitives. openId, employeeName and headUrl may be null and are
     * written as null strings.
     */
    fun jumpKyeJobCourseActivity(context: Context?,openId: String?,employeeId: Long?,employeeName:String?,state:Int?,headUrl:String?,salaryProcessFlag:Boolean?){
        // If any one of the three checked values is null, the method returns without navigating
        // and without any signal to the caller. For example, employeeId 42 with state null leaves
        // the current screen unchanged.
        if (employeeId==null||state==null||salaryProcessFlag==null){
            return
        }
        ARouter.getInstance().build("/biz_profile_card/KyeJobCourseActivity")
            .withLong("employeeId", employeeId)
            .withString("mOpenId", openId)
            .withString("extra_employee_name", employeeName)
            .withInt("accountState", state)
            .withString("headUrl", headUrl)
            .withBoolean("isCanSalaryClick", salaryProcessFlag)
            .navigation(context)
    }
    /**
     * Only employeeId needs a null check, because state is a non-null Int in this signature. A
     * null employeeId makes the whole call do nothing.
     */
    fun jumpKyeSalaryCourseActivity(context: Context?,openId: String?,employeeId: Long?,employeeName:String?,state:Int,headUrl:String?){
        if (employeeId==null){
            return
        }
        ARouter.getInstance().build("/biz_profile_card/KyeSalaryCourseActivity")
            .withLong("employeeId", employeeId)
            .withString("mOpenId", openId)
            .withString("extra_employee_name", employeeName)
            .withInt("accountState", state)
            .withString("headUrl", headUrl)
            .navigation(context)
    }

    /**
     * Both URLs are optional strings. A null one is still written under its key with a null value.
     */
    fun jumpHeadImgActivity(activity: Activity?,headUrl:String?,thumbUrl:String?) {
        ARouter.getInstance().build("/biz_profile_card/HeadImageActivity")
            .withString("head_url",headUrl)
            .withString("thumb_url",thumbUrl)
            .navigation(activity)
    }

    /**
     * 通用编辑
     * maxLength 不大于0时默认60
     *
     */
    fun jumpNormEditActivity(activity: Activity?,requestCode: Int,title:String?,value:String?,maxLength:Int,isCanPostEmpty:Boolean) {
        // title and value prefill the edit screen, and isCanPostEmpty is always written. As a
        // worked case of the length rule, maxLength 0 or -3 sends 60, while 200 is sent unchanged.
        // The receiver's result returns to activity under requestCode.
        ARouter.getInstance().build("/module_my/NormalEditActivity")
            .withString("title",title)
            .withString("value",value)
            .withInt("extra_max_length",if (maxLength<=0) 60 else maxLength)
            .withBoolean("isCanPostEmpty", isCanPostEmpty)
            .navigation(activity,requestCode)
    }

    /**
     * The screen slides in from the right. index, id and noteWorkType are written exactly as
     * given, with no range check here. The result comes back to activity under requestCode.
     */
    fun jumpAutoResponseEditActivity(activity: Activity?,requestCode: Int,content:String?,index: Int,id:Long,noteWorkType:Int) {
        ARouter.getInstance().build("/module_my/AutoResponseEditActivity")
            .withTransition(R.anim.slide_right_in,R.anim.slide_left_out)
            .withInt("noteWorkType",noteWorkType)
            .withString("content",content)
            .withInt("index",index)
            .withLong("id",id)
            .navigation(activity,requestCode)
    }


    fun jumpP2pMessageActivity(context: Context?, sessionId: Long) {
        ARouter.getInstance().build("/module_im_kit/CaptureActivity")
            .withLong("session_id", sessionId)
            .navigation(context)
    }

    /**
     * verifyType is sent under flag_verify_type. The screen starts plainly, so no result is
     * delivered back to context.
     */
    fun jumpLoginFaceVerifyAct(context: Activity?, verifyType: Int) {
        ARouter.getInstance().build("/module_login/LoginFaceVerifyActivity")
                .withInt("flag_verify_type", verifyType)
                .navigation(context)
    }

    /**
     * 跳转全局搜索
     */
    fun jumpGlobalSearchAct(context: Activity?, keyWord: String? = null, needShowKeyboardAfterInit: Boolean = true) {
        // The five search routes share the key_word and key_show_keyboard keys. This one uses the
        // 150 variant of the fade pair, while the other four use the 150 slide-from-right pair. A
        // null keyWord is written as a null string, and the keyboard flag defaults to true.
        ARouter.getInstance()
                .build("/biz_global_search/GlobalSearchActivity")
                .withTransition(R.anim.fade_in_150, R.anim.fade_out_150)
                .withString("key_word", keyWord)
                .withBoolean("key_show_keyboard", needShowKeyboardAfterInit)
                .navigation(context)
    }

    /**
     * 通讯录搜索
     * @needShowKeyboardAfterInit: 默认给true, 主动唤起键盘
     */
    fun jumpContactSearchAct(context: Activity?, keyWord: String? = null, needShowKeyboardAfterInit: Boolean = true) {
        // This route sends the same two extras as jumpGlobalSearchAct and differs only in path and
        // animation. The Team, ChatRecord and Duty variants below follow the same pattern.
        ARouter.getInstance()
                .build("/biz_global_search/ContactSearchActivity")
                .withTransition(R.anim.slide_right_in_150, R.anim.slide_left_out_150)
                .withString("key_word", keyWord)
                .withBoolean("key_show_keyboard", needShowKeyboardAfterInit)
                .navigation(context)
    }

    /**
     * 群聊搜索
     * @needShowKeyboardAfterInit: 默认给true, 主动唤起键盘
     */
    fun jumpTeamSearchAct(context: Activity?, keyWord: String? = null, needShowKeyboardAfterInit: Boolean = true) {
        ARouter.getInstance()
                .build("/biz_global_search/TeamSearchActivity")
                .withTransition(R.anim.slide_right_in_150, R.anim.slide_left_out_150)
                .withString("key_word", keyWord)
                .withBoolean("key_show_keyboard", needShowKeyboardAfterInit)
                .navigation(context)
    }

    /**
     * 聊天记录搜索
     * @needShowKeyboardAfterInit: 默认给true, 主动唤起键盘
     */
    fun jumpChatRecordSearchAct(context: Activity?, keyWord: String? = null, needShowKeyboardAfterInit: Boolean = true) {
        ARouter.getInstance()
                .build("/biz_global_search/ChatRecordSearchActivity")
                .withTransition(R.anim.slide_right_in_150, R.anim.slide_left_out_150)
                .withString("key_word", keyWord)
                .withBoolean("key_show_keyboard", needShowKeyboardAfterInit)
                .navigation(context)
    }

    /**
     * 待办搜索
     * @needShowKeyboardAfterInit: 默认给true, 主动唤起键盘
     */
    fun jumpDutySearchAct(context: Activity?, keyWord: String? = null, needShowKeyboardAfterInit: Boolean = true) {
        ARouter.getInstance()
                .build("/biz_global_search/DutySearchActivity")
                .withTransition(R.anim.slide_right_in_150, R.anim.slide_left_out_150)
                .withString("key_word", keyWord)
                .withBoolean("key_show_keyboard", needShowKeyboardAfterInit)
                .navigation(context)
    }

    /**
     * Each argument is optional and written only when non-null. A null argument leaves its key out
     * of the fragment's arguments entirely, rather than storing a default value.
     */
    fun getAllSearchContentFragment(searchType: Int? = null, filterVirAcc: Int? = null, filterOffice: Int? = null, isRequestFirst: Boolean? = null): Fragment {
        val postcard = ARouter.getInstance().build("/biz_global_search/AllSearchContentFragment")
        if (searchType != null) {
            postcard.withInt("extra_type", searchType)
        }
        if (filterVirAcc != null) {
            postcard.withInt("filterVirAcc", filterVirAcc)
        }
        if (filterOffice != null) {
            postcard.withInt("filterOffice", filterOffice)
        }
        if (isRequestFirst != null) {
            postcard.withBoolean("requestFirst", isRequestFirst)
        }
        // For a fragment route, the context-free navigation() returns a newly created fragment,
        // with the extras set as its arguments. A null result would make this non-null cast throw.
        return postcard.navigation() as Fragment
    }

    /**
     * This follows the same optional-key pattern as getAllSearchContentFragment, but has no
     * extra_type.
     */
    fun getContactSearchFragment(filterVirAcc: Int? = null, filterOffice: Int? = null, isRequestFirst: Boolean? = null): Fragment {
        val postcard = ARouter.getInstance().build("/biz_global_search/ContactSearchContentFragment")
        if (filterVirAcc != null) {
            postcard.withInt("filterVirAcc", filterVirAcc)
        }
        if (filterOffice != null) {
            postcard.withInt("filterOffice", filterOffice)
        }
        if (isRequestFirst != null) {
            postcard.withBoolean("requestFirst", isRequestFirst)
        }
        return postcard.navigation() as Fragment
    }

    /**
     * Unlike the other search fragments, extra_type and extra_ext are always written. searchType
     * defaults to 23 and canShowDropDownMenu to false, so omitted arguments still put those values
     * in the bundle. Only requestFirst stays optional.
     */
    fun getTeamSearchFragment(searchType: Int = 23, canShowDropDownMenu: Boolean = false, isRequestFirst: Boolean? = null): Fragment {
        val postcard = ARouter.getInstance().build("/biz_global_search/TeamSearchContentFragment")
        postcard.withInt("extra_type", searchType)
        postcard.withBoolean("extra_ext", canShowDropDownMenu)
        if (isRequestFirst != null) {
            postcard.withBoolean("requestFirst", isRequestFirst)
        }
        return postcard.navigation() as Fragment
    }

    /**
     * requestFirst is the only argument, and it is added only when non-null.
     */
    fun getChatRecordSearchFragment(isRequestFirst: Boolean? = null): Fragment {
        val postcard = ARouter.getInstance().build("/biz_global_search/ChatRecordSearchContentFragment")
        if (isRequestFirst != null) {
            postcard.withBoolean("requestFirst", isRequestFirst)
        }
        return postcard.navigation() as Fragment
    }

    /**
     * This is the same single optional requestFirst pattern as getChatRecordSearchFragment, for
     * the duty search path.
     */
    fun getDutySearchFragment(isRequestFirst: Boolean? = null): Fragment {
        val postcard = ARouter.getInstance().build("/biz_global_search/DutySearchContentFragment")
        if (isRequestFirst != null) {
            postcard.withBoolean("requestFirst", isRequestFirst)
        }
        return postcard.navigation() as Fragment
    }

    /**
     * type is required, so extra_type is always present here, unlike in
     * getAllSearchContentFragment.
     */
    fun getSearchHistoryFragment(type: Int): Fragment {
        return ARouter.getInstance()
                .build("/biz_global_search/SearchHistoryFragment")
                .withInt("extra_type", type)
                .navigation() as Fragment
    }

    //    是否震动、是否需要隐藏相册选择和hideAlbum、scanMulti=true时为多选
    @JvmStatic
    fun jumpScanAct(activity: Activity?, noVibrate: Boolean = false, hideAlbum: Boolean = false, scanMulti: Boolean = false,requestCode:Int) {

        // requestCode follows three defaulted booleans, so Kotlin callers who skip the booleans
        // must pass it by name. @JvmStatic adds no overloads for the defaults, so Java callers
        // must supply all five arguments. The three flags are always written, each false by
        // default. The result returns to activity under requestCode.
        ARouter.getInstance()
            .build("/standard_lib_scan/ScanActivity")
            .withBoolean("extra_no_vibrate", noVibrate)
            .withBoolean("extra_hide_album", hideAlbum)
            .withBoolean("extra_scan_multi", scanMulti)
            .navigation(activity,requestCode)
    }

    /**
     * The tab fragments below take no arguments. Each call builds a new postcard and gets a new
     * instance, so callers must keep the returned fragment if they need the same one again.
     */
    fun getConversationFragment(): Fragment {
        return ARouter.getInstance()
            .build("/module_im/ConversationFragment")
            .navigation() as Fragment
    }
    fun getWorkbenchFragment():Fragment{
        return ARouter.getInstance().build("/module_work/WorkbenchFragment").navigation() as Fragment
    }
    fun getContactsFragment():Fragment{
        return ARouter.getInstance().build("/module_contacts/ContactFragment").navigation() as Fragment
    }

    fun getMyFragment(): Fragment {
        return ARouter.getInstance().build("/module_my/MyFragment")
                .navigation() as Fragment
    }

    /**
     * webApp goes under flag_data. Like the other fragment routes, it reaches the fragment inside
     * its arguments bundle.
     */
    fun getWebAppFragment(webApp: String?): Fragment {
        return ARouter.getInstance().build("/biz_h5/WebAppFragment")
                .withString("flag_data", webApp)
                .navigation() as Fragment
    }

    /**
     * With no context, ARouter starts the activity from the context it was initialized with.
     * Because that context is not an Activity, ARouter adds FLAG_ACTIVITY_NEW_TASK.
     */
    fun jumpAlbum() {
        ARouter.getInstance().build("/album/MatisseActivity").navigation()
    }
    /**
     * This is the same context-free start as jumpAlbum, with no extras.
     */
    fun jumpContactList()
    {
        ARouter.getInstance().build("/module_contacts/ContactListActivity")
                .navigation()
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added explicitly, so the start also works from a non-Activity
     * context such as a service or the application. qrCodeType and lgToken pass through unchanged,
     * and either may be null.
     */
    fun jumpWebLoginActivity(context: Context?, qrCodeType: String?, lgToken: String?) {
        ARouter.getInstance().build("/module_login/LoginAuthActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("qrCodeType", qrCodeType)
                .withString("lgToken", lgToken)
                .navigation(context)
    }

    fun jumpGuideAct(context: Activity?) {
        ARouter.getInstance().build("/biz_guide/GuideActivity").withTransition(R.anim.fade_in, R.anim.fade_out).navigation(context)
    }

    fun jumpErpOnlineAty(context: Activity?) {
        ARouter.getInstance()
                .build("/module_im/ErpOnlineActivity")
                .navigation(context)
    }

    fun jumpAboutAct(context: Activity?) {
        ARouter.getInstance()
            .build("/module_my/AboutActivity")
            .navigation(context)
    }

    fun jumpAuxiliaryFunctionActivity(context: Activity?){
        ARouter.getInstance().build("/module_my/AuxiliaryFunctionActivity").navigation(context)
    }

    fun jumpQuickPhrasesActivity(context: Activity?,requestCode: Int){
        ARouter.getInstance().build("/module_my/QuickPhrasesActivity").navigation(context,requestCode)
    }

    fun jumpWorkStatusSettingActivity(context: Activity?){
        ARouter.getInstance().build("/module_my/WorkStatusSettingActivity").navigation(context)
    }


    /**
     * Both branches request no animation through withTransition(0, 0). Only the navigation
     * overload differs.
     */
    @JvmStatic
    fun jumpSearchAppAct(context: Context?,requestCode: Int) {

        // An Activity context starts the screen for a result under requestCode. Any other context,
        // including null, takes the plain branch, where requestCode is dropped and no result
        // reaches the caller.
        if (context is Activity){
            ARouter.getInstance().build("/module_work/SearchAppActivity")
                .withTransition(0, 0)
                .navigation(context,requestCode)
        }else{
            ARouter.getInstance().build("/module_work/SearchAppActivity")
                .withTransition(0, 0)
                .navigation(context)
        }
    }

    /**
     * This route starts without a context, like jumpAlbum, and carries the fade pair.
     */
    fun jumpWorkbenchEdit() {
        ARouter.getInstance()
                .build("/module_work/WorkbenchEditActivity")
                .withTransition(R.anim.fade_in, R.anim.fade_out)
                .navigation()
    }

    fun getWorkbenchEditFragment(): Fragment {
        return ARouter.getInstance()
                .build("/module_work/WorkbenchEditFragment")
                .navigation() as Fragment
    }

    /**
     * sessionId and sessionType go under flag_session_id and flag_session_type. Most of the group
     * routes in this object use that same pair.
     */
    fun jumpGroupSetting(context: Context?, sessionId: Long, sessionType: Int) {
        ARouter.getInstance()
                .build("/module_im/TeamSettingActivity")
                .withLong("flag_session_id", sessionId)
                .withInt("flag_session_type", sessionType)
                .navigation(context)
    }

    fun jumpGroupInfo(context: Context?, sessionId: Long, sessionType: Int) {
        ARouter.getInstance()
                .build("/module_im/TeamInfoActivity")
                .withLong("flag_session_id", sessionId)
                .withInt("flag_session_type", sessionType)
                .navigation(context)

    }

    /**
     * type goes under extra_type alongside the session pair. This is a plain start, so no result
     * comes back.
     */
    fun jumpGroupInfoEdit(context: Context?, sessionId: Long, sessionType: Int, type: Int, withTransition: Boolean = false) {
        ARouter.getInstance()
                .build("/module_im/TeamInfoEditActivity")
                .withLong("flag_session_id", sessionId)
                .withInt("flag_session_type", sessionType)
                .withInt("extra_type", type)
                .navigation(context)
    }

    /**
     * requestCode is used twice. It is written under extra_open_member_type, and it is also the
     * result request code when context is an Activity. For example, requestCode 3 sends
     * extra_open_member_type 3 and returns the result under 3.
     */
    fun jumpGroupMember(context: Context?, sessionId: Long, sessionType: Int, requestCode: Int) {
        val postcard = ARouter.getInstance()
                .build("/module_im/TeamMemberActivity")
                .withLong("flag_session_id", sessionId)
                .withInt("flag_session_type", sessionType)
                .withInt("extra_open_member_type", requestCode)

        // A non-Activity context starts the screen plainly, which drops the result. A null context
        // uses the context-free navigation(), so ARouter falls back to its own context.
        if (context != null) {
            if (context is Activity) {
                postcard.navigation(context, requestCode)
            } else {
                postcard.navigation(context)
            }
        } else {
            postcard.navigation()
        }
    }

    /**
     * The context branching is the same as in jumpGroupMember, including the double use of
     * requestCode.
     */
    fun jumpCorpGroupMember(context: Context?, sessionId: Long, sessionType: Int, requestCode: Int, isBottomEnter: Boolean = false) {
        val postcard = ARouter.getInstance()
                .build("/module_im/CorpGroupMemberActivity")
                .withLong("flag_session_id", sessionId)
                .withInt("flag_session_type", sessionType)
                .withInt("extra_open_member_type", requestCode)

        // isBottomEnter only adds the bottom enter and exit pair. With the default false, no
        // transition is set on the postcard.
        if (isBottomEnter) {
            postcard.withTransition(R.anim.bottom_enter_anim, R.anim.bottom_exit_anim)
        }

        if (context != null) {
            if (context is Activity) {
                postcard.navigation(context, requestCode)
            } else {
                postcard.navigation(context)
            }
        } else {
            postcard.navigation()
        }
    }

    fun jumpGroupBlackList(context: Context?, sessionId: Long, sessionType: Int) {
        ARouter.getInstance()
                .build("/module_im/GroupBlackListActivity")
                .withLong("flag_session_id", sessionId)
                .withInt("flag_session_type", sessionType)
                .navigation(context)
    }

    /**
     * context is non-null here, unlike most routes in this object, so Kotlin callers cannot pass
     * null.
     */
    fun jumpGroupManager(context: Context, sessionId: Long, sessionType: Int) {
        ARouter.getInstance()
                .build("/module_im/GroupManagerActivity")
                .withLong("flag_session_id", sessionId)
                .withInt("flag_session_type", sessionType)
                .navigation(context)
    }

    /**
     * signature goes under flag_data and may be null.
     */
    fun jumpGroupSignature(context: Context, sessionId: Long, sessionType: Int, signature:String?) {
        ARouter.getInstance()
            .build("/module_im/GroupSignatureActivity")
            .withLong("flag_session_id", sessionId)
            .withInt("flag_session_type", sessionType)
            .withString("flag_data", signature)
            .navigation(context)
    }

    fun jumpGroupApplyNotify(context: Context,sessionId: Long,sessionType: Int){
        ARouter.getInstance()
                .build("/module_im/GroupApplyNotifyActivity")
                .withLong("flag_session_id", sessionId)
                .withInt("flag_session_type",sessionType)
                .navigation(context)
    }

    fun jumpEnvironmentActivity(context: Context?){
        ARouter.getInstance()
            .build("/module_my/EnvironmentChangeActivity")
            .navigation(context)
    }

    /**
     * This is the generic entry point. getPostcard builds the route, and then one of three
     * navigation calls is chosen. The ?. calls are needed only because getPostcard declares a
     * nullable return type.
     */
    fun router(path: String, params: Map<String, Any>? = null,
               flags: List<Int>? = null, context: Context? = null, requestCode: Int? = null, transition: Pair<Int, Int>? = null) {
        val postcard = getPostcard(path, params, flags, context, requestCode, transition)

        if (context != null) {
            // A result start needs both an Activity and a non-null requestCode. Otherwise a
            // non-null context starts plainly, and a null context uses navigation(). For example,
            // a Service context with requestCode 5 takes the plain branch, and no result is
            // returned.
            if (context is Activity && requestCode!= null) {
                postcard?.navigation(context, requestCode)
            } else {
                postcard?.navigation(context)
            }
        } else {
            postcard?.navigation()
        }
    }
    /**
     * Builds the postcard for path without navigating, so callers can still change it before
     * starting. The returned value is always the postcard built here.
     */
    fun getPostcard(path: String, params: Map<String, Any>? = null,
                    flags: List<Int>? = null, context: Context? = null, requestCode: Int? = null, transition: Pair<Int, Int>? = null): Postcard? {

        val postcard = ARouter.getInstance().build(path)

        // Each flag is ORed into the intent in list order. A null or empty list adds no flags.
        flags?.forEach { flag ->
            postcard.addFlags(flag)
        }

        postParams(postcard, params)

        // A transition is set only when a pair is given. The first element is the enter animation
        // and the second is the exit animation.
        transition?.let {
            postcard.withTransition(it.first, it.second)
        }
        return postcard
    }
    /**
     * Navigating without a context returns the new instance for a fragment route. The cast to T is
     * unchecked because T is erased at runtime. A wrong T is therefore not caught here, and it
     * fails only where the caller uses the result.
     */
    fun <T> getFragment(path: String, params: Map<String, Any>? = null):T? {
        val postcard = ARouter.getInstance().build(path)
        postParams(postcard, params)
        return postcard.navigation() as T
    }

    /**
     * Sends each entry to the typed putter that matches the value's runtime class. For example,
     * mapOf("id" to 5) writes an Int extra, while mapOf("id" to 5L) writes a Long extra. Types
     * without a branch, such as Byte, lists or custom classes, fall through to withObject. A null
     * map adds nothing, and entries are written in the map's iteration order.
     */
    private fun postParams(postcard: Postcard, params: Map<String, Any>?) {
        if (null != params)
            for (entry in params) {
                val key = entry.key
                val value = entry.value
                when (value) {
                    is String -> postcard.withString(key, value)
                    is Int -> postcard.withInt(key, value)
                    is Boolean -> postcard.withBoolean(key, value)
                    is Short -> postcard.withShort(key, value)
                    is Long -> postcard.withLong(key, value)
                    is Double -> postcard.withDouble(key, value)
                    is Float -> postcard.withFloat(key, value)
                    is Char -> postcard.withChar(key, value)
                    else -> {
                        // withObject is ARouter's putter for arbitrary objects. How it encodes the
                        // value depends on the SerializationService that ARouter finds at runtime.
                        postcard.withObject(key, value)
                    }

                }
            }
    }

    @JvmStatic
    fun jumpP2pSetting(context: Context, sessionId: Long) {
        ARouter.getInstance()
            .build("/module_im/P2pSettingActivity")
                .withLong("flag_session_id", sessionId)
                .navigation(context)
    }

    @JvmStatic
    fun jumpFilePreviewActivity(context: Context, id: String, fileName: String, fileUrl: String, filePath: String, fileSize: Long,requestCode: Int? = null) {
        val postcard = ARouter.getInstance()
            .build("/biz_file_preview/FilePreviewActivity")
                .withString("extra_id", id)
                .withString("file_name", fileName)
                .withString("file_url", fileUrl)
                .withString("file_path", filePath)
                .withLong("file_size", fileSize)
        // The preview starts for a result only when context is an Activity and requestCode is
        // non-null. An Activity without a requestCode starts plainly.
        if (context is Activity&&requestCode!= null) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    /**
     * msgJson is a non-null string sent under flag_data. onlyPreview defaults to false and is
     * always written under preview.
     */
    fun jumpMergeMsgDetailActivity(context: Context?, sessionId: Long, sessionType: Int, msgJson: String, onlyPreview: Boolean = false) {

        ARouter.getInstance().build("/module_im/MergeMsgDetailActivity")
                .withLong("flag_session_id", sessionId)
                .withInt("flag_session_type", sessionType)
                .withString("flag_data", msgJson)
                .withBoolean("preview", onlyPreview)
                .navigation(context)
    }

    /**
     * The screen opens with the bottom enter and exit pair, matching jumpCorpGroupMember when
     * isBottomEnter is set.
     */
    fun jumpGroupManagerListActivity(context: Context?, sessionId: Long, sessionType: Int) {
        ARouter.getInstance()
                .build("/module_im/GroupManagerListActivity")
                .withLong("flag_session_id", sessionId)
                .withInt("flag_session_type", sessionType)
                .withTransition(R.anim.bottom_enter_anim, R.anim.bottom_exit_anim)
                .navigation(context)
    }

    /**
     * operationDay is passed as a string under extra_data, and type under extra_type, together
     * with the usual session pair.
     */
    fun jumpGroupInOrQuitRecordActivity(context: Context?, sessionId: Long, sessionType: Int, operationDay: String, type: Int) {
        ARouter.getInstance()
                .build("/module_im/GroupInOrQuitRecordActivity")
                .withLong("flag_session_id", sessionId)
                .withInt("flag_session_type", sessionType)
                .withString("extra_data", operationDay)
                .withInt("extra_type", type)
                .navigation(context)
    }

    fun jumpAtListAct(context: Context?) {
        ARouter.getInstance().build("/module_im/AtConversationActivity").navigation(context)
    }

    fun jumpSpecialMessageList(context: Context) {
        ARouter.getInstance().build("/module_im/SpecialActivity").navigation(context)
    }

    fun jumpSpecialList(context: Context) {
        ARouter.getInstance().build("/module_contacts/SpecialListActivity").navigation(context)
    }

    /**
     * activity defaults to null, in which case ARouter starts the screen from its own context.
     */
    fun jumpTodoHomeActivity(activity: Activity? = null) {
        ARouter.getInstance().build("/biz_todo/TodoHomeActivity").navigation(activity)
    }

    /**
     * content may be null, and addSelf is sent under addUser. A null context fails the Activity
     * check and reaches the plain navigation, where ARouter substitutes its own context.
     */
    fun jumpTodoCreateActivity(context: Context?, content: String? = null, addSelf: Boolean = false, requestCode: Int? = null) {
        val postcard = ARouter.getInstance().build("/biz_todo/TodoCreateActivity")
                .withString("content", content)
                .withBoolean("addUser", addSelf)

        if (context is Activity&&requestCode!= null) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    /**
     * This makes the same result-or-plain choice as jumpTodoCreateActivity, with the two checks in
     * the opposite order. id may be null.
     */
    fun jumpTodoDetailActivity(context: Context?, id: String?, isPublisher: Boolean = false, requestCode: Int? = null) {
        val postcard = ARouter.getInstance().build("/biz_todo/TodoDetailActivity")
                .withString("extra_id", id)
                .withBoolean("isPublisher", isPublisher)
        if (requestCode != null && context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    /**
     * This route always starts for a result, so activity receives the outcome under requestCode.
     * type goes under extra_type.
     */
    fun jumpTodoFinishActivity(activity: Activity?, type: Int, requestCode: Int) {
        ARouter.getInstance().build("/biz_todo/TodoFinishActivity")
                .withInt("extra_type", type)
                .navigation(activity, requestCode)
    }

    /**
     * Every parameter has a default, so a call with no arguments still navigates, writing null
     * strings and lists and false flags. The enter animation slides up from the bottom, and exit 0
     * asks for no exit animation. A result is requested only for an Activity with a requestCode.
     */
    fun jumpTodoUsersActivity(context: Context? = null, todoUserEntityJson: String? = null, imUserIds: ArrayList<String>? = null, isOnlyRead: Boolean = false, isAddToTop: Boolean = false, requestCode: Int? = null) {
        val postcard = ARouter.getInstance().build("/biz_todo/TodoUsersActivity")
                .withTransition(R.anim.pop_bottom_enter_anim, 0)
                .withString("todoUserList", todoUserEntityJson)
                .withStringArrayList("extra_im_user_ids", imUserIds) // 选择人员
                .withBoolean("todoUserListIsOnlyRead", isOnlyRead) // 是否仅仅可读
                .withBoolean("todoUserAddTop", isAddToTop) // 是否添加到首位
        if (context is Activity&&requestCode!= null) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    fun jumpTodoSecondEditActivity(activity: Activity?, todoDetailInfo: String?, requestCode: Int) {
        ARouter.getInstance().build("/biz_todo/TodoSecondEditActivity")
                .withString("todoDetailInfo", todoDetailInfo)
                .navigation(activity, requestCode)
    }

    // 选择停止时间
    fun jumpTodoSelectTimeActivity(activity: Activity?, stopTime: Long, stopRemindStatus: Int, requestCode: Int) {
        // stopTime is a Long passed unchanged, and stopRemindStatus goes under remind_status. The
        // result returns to activity under requestCode.
        ARouter.getInstance().build("/biz_todo/TodoSelectTimeActivity")
                .withLong("stop_time", stopTime)
                .withInt("remind_status", stopRemindStatus)
                .navigation(activity, requestCode)
    }

    // 结束提醒
    fun jumpTodoStopRemindActivity(activity: Activity?, status: Int, requestCode: Int) {
        // The screen slides up from the bottom with no exit animation. Its result returns under
        // requestCode.
        ARouter.getInstance().build("/biz_todo/TodoStopRemindActivity")
                .withTransition(R.anim.pop_bottom_enter_anim, 0)
                .withInt("status", status)
                .navigation(activity, requestCode)
    }

    /**
     * 工作圈自定义标签明细
     */
    @JvmStatic
    fun jumpWorkCircleCustomLabelDetailListActivity(context: Context?, customLabelId: Int) {
        // customLabelId is boxed and stored through withSerializable rather than withInt, under
        // workCircleCustomLabelId.
        ARouter.getInstance().build("/app_work_circle/WorkCircleCustomLabelDetailListActivity")
                .withSerializable("workCircleCustomLabelId", customLabelId)
                .navigation(context)
    }

    /**
     * 进入工作圈
     */
    @JvmStatic
    fun jumpWorkCircleActivity(context: Context?, sessionId: Long?, employNumber: String?, employName: String?,homeType: Int) {
        // sessionId is written only when non-null, so a null leaves extra_app_session_id absent.
        // The employee number, name and homeType are always written.
        val postcard = ARouter.getInstance().build("/app_work_circle/WorkCircleActivity")
        if (sessionId != null) {
            postcard.withLong("extra_app_session_id", sessionId)
        }
        postcard.withString("extra_employee_number", employNumber)
                .withString("extra_employee_name", employName)
                .withInt("extraWorkCircleHomeType",homeType)
                .navigation(context)
    }

    /**
     * 进入工作圈可评论列表员工
     */
    @JvmStatic
    fun jumpEvaluableListActivity(tid: Long) {
        // No context is given, so ARouter starts the screen from its own context. tid goes under
        // team_id.
        ARouter.getInstance().build("/module_im/EvaluableListActivity")
            .withLong("team_id", tid)
            .navigation()
    }

    /**
     * 群禁言管理
     * @param sessionId
     * @param sessionType
     */
    @JvmStatic
    fun jumpGroupMuteManagerActivity(sessionId: Long, sessionType: Int) {
        // The screen starts without a context and carries the usual flag_session_id and
        // flag_session_type pair.
        ARouter.getInstance().build("/module_im/GroupMuteManagerActivity")
                .withLong("flag_session_id", sessionId)
                .withInt("flag_session_type", sessionType)
                .navigation()
    }

    /**
     * 跳转前，把本应用的任务栈移到前台
     */
    fun jumpActivityForegroundToApp(context: Context, postcard: Postcard): Postcard {
        // 查找本应用的任务栈
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // At most 40 tasks are examined, in the order getRunningTasks returns them. The loop stops
        // at the first task whose base activity belongs to this package.
        val runningTasks = am.getRunningTasks(40)
        for (runningTaskInfo in runningTasks) {
            // baseActivity may be null. In that case the nullable equals returns false and the
            // task is skipped.
            val componentName = runningTaskInfo.baseActivity
            if (componentName?.getPackageName().equals(context.packageName)) {
                // The matching task is brought to the front, with the home screen placed behind
                // it.
                am.moveTaskToFront(runningTaskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME)
                // Both flags are added only when a task matched. NEW_TASK lets the later start run
                // from the passed context, and EXCLUDE_FROM_RECENTS keeps the started activity out
                // of the recent apps list.
                postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                postcard.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                break
            }
        }
        // If no task matched, the postcard comes back unchanged. In either case nothing has
        // navigated yet, so the caller must call navigation on the returned postcard.
        return postcard
    }

    /**
     * 新建/编辑公告
     */
    fun jumpAnnounceCreateOrEditActivity(sessionId: Long, sessionType: Int,
                                         announcementString: String? = null) {
        // The announcement routes send session_id rather than flag_session_id, together with
        // flag_session_type. announcementString defaults to null and is still written under
        // extra_data. Like the other announcement routes, this one starts without a context.
        ARouter.getInstance()
            .build("/module/NewOrEditAnnounceActivity")
            .withLong("session_id", sessionId)
            .withInt("flag_session_type", sessionType)
            .withString("extra_data", announcementString)
            .navigation()
    }

    /**
     * 发布设定
     */
    fun jumpAnnounceIssueSettingActivity(sessionId: Long, sessionType: Int, announcementContent: String,
                                         announcementString: String? = null) {
        // announcementContent is required and goes under content. The optional string goes under
        // extra_data, as in the create route.
        ARouter.getInstance()
            .build("/module/AnnounceIssueSettingActivity")
            .withLong("session_id", sessionId)
            .withInt("flag_session_type", sessionType)
            .withString("content", announcementContent)
            .withString("extra_data", announcementString)
            .navigation()
    }

    /**
     * 发布公告
     */
    fun jumpAnnounceIssueActivity() {
        ARouter.getInstance()
            .build("/module/IssueAnnounceActivity")
            .navigation()
    }

    /**
     * 公告预览
     */
    fun jumpAnnouncePreviewActivity(sessionId: Long, sessionType: Int, announcementString: String,) {
        ARouter.getInstance()
            .build("/module/PreviewAnnounceActivity")
            .withLong("session_id", sessionId)
            .withInt("flag_session_type", sessionType)
            .withString("extra_data", announcementString)
            .navigation()
    }

    /**
     * 公告列表
     */
    fun jumpAnnounceListActivity(sessionId: Long, sessionType: Int) {
        ARouter.getInstance()
            .build("/module/AnnounceListActivity")
            .withLong("session_id", sessionId)
            .withInt("flag_session_type", sessionType)
            .navigation()
    }

    /**
     * announcementId goes under extra_id, and sessionId goes under session_id.
     */
    fun jumpAnnounceDetailActivity(announcementId: Long, sessionId: Long, sessionType: Int) {
        ARouter.getInstance()
            .build("/module/AnnounceDetailActivity")
            .withLong("extra_id", announcementId)
            .withLong("session_id", sessionId)
            .withInt("flag_session_type", sessionType)
            .navigation()
    }

    fun jumpAnnounceReadSearchActivity(announcementId: Long, sessionId: Long) {
            ARouter.getInstance()
            .build("/module/AnnounceReadSearchActivity")
            .withLong("extra_id", announcementId)
            .withLong("session_id", sessionId)
            .navigation()
    }

    /**
     * 主页
     */
    fun jumpWorkAssistantMainActivity(){
        // The work assistant routes start without a context and set the slide-from-right pair.
        ARouter.getInstance()
            .build("/work_assistant/WorkAssistMainActivity")
            .withTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            .navigation()
    }

    /**
     * 订阅
     */
    fun jumpWorkAssistSpecialSubScribeActivity(type:Int){
        ARouter.getInstance()
            .build("/work_assistant/WorkAssistSpecSubsActivity")
            .withInt("extra_type", type)
            .withTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            .navigation()
    }

    /**
     * 搜索
     */
    fun jumpWorkAssistSearchActivity(){
        ARouter.getInstance()
            .build("/work_assistant/WorkAssistSearchActivity")
            .withTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            .navigation()
    }


    /**
     * 单独助手详情列表
     */
    fun jumpWorkAssistantListActivity(messageType: String?,messageTypeId: Long,messageStatus: Int,messageTypeColor: Int,messageCount: Long,isSubs: Boolean = false,startDate: Long = 0L,type: Int = 0){
        // Every argument is written even at its default, so startDate 0 and type 0 reach the list
        // screen as values rather than as missing keys. messageCount is sent under totalAccessory,
        // and messageType under name.
        ARouter.getInstance()
            .build("/work_assistant/WorkAssistSingleListActivity")
            .withString("name",messageType)
            .withLong("extra_id",messageTypeId)
            .withInt("status",messageStatus)
            .withInt("type_color",messageTypeColor)
            .withLong("totalAccessory",messageCount)
            .withBoolean("isSubs",isSubs)
            .withLong("startDate",startDate)
            .withInt("extra_type",type)
            .withTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            .navigation()
    }

    /**
     * 分类列表
     */
    fun jumpWorkAssistListActivity(type:Int){
        ARouter.getInstance()
            .build("/work_assistant/WorkAssistListActivity")
            .withInt("extra_type", type)
            .withTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            .navigation()
    }

    /**
     * 助手详情文章页面
     */

    fun jumpWorkAssistantDetailActivity(serializable: Serializable?){
        // serializable is stored as given under item. A null value writes a null entry.
        ARouter.getInstance()
            .build("/work_assistant/WorkAssistantDetailActivity")
            .withSerializable("item",serializable)
            .navigation()
    }

    /**
     * 设置页面
     */
    fun jumpWorkAssistSettingActivity(){
        ARouter.getInstance()
            .build("/work_assistant/WorkAssistSettingActivity")
            .withTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            .navigation()
    }
    /**
     * start and end are Long values passed unchanged under extra_time_start and extra_time_end. No
     * order between them is checked here.
     */
    fun jumpTeamFileListActivity(tid: Long, start:Long, end:Long){
        ARouter.getInstance()
            .build("/module/TeamFileListActivity")
            .withLong("team_id", tid)
            .withLong("extra_time_start", start)
            .withLong("extra_time_end", end)
            .withTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            .navigation()
    }


    /**
     * 重要消息通知页面
     */
    fun jumpNewsNoticeVideoDialogActivity(activity: Activity?,
        type:String?,
        id:String?,
        title:String?,
        coverImg:String?,
        totalAccessory:String?,
        createdBy:String?,
        coverVideo:String?,
        publishName:String?,
        publishTime:String?,
        coverVideoSecond:Int,
        isForce:Int,
        customPublisher:String?,
        countDown:Int,
        requestCode: Int){

        // id goes under mOpenId, type under extra_type, and totalAccessory under its own name.
        // coverVideoSecond, isForce and countDown are Ints written as given. The screen returns
        // its result to activity under requestCode.
        ARouter.getInstance()
            .build("/news_notice/NewsNoticeVideoDialogActivity")
            .withString("mOpenId", id)
            .withString("extra_type", type)
            .withString("extra_title", title)
            .withString("extra_img", coverImg)
            .withString("totalAccessory", totalAccessory)
            .withString("extra_create_by", createdBy)
            .withString("coverVideo", coverVideo)
            .withString("publishName", publishName)
            .withString("publishTime", publishTime)
            .withInt("isForce", isForce)
            .withInt("countDown", countDown)
            .withString("customPublisher", customPublisher)
            .withInt("coverVideoSecond", coverVideoSecond) //视频秒数

            .navigation(activity,requestCode)
    }


    /**
     * manager defaults to false and is always written.
     */
    fun jumpTeamList(context: Context?,manager:Boolean=false ){
        ARouter.getInstance()
            .build("/module_contacts/ContactsTeamNormalActivity")
            .withBoolean("manager",manager)
            .navigation(context)
    }

    /**
     * config and action are both stored through withSerializable. withTransition(0, 0) opens the
     * screen with no animation.
     */
    fun jumpImageActivity(activity: Activity?,config: Serializable?,action: Serializable?,){
        ARouter.getInstance()
            .build("/image_preview/ImagePreviewServiceImpl")
        .withSerializable("config", config)
        .withSerializable("action", action)
        .withTransition(0,0)
        .navigation(activity)
    }

}
