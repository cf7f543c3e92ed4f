/*
 * Implements IStatisticReportService by forwarding each call to a report utility or upload helper,
 * with every body wrapped in try/catch so failures are only logged through KyLog. getHomeStatistic
 * throttles requests with FrequencyLimitUtil, fetches statistics through ErpStatisticReportUtils,
 * parses the JSON into ReportResInfo and hands the observer either a formatted "total / percent%"
 * string or null. Main-screen and tab timing use singleton helpers, and their init methods are
 * skipped for work-login users. H5 timing uses one helper kept in uploadLogManager, which
 * createUploadH5Time must set before the other H5 calls have any effect.
 */
package com.sysarix.kusheng.func.statisticreport.impl

import android.content.Context
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.IStatisticReportService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kusheng.func.statisticreport.ErpStatisticReportUtils
import com.sysarix.kusheng.func.statisticreport.UploadH5LogHelper
import com.sysarix.kusheng.func.statisticreport.UploadMainLogHelper
import com.sysarix.kusheng.func.statisticreport.UploadTabLogHelper
import com.sysarix.kusheng.func.statisticreport.model.AppJumpModel
import com.sysarix.kusheng.func.statisticreport.model.ReportResInfo
import com.sysarix.kusheng.func.statisticreport.utils.FrequencyLimitUtil
import java.text.DecimalFormat

class StatisticReportServiceImpl : IStatisticReportService {
    /**
     * Log tag passed to every KyLog call in this class.
     */
    val TAG: String = "StatisticReportServiceImpl"

    override fun init(context: Context) {

    }

    /**
     * The observer gets a formatted summary on success and null when the result is empty or lacks
     * the total or percent; when the limiter blocks the call, or an exception is caught here, the
     * observer is not called at all.
     */
    override fun getHomeStatistic(observer: Observer<String?>?) {
        try {
            KyLog.i(TAG, "getHomeStatistic", false)
            // The limiter is given a 30 000 ms interval; when it reports a recent call, the
            // request is skipped.
            if (FrequencyLimitUtil.isFastGetHomeStatistic(30 * 1000)) {
                return
            }
            ErpStatisticReportUtils.statistic {
                // The callback's string is parsed only when it is non-empty; an empty or null
                // result goes to the else branch.
                if (!StringUtils.isNullOrEmpty(it)) {
                    val data = if (it != null) GsonUtils.fromJson(it, ReportResInfo::class.java) else null
                    // A missing total or percent is handled like a failed fetch: the limiter's
                    // stored time is reset so the next call is not held back, and the observer
                    // gets null.
                    if (StringUtils.isNullOrEmpty(data?.accessTotal)
                        || StringUtils.isNullOrEmpty(data?.accessPercent)) {
                        // 重置
                        FrequencyLimitUtil.resetGetHomeStatisticLastTime()
                        observer?.onChanged(null)
                        return@statistic
                    }

                    // accessTotal: 6.0k / 0.12%
                    var total: String? = data?.accessTotal?.toString()
                    // Totals above 1000 are shown in thousands with one decimal, e.g. 1234 ->
                    // 1.234 -> "1.2k"; a total of 1000 or less keeps its plain string form.
                    if ((data?.accessTotal ?: 0) > 1000) {
                        total = DecimalFormat("#.0").format(data?.accessTotal?.div(1000.0)) + "k"
                    }
                    // With total "1.2k" and percent 0.12 this gives "1.2k / 0.12%"; the percent
                    // sign is passed as an argument rather than written into the pattern.
                    observer?.onChanged(String.format("%s / %s%s", total, data?.accessPercent, "%"))
                } else {
                    // 重置
                    FrequencyLimitUtil.resetGetHomeStatisticLastTime()
                    observer?.onChanged(null)
                }
            }
        } catch (e: Exception) {
            // Only logs and resets the limiter; the observer is not notified on this path.
            KyLog.e(TAG, "getHomeStatistic error:$e")
            // 重置
            FrequencyLimitUtil.resetGetHomeStatisticLastTime()
        }
    }

    /**
     * Builds an AppJumpModel of type userAccessStatistics with a fixed menu id and name,
     * serializes it with CommonHelper.toJson and passes it to IWorkService.startWorkApp with a
     * fixed app id; if the work service is not registered, the safe call makes this a no-op.
     */
    override fun jumpStatisticReport() {
        try {
            val jumpModel = AppJumpModel()
            jumpModel.type = "userAccessStatistics"
            val dataBean = AppJumpModel.DataBean()
            dataBean.menuId = "154603977382857328"
            dataBean.menuName = "跨声"
            jumpModel.data = dataBean
            val alarmToggleParam: String = CommonHelper.toJson(jumpModel)
            PluginService.getService(IWorkService::class.java)?.startWorkApp(
                "90942479f43d4a49aa13f32cf2cc7c1b",
                alarmToggleParam
            )
        } catch (e: Exception) {
            KyLog.e(TAG, "jumpStatisticReport e:$e")
        }
    }

    override fun initUploadMainTime() {
        try {
            // The test is "== true", so a missing IUserService counts as not logged in and init
            // goes ahead; work-login users get no main-time init.
            if (PluginService.getService(IUserService::class.java)?.isWorkLogin() == true) {
                KyLog.e(TAG, "initUploadMainTime isWorkLogin = true")
                return
            }
            UploadMainLogHelper.getInstance().init("154603977382857328")
        } catch (e: Exception) {
            KyLog.e(TAG, "initUploadMainTime e:$e")
        }
    }

    override fun startUploadMainTime() {
        try {
            UploadMainLogHelper.getInstance().start()
        } catch (e: Exception) {
            KyLog.e(TAG, "startUploadMainTime e:$e")
        }
    }

    override fun stopUploadMainTime() {
        try {
            UploadMainLogHelper.getInstance().stop()
        } catch (e: Exception) {
            KyLog.e(TAG, "stopUploadMainTime e:$e")
        }
    }

    override fun initUploadTabTime(tabIndex: Int) {
        try {
            if (PluginService.getService(IUserService::class.java)?.isWorkLogin() == true) {
                KyLog.e(TAG, "initUploadTabTime isWorkLogin = true")
                return
            }
            // Tabs 0, 1 and 2 each map to their own menu id; any other index passes null to the
            // tab helper's init.
            val menuId: String? = when (tabIndex) {
                0 -> "153033094550339066"
                1 -> "153020128912643070"
                2 -> "153020124180387778"
                else -> null
            }
            UploadTabLogHelper.getInstance().init(menuId)
        } catch (e: Exception) {
            KyLog.e(TAG, "initUploadTabTime e:$e")
        }
    }

    override fun startUploadTabTime() {
        try {
            UploadTabLogHelper.getInstance().start()
        } catch (e: Exception) {
            KyLog.e(TAG, "startUploadTabTime e:$e")
        }
    }

    override fun stopUploadTabTime() {
        try {
            UploadTabLogHelper.getInstance().stop()
        } catch (e: Exception) {
            KyLog.e(TAG, "stopUploadTabTime e:$e")
        }
    }

    // 进入h5之前需要先create
    override fun createUploadH5Time(menuId: String, menuCode: String) {
        try {
            // Each call builds a new helper and overwrites the shared field, so an earlier helper
            // is no longer reached by the other H5 methods.
            uploadLogManager = UploadH5LogHelper(menuId, menuCode)
            uploadLogManager?.onCreate()
        } catch (e: Exception) {
            KyLog.e(TAG, "createUploadH5Time e:$e")
        }
    }

    override fun startUploadH5Time() {
        try {
            // Does nothing before createUploadH5Time or after cancelUploadH5Time, because the
            // field is null then.
            uploadLogManager?.uploadLogTimerStart(false)
        } catch (e: Exception) {
            KyLog.e(TAG, "startUploadH5Time e:$e")
        }
    }

    override fun cancelUploadH5Time() {
        try {
            // The helper is paused first and then dropped, so later start, resume, pause and
            // destroy calls do nothing until the next create.
            uploadLogManager?.onPause()
            uploadLogManager = null
        } catch (e: Exception) {
            KyLog.e(TAG, "cancelUploadH5Time e:$e")
        }
    }

    override fun resumeUploadH5Time() {
        try {
            uploadLogManager?.onResume()
        } catch (e: Exception) {
            KyLog.e(TAG, "resumeUploadH5Time e:$e")
        }
    }

    override fun pauseUploadH5Time() {
        try {
            uploadLogManager?.onPause()
        } catch (e: Exception) {
            KyLog.e(TAG, "pauseUploadH5Time e:$e")
        }
    }

    override fun destoryUploadH5Time() {
        try {
            // Unlike cancel, this keeps the field set after onDestory, so later H5 calls still
            // reach the same helper.
            uploadLogManager?.onDestory()
        } catch (e: Exception) {
            KyLog.e(TAG, "destoryUploadH5Time e:$e")
        }
    }

    override fun clean() {
        try {
            // Both stops share one try, so an exception from the tab stop skips the main stop; the
            // H5 helper is left untouched.
            UploadTabLogHelper.getInstance().stop()
            UploadMainLogHelper.getInstance().stop()
        } catch (e: Exception) {
            KyLog.e(TAG, "clean e:$e")
        }
    }

    /**
     * H5 helper shared by all H5 methods; only createUploadH5Time sets it and only
     * cancelUploadH5Time clears it.
     */
    private var uploadLogManager: UploadH5LogHelper? = null
}
