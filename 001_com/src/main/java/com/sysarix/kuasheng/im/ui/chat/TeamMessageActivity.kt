/*
 * Shows a group chat screen: it reads session extras from the launching intent, asks the view
 * model to load group members and group info, then hosts a MessageFragment that receives the same
 * extras as its arguments. The top bar's title and member count are rebuilt from TeamDataCache
 * whenever the view model's groupIds LiveData emits. The view model's cache observer is registered
 * in onCreate and removed in onDestroy, so the two calls must stay paired. Back presses and
 * activity results go to the fragment first.
 */
package com.sysarix.kuasheng.im.ui.chat

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.sysarix.kuasheng.common.kit.ext.toJsonObj
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.ConfigDataCache
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.databinding.ActivityTeamMessageBinding
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.router.navigation.RouterManager
import kotlin.system.measureTimeMillis

class TeamMessageActivity : BaseMessageActivity() {
    private var binding: ActivityTeamMessageBinding? = null
    private val viewModel: TeamMessageViewModel by lazy {
        ViewModelProvider(this)[TeamMessageViewModel::class.java]
    }
    /**
     * This one instance is the fragment added to the container and the one that later receives
     * forwarded results and back presses.
     */
    private var messageFragment: MessageFragment? = MessageFragment.newInstance()
    private var mFromType = 0

    companion object {
        private const val TAG = "TeamMessageActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeamMessageBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // initData must run before initTopBar and addFragment, because the title lookup and the
        // fragment's argument bundle both read the session fields it sets.
        initData()
        initTopBar()
        addFragment(messageFragment!!)

        viewModel.registerTeamInfoObserver(true)
        viewModel.groupIds.observe(this) {
            it?.let {
                setTitle()
            }
        }
        // The full member list is requested only when the session type is 1.
        if (mSessionType == 1) {
            viewModel.getGroupMemberList(mSessionId)
        }
    }

    override fun onResume() {
        super.onResume()
        val start = System.currentTimeMillis()
        val configData = ConfigDataCache.instance.getConfigData(mSessionId, mSessionType)
        // With no cached config the mute icon keeps its current visibility; otherwise it shows for
        // disturbStatus 1 or 2 and hides for any other value.
        if (configData != null) {
            binding?.topbar?.ivSlices?.visible(
                configData.disturbStatus == 2 || configData.disturbStatus == 1
            )
        }
        KyLog.i(TAG, "on resume measureConfigData : ${System.currentTimeMillis() - start}")
    }

    override fun onPause() {
        super.onPause()
        this.currentFocus?.apply {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    private fun initTopBar() {
        binding?.topbar?.apply {
            rlLeft.setOnClickListener {
                onBackPressed()
            }
            ivRight.setOnClickListener {
                RouterManager.jumpGroupSetting(
                    this@TeamMessageActivity,
                    mSessionId,
                    mSessionType
                )
            }
        }
        setTitle()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.registerTeamInfoObserver(false)
    }

    /**
     * 初始化所有数据
     */
    private fun initData() {
        // Missing extras default to -1 (from_type to 0), and these defaults are passed on to the
        // fragment unchanged.
        mSessionId = intent.getLongExtra("session_id", -1)
        mMessageId = intent.getLongExtra("message_id", -1)
        mSessionType = intent.getIntExtra("session_type", -1)
        mUnreadCount = intent.getIntExtra("unread_count", -1)
        mFromType = intent.getIntExtra("from_type", 0)
        // Each measurement covers only the time until the call returns; both times are just
        // logged.
        val getMemberTime = measureTimeMillis {
            viewModel.getGroupMembersInfo(mSessionId)
        }
        val fetchInfoTime = measureTimeMillis {
            viewModel.fetchGroupInfo(mSessionId)
        }
        KyLog.i(TAG, "measureGetGroupMember: $getMemberTime, measureFetchGroupInfo: $fetchInfoTime")
    }

    private fun setTitle() {
        val groupMember = TeamUtils.getGroupMember(mSessionId)
        updateTitle(TeamDataCache.getGroupInfo(mSessionId), groupMember)
    }

    fun setTitle(title: String) {
        binding?.topbar?.tvTitle?.text = title
    }

    /**
     * If groupMember is null, the title stays null, so the title text is cleared and the count
     * label is hidden. Otherwise non-empty remarks win over the group name, and a missing group
     * name gives an empty title.
     */
    fun updateTitle(groupInfo: ImGroupInfo?, groupMember: ImGroupMember?) {
        var title: String? = null
        if (groupMember != null) {
            title = if (groupMember.remarks.isNullOrEmpty()) {
                groupInfo?.name ?: ""
            } else {
                groupMember.remarks
            }
        }
        binding?.topbar?.tvTitle?.text = title
        if (groupInfo != null) {
            // A null ext, or a null parse result, gives rule 1. A key missing from the JSON gives
            // optInt's 0, which also takes the plain-count branch. A parse exception is logged and
            // falls back to 1.
            val sessionRule = try {
                groupInfo.ext?.toJsonObj()?.optInt("sessionNumRule") ?: 1
            } catch (t: Exception) {
                KyLog.et(TAG, "groupInfo [$groupInfo] updateTitle error:" + Log.getStackTraceString(t))
                1
            }
            // Rule 2 splits the count into non-guests and guests: memberCount 10 with guestCount 3
            // shows "7/3". Any other rule shows "10".
            val count = if (sessionRule == 2) {
                "${groupInfo.memberCount - groupInfo.guestCount}/${groupInfo.guestCount}"
            } else {
                groupInfo.memberCount.toString()
            }
            val textView = binding?.topbar?.tvPeopleNum
            textView?.let {
                // An empty or null title hides the count label even when group info is present.
                if (title.isNullOrEmpty()) {
                    it.visible(false)
                } else if (count == "0") {
                    it.visible { text = "(0)" }
                } else {
                    it.visible { text = "($count)" }
                }
            }
        }
    }

    private fun addFragment(orgWorkingFragment: MessageFragment) {
        val bundle = Bundle().apply {
            putLong("session_id", mSessionId)
            putLong("message_id", mMessageId)
            putInt("session_type", mSessionType)
            putInt("unread_count", mUnreadCount)
            putInt("from_type", mFromType)
        }
        orgWorkingFragment.arguments = bundle
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(
            R.id.container, orgWorkingFragment,
            "chat_fragment"
        )
        // commitAllowingStateLoss lets this commit go through even if the activity's state has
        // already been saved.
        beginTransaction.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        messageFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The fragment returns true when it has handled the back press itself, which skips the
        // default finish.
        if (messageFragment?.onBackPressed() == true) return
        super.onBackPressed()
    }

}
