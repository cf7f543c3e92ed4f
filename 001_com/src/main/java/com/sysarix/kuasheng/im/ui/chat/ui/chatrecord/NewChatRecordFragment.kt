/*
 * Runs a four-tab search screen over one chat session, with a horizontal RecyclerView as the tab
 * strip and a ViewPager2 holding one child page per tab. onCreate reads the session id, session
 * type and starting tab from the arguments, and the pager adapter reads them back from this
 * fragment when it builds pages. Tab clicks and page swipes both write the shared selectIndex and
 * redraw the strip, which keeps the two views in step; NewChatRecordPageCallback handles the swipe
 * side.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.ext.setMargin
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentNewChatRecordBinding
import com.sysarix.kuasheng.im.ui.team.member.GroupMemberViewModel
import com.sysarix.kuasheng.im.widget.CustomQuickAdapter

class NewChatRecordFragment : BaseFragment() {
    private val mViewModel: GroupMemberViewModel by viewModels()

    lateinit var binding: FragmentNewChatRecordBinding

    var sessionId: Long = 0

    var selectIndex: Int = 0

    var sessionType: Int = 0

    /**
     * Starts true and is overwritten from group info, so pages created before that info arrives
     * get the default.
     */
    var mIsValidGroup = true

    companion object {
        private const val TAG = "NewChatRecordFragment"

        fun newInstance(sessionId: Long, sessionType: Int, subType: Int): NewChatRecordFragment {
            val fragment = NewChatRecordFragment()
            val args = Bundle()
            args.putLong("sessionId", sessionId)
            args.putInt("sessionType", sessionType)
            args.putInt("sub_type", subType)
            fragment.arguments = args
            KyLog.d("newInstance sessionId $sessionId sessionType $sessionType subType $subType ")
            return fragment
        }
    }

    /**
     * The page callback clears this flag on its first event and ignores that event.
     */
    var isFirst = true

    private val observer by lazy { NewChatRecordPageCallback(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key falls back to 0, which opens the first tab; sub_type 2 gives selectIndex
        // 2, the third tab.
        sessionId = arguments?.getLong("sessionId", 0)!!
        sessionType = arguments?.getInt("sessionType", 0)!!
        selectIndex = arguments?.getInt("sub_type", 0)!!
        KyLog.d("selectIndex $selectIndex ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNewChatRecordBinding.bind(view)
        initView()

        initListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Copies the group's validity flag on every update while the view lives.
        mViewModel.getGroupInfo(sessionId)
        mViewModel.groupInfo.observe(viewLifecycleOwner) {
            mIsValidGroup = it.isValidGroup
        }
    }

    private fun initListener() {
    }

    private fun initView() {
        binding.bar.setTitleTxt("搜索")
        binding.bar.setLineShow(false)
        binding.bar.setBackOnClickListener {
            requireActivity().finish()
        }
        binding.tabLayout.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        val adapter = CustomQuickAdapter(
            R.layout.top_text_bottom_line_item, arrayListOf("消息", "文件", "图片/视频", "链接")
        ) { holder, item ->
            fun isFirst(position: Int) = position == 0
            // A tab whose position equals selectIndex shows its underline and a dark fake-bold
            // title, and the others get grey text.
            fun isSelected(position: Int) = position == selectIndex

            // The first tab gets no margin and each later tab gets 20 dp converted to pixels.
            holder.itemView.setMargin(
                if (isFirst(holder.adapterPosition)) 0 else dp2px(20f)
            )
            holder.setText(R.id.title, item)
            holder.setVisible(R.id.line, holder.adapterPosition == selectIndex)
            holder.setTextColor(
                R.id.title,
                Color.parseColor(if (isSelected(holder.adapterPosition)) "#03050D" else "#858793")
            )
            holder.getView<TextView>(R.id.title)?.let {
                it.paint.isFakeBoldText = isSelected(holder.adapterPosition)
            }
        }

        // Stores the clicked position, redraws all tabs to move the highlight, then jumps the
        // pager there without animation.
        adapter.setOnItemClickListener { _, _, position ->
            KyLog.d(" setOnItemClickListener selectIndex $selectIndex")
            selectIndex = position
            adapter.notifyDataSetChanged()
            binding.viewPager.setCurrentItem(selectIndex, false)
        }
        binding.tabLayout.adapter = adapter

        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not
        // recreate child fragments.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter = NewChatRecordPagerAdapter(this)

        binding.viewPager.registerOnPageChangeCallback(observer)
        // The jump to the starting tab runs 300 ms later, and the callback skips its first event
        // so it cannot reset selectIndex before then.
        binding.viewPager.postDelayed({
            KyLog.d(" setCurrentItem selectIndex $selectIndex")
            binding.viewPager.setCurrentItem(selectIndex, false)
        }, 300)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_chat_record, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Removes the callback only when the activity is finishing, but hides the keyboard on
        // every pause.
        if (requireActivity().isFinishing) {
            binding.viewPager.unregisterOnPageChangeCallback(observer)
        }
        KeyboardUtils.hideSoftInput(binding.viewPager)
    }
}
