/*
 * Optimizes one feature apk's dex code into the module's split opt directory when run, on whatever
 * thread runs it. The optimizer's callbacks time the work, check the oat output on devices before
 * Android O, then report to the optional listener and send a "dex2oat" statistic. If optimizeAll
 * itself throws, the module is rolled back, the failure is reported and the statistic sent, and a
 * ModuleInstallException with code 15 is thrown. The companion's currentApk is shared by all tasks
 * and holds the apk path of the most recently started run.
 */
package com.tencent.wemeet.df.installer

import android.os.Build
import com.tencent.wemeet.df.OEMCompat
import com.tencent.wemeet.df.oat.TinkerDexOptimizer
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.module.ModuleException
import com.tencent.wemeet.sdk.module.ModuleInstallException
import com.tencent.wemeet.sdk.module.StatisticsUtil
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import java.io.File
import java.io.IOException
import java.util.HashMap
import kotlin.jvm.internal.Ref

class Dex2OatTask(
    private val name: String,
    private val apkPath: String,
    private val ext: Boolean,
    private val valDex2OatListener: Dex2OatListener?
) : Runnable {


    companion object {
        /**
         * Volatile so a path written by run on one thread is visible to readers on others; nothing
         * here resets it after the run ends.
         */
        @Volatile
        var currentApk = ""
    }

    override fun run() {
        currentApk = apkPath
        doDex2Oat(apkPath, ext)
    }

    /**
     * All values go in as strings; cost is in milliseconds and os_level is the device API level.
     */
    private fun stat(isSuc: Boolean, optDir: String, costTime: Long, msg: String) {
        val map = HashMap<String, String>()
        map["isSuc"] = isSuc.toString()
        map["optDir"] = optDir.toString()
        map["cost"] = costTime.toString()
        map["msg"] = msg
        map["os_level"] = Build.VERSION.SDK_INT.toString()
        StatisticsUtil.stat ( "dex2oat", map )
    }

    private fun doDex2Oat(apkPath: String, ext: Boolean) {
        val libDir =
            FeatureFileManager.getFeatureLibDir( AppGlobals.application, name, ext)
        val optDir =
            FeatureFileManager.getSplitOptDir( AppGlobals.application, name, ext ).absolutePath
        LogTag.DEFAULT.e("DEX2OAT MODULE install module , dex2Oat : opt = $optDir, libDir = $libDir ")
        val cbStartTime = System.currentTimeMillis()
        // A Ref lets the callbacks write the elapsed time that the catch block later reads; if
        // optimizeAll throws before a callback sets it, 0 is reported.
        val cost = Ref.LongRef()
        try {
            TinkerDexOptimizer.optimizeAll(
                AppGlobals.application,
                listOf(File(apkPath)), File(optDir), false,
                object : TinkerDexOptimizer.ResultCallback {
                    override fun onSuccess(dexFile: File?, optimizedDir: File?, result: File?) {
                        // The check runs before cost is taken, so the measured time includes the
                        // check; a false result is reported as "check failed".
                        val checkResult = checkOatFile(
                            File(apkPath), File(optDir), ext
                        )
                        cost.element = System.currentTimeMillis() - cbStartTime
                        if (checkResult) {
                            if( valDex2OatListener != null ){
                                // Milliseconds are narrowed to Int for the listener but kept as
                                // Long for the statistic.
                                valDex2OatListener.onSuc(name, optDir, cost.element.toInt(), ext)
                            }
                            stat(true, optDir, cost.element, "" )
                            LogTag.DEFAULT.e("DEX2OAT MODULE install module , dex2Oat suc: opt = $optDir, libDir = $libDir ")
                        } else {
                            if( valDex2OatListener != null ){
                                valDex2OatListener.onFailed(name, optDir, cost.element.toInt(), "check failed")
                            }
                            stat(false, optDir, cost.element, "check failed" )
                            LogTag.DEFAULT.e( "DEX2OAT MODULE install module , dex2Oat failed: opt = $optDir, libDir = $libDir $ cost = ${cost.element}")
                        }
                    }

                    override fun onFailed(dexFile: File?, optimizedDir: File?, thr: Throwable?) {
                        cost.element = System.currentTimeMillis() - cbStartTime
                        if( valDex2OatListener != null ){
                            // When thr or its message is null, toString yields the text "null" for
                            // both the listener and the statistic.
                            valDex2OatListener.onFailed(name, optDir, cost.element.toInt(), thr?.message.toString())
                        }
                        stat(false, optDir, cost.element,  (thr?.message).toString() )
                    }

                    override fun onStart(dexFile: File?, optimizedDir: File?) {
                        LogTag.DEFAULT.e("start dex2oat")
                    }

                })
        } catch (e: Throwable) {
            // Rollback runs before the listener and the statistic are notified.
            FeatureFileManager.rollback( AppGlobals.application, name, ext)
            if( valDex2OatListener != null ){
                valDex2OatListener.onFailed(name, optDir, cost.element.toInt(), e.message.toString() + " ")
            }
            stat( false, optDir, cost.element, e.message.toString())
            // Unlike the reported cost, the message recomputes elapsed time from cbStartTime, so
            // it covers the time up to the throw even when no callback ran.
            throw ModuleInstallException(
                15, "oat failed, exception: "
                        + e.message + ", cost: " + (System.currentTimeMillis()
                        - cbStartTime), e
            )
        }
        LogTag.DEFAULT.e("DEX2OAT MODULE install module , dex2Oat : cost: ${System.currentTimeMillis() - cbStartTime}")
    }


    /**
     * Returns true on Android O and later without checking. Before O, an oat file that is present
     * but fails the check is deleted and a ModuleException with code 15 is thrown; a missing oat
     * file gives false only on special manufacturers.
     */
    private fun checkOatFile(apk: File, outputOptDir: File, ext: Boolean): Boolean {
        if (OEMCompat.beforeAndroidO()) {
            LogTag.DEFAULT.e("Start to check oat file = " + apk + ", current api level is " + Build.VERSION.SDK_INT)
            val specialManufacturer: Boolean = OEMCompat.isSpecialManufacturer()
            val oatFile = OEMCompat.getOatFilePath(apk, outputOptDir)
            if (FileUtil.isLegalFile(oatFile)) {
                val oatFileOK = OEMCompat.checkOatFile(oatFile)
                LogTag.DEFAULT.e("Result of oat file %s is " + oatFileOK + " " + oatFile.absoluteFile )
                if (!oatFileOK) {
                    LogTag.DEFAULT.e("Failed to check oat file " + oatFile.absolutePath )
                    if (specialManufacturer) {
                        val lockFile = FeatureFileManager.getSplitSpecialLockFile(
                            AppGlobals.application, name, ext
                        )
                        try {
                            // Special manufacturers delete under a lock file; an IOException here
                            // is only logged, and the ModuleException below is still thrown.
                            FileUtil.deleteFileSafelyLock(oatFile, lockFile)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            LogTag.DEFAULT.i(
                                "Failed to delete corrupted oat file " + oatFile.exists() + " , exception: " + e.message
                            )
                        }
                    } else {
                        FileUtil.deleteFileSafely(oatFile)
                    }
                    throw ModuleException(
                        15,
                        "System generate split $outputOptDir oat file failed!", Exception()
                    )
                }
            } else {
                // On other manufacturers a missing oat file falls through, and the apk counts as
                // valid.
                if (specialManufacturer) {
                    LogTag.DEFAULT.e("Oat file %s is not exist in vivo & oppo, system would use interpreter mode. " + oatFile.absoluteFile  )
                    return false
                }
            }
        }
        return true
    }
}
