/*
 * Opens a contact picker for several kinds of selection and looks up employee records stored
 * locally. Each picker entry point builds a session from a SelectOption and seeds its disabled and
 * selected id maps. It then attaches the confirm callback and a confirm wrapper, and on the main
 * thread awaits getDisableData before opening the screen. The session's hashCode travels as the
 * "session_id" extra, and registerRecycleSession destroys the session once the matching screen
 * finishes. getDisableData reads SelectContactsManager's option and maps rather than a session
 * parameter, so every entry point calls SelectContactsManager.init first.
 */
package com.sysarix.kuasheng.biz.selectcontacts.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.SelOrganizationFragment
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.EmployeeSyncItem
import com.sysarix.kuasheng.biz.selectcontacts.data.item.SelAction
import com.sysarix.kuasheng.biz.selectcontacts.data.item.SelContactsSession
import com.sysarix.kuasheng.biz.selectcontacts.helper.KvSelContactsUtil
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsConditionConfirmWrap
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsDBHelper
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsForwardConfirmWrap
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsNormalConfirmWrap
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.biz.selectcontacts.ui.forward.ForwardActivity
import com.sysarix.kuasheng.biz.selectcontacts.ui.main.SelectContactsActivity
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.sel.ContactOrganizationSelFragment
import com.sysarix.kuasheng.biz.selectcontacts.ui.single_team.SingleTeamSelItemActivity
import com.sysarix.kuasheng.biz.selectcontacts.ui.single_team.SingleTeamSelManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.subordinate.SelContactsSubordinateActivity
import com.sysarix.kuasheng.biz.selectcontacts.ui.team.listv2.SelContactsTeamListV2Activity
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.ui.interfacedefault.KyeActivityLifecycleCallbacks
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectContactsServiceImpl : ISelectContactsService {
    override fun syncContactsFromRemote() {
        // Delegates straight to the helper; it uses whatever employee sync time is currently
        // stored.
        SelContactsDBHelper.sync()
    }

    override fun syncContactsAllFromRemote() {
        // Resetting the stored employee sync time to 0 before the same sync call is the only
        // difference from syncContactsFromRemote.
        KvSelContactsUtil.setDBSyncEmployeeTime(0)
        SelContactsDBHelper.sync()
    }


    override fun toSelect(
        option: SelectOption,
        context: Activity?,
        requestCode: Int?,
        onConfirmCallback: (context: Context, arg: String, onResult: (Boolean) -> Unit) -> Unit
    ) {

        // Guards against stacking a second picker: if the top activity is a
        // SelectContactsActivity, the call returns and onConfirmCallback is never invoked.
        if (ActivityManager.getInstance().getTopActivity() is SelectContactsActivity) {
            KyLog.d("selContacts_debug", "duplicate join", true);
            return;
        }
        val session = SelectContactsManager.init(option)
        // Ids become string keys with null values; these null placeholders are later replaced with
        // ContactItem objects when getDisableData finds a local record for the id.
        session.disablesMap.putAll(option.disableImIds.map { it.toString() to null })
        session.selectedMap.putAll(option.selectedImIds.map { it.toString() to null })
        session.actionMap[SelAction.ConfirmBtnClick] = onConfirmCallback
        // The title is registered with an empty SoftReference as the root navigation entry of the
        // session.
        session.navigations[option.title] = SoftReference(null)
        session.confirmWrap = SelContactsNormalConfirmWrap()

        // The scope is not tied to any lifecycle. getDisableData switches to IO and suspends until
        // the employee-number lookups finish, so those details are in the maps before routing.
        CoroutineScope(Dispatchers.Main).launch {
            getDisableData()

            // Registering before routing ensures the lifecycle callback already exists when the
            // new activity starts, so its finish cannot be missed.
            registerRecycleSession(session, SelectContactsActivity::class.java)
            KyLog.d("session_id_hash", session.hashCode())
            // The screen receives the session only as its hashCode in "session_id"; onRecycle
            // later compares that int extra with the same hashCode.
            RouterManager.router(
                "/biz_select_contacts/SelectContactsActivity",
                mutableMapOf("session_id" to session.hashCode()),
                null,
                context,
                requestCode
            )
        }


    }

    override fun toSelectV2(
        activity: Activity,
        requestCode: Int?,
        option: SelectOption,
        type: Int,
        onConfirmCallback: (context: Context, arg: String, onResult: (Boolean) -> Unit) -> Unit
    ) {
        // Maps the type to a screen. For example, 2 opens the team list, 3 opens the subordinate
        // screen, and 1, 0 or any other value opens the main picker.
        val clazz = when (type) {
            2 -> SelContactsTeamListV2Activity::class.java
            3 -> SelContactsSubordinateActivity::class.java
            else -> SelectContactsActivity::class.java
        }
        val topActivity = ActivityManager.getInstance().getTopActivity()
        // isAssignableFrom also matches subclasses of the chosen screen, so a subclass already on
        // top blocks the call as a duplicate.
        if (null != topActivity && clazz.isAssignableFrom(topActivity.javaClass)) {
            KyLog.d("selContacts_debug", "duplicate join", true);
            return;
        }
        val intent = Intent(activity, clazz)
        // Unlike toSelect, this path builds the Intent itself and uses
        // SelContactsConditionConfirmWrap instead of the normal wrapper.
        intent.putExtra("isCheckModel", true)
        val session = SelectContactsManager.init(option)
        session.disablesMap.putAll(option.disableImIds.map { it.toString() to null })
        session.selectedMap.putAll(option.selectedImIds.map { it.toString() to null })
        session.actionMap[SelAction.ConfirmBtnClick] = onConfirmCallback
        session.navigations[option.title] = SoftReference(null)
        session.confirmWrap = SelContactsConditionConfirmWrap()

        CoroutineScope(Dispatchers.Main).launch {
            getDisableData()

            registerRecycleSession(session, clazz)
            KyLog.d("session_id_hash", session.hashCode())
            intent.putExtra("session_id", session.hashCode())
            // With a null requestCode the screen is started without expecting a result; any value,
            // including 0, uses startActivityForResult.
            if (null == requestCode) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }


    override fun toSelectTeamContact(
        context: Context,
        title: String,
        teamId: Long,
        confirmBtnTxt: String,
        encryptUserName: Boolean,
        callback: (context: Context, arg: String, onResult: (Boolean) -> Unit) -> Unit
    ) {
        val option = SelectOption.formNormal()
        option.title = title
        // The limit is set to 20000 for team-member selection.
        option.selectLimit = 20000

        // The current user's im id is pre-selected only when the user service and its imUserId are
        // both non-null.
        PluginService.getService(IUserService::class.java)?.imUserId?.apply {
            option.selectedImIds.add(this)
        }
        val session = SelectContactsManager.init(option)
        // Reads session.option, so the user id added just above is placed in the selected map as
        // well.
        session.disablesMap.putAll(session.option.disableImIds.map { it.toString() to null })
        session.selectedMap.putAll(session.option.selectedImIds.map { it.toString() to null })
        session.actionMap[SelAction.ConfirmBtnClick] = callback
        session.navigations[session.option.title] = SoftReference(null)
        session.confirmWrap = SelContactsNormalConfirmWrap()


        // 群聊群成员数据
        SingleTeamSelManager.update(0, null, null)
        // The single-team manager is reset with update(0, null, null) before the launch, so the
        // team screen does not start from data left by an earlier team.
        CoroutineScope(Dispatchers.Main).launch {
            getDisableData()

            registerRecycleSession(session, SingleTeamSelItemActivity::class.java)

            // The team id, button text and name-encryption flag ride along as extras; this call
            // passes no requestCode.
            RouterManager.router(

                "/biz_select_contacts/SelSingleTeamActivity",
                mutableMapOf(
                    "session_id" to session.hashCode(),
                    "confirmBtnTxt" to confirmBtnTxt,
                    "extra_is_encrypt_user_name" to encryptUserName,
                    "extra_id" to teamId
                ),
                null,
                context,
            )

        }
    }

    override fun forwardSelect(
        context: Context,
        callback: (context: Context, arg: String, onResult: (Boolean) -> Unit) -> Unit
    ) {

        val option = SelectOption.formNormal()
        // Forwarding is capped at 20 conversations, with limitTipsTxt as the message for exceeding
        // it.
        option.selectLimit = 20
        option.limitTipsTxt = "转发的会话不能超过20个"
        option.style = SelectOption.SelStyle.Forward

        val session = SelectContactsManager.init(option)
        session.disablesMap.putAll(session.option.disableImIds.map { it.toString() to null })
        session.selectedMap.putAll(session.option.selectedImIds.map { it.toString() to null })
        session.actionMap[SelAction.ConfirmBtnClick] = callback
        // Both the generic confirm action and the forward-specific confirm action call the same
        // callback.
        session.actionMap[SelAction.ForwardConfirmClick] = callback
        session.navigations[session.option.title] = SoftReference(null)
        session.confirmWrap = SelContactsForwardConfirmWrap()

        CoroutineScope(Dispatchers.Main).launch {
            getDisableData()

            registerRecycleSession(session, ForwardActivity::class.java)

            // Routed with requestCode 0.
            RouterManager.router(
                "/biz_select_contacts/ForwardActivity",
                mutableMapOf("session_id" to session.hashCode()),
                null,
                context,
                0,
            )

        }
    }

    /**
     * Empty: this service needs no setup when the router initialises it.
     */
    override fun init(context: Context?) {
    }

    // Seeds the selected/disabled maps with placeholders, then fills in contact details from the local DB
    private suspend fun getDisableData() {
        // Both lookups and the map writes run on the IO dispatcher. The caller on Main resumes
        // only after the block returns.
        withContext(Dispatchers.IO) {

            val selectedImIds = SelectContactsManager.option.selectedImIds
            selectedImIds.forEach {
                // Each selected id gets a null placeholder keyed by its string form, matching the
                // keys the entry points use.
                SelectContactsManager.selectedMap[it.toString()] = null
            }
            val disableImIds = SelectContactsManager.option.disableImIds
            disableImIds.forEach {
                SelectContactsManager.disableMap[it.toString()] = null
            }
            val selectedEmployeeNos = SelectContactsManager.option.selectedEmployeeNos
            val disableEmployeeNos = SelectContactsManager.option.disableEmployeeNos

            val repository = SelectContactsRepository()

            // The async job starts only when employee numbers are given; otherwise the deferred is
            // null and the matching await is skipped.
            val selDeferred = if (selectedEmployeeNos.isNotEmpty()) {
                async {
                    repository.getEmployeeListByNumberFromLocal(selectedEmployeeNos.toList())
                        ?.forEach {
                            // The display name is "name-duty", with a missing part left empty. For
                            // example, name "Li" with a null duty gives "Li-".
                            ContactItem(
                                "${it.employeeName ?: ""}-${it.duty ?: ""}",
                                imUserId = it.imUserId,
                                employeeNumber = it.employeeNumber,
                                departmentCode = it.departmentCode
                            ).apply {
                                imUserId?.let {
                                    // Although the lookup was by employee number, the map is keyed
                                    // by the im id. A record with a null imUserId is dropped.
                                    SelectContactsManager.selectedMap[it.toString()] = this
                                }
                            }
                        }
                }
            } else null

            val disDeferred = if (disableEmployeeNos.isNotEmpty()) {
                async {
                    repository.getEmployeeListByNumberFromLocal(disableEmployeeNos.toList())
                        ?.forEach {
                            ContactItem(
                                "${it.employeeName ?: ""}-${it.duty ?: ""}",
                                imUserId = it.imUserId,
                                employeeNumber = it.employeeNumber,
                                departmentCode = it.departmentCode
                            ).apply {
                                imUserId?.let {
                                    SelectContactsManager.disableMap[it.toString()] = this
                                }
                            }
                        }
                }
            } else null


            // The im-id lookup waits for SelContactsDBHelper to report a finished sync. It runs in
            // its own Main scope that nothing awaits, so it may fill the maps after the screen has
            // opened.
            if (disableImIds.isNotEmpty() || selectedImIds.isNotEmpty()) {
                SelContactsDBHelper.observeSyncComplete {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Capacity is the sum of both lists, so an id present in both is queried
                        // twice.
                        val arrayList = ArrayList<Long>(disableImIds.size + selectedImIds.size)
                        arrayList.addAll(disableImIds)
                        arrayList.addAll(selectedImIds)
                        repository.getEmployeeListByImIdFromLocal(arrayList)?.forEach {
                            ContactItem(
                                "${it.employeeName ?: ""}-${it.duty ?: ""}",
                                imUserId = it.imUserId,
                                employeeNumber = it.employeeNumber,
                                departmentCode = it.departmentCode
                            ).apply {
                                imUserId?.let{
                                    // Only keys already present as placeholders are overwritten,
                                    // so this pass never adds ids. An id that is both disabled and
                                    // selected gets the same item in both maps.
                                    if (SelectContactsManager.disableMap.containsKey(it.toString())){
                                        SelectContactsManager.disableMap[it.toString()] = this
                                    }
                                    if (SelectContactsManager.selectedMap.containsKey(it.toString())){
                                        SelectContactsManager.selectedMap[it.toString()]=this
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Both jobs are awaited so that the employee-number results are in place before
            // getDisableData returns.
            selDeferred?.await()
            disDeferred?.await()
        }
    }


    /**
     * Registers a one-shot lifecycle listener that destroys the session when an activity of clazz
     * carrying this session's id finishes or is destroyed.
     */
    private fun registerRecycleSession(
        selContactsSession: SelContactsSession,
        clazz: Class<*>
    ) {
        KyLog.d("session_id_hash", selContactsSession.hashCode())
        AppGlobals.get().registerActivityLifecycleCallbacks(object :
            KyeActivityLifecycleCallbacks() {

            // This flag ensures onRecycle runs at most once per listener, even when both
            // pause-while-finishing and post-destroy fire for the same activity.
            var isFinished = false

            override fun onActivityPaused(activity: Activity) {
                super.onActivityPaused(activity)

                // Catching a finishing pause releases the session earlier than waiting for
                // destruction.
                if (clazz.isAssignableFrom(activity.javaClass) && activity.isFinishing) {
                    if (!isFinished) {
                        isFinished = true
                        onRecycle(activity)
                    }
                }
            }

            override fun onActivityPostDestroyed(activity: Activity) {

                // This covers destruction that was not preceded by a finishing pause, regardless
                // of isFinishing.
                if (clazz.isAssignableFrom(activity.javaClass) ) {
                    if (!isFinished) {
                        isFinished = true
                        onRecycle(activity)
                    }
                }
            }

            private fun onRecycle(activity: Activity) {
                // A screen without the extra yields 0, which only equals the session when its
                // hashCode happens to be 0.
                val sessionID = activity.intent.getIntExtra("session_id", 0)
                KyLog.d("session_id_hash", sessionID)
                // Any exception from unregistering or destroying the session is swallowed.
                runCatching {
                    if (sessionID == selContactsSession.hashCode()) {
                        AppGlobals.get().unregisterActivityLifecycleCallbacks(this)
                        SelectContactsManager.destroy(selContactsSession)
                    }
                }
            }
        })
    }

    /**
     * The query runs on IO and the callback is invoked on Main with a JSON string. The string is
     * empty when the query returns null or serialisation yields null.
     */
    override fun getEmployeeNamesBySyncDB(imUserIds: List<Long>, callback: (String) -> Unit?) {
        CoroutineScope(Dispatchers.IO).launch {
            val list: List<EmployeeSyncItem>? =
                SelectContactsRepository().getEmployeeListByImIdFromLocal(imUserIds)

            withContext(Dispatchers.Main) {
                callback(list?.run { CommonHelper.toJson(this) ?: "" } ?: "")
            }
        }
    }

    override fun getEmployeeNameByDB(imUserId: Long?): String? {
        // The query runs synchronously on the caller's thread.
        val employeeByImIdFromLocal =
            SelectContactsRepository().getEmployeeByImIdFromLocal(imUserId)
        employeeByImIdFromLocal?.let {
            // Only the first record is used and formatted as "name-duty". A null or empty result
            // falls through to null.
            if (it.size != 0) return "${it[0].employeeName ?: ""}-${it[0].duty ?: ""}"
        }
        return null
    }

    /**
     * The getter creates a new fragment on every access, so two reads never return the same
     * instance.
     */
    override val selOrganizationFragment: SelOrganizationFragment get() {
        return ContactOrganizationSelFragment();
    }


}
