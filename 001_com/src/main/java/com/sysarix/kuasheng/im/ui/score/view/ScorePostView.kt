/*
 * Shows a star-rating panel for a one-to-one session. The user picks a star level, ticks labels
 * tied to that level, and submits. initView must run before any click, because it sets imUserId,
 * requests the label list through the activity's P2PScoreViewModel and wires the views. The label
 * list is held in a LiveData; when it changes or the level changes, the chips for the current
 * level are rebuilt unselected. Submitting looks up the user's account id asynchronously, encrypts
 * it and posts the score, then reports the result through toasts and IImKitService events.
 */
package com.sysarix.kuasheng.im.ui.score.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.sysarix.kuasheng.biz.score.listener.OnResponseListener
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AESUtil
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.score.binder.ScoreLabelSelBinder
import com.sysarix.kuasheng.im.ui.score.req.ScoreLabelListGetReqInfo
import com.sysarix.kuasheng.im.ui.score.req.ScoreLabelRespInfo
import com.sysarix.kuasheng.im.ui.score.req.ScoreSaveReqInfo
import com.sysarix.kuasheng.im.ui.score.res.ScoreLabelBean
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.im.ui.score.utils.ScoreCacheUtil
import com.sysarix.kuasheng.im.ui.score.viewmode.P2PScoreViewModel
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlin.properties.Delegates

class ScorePostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var imKitService: IImKitService? = null

    /**
     * Looks the service up on first use and reuses it afterwards.
     */
    private fun getImKitService(): IImKitService? {
        if (imKitService == null) {
            imKitService = PluginService.getService(IImKitService::class.java)
        }
        return imKitService
    }

    private var mContext: Context? = null

    /**
     * Set by initView; reading it before then throws IllegalStateException.
     */
    private var imUserId: Long by Delegates.notNull()

    /**
     * Responses are appended into this same list object, which is then posted again so observers
     * run once more.
     */
    private val scoreLabelList = MutableLiveData<ArrayList<ScoreLabelRespInfo>>(arrayListOf())


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_score_post, this)
        this.mContext = context
    }

    fun initView(sessionId: Long) {
        imUserId = sessionId
        // The context must resolve to a ComponentActivity, or the cast throws. viewModels returns
        // the activity-scoped instance, so this view shares it with the rest of the activity.
        val activity = CommonHelper.getAsLifecycleOwner(context) as ComponentActivity
        val p2pScoreViewModel =
            activity.viewModels<P2PScoreViewModel>().value
        p2pScoreViewModel.getScoreLabelList(
            ScoreLabelListGetReqInfo(),
            object : OnResponseListener {
                override fun onSuccess(any: Any?) {
                    any?.apply {
                        // Unchecked cast of the response. postValue lets this callback run off the
                        // main thread.
                        scoreLabelList?.value?.addAll(this as Collection<ScoreLabelRespInfo>)
                        scoreLabelList.postValue(scoreLabelList.value)
                    }
                }

                override fun onFailure(code: Int?, msg: String?) {
                }
            })

        // Binding runs right after the request starts, so the observer may see the list either
        // before or after the response arrives.
        bindContentView()
    }

    private fun bindContentView() {
        val scoreView = findViewById<MsgScoreView>(R.id.score_view)
        val rvScoreLabel = findViewById<RecyclerView>(R.id.rv_score_label)
        val close = findViewById<View>(R.id.close)
        val tvSubmit = findViewById<TextView>(R.id.tv_submit)
        val mAdapter = KyeMultiTypeAdapter()
        rvScoreLabel.layoutManager = FlexboxLayoutManager(context)
        KyLog.dt("msgViewHolderScore", "initMsgViewHolderScore")
        // A tap flips the tapped label's isSel and redraws every chip. Several labels can be
        // ticked at once.
        mAdapter.register(
            ScoreLabelBean::class.java,
            ScoreLabelSelBinder { position, data ->
                data?.apply { isSel = !isSel }
                mAdapter.notifyDataSetChanged()
            })
        rvScoreLabel.adapter = mAdapter

        // Close sets the stars back to 0, then pushes a show event with 2 and a tips event with
        // false for this session.
        close.setOnClickListener {
            scoreView.level = 0
            PluginService.getService(IImKitService::class.java)
                .pushScoreMsgShowEvent(
                    imUserId,2
                )
            PluginService.getService(IImKitService::class.java)
                .pushScoreTipsEvent(
                    imUserId, false,"",false
                )
        }
        // The star level is read at click time. The labels are read later in doReq, once the user
        // lookup calls back. A null lookup result ends the submit without any message.
        tvSubmit.setOnClickListener {
            val starRating = scoreView.level
            var info: String? = ""
            getImKitService()?.getUserAsync(imUserId) {
                if (it == null) return@getUserAsync
                info = it
                // The lookup returns JSON text, which is parsed into UserInfo to read accountId.
                val contentResult = GsonUtils.fromJson(info, UserInfo::class.java)
                val accountId = contentResult.accountId
                doReq(accountId, starRating, mAdapter, scoreView)
            }

        }

        // Rebuilds only when a level is already chosen, so a label list that arrives while the
        // level is 0 shows no chips.
        scoreLabelList.observeForever {
            if (scoreView.level > 0)
                refreshLabelAdapter(scoreView.level, mAdapter, tvSubmit)
        }

        // Every level change rebuilds the chips, which drops any labels ticked before.
        scoreView.setOnScoreViewListener { view, level ->
            refreshLabelAdapter(level, mAdapter, tvSubmit)
        }
    }

    private fun doReq(
        accountId: String?,
        starRating: Int,
        mAdapter: KyeMultiTypeAdapter,
        scoreView: MsgScoreView
    ) {
        // An empty account id stops here. An encryption error is only printed, leaving userId
        // empty. A level of 0 or less stops after encryption, with no request and no message.
        if (TextUtils.isEmpty(accountId)) return
        var userId = ""
        try {
            userId = AESUtil.encryptAES(accountId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (starRating <= 0) return
        // Sends only the ticked labels among the chips shown for the current level.
        val labels = mAdapter.items.filterIsInstance(ScoreLabelBean::class.java)
            .filter { it.isSel }
            .map { it.label }


        val info = ScoreSaveReqInfo(
            starRating,
            userId,
            labels,
        )

        val activity = CommonHelper.getAsLifecycleOwner(context) as ComponentActivity
        val p2pScoreViewModel =
            activity.viewModels<P2PScoreViewModel>().value
        p2pScoreViewModel.postScoreSave(
            info,
            object : OnResponseListener {
                override fun onSuccess(result: Any?) {
                    ToastUtil.showComplete("提交成功！")
                    // Clears the stars and pushes a show event with 0.
                    scoreView.level = 0
                    PluginService.getService(IImKitService::class.java)
                        .pushScoreMsgShowEvent(imUserId, 0)
                }

                override fun onFailure(code: Int?, msg: String?) {
                    // For code 32120, the current time is saved as both the first-shown time and
                    // the score time of this session, and a tips event with true is pushed. The
                    // warning toast below is still shown in this case.
                    if (code != null && code == 32120) {
                        //隐藏评分
                        ScoreCacheUtil.saveP2PScoreShowFirstTime(
                            imUserId,
                            System.currentTimeMillis()
                        )
                        ScoreCacheUtil.saveP2PScoreTime(
                            imUserId,
                            System.currentTimeMillis()
                        )
                        PluginService.getService(IImKitService::class.java)
                            .pushScoreTipsEvent(imUserId, true, "",false)
                    }

                    // these codes get the network hint instead of the server message
                    if (code != null && code == -10002
                        || code != null && code == -10003
                        || code != null && code == -10003
                    ) {

                        ToastUtil.showWarn("提交失败，请检查网络后重新提交！")

                    } else {
                        ToastUtil.showWarn(msg ?: "评分提交异常")
                    }
                }
            })
    }

    /**
     * Uses the first response entry whose starRating equals level and wraps each of its labels as
     * unselected. For example, level 3 with an entry {starRating 3, data [a, b]} gives chips a and
     * b. No match, or a null list, gives no chips. The submit button is enabled whenever this
     * runs, even with zero chips.
     */
    private fun refreshLabelAdapter(
        level: Int,
        mAdapter: KyeMultiTypeAdapter,
        tvConfirm: TextView
    ) {
        val labels =
            scoreLabelList.value?.firstOrNull { it.starRating == level }?.data?.map {
                ScoreLabelBean(
                    it,
                    false
                )
            }
                ?: listOf()
        mAdapter.items = (labels)
        tvConfirm.isEnabled = true
        mAdapter.notifyDataSetChanged()
    }

}
