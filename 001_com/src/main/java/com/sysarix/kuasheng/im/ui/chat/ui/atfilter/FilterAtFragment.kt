/*
 * Shows a bottom-sheet style panel with two swipeable pages of filtered messages for one session.
 * Each page is a FilterAtMessageFragment with the same session id and type but a different filter
 * value. jumpFilterAtPage reveals rich_fragment_container and adds the panel there, and
 * closeFilterAtPage removes it; both the back callback and the close button reach
 * closeFilterAtPage. The header tabs and the ViewPager2 stay in step both ways: a tab tap moves
 * the pager, and a page change restyles the tabs.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.atfilter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FilterAtLayoutBinding
import com.sysarix.kuasheng.im.ui.chat.FilterAtMessageFragment

class FilterAtFragment : BaseFragment(R.layout.filter_at_layout) {

    companion object {

        private const val TAG = "FilterAtFragment"
        fun newInstance(): FilterAtFragment {
            return FilterAtFragment()
        }

        /**
         * The commit runs at once and is allowed after state saving, so the panel is attached
         * before this returns. Session id and type travel under session_id and session_type, the
         * keys initArgs reads.
         */
        fun jumpFilterAtPage(context: Context, sessionId: Long, sessionType: Int) {
            val asLifecycleOwner = CommonHelper.getAsLifecycleOwner(context)
            // The container starts hidden (the rich-text editor shows it the same way).
            CommonHelper.visible(asLifecycleOwner.findViewById<View>(R.id.rich_fragment_container))
            asLifecycleOwner.supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    com.sysarix.kuasheng.common.ui.R.anim.bottom_enter_anim,
                    com.sysarix.kuasheng.common.ui.R.anim.bottom_exit_anim,
                )
                val fragment = newInstance().apply {
                    val bundle = Bundle()
                    bundle.putLong("session_id", sessionId)
                    bundle.putInt("session_type", sessionType)
                    arguments = bundle
                }
                add(R.id.rich_fragment_container, fragment, "filter_at")
            }.commitNowAllowingStateLoss()
        }

        /**
         * For a remove, the exit animation of the pair (bottom_exit_anim) is the one played.
         */
        fun closeFilterAtPage(fragment: Fragment) {
            val asLifecycleOwner = CommonHelper.getAsLifecycleOwner(fragment.requireActivity())
            asLifecycleOwner.supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    com.sysarix.kuasheng.common.ui.R.anim.bottom_enter_anim,
                    com.sysarix.kuasheng.common.ui.R.anim.bottom_exit_anim,
                )
                remove(fragment)
            }.commitNowAllowingStateLoss()
        }

    }

    private lateinit var binding: FilterAtLayoutBinding

    /**
     * The list is built on first access, which is when the adapter set in initView asks for its
     * size. initArgs runs before that, so both pages get the real session values rather than the
     * field defaults. Index 0 uses filter 5 and index 1 uses 6, matching tab positions 0 and 1.
     */
    private val fragments: ArrayList<FilterAtMessageFragment> by lazy {
        arrayListOf(
            FilterAtMessageFragment.getFilterFragment(
                mSessionId,
                mSessionType,
                5
            ),
            FilterAtMessageFragment.getFilterFragment(
                mSessionId,
                mSessionType,
                6
            )
        )
    }

    private var mSessionId = 0L

    private var mSessionType = 0


    private var fromType: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FilterAtLayoutBinding.bind(view)
        initArgs()
        initView()
        initListener()


    }

    /**
     * This callback is registered in initListener and takes back presses while the panel exists,
     * removing the panel. onDestroy unregisters it, so a removed panel stops intercepting back.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeFilterAtPage(this@FilterAtFragment)
        }
    }

    private fun initListener() {
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        binding.filterAtMeContainer.setOnClickListener {
            selectFilterAtMe()
            binding.viewPager.setCurrentItem(0, true)
        }

        binding.filterAtContainer.setOnClickListener {
            selectFilterAt()
            binding.viewPager.setCurrentItem(1, true)
        }

        // Clears the dim, then dispatches back through the activity, which reaches
        // onBackPressedCallback and so removes the panel.
        binding.closeContainer.setOnClickListener {
            binding.root.setBackgroundColor(Color.parseColor("#00000000"))
            requireActivity().onBackPressed()
        }
    }

    /**
     * Any position other than 0 selects the second tab.
     */
    private fun selectFragment(position: Int) {
        when (position) {
            0 -> {
                selectFilterAtMe()
            }
            else -> {
                selectFilterAt()
            }

        }
    }

    /**
     * The two tab styles mirror each other: the chosen tab shows its line and is enabled and bold,
     * and the other is hidden, disabled and normal weight.
     */
    private fun selectFilterAtMe() {
        CommonHelper.visible(binding.filterAtMeLine)
        CommonHelper.gone(binding.filterAtLine)
        binding.filterAtMeTv.isEnabled = true
        binding.filterAtMeTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        binding.filterAtTv.isEnabled = false
        binding.filterAtTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
    }

    private fun selectFilterAt() {
        CommonHelper.gone(binding.filterAtMeLine)
        CommonHelper.visible(binding.filterAtLine)
        binding.filterAtMeTv.isEnabled = false
        binding.filterAtMeTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        binding.filterAtTv.isEnabled = true
        binding.filterAtTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
    }

    private fun initView() {
        // The half-transparent black dim is applied 200 ms after view creation, not immediately.
        binding.root.postDelayed({
            binding.root.setBackgroundColor(Color.parseColor("#7F000000"))
        }, 200)
        // Consume clicks on the dimmed background so they don't reach the views below
        binding.root.setOnClickListener {

        }

        binding.tabLayout.background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setTopLeftCornerSize(CommonHelper.dp2px(16f).toFloat())
                .setTopRightCornerSize(CommonHelper.dp2px(16f).toFloat())
                .build()
        ).apply {
            fillColor = ColorStateList.valueOf(Color.WHITE)
        }

        // A limit of 2 keeps both pages alive while swiping.
        binding.viewPager.offscreenPageLimit = 2;

        // createFragment returns the prebuilt instances from fragments instead of creating new
        // ones.
        binding.viewPager.adapter = object : FragmentStateAdapter(this@FilterAtFragment) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

        }

        // This fires for swipes and also for setCurrentItem from tab taps, so tab styling follows
        // either path. selectFragment then sets the lines and enabled state and applies the
        // typefaces again.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {

                        binding.filterAtMeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        binding.filterAtTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }
                    1 -> {
                        binding.filterAtMeTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        binding.filterAtTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }
                    else -> {}
                }
                selectFragment(position)
            }
        })


    }

    private fun initArgs() {
        arguments?.let {
            // A missing session id becomes -1 and a missing session type becomes 0. A null bundle
            // leaves every field at 0.
            mSessionId = it.getLong("session_id", -1)
            mSessionType = it.getInt("session_type", 0)
            fromType = it.getInt("from_type")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }
}
