/*
 * Fills in the location, current work content and online-time rows of a profile card from one
 * contact detail item, and wires up their click actions. initPositionAndForbiddenAndOnlineTime
 * styles the location text through SpanUtils, shows or hides the other two rows, and counts the
 * visible rows. It then calls setLayoutOrientation to lay out a lone row horizontally, or to stack
 * several rows vertically. Line wrapping is only known after layout, so layoutHasMoreRow runs
 * inside callbacks posted to tvLocation, and its result widens the margins so the text clears the
 * arrow and label on the right. canClickLocation decides both the location colour and what a tap
 * on the location row does.
 */
package com.sysarix.kuansheng.profile.ui

import android.graphics.Color
import android.graphics.Paint
import android.text.StaticLayout
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.res.ContactDetailInfoVO
import com.sysarix.kuansheng.profile.net.res.ContactPersonData
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.utils.SpanUtils
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import kotlin.jvm.internal.Ref

class ProfileCardFragment : BaseFragment() {
    /**
     * Every view access goes through this nullable binding with safe calls, so those steps do
     * nothing while it is null.
     */
    private var mBinding: FragmentProfileCardBinding? = null
    /**
     * Must be assigned before initEmptyUi or any of the click listeners set here run, or reading
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ProfileCardViewMode

    /**
     * 初始化位置、工作内容和在线时长
     */
    private fun initPositionAndForbiddenAndOnlineTime(item: ContactDetailInfoVO?) {
        // A null item returns before any view changes, so every row keeps whatever visibility and
        // text it had before.
        if (item == null) {
            return
        }
        // An ObjectRef holder lets the click lambdas below share the same person object; when
        // item.personData is non-null this is that very object, so the placeholder written below
        // also changes the item's data.
        val lessItem = Ref.ObjectRef<ContactPersonData>()
        lessItem.element = item.personData ?: ContactPersonData()
        // Null or empty locations become the placeholder "暂无数据", so later checks only need to
        // compare against that string.
        if (lessItem.element!!.personLocation.isNullOrEmpty()) {
            lessItem.element!!.personLocation = "暂无数据"
        }
        mBinding?.forbiddenAndOnlineTime?.visibility = View.VISIBLE
        mBinding?.llLocation?.visibility = View.VISIBLE
        mBinding?.tvLocation?.setCompoundDrawables(null, null, null, null)
        // Evaluated once and captured by the listeners below, so a tap uses the clickability from
        // the time the card was bound.
        val isClickLocation = canClickLocation()
        //判断位置是否为暂无数据
        var isSitePerSonLocationEmpty = isSitePerSonLocationEmpty(lessItem.element!!.personLocation)
        val builderTextView = SpanUtils.with(mBinding?.tvLocation)
        // True only when the location is a real value and hasCameraFlagNew is exactly false; a
        // null flag counts as not false. For example, location "A" with a null flag gives false.
        val isHasCameraFlag = !isSitePerSonLocationEmpty && lessItem.element!!.hasCameraFlagNew == false
        if (isHasCameraFlag) {
            // In the camera case the location text is preceded by a separate coloured prefix span,
            // and llShowMoreLocation keeps its current visibility.
            builderTextView.append("(无摄像头)")
                .setForegroundColor(Color.parseColor("#FD4948"))
            lessItem.element!!.personLocation?.let {
                builderTextView.append(it)
                    .setForegroundColor(Color.parseColor("#1B2240"))
            }
        } else {
            mBinding?.llShowMoreLocation?.visibility = View.GONE
            lessItem.element!!.personLocation?.let {
                // The placeholder's colour depends only on whether a notLocationReason exists.
                if (TextUtils.equals(it, "暂无数据")) {
                    builderTextView.append(it)
                        .setForegroundColor(
                            if (TextUtils.isEmpty(lessItem.element!!.notLocationReason)) Color.parseColor("#1A1A1A") else Color.parseColor("#7972FE")
                        )
                } else {
                    mBinding?.llShowMoreLocation?.visibility = View.GONE
                    if (TextUtils.equals(
                            lessItem.element!!.personLocation, "暂无数据"
                        )
                    ) {
                        builderTextView.append(lessItem.element!!.personLocation!!)
                            .setForegroundColor(if (TextUtils.isEmpty(lessItem.element!!.notLocationReason)) Color.parseColor("#1A1A1A") else Color.parseColor("#7972FE"))
                    } else {
                        // The colour is picked in order: a placeholder location first, then
                        // clickability, then the default colour.
                        builderTextView.append(lessItem.element!!.personLocation!!)
                            .setForegroundColor(
                                if (isSitePerSonLocationEmpty) {
                                    Color.parseColor("#1A1A1A")
                                } else if (isClickLocation) {
                                    Color.parseColor("#7972FE")
                                } else {
                                    Color.parseColor("#1B2240")
                                }
                            )
                    }
                }
            }
        }
        // Applies the collected spans to tvLocation; it must come after every append above.
        builderTextView.create()
        // Counts the visible rows. Location always counts as one, so the total ranges from 1 to 3
        // and decides the layout below.
        var itemTotalSize = 1
        if (!TextUtils.isEmpty(item.workingContent)) {
            itemTotalSize += 1
            mBinding?.forbiddenAndOnlineTime?.visibility = View.VISIBLE
            mBinding?.rlNowWorkContent?.visibility = View.VISIBLE
            // The divider above the work row follows the location text. Because an empty location
            // was replaced by the placeholder above, this check sees a non-empty string.
            mBinding?.line1?.visibility = if (TextUtils.isEmpty(lessItem.element!!.personLocation)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            mBinding?.cardWorkContentValue?.text = item.workingContent
            // Empty or collection-status values get one colour; otherwise holders of
            // desktop-monitor rights see the colour used for drill-down links.
            mBinding?.cardWorkContentValue?.setTextColor(
                if (isWorkingContentEmpty(item)) {
                    Color.parseColor("#6E6D72")
                } else if (item.isDesktopMonitorAuth() == true) {
                    Color.parseColor("#7972FE")
                } else {
                    Color.parseColor("#1B2240")
                }
            )
            mBinding?.cardWorkContentValue?.setOnClickListener {
                // Repeated taps within the debounce window of isFastDoubleClick are dropped.
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    return@setOnClickListener
                }
                // 有桌面监控权限且工作内容有效时，可以点击下钻
                if (item.isDesktopMonitorAuth() == true && !isWorkingContentEmpty(item)) {
                    // On success the returned URL gets "&sId=2" appended and opens only if the
                    // host activity is a WebViewActivity; an empty response or an error does
                    // nothing.
                    viewModel.getDesktopMonitorUrl(
                        item.employeeNumber,
                        object : BaseResponseListener<String, VolleyError?> {
                            override fun onResponse(response: String?) {
                                //请求服务能获取到用户url拼接对应的字段参数 请求H5
                                if (!TextUtils.isEmpty(response)) {
                                    //跳转H5
                                    val url = "$response&sId=2"
                                    (activity as? WebViewActivity?)?.let {
                                        BizCubeKitApp.getProcessImpl()?.goToUrlWeb(it, url, null)
                                    }
                                }
                            }

                            override fun onErrorResponse(errorResponse: VolleyError?) {
                            }

                        })
                }
            }
        } else {
            mBinding?.rlNowWorkContent?.visibility = View.GONE
            mBinding?.line1?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(item.onlineTime)) {
            itemTotalSize += 1
            mBinding?.forbiddenAndOnlineTime?.visibility = View.VISIBLE
            mBinding?.onLineTimeContainer?.visibility = View.VISIBLE
            mBinding?.line2?.visibility =
                if (TextUtils.isEmpty(lessItem.element?.personLocation) && TextUtils.isEmpty(item.workingContent)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // The online time is inserted into the online_time_average string resource as a format
            // argument.
            mBinding?.cardOnlineTime?.text = String.format(
                getString(R.string.online_time_average),
                item.onlineTime
            )
            mBinding?.onLineTimeContainer?.setOnClickListener {
                // The employee number and name are packed into JSON and handed to the web page
                // through a JavaScript call.
                val json = JSONObject()
                json["employeeNumber"] = item.employeeNumber
                json["employeeName"] = item.employeeNameOnlyV1
                KyLog.v(
                    "ProfileCardFragment",
                    "employeeNumber : ${item}.employeeNumber 、  employeeName : ${item}.getEmployeeNameOnlyV1()"
                )
                // 转义后放进 JS 单引号字符串
                val jsonText = json.toString().replace("\\", "\\\\").replace("'", "\\'")
                // Backslashes are doubled before quotes are escaped, so the added escapes are not
                // doubled again; a'b becomes a\'b inside the quoted JS argument.
                val url =
                    "javascript:window.getUserInfo && window.getUserInfo('$jsonText')"
                // Only starts the web app while the fragment is attached to an activity.
                if (activity != null) {
                    PluginService.getService(IWorkService::class.java)?.startWorkAppByUrl(
                        offlineUrl = "file:///android_asset/dist1/index.html",
                        javascriptCode = url,
                        isCheckLogin = true,
                    )
                }
            }
        } else {
            mBinding?.onLineTimeContainer?.visibility = View.GONE
            mBinding?.line2?.visibility = View.GONE
            // Removes the listener so the hidden row does not keep a click action bound to a
            // previous item.
            mBinding?.onLineTimeContainer?.setOnClickListener(null)
        }

        //清除位置文字的图标
        mBinding?.tvLocation?.setCompoundDrawables(null, null, null, null)
        // With one row, that row is laid out horizontally; the location is checked first, then
        // online time, then work content.
        if (itemTotalSize == 1) {
            //只有位置一项
            if (!TextUtils.isEmpty(lessItem.element!!.personLocation)) {
                // Posted because lineCount and layout are only valid after tvLocation has been
                // measured; checked earlier, it would not yet reflect the wrapped text.
                mBinding?.tvLocation?.post {
                    if (layoutHasMoreRow(isClickLocation, mBinding?.tvLocation, false)) {
                        val layoutParams =
                            mBinding?.tvLocation?.layoutParams as LinearLayout.LayoutParams
                        layoutParams.rightMargin = DensityUtil.dp2px(37f)
                        layoutParams.gravity = Gravity.CENTER_VERTICAL
                        mBinding?.tvLocation?.layoutParams = layoutParams
                    }
                }
                // The right arrow appears only for a clickable location that has no camera prefix.
                if (isClickLocation && !isHasCameraFlag) {
                    mBinding?.iconLocationArrowRight?.visibility = View.VISIBLE
                } else {
                    mBinding?.iconLocationArrowRight?.visibility = View.GONE
                }
                setLayoutOrientation(true, mBinding?.llLocation, mBinding?.tvLocation, true)
            } else if (!TextUtils.isEmpty(item.onlineTime)) {
                setLayoutOrientation(true, mBinding?.onLineTimeContainer, mBinding?.cardOnlineTime, false)
            } else if (!TextUtils.isEmpty(item.workingContent)) {
                setLayoutOrientation(true, mBinding?.rlNowWorkContent, mBinding?.cardWorkContentValue, false)
            }
        } else {
            // The same wrap check as above, but with several rows the gravity is left unchanged
            // and only the right margin is widened.
            mBinding?.tvLocation?.post {
                if (layoutHasMoreRow(isClickLocation, mBinding?.tvLocation, false)) {
                    val layoutParams =
                        mBinding?.tvLocation?.layoutParams as LinearLayout.LayoutParams
                    layoutParams.rightMargin = DensityUtil.dp2px(37f)
                    mBinding?.tvLocation?.layoutParams = layoutParams
                }
            }
            //有多项时纵向排列
            setLayoutOrientation(false, mBinding?.llLocation, mBinding?.tvLocation, true)
            setLayoutOrientation(false, mBinding?.onLineTimeContainer, mBinding?.cardOnlineTime, false)
            setLayoutOrientation(false, mBinding?.rlNowWorkContent, mBinding?.cardWorkContentValue, false)
        }
        // A clickable location opens an explanation dialog, unless the camera prefix is shown, and
        // returns early; the status list and statistics event below run only for non-clickable
        // locations.
        mBinding?.llLocation?.setOnClickListener {
            //可以点击位置时，显示位置说明
            if (isClickLocation) {
                if (!isHasCameraFlag) {
                    sendClickEvent("location_detail", context)
                    context?.let {
                        // The dialog is shown only when the context is a ProfileInfoActivity.
                        if (it is ProfileInfoActivity) {
                            CommonDialogFragment.getInstance(
                                getString(R.string.not_location_no_data),
                                if (lessItem.element!!.hasCameraFlagNew == true) "此地址为历史定位" else ""
                            ).show(
                                it,
                                "location_detail"
                            )
                        }
                    }

                }
                return@setOnClickListener
            }
            //整理位置状态列表
            try {
                val locationStatusList = ArrayList<CompanyLocationStatus>()
                // Each attendance WiFi point becomes one status entry; a status of 1 maps to
                // lastBoolean true.
                item.attendanceWiFiList?.forEach { pointItem ->
                    locationStatusList.add(CompanyLocationStatus().apply {
                        this.address = pointItem.location
                        this.deviceNickname = pointItem.wifiName
                        this.lastBoolean = pointItem.status == 1
                        this.lastUpdateTime = pointItem.lastConnectTime
                        this.employeeNum = viewModel.contactPersonData?.employeeNumber
                    })
                }
                // A placeholder location adds one more entry flagged isNotLocationOne, which
                // carries the reason and camera flag.
                if (TextUtils.equals(lessItem.element!!.personLocation, "暂无数据")) {
                    locationStatusList.add(
                        CompanyLocationStatus().apply {
                            this.notLocationReason = item.notLocationReason
                            this.employeeNum = item.employeeNumber
                            this.isNotLocationOne = true
                            this.hasCameraFlagNew = item.hasCameraFlagNew
                        }
                    )
                }
                sendClickEvent("location_statistics", context)
            } catch (e: Exception) {
                KyLog.e("ProfileCardFragment", "e:${e.message}")
            }
        }
    }


    /**
     * Binds the bottom area, the ranking and then the location rows from the view model's current
     * data.
     */
    private fun initEmptyUi() {
        initBottomContainer(viewModel.contactDetailInfoVO)
        initPerFormanceRanking(viewModel.contactCentreUserInfoVO)
        initPositionAndForbiddenAndOnlineTime(viewModel.contactCentreUserInfoVO)
    }

    private fun isSitePerSonLocationEmpty(personLocation: String?): Boolean {
        // Both placeholder values count as no location.
        return TextUtils.equals(personLocation, "暂无数据") || personLocation == "无"
    }

    private fun isWorkingContentEmpty(item: ContactDetailInfoVO?): Boolean {
        // An empty value and the three collection-status strings all count as no usable work
        // content.
        return item?.workingContent.isNullOrEmpty() || TextUtils.equals(item?.workingContent,"采集中") || TextUtils.equals(item?.workingContent,"采集异常") || TextUtils.equals(item?.workingContent,"员工采集异常")
    }

    /**
     * Returns false while certification is applying, after the person has left the office, or when
     * the view model's person location is the placeholder. Any other case, including a null info
     * object, returns true.
     */
    private fun canClickLocation(): Boolean {
        val mItemInfoVO = contactDetailInfoVO
        return when {
            mItemInfoVO?.certificationStatus == CertificationStatus.APPLYING.id -> {
                //申请中就不能点开详情
                false
            }
            mItemInfoVO?.certificationStatus == CertificationStatus.LEAVE_OFFICE.id -> {
                //离职就不能点开详情
                false
            }
            TextUtils.equals(viewModel.contactPersonData?.personLocation, "暂无数据") -> {
                //没有位置数据就不能点开详情
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * 是否以当前排版占满两行了，用于解决打开的情况下，没有又+号，占满两行的情况
     */
    private fun layoutHasMoreRow(isClick: Boolean, tvLocation: TextView?, isBlend: Boolean): Boolean {
        // The available width is the screen minus 44dp and 20dp. For a location that cannot be
        // clicked, 53.5dp more is reserved on the right. With 1080px, 88px and 40px this gives
        // 952, and a further 107px lowers it to 845.
        var maxWidth = ScreenUtils.getScreenWidth() - DensityUtil.dp2px(44f) - DensityUtil.dp2px(20f)
        if (!isClick) {
            //右边间充
            maxWidth -= DensityUtil.dp2px(53.5f)
        }
        // In blend mode the text is only widened to maxWidth, and the method returns false without
        // measuring.
        if (isBlend) {
            //优先设置占满宽度，用于计算第二布局第一行是否能全部放下
            val layoutParams = tvLocation?.layoutParams
            layoutParams?.width = maxWidth
            tvLocation?.layoutParams = layoutParams
            return false
        }
        return try {
            var linesWidthTotal = 0
            // A null or single-line count falls through to false.
            tvLocation?.lineCount?.also { lineCount ->
                LogPrintUtil.d("layoutHasMoreRow", "lineCount: $lineCount")
                if (lineCount > 1) {
                    LogPrintUtil.d("layoutHasMoreRow", "maxWidth: $maxWidth")
                    // Each line's width is measured on its own, since the total is reset to 0
                    // after any line that fits. With maxWidth 845, lines of 600 and 845 return
                    // true at the second line.
                    for (i in 0 until lineCount) {
                        tvLocation.layout.run {
                            //指定行第一个字符的坐标
                            val lineStart = this.getLineStart(i)
                            //指定行最后以一个字符的坐标
                            val lineEnd = this.getLineEnd(i)
                            val width = StaticLayout.getDesiredWidth(
                                tvLocation.text, lineStart, lineEnd, tvLocation.paint
                            )
                            linesWidthTotal += width.toInt()
                            LogPrintUtil.d(
                                "layoutHasMoreRow $tvLocation",
                                "word: ${tvLocation.text} ${tvLocation.text.toString().substring(lineStart,lineEnd)},lineStart:$lineStart,lineEnd:$lineEnd，" +
                                        "maxWidth：$maxWidth, width: $width"
                            )
                            when {
                                linesWidthTotal > maxWidth -> {
                                    return true
                                }
                                linesWidthTotal == maxWidth -> {
                                    return true
                                }
                                else -> {
                                    linesWidthTotal = 0
                                }
                            }
                        }
                    }
                    return false
                }
            }
            return false
        } catch (e: Exception) {
            LogPrintUtil.d("layoutHasMoreRow error", "error: $e")
            return false
        }

    }

    /**
     * Switches a row between a label-and-text line and a stacked layout, then, for the location
     * row, adjusts the wrapped text after layout.
     */
    private fun setLayoutOrientation(
        isHorizontal: Boolean,
        layout1: LinearLayout?,
        textView: TextView?,
        isLocationLayout: Boolean = false,
    ) {
        layout1?.orientation = if (isHorizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        layout1?.gravity = Gravity.NO_GRAVITY
        val layoutParams1 = textView?.layoutParams as LinearLayout.LayoutParams
        // Horizontal rows indent the text 53dp from the start and remove its top margin.
        if (isHorizontal) {
            layoutParams1.setMarginStart(DensityUtil.dp2px(this.resources, 53f))
            layoutParams1.topMargin = DensityUtil.dp2px(this.resources, 0f)
            // Weight 1 gives the text the rest of the row's width beside its label; the height
            // wraps the text, as a zero height in a horizontal row would hide it.
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams1.weight = 1f
            textView.layoutParams = layoutParams1
        } else {
            // Stacked rows put the text flush at the start, 0.5dp below its label, with no weight.
            layoutParams1.setMarginStart(DensityUtil.dp2px(this.resources, 0f))
            layoutParams1.topMargin = DensityUtil.dp2px(this.resources, 0.5f)
            layoutParams1.weight = 0f
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Only the location row gets the after-layout wrap adjustment.
        if (isLocationLayout) {
            //如果占了两行了
            mBinding?.tvLocation?.post {
                // Runs after layout and applies only when the location is clickable and a line of
                // its text fills the measured width.
                if (canClickLocation() && layoutHasMoreRow(
                        canClickLocation(),
                        mBinding?.tvLocation,
                        false
                    )
                ) {
                    val paint =
                        Paint().also { it.textSize = DensityUtil.sp2px(requireContext(), 14f).toFloat() }
                    // The baseline margin is the screen width minus the arrow width, the label
                    // text width at 14sp, twice the start margin, the right margin and 9. For
                    // example, 1080 − 48 − 120 − 0 − 111 − 9 = 792. It reads the right margin
                    // before the margin is changed below.
                    val baseline: Float = (ScreenUtils.getScreenWidth() -
                            mBinding?.iconLocationArrowRight!!.width -
                            paint.measureText("${getString(R.string.drop_down_motion_content)}") - layoutParams1.marginStart * 2
                            ).toFloat() - layoutParams1.rightMargin - 9

                    (mBinding?.tvLocation?.layoutParams as LinearLayout.LayoutParams).also {
                        // The text spans the screen minus both side margins. Its right margin
                        // leaves room for the label text, both margins and 8dp, and it keeps at
                        // least two lines.
                        it.width = ScreenUtils.getScreenWidth() - layoutParams1.marginStart * 2
                        it.topMargin = DensityUtil.dp2px(0.5f)
                        it.rightMargin = paint.measureText(
                            "${getString(R.string.drop_down_motion_content)}"
                        )
                            .toInt() +
                                layoutParams1.marginStart + layoutParams1.rightMargin +
                                DensityUtil.dp2px(8f)
                        mBinding?.tvLocation?.layoutParams = it
                        mBinding?.tvLocation?.minLines = 2
                        mBinding?.tvLocation?.minWidth = ScreenUtils.getScreenWidth()
                    }
                    // locationBaseLine becomes a 1px-high strip whose right margin is the baseline
                    // computed above.
                    mBinding?.locationBaseLine?.orientation = LinearLayout.VERTICAL
                    mBinding?.locationBaseLine?.gravity = Gravity.BOTTOM or Gravity.END

                    val mLinearLayoutParams =
                        mBinding?.locationBaseLine?.layoutParams as LinearLayout.LayoutParams

                    mLinearLayoutParams.height = 1
                    mLinearLayoutParams.rightMargin = baseline.toInt()

                    mBinding?.locationBaseLine?.layoutParams = mLinearLayoutParams
                }
            }
        }
    }
}
