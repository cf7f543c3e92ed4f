/*
 * Lets the user choose which backend environment (API, UAT, STG or DEV) the app uses, then ends
 * the app so the choice can take effect. onCreate sets the status bar and inflates the binding,
 * and initView then builds four Section rows from the stored environment type, with the next arrow
 * hidden on the active one. Tapping a different row opens a confirm dialog. Confirming saves the
 * new type through KvEnvironmentKvUtils and, 300 ms later, logs out through IUserService and kills
 * the :core process and this one.
 */
package com.sysarix.kuasheng.my.ui

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Process
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.ext.ToastUtil
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.my.databinding.ActivityEnvironmentBinding
import com.sysarix.kuasheng.router.PluginService
import kotlin.system.exitProcess

class EnvironmentActivity : BaseActivity() {

    private lateinit var mBinding: ActivityEnvironmentBinding
    val iconSize = KyDisplayUtil.dp2px(18f)
    val height = KyDisplayUtil.dp2px(50f)
    val titleSize = 15f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, 0, true)
        mBinding = ActivityEnvironmentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        // environment types: 0 = API, 1 = UAT, 2 = DEV, 3 = STG
        val type = KvEnvironmentKvUtils.getEnvironmentType()
        val items = ArrayList<Section>()

        // setShowNext is true on every row except the stored type, and all four rows show the
        // arrow when the type is null; e.g. type 1 hides it only on UAT. Rows run API, UAT, STG,
        // DEV, but their codes are 0, 1, 3, 2.
        val apiServiceItem = Section.newSection()
            .setItemType(0)
            .setText("API环境")
            .setShowNext(type==null||type != 0)
            .setHeight(height)
            .setTextSize(titleSize)
        items.add(apiServiceItem)

        val uatServiceItem = Section.newSection()
            .setItemType(0)
            .setText("UAT环境")
            .setShowNext(type==null || type != 1)
            .setHeight(height)
            .setTextSize(titleSize)
        items.add(uatServiceItem)

        val stgServiceItem = Section.newSection()
            .setItemType(0)
            .setText("STG环境")
            .setShowNext(type==null||type != 3)
            .setHeight(height)
            .setTextSize(titleSize)
        items.add(stgServiceItem)

        val devServiceItem = Section.newSection()
            .setItemType(0)
            .setText("DEV环境")
            .setShowNext(type==null||type != 2)
            .setHeight(height)
            .setTextSize(titleSize)
        items.add(devServiceItem)

        mBinding.aboutList.apply {
            setSectionItems(items)
            // Rows are matched by display text, so these strings must stay equal to those given to
            // setText above. Tapping the environment already stored returns without a dialog.
            setOnItemClick { item, position ->
                //点击回调
                val name = item.text
                if (name == "API环境") {
                    if (type == 0) {
                        return@setOnItemClick
                    }
                    showChangeEnvironmentConfirmDialog("API", 0)
                } else if (name == "UAT环境") {
                    if (type == 1) {
                        return@setOnItemClick
                    }
                    showChangeEnvironmentConfirmDialog("UAT", 1)
                } else if (name == "STG环境") {
                    if (type == 3) {
                        return@setOnItemClick
                    }
                    showChangeEnvironmentConfirmDialog("STG", 3)
                } else if (name == "DEV环境") {
                    if (type == 2) {
                        return@setOnItemClick
                    }
                    showChangeEnvironmentConfirmDialog("DEV", 2)
                } else {
                    // Reached only when the text matches none of the four rows.
                    ToastUtil.deving()
                }
            }
        }

    }

    /**
     * Logs out only if PluginService returns an IUserService, then ends the processes; the calling
     * code does not continue after this.
     */
    private fun kill() {
        val iUserService = PluginService.getService(IUserService::class.java)
        iUserService?.logout()
        killAppProcess()
    }

    private fun killAppProcess() {
        val mActivityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcessList = mActivityManager.runningAppProcesses
        for (process in runningAppProcessList) {
            // Only the process named with the package name plus ":core" is killed here; other
            // processes of the app are left running.
            if (process.processName == AppGlobals.get().packageName + ":core") {
                Process.killProcess(process.pid)
            }
        }
        // Finishes every activity in the task before killing this process; exitProcess(0) then
        // ends the JVM if killProcess has not yet done so.
        finishAffinity()
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    /**
     * environment is used only in the dialog text; environmentType is the code that gets stored.
     */
    private fun showChangeEnvironmentConfirmDialog(environment:String,environmentType: Int) {
        try {
            val dialog = KyeAlertDialog(this)
                .setText("环境将切换到${environment}环境，APP需重新启动？")
            dialog.setTitleText("将要进行切换环境")
            dialog.setCancelable(true)
            dialog.setLeftBtnText("取消")
            dialog.setRightBtnText("确定")
            // Cancelling only closes the dialog and stores nothing.
            dialog.setCancelListener {
                dialog.dismiss()
            }
            // Stores the new type before scheduling the kill, so the choice is saved when the
            // process ends. The 300 ms delay runs kill on the main thread through the root view.
            dialog.setOkListener {
                KvEnvironmentKvUtils.setEnvironmentType(environmentType)
                mBinding.root.postDelayed({
                    kill()
                }, 300)
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    companion object {
        private val TAG = "EnvironmentActivity"
    }
}
