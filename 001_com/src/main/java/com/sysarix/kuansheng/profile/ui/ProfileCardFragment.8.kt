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
     * Nullable binding, so every view access below uses ?. and silently does nothing when the
     * binding is absent.
     */
    private var mBinding: FragmentProfileCardBinding? = null
    private lateinit var viewModel: ProfileCardViewMode


    private fun initEmptyUi() {
        initBottomContainer(viewModel.contactDetailInfoVO)
        initPerFormanceRanking(viewModel.contactCentreUserInfoVO)
        initPositionAndForbiddenAndOnlineTime(viewModel.contactCentreUserInfoVO)
    }

    private fun isSitePerSonLocationEmpty(personLocation: String?): Boolean {
        // "无" is treated the same as the "暂无数据" placeholder.
        return TextUtils.equals(personLocation, "暂无数据") || personLocation == "无"
    }

    private fun isWorkingContentEmpty(item: ContactDetailInfoVO?): Boolean {
        // Empty text and the collecting and collection-error states all count as having no usable
        // work content, which greys the text and blocks the drill-down.
        return item?.workingContent.isNullOrEmpty() || TextUtils.equals(item?.workingContent,"采集中") || TextUtils.equals(item?.workingContent,"采集异常") || TextUtils.equals(item?.workingContent,"员工采集异常")
    }

    private fun canClickLocation(): Boolean {
        val mItemInfoVO = contactDetailInfoVO
        // Branches are checked in order: applying and leave-office statuses block the click before
        // the location placeholder is considered.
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
        // Available text width is the screen width minus 44dp and 20dp of fixed space. Example:
        // 1080px wide at 3x density gives 1080 - 132 - 60 = 888px.
        var maxWidth = ScreenUtils.getScreenWidth() - DensityUtil.dp2px(44f) - DensityUtil.dp2px(20f)
        // A non-clickable location gives up another 53.5dp on the right; at 3x this is about
        // 160px, leaving about 728px.
        if (!isClick) {
            //右边间充
            maxWidth -= DensityUtil.dp2px(53.5f)
        }
        // In this mode the width is only applied and the result is always false.
        if (isBlend) {
            //优先设置占满宽度，用于计算第二布局第一行是否能全部放下
            val layoutParams = tvLocation?.layoutParams
            layoutParams?.width = maxWidth
            tvLocation?.layoutParams = layoutParams
            return false
        }
        return try {
            var linesWidthTotal = 0
            tvLocation?.lineCount?.also { lineCount ->
                LogPrintUtil.d("layoutHasMoreRow", "lineCount: $lineCount")
                // A single line never counts as overflowing.
                if (lineCount > 1) {
                    LogPrintUtil.d("layoutHasMoreRow", "maxWidth: $maxWidth")
                    // Each line is measured on its own, because the total is reset after every
                    // line that fits.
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
                                // The first line whose measured width reaches or exceeds maxWidth
                                // returns true; a line exactly equal to maxWidth also counts.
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

    private fun setLayoutOrientation(
        isHorizontal: Boolean,
        layout1: LinearLayout?,
        textView: TextView?,
        isLocationLayout: Boolean = false,
    ) {
        layout1?.orientation = LinearLayout.VERTICAL
        layout1?.gravity = Gravity.NO_GRAVITY
        // The cast requires the text view to sit in a LinearLayout; a null text view or a
        // different parent throws here.
        val layoutParams1 = textView?.layoutParams as LinearLayout.LayoutParams
        if (isHorizontal) {
            layoutParams1.setMarginStart(DensityUtil.dp2px(this.resources, 53f))
            layoutParams1.topMargin = DensityUtil.dp2px(this.resources, 0f)
            // Zero height with weight 1 lets the weight size the text within its row.
            layoutParams1.height = DensityUtil.dp2px(this.resources, 0f)
            layoutParams1.weight = 1f
            textView.layoutParams = layoutParams1
        } else {
            layoutParams1.setMarginStart(DensityUtil.dp2px(this.resources, 0f))
            layoutParams1.topMargin = DensityUtil.dp2px(this.resources, 0.5f)
            layoutParams1.weight = 0f
            // Stacked rows drop the weight and wrap their content.
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (isLocationLayout) {
            //如果占了两行了
            mBinding?.tvLocation?.post {
                if (canClickLocation() && layoutHasMoreRow(
                        canClickLocation(),
                        mBinding?.tvLocation,
                        false
                    )
                ) {
                    val paint =
                        Paint().also { it.textSize = DensityUtil.sp2px(requireContext(), 14f).toFloat() }
                    // Horizontal offset for the base line: screen width minus the arrow width, the
                    // drop-down text width and both start margins, then minus the text's right
                    // margin and another 9px.
                    val baseline: Float = (ScreenUtils.getScreenWidth() -
                            mBinding?.iconLocationArrowRight!!.width -
                            paint.measureText("${getString(R.string.drop_down_motion_content)}") - layoutParams1.marginStart * 2
                            ).toFloat() - layoutParams1.rightMargin - 9

                    (mBinding?.tvLocation?.layoutParams as LinearLayout.LayoutParams).also {
                        it.height = ScreenUtils.getScreenWidth() - layoutParams1.marginStart * 2
                        it.topMargin = DensityUtil.dp2px(0.5f)
                        // The right margin reserves room for the drop-down text plus both margins
                        // and 8dp, so the wrapped location does not run under it.
                        it.rightMargin = paint.measureText(
                            "${getString(R.string.drop_down_motion_content)}"
                        )
                            .toInt() +
                                layoutParams1.marginStart + layoutParams1.rightMargin +
                                DensityUtil.dp2px(8f)
                        mBinding?.tvLocation?.layoutParams = it
                        // Keeps at least two lines once the text is known to overflow.
                        mBinding?.tvLocation?.minLines = 2
                        mBinding?.tvLocation?.minWidth = ScreenUtils.getScreenWidth()
                    }
                    mBinding?.locationBaseLine?.orientation = LinearLayout.VERTICAL
                    mBinding?.locationBaseLine?.gravity = Gravity.BOTTOM or Gravity.END

                    val mLinearLayoutParams =
                        mBinding?.locationBaseLine?.layoutParams as LinearLayout.LayoutParams

                    // The base line is 1px tall; it acts as a divider, not a content row.
                    mLinearLayoutParams.height = 1
                    mLinearLayoutParams.rightMargin = baseline.toInt()

                    mBinding?.locationBaseLine?.layoutParams = mLinearLayoutParams
                }
            }
        }
    }
}
