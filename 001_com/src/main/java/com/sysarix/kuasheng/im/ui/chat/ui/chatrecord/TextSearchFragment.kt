/*
 * Hosts text search of one session's chat records. onCreate reads the session id and type from the
 * arguments that newInstance builds. onViewCreated binds the view, wires a member picker and a
 * start/end time picker that write their choices into the two selector labels, and embeds
 * SearchTextRecordFragment in contentFl. startTime and endTime keep the range between picker
 * openings.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.sysarix.kuasheng.common.kit.util.CalendarUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.TextSearchLayoutBinding
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.textmsg.SearchTextRecordFragment
import com.sysarix.kuasheng.im.ui.team.member.at.GroupAtMemberActivity
import com.sysarix.kuasheng.im.utils.getMyUserName
import com.sysarix.kuasheng.im.utils.UserUtils
import com.umeng.analytics.autotrack.ClickTracker

class TextSearchFragment : BaseFragment(R.layout.text_search_layout) {

    private var sessionId: Long = 0
    /**
     * Both start at 0. They seed the calendar picker each time it opens and are overwritten when
     * the picker confirms.
     */
    var startTime: Long = 0
    var endTime: Long = 0
    private var sessionType: Int = 0
    /**
     * Valid only after onViewCreated binds it. The click handlers rely on this.
     */
    lateinit var binding: TextSearchLayoutBinding

    companion object {
        private const val TAG = "TextSearchFragment"

        /**
         * The bundle keys must match those read in onCreate.
         */
        fun newInstance(sessionId: Long, sessionType: Int): TextSearchFragment {
            val textSearchFragment = TextSearchFragment()
            val bundle = Bundle()
            bundle.putLong("sessionId", sessionId)
            bundle.putInt("sessionType", sessionType)
            textSearchFragment.arguments = bundle
            return textSearchFragment
        }
    }

    /**
     * Scoped to the host activity, so every fragment using the same owner gets the same instance.
     */
    private val viewModel by viewModels<ChatRecordViewModel>(ownerProducer = { requireActivity() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments, so it must be built through
        // newInstance.
        sessionId = arguments!!.getLong("sessionId", 0)
        sessionType = arguments!!.getInt("sessionType", 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come first, because initView reads it.
        binding = TextSearchLayoutBinding.bind(view)
        initArgs()
        initView()
        initListener()

    }

    private fun initView() {
        binding.userSelectTv.setOnClickListener {
            GroupAtMemberActivity.Companion.jumpSelectMember(
                requireContext(),
                sessionId,
                sessionType
            ) {
                // If the picker returns no intent, the label is left unchanged.
                val data = it?.data
                data?.run {
                    val serializableExtra = this.getSerializableExtra("extra_data")
                    val list = serializableExtra as ArrayList<ImGroupMember>
                    // An empty list keeps the default label, and a first userId of 0 gives the
                    // all-members label. Several members give the first name plus "+" plus the
                    // count, for example name+3人. If the first of several is the logged-in user,
                    // only their own name is shown. A single member shows that member's name.
                    val userName = if (list.size > 0) {
                        if (list[0].userId == 0L) {
                            "所有人"
                        } else {
                            if (list.size > 1) {
                                if (list[0].userId == ImSdkManager.loginUserId) {
                                    getMyUserName()
                                } else {
                                    UserUtils.getUserName(list[0].userId) + "+" + list.size + "人"
                                }
                            } else {
                                UserUtils.getUserName(list[0].userId)
                            }
                        }
                    } else {
                        "来自用户"
                    }
                    binding.userSelectTv.text = userName
                }
            }
            ClickTracker.trackViewOnClick(it)
        }
        binding.timeSelectTv.setOnClickListener {
            val calendarStartEndSelectorFragment = CalendarStartEndSelectorFragment()
            val bundle = Bundle()
            // The picker opens on the current range, and its all-day flag is derived from that
            // range.
            bundle.putLong("extra_time_start", startTime)
            bundle.putLong("extra_time_end", endTime)
            bundle.putBoolean(
                "isCheckAllDay",
                CalendarUtil.isAllDay(startTime, endTime)
            )
            calendarStartEndSelectorFragment.arguments = bundle
            calendarStartEndSelectorFragment.setOnSelConfirmListener {
                startTime =
                    it.getLong("extra_time_start", 0)
                endTime = it.getLong("extra_time_end", 0)
                // Missing extras fall back to 0. The label shows the raw values joined by a
                // hyphen.
                binding.timeSelectTv.text = " ${startTime}-$endTime"
            }
            // Shown through childFragmentManager, so the dialog belongs to this fragment.
            calendarStartEndSelectorFragment.show(childFragmentManager, "timeSelectTv")
            ClickTracker.trackViewOnClick(it)
        }
        // replace swaps out any fragment already in contentFl, so a recreated view still ends with
        // one result fragment.
        val searchTextRecordFragment =
            SearchTextRecordFragment.newInstance(sessionId, sessionType)
        childFragmentManager.beginTransaction()
            .replace(R.id.contentFl, searchTextRecordFragment)
            .commit()

    }

    private fun initListener() {

    }

    private fun initArgs() {

    }
}
