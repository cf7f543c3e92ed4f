/*
 * Stateless helpers for the scoring feature. One asks the IM SDK whether today's messages in a P2P
 * session were two-way. One sends the hide-scoring-button request through the activity-scoped
 * P2PScoreViewModel. One styles a label TextView by star count.
 */
package com.sysarix.kuasheng.im.ui.score

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.score.req.ScoreHideButtonReqInfo
import com.sysarix.kuasheng.im.ui.score.viewmode.P2PScoreViewModel

object ScoreHelper {

    /**
     * A null session id makes this a no-op, so the callback is never invoked. Otherwise the query
     * window is today's start to end as given by TimeUtil.
     */
    fun queryMessageHistoryStatus(session_id: Long?,callback: Callback<Int>) {
        session_id?.let {
                ImSdkManager.queryHasReciprocalChatInP2PSession(
                    session_id,
                    TimeUtil.getTodayStart(),
                    TimeUtil.getTodayEndTime(),
                    callback
                )
        }
    }

    /**
     * 隐藏考评按钮
     */
    fun sendHideRequest(context: Context, employeeNumber : String) {
        // An empty employee number shows a warning and sends nothing.
        if (TextUtils.isEmpty(employeeNumber)) {
            ToastUtil.showWarn("用户信息异常！")
            return
        }
        // The Context.viewModel extension resolves the hosting ComponentActivity, so this reuses
        // the activity's existing P2PScoreViewModel instead of creating a separate one.
        context.viewModel<P2PScoreViewModel>().hiddenScoreBottom(
            ScoreHideButtonReqInfo(employeeNumber)
        )
    }



    /**
     * Unfilled labels get 10sp, a translucent rounded background and white text, then return
     * before star is consulted. Filled labels get 11sp plus star-based colours.
     */
    fun setTextLabelColor(textView: TextView, star: Int, isFill: Boolean = false) {
        textView.textSize = if (isFill) 11f else 10f

        if (!isFill) {
            textView.setBackgroundResource(R.drawable.shape_rad10_26ffffff_80ffffff)
            textView.setTextColor(Color.parseColor("#ffffff"))
            return
        }

        // For example, star 2 uses the first branch and star 5 the second; 3, 0 or any value above
        // 5 falls to the neutral else branch.
        when (star) {
            1, 2 -> {
                textView.setBackgroundResource(
                    if (isFill) R.drawable.shape_rad14_ffffeaea
                    else R.drawable.shape_rad14__9aff6667
                )
                textView.setTextColor(Color.parseColor("#FFFF6667"))
            }

            4, 5 -> {
                textView.setBackgroundResource(
                    if (isFill) R.drawable.shape_rad14_fffff3e3
                    else R.drawable.shape_rad14__9aff9300
                )
                textView.setTextColor(Color.parseColor("#FFFF9300"))
            }

            else -> {
                textView.setBackgroundResource(
                    if (isFill) R.drawable.shape_rad14_fff4f4fa
                    else R.drawable.shape_rad14__9ab0b3bf
                )
                textView.setTextColor(
                    Color.parseColor(
                        if (isFill) "#FF333333"
                        else "#FF6E6D72"
                    )
                )
            }
        }
    }
}
