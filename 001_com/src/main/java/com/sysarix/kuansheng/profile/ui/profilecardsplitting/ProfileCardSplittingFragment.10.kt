package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.res.ContactPersonData
import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.utils.SpanUtils
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 描述: Profile 名片页
 */
class ProfileCardSplittingFragment : BaseFragment() {
    var mBinding: FragmentProfileCardBinding? = null

    /**
     * @description 位置、工作内容和在线时间的展示与点击处理
     */
    private fun initPositionAndForbiddenAndOnlineTime(
        personDataBaseInfo: PersonDataBaseInfo?,
    ) {
        if (personDataBaseInfo == null) {
            return
        }
        val employeeInfo = personDataBaseInfo.employeeInfo
        // Without employeeInfo nothing is set up, so the views keep their previous state and their
        // click listeners.
        employeeInfo ?: return
        val officeInfo = personDataBaseInfo.officeInfo
        val currentWork = personDataBaseInfo.currentWork
        val onLineTime = personDataBaseInfo.onLineTime
        val showAddress = personDataBaseInfo.permissionInfo?.showAddress ?: false
        val showWorkingContent = personDataBaseInfo.permissionInfo?.showWorkingContent ?: false
        val showOnLineTime = personDataBaseInfo.permissionInfo?.showOnLineTime ?: false
        var personData = officeInfo?.personData
        // A missing personData is replaced with an empty one that is only used on this page, so
        // the location steps below need no null checks.
        if (personData == null) {
            personData = ContactPersonData()
        }

        // ------------------ 定位相关 ------------------
        var currentPageLine = 1  // 当前出现了名片的行数
        val personLocation = personData.personLocation
        // Fill the placeholder before canClickLocation and isSitePerSonLocationEmpty run, so both
        // see "暂无数据" instead of an empty or null value.
        if (TextUtils.isEmpty(personLocation)) {
            personData.personLocation = "暂无数据"
        }

        // 初始化: 设置默认显示
        mBinding?.forbiddenAndOnlineTime?.visibility = View.VISIBLE
        mBinding?.llLocation?.visibility = View.VISIBLE
        // Drawables are cleared here and again before layout; applyLocationArrowPost runs after
        // layout through post, when the view has its size.
        mBinding?.tvLocation?.setCompoundDrawables(null, null, null, null)

        // 当前地址是否能点击
        val isCanClick2ViewLocation = canClickLocation(personData)
        // 判断地址是否为空 / 无地址
        val isEmptySitePerSonLocation = isSitePerSonLocationEmpty(personData.personLocation)

        val sb = SpanUtils.with(mBinding?.tvLocation)
        // 检查是否没有摄像头
        val hasCameraFlagNew = personData.hasCameraFlagNew // 是否有摄像头 为null = 无摄像头
        // A null flag counts as no camera, but the prefix is only shown when the site location is
        // not empty.
        val noCamera = !isEmptySitePerSonLocation && hasCameraFlagNew != true
        if (noCamera) {
            // 显示"(无摄像头)"，后续地址也变颜色
            sb.append("(无摄像头)").setForegroundColor(Color.parseColor("#FD4948"))
            var loc = personData.personLocation
            if (null != loc) {
                sb.append(loc).setForegroundColor(Color.parseColor("#1B2240"))
            }
        } else {
            mBinding?.llShowMoreLocation?.visibility = View.GONE

            val currentPersonLocation = personData.personLocation
            // 正常显示地址
            if (currentPersonLocation != null) {
                if (TextUtils.equals(
                        currentPersonLocation,
                        "暂无数据"
                    )
                ) {
                    sb.append(currentPersonLocation)
                        .setForegroundColor(if (TextUtils.isEmpty(personData.notLocationReason)) Color.parseColor("#1A1A1A") else Color.parseColor("#7972FE"))
                } else {
                    // 收拢的逻辑不显示
                    mBinding?.llShowMoreLocation?.visibility = View.GONE
                    // Same value as currentPersonLocation, so this check is false here and only
                    // the final branch runs.
                    if (TextUtils.equals(
                            personData.personLocation,
                            "暂无数据"
                        )
                    ) {
                        sb.append(personData.personLocation)
                            .setForegroundColor(if (TextUtils.isEmpty(personData.notLocationReason)) Color.parseColor("#1A1A1A") else Color.parseColor("#7972FE"))
                    } else {
                        // 无地址时：位置不可点击，该地址可点击且不是无地址状态，这个地址是展示出来的
                        sb.append(personData.personLocation).setForegroundColor(
                            if (isEmptySitePerSonLocation) Color.parseColor("#1A1A1A") else (if (isCanClick2ViewLocation) Color.parseColor(
                                "#7972FE"
                            ) else Color.parseColor("#1B2240"))
                        )

                    }
                }
            }
        }
        // 汇总 end
        sb.create()
        // ------------------ 定位相关 ------------------

        // ------------------ 工作状态 ------------------
        if (showWorkingContent) {
            // 初始化: 设置默认显示
            var currentWorkingContent: String? = "暂无数据"
            if (currentWork != null && !TextUtils.isEmpty(currentWork.workingContent)) {
                currentWorkingContent = currentWork.workingContent
            }

            mBinding?.forbiddenAndOnlineTime?.visibility = View.VISIBLE
            mBinding?.rlNowWorkContent?.visibility = View.VISIBLE
            mBinding?.line1?.visibility =
                if (((if (showAddress) 1 else 0) == 1)) View.VISIBLE else View.GONE
            mBinding?.cardWorkContentValue?.setText(currentWorkingContent)
            // Gray for empty content, accent color when desktop-monitor auth is set, dark
            // otherwise.
            mBinding?.cardWorkContentValue?.setTextColor(
                if (
                    ((if (isWorkingContentEmpty(
                            currentWorkingContent
                        )
                        ) 1 else 0) == 1)
                ) Color.parseColor(
                    "#6E6D72"
                ) else (if ((currentWork?.isDesktopMonitorAuth == true)) Color.parseColor(
                    "#7972FE"
                ) else Color.parseColor("#1B2240"))
            )
            mBinding?.cardWorkContentValue?.setOnClickListener { v ->
                onWorkingContentClicked(
                    currentWork,
                    this,
                    currentWorkingContent,
                    employeeInfo,
                    v
                )
            }
            currentPageLine++
        } else {
            mBinding?.rlNowWorkContent?.visibility = View.GONE
            mBinding?.line1?.visibility = View.GONE
        }

        // ------------------ 工作状态 ------------------

        // ------------------ 在线时间 ------------------
        // 初始化: 设置默认显示
        // 当前时间
        var onlineTime = "暂无数据"
        if (onLineTime != null && !TextUtils.isEmpty(onLineTime.onlineTime)) {
            onlineTime = onLineTime.onlineTime
        }
        if (showOnLineTime) {
            currentPageLine++
            mBinding?.forbiddenAndOnlineTime?.visibility = View.VISIBLE

            mBinding?.onLineTimeContainer?.visibility = View.VISIBLE
            // The divider above online time is shown only if some row above it is visible.
            mBinding?.line2?.visibility =
                if (((if (showAddress || showWorkingContent) 1 else 0) == 1)) View.VISIBLE else View.GONE
            mBinding?.cardOnlineTime?.text = String.format(
                (getString(R.string.online_time_average)),
                onlineTime
            )

            mBinding?.onLineTimeContainer?.setOnClickListener { v: View? ->
                val data: JSONObject = JSONObject()
                data.put("employeeNumber", employeeInfo.employeeNumber) // 工号
                data.put("employeeName", employeeInfo.getEmployeeNameOnlyV1()) // 返回人员姓名
                KyLog.v(
                    "ProfileCardFragment",
                    "employeeNumber : " + employeeInfo.employeeNumber + " \u3001  employeeName : " + employeeInfo.getEmployeeNameOnlyV1()
                )

                // The JSON is passed as one single-quoted string argument, so it must go through
                // escapeForJsSingleQuotedString first; the call only runs if window.getUserInfo is
                // defined on the page.
                val javascript =
                    "javascript:window.getUserInfo && window.getUserInfo('" + escapeForJsSingleQuotedString(data.toString()) + "')"

                // Skip the launch once the fragment is detached from its activity.
                if (activity != null) {
                    val workService: IWorkService? =
                        PluginService.getService(IWorkService::class.java)
                    workService?.startWorkAppByUrl(
                        null,
                        "file:///android_asset/dist1/index.html",
                        null,
                        javascript,
                        true,
                        null
                    )
                }

            }
        } else {
            mBinding?.onLineTimeContainer?.visibility = View.GONE
            mBinding?.line2?.visibility = View.GONE
            // Clear the listener so a hidden container keeps no stale handler from an earlier
            // bind.
            mBinding?.onLineTimeContainer?.setOnClickListener(null)
        }

        // ------------------ 在线时间 -------------------

        mBinding?.tvLocation?.setCompoundDrawables(null, null, null, null)
        // currentPageLine starts at 1 and gains one for working content and one for online time,
        // so it is 1 only when location is the sole row; then one row goes horizontal, otherwise
        // all three go vertical.
        when (currentPageLine) {
            1 -> {
                // personLocation was set to "暂无数据" above when empty, so this branch is always
                // taken and the online-time and working-content branches below are never reached.
                if (!TextUtils.isEmpty((personData.personLocation))) {
                    if (mBinding != null) {
                        mBinding?.tvLocation?.post { applyLocationArrowPost(isCanClick2ViewLocation, this) }
                    }

                    // The right arrow is shown only when the location is clickable and the
                    // "(无摄像头)" prefix is not shown.
                    if (isCanClick2ViewLocation && !noCamera) {
                        mBinding?.iconLocationArrowRight?.visibility = View.VISIBLE
                    } else {
                        mBinding?.iconLocationArrowRight?.visibility = View.GONE
                    }
                    setLayoutOrientation(true, mBinding?.llLocation, mBinding?.tvLocation, true)
                } else if (!TextUtils.isEmpty(onLineTime?.onlineTime)) {
                    setLayoutOrientation(
                        true,
                        mBinding?.onLineTimeContainer,
                        mBinding?.cardOnlineTime,
                        false
                    )
                } else if (showWorkingContent) {
                    setLayoutOrientation(
                        true,
                        mBinding?.rlNowWorkContent,
                        mBinding?.cardWorkContentValue,
                        false
                    )
                }
            }

            else -> {
                mBinding?.tvLocation?.post {
                    applyLocationLayoutPost(isCanClick2ViewLocation, this)
                }
                setLayoutOrientation(false, mBinding?.llLocation, mBinding?.tvLocation, true)
                setLayoutOrientation(
                    false,
                    mBinding?.onLineTimeContainer,
                    mBinding?.cardOnlineTime,
                    false
                )
                setLayoutOrientation(
                    false,
                    mBinding?.rlNowWorkContent,
                    mBinding?.cardWorkContentValue,
                    false
                )
            }
        }



        // The listener is set again on every bind and captures this call's personData,
        // clickability and camera state.
        mBinding?.llLocation?.setOnClickListener { v ->
            onLocationLayoutClicked(personData, isCanClick2ViewLocation, this, noCamera, officeInfo, v)
        }

    }

    /**
     * 将文本转义为可放入 JS 单引号字符串字面量中的形式
     */
    private fun escapeForJsSingleQuotedString(value: String): String {
        // Extra 16 chars of capacity for the escapes; more escapes only make the builder grow, the
        // result stays the same.
        val out = StringBuilder(value.length + 16)
        for (c in value) {
            // Chars below space (control chars, newlines) and U+2028/U+2029 would end the line
            // inside a JS string literal; '%' is escaped as well, so no raw percent sign reaches
            // the javascript: URL.
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>' ||
                c < ' ' || c == '\u2028' || c == '\u2029'
            ) {
                out.append(String.format("\\u%04x", c.code))
            } else {
                out.append(c)
            }
        }
        return out.toString()
    }
}
