/*
 * Shows a vertical list of months supplied by ChatRecordViewModel and, when a date is picked,
 * opens the chat at the first message sent at that time. onViewCreated binds the view, builds the
 * bar and list, starts the collectors and then asks the view model for months. Month batches are
 * appended to the adapter, and session id and type come from a FlowBus "extra_data" bundle into
 * two fields. A date click combines those fields with the picked value to query ImSdkManager for
 * messages. If that query returns nothing, the chat opens at the stored session.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.date

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.ext.asLayoutParams
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.im.ImUiKit
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentSearchDateBinding
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.ChatRecordViewModel
import com.sysarix.kuasheng.im.utils.FlowBus
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.launch

class SearchDateFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = SearchDateFragment()

        private const val TAG = "SearchDateFragment"
    }

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its getMonthBean and clickDate flows.
     */
    private val viewModel: ChatRecordViewModel by viewModels(ownerProducer = { requireActivity() })

    lateinit var mAdapter: DatePickerAdapter
    lateinit var binding: FragmentSearchDateBinding

    /**
     * Both hold 0 until an "extra_data" bundle is received, so a date click before then queries
     * with session 0 and type 0.
     */
    var sessionId: Long = 0
    var sessionType: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_date, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit binding is set here first, because all three init methods read it.
        binding = FragmentSearchDateBinding.bind(view)
        // initView runs before initListener because the month collector writes to mAdapter, which
        // initView creates. initData runs last, so months are requested after the collectors are
        // launched.
        initView()
        initListener()
        initData()
    }

    private fun initListener() {
        binding.bar.mBackView.setOnClickListener {
            // Finishing the activity closes this screen together with its host.
            requireActivity().finish()
            ClickTracker.trackViewOnClick(it)
        }

        lifecycleScope.launch {
            launch {
                // Each emission is appended, and the list then scrolls to its last item. With 12
                // items that is position 11.
                viewModel.getMonthBean.collect {
                    mAdapter.addData(it)
                    binding.recyclerView.scrollToPosition(mAdapter.data.size - 1)
                }
            }
            launch {
                // Each received bundle overwrites both session fields, so later date clicks use
                // the most recent session. Receiving is bound to viewLifecycleOwner.
                FlowBus.withStick<Bundle>("extra_data", false).receive(viewLifecycleOwner) {
                    sessionId = it.getLong("session_id")
                    sessionType = it.getInt("session_type")
                }
            }
            launch {
                // Open the chat at the first message sent at the picked date, or just open the chat if none
                viewModel.clickDate.collect {
                    KyLog.et(TAG, "initListener: clickdate ${it} $sessionId $sessionType")
                    // The picked date value is passed as the send time, and only the first
                    // returned message is used.
                    ImSdkManager.findMessagesBySendTime(
                        sessionId,
                        sessionType,
                        0,
                        1,
                        it,
                        object : Callback<List<Message>> {
                            override fun onError(code: Int, error: String?) {
                                KyLog.et(TAG, "onError: $code $error")
                            }

                            // Runs on whatever thread the SDK callback uses; nothing opens if
                            // the fragment is detached by then.
                            override fun onSuccess(data: List<Message>?) {
                                KyLog.et(TAG, "onSuccess: $data")
                                val ctx = context ?: return
                                if (CommonHelper.notEmpty(data)) {
                                    // Opens the message's own session with its messageId, so the
                                    // chat starts at that message rather than at the stored
                                    // session fields.
                                    data?.first()?.also {
                                        ImUiKit.startChatting(
                                            ctx,
                                            it.sessionId,
                                            it.sessionType,
                                            messageId = it.messageId
                                        )
                                    }
                                } else {
                                    // Falls back to the fields set from the FlowBus bundle.
                                    ImUiKit.startChatting(ctx, sessionId, sessionType)
                                }
                            }
                        })
                }
            }
        }
    }

    private fun initData() {
        viewModel.getMonths()
    }

    private fun initView() {
        // The transparent bars and disabling fitsSystemWindows let content draw under the status
        // bar. The top padding below pushes it back down by the status bar height.
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().transparentBar().init()
        CommonHelper.getRootView(requireActivity()).fitsSystemWindows = false

        binding.root.setPaddingRelative(
            0,
            ImmersionBar.getStatusBarHeight(requireActivity()),
            0,
            0
        )

        binding.bar.mActivityTitle.text = "按日期查找"
        binding.bar.mActivityTitle.asLayoutParams<FrameLayout.LayoutParams>().gravity = Gravity.CENTER

        binding.bar.mKyeActionBarLine.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.line_E6E6EB
            )
        )

        binding.recyclerView.apply {
            // A plain vertical, non-reversed list, so the last appended month is at the bottom.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Created here, before initListener launches the collector that calls
            // mAdapter.addData.
            mAdapter = DatePickerAdapter()
            adapter = mAdapter
        }
    }

}
