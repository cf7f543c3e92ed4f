/*
 * Shows an overlay with a pager of messages from one session, filtered to a given set of sender
 * ids. jumpSpecialUserPage puts the session id, session type and sender ids into the arguments and
 * adds the fragment at once to rich_fragment_container. onViewCreated then binds the layout, reads
 * the arguments, builds the pager and wires the listeners, in that order. The pager's one page is
 * a FilterAtMessageFragment, built lazily from the parsed arguments. The close icon, the close
 * container and system back all go through closeSpecialUser, which removes the fragment and
 * finishes the host if it is a FilterAtMeActivity.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.atfilter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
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

class SpecialUserFragment :
    BaseFragment(R.layout.filter_at_layout) {
    private var mSessionId: Long = 0
    private var fromType: Int = 0
    private var mSessionType: Int = 0
    private lateinit var binding: FilterAtLayoutBinding

    /**
     * Built on first access, which happens when the adapter set in initView asks for getItemCount.
     * initArgs has already filled mSessionId, mSessionType and sendUserIds by then. Reading this
     * list earlier would freeze the default values into the page.
     */
    private val fragments: ArrayList<FilterAtMessageFragment> by lazy {
        arrayListOf<FilterAtMessageFragment>(
            FilterAtMessageFragment.getFilterFragment(
                mSessionId,
                mSessionType,
                7,
                sendUserIds
            )
        )
    }
    /**
     * Null when the arguments lack send_user_ids; it is passed through to the page as is.
     */
    private var sendUserIds: LongArray? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FilterAtLayoutBinding.bind(view)
        // Must run before initView, because the adapter there triggers the lazy page list that
        // reads these fields.
        initArgs()
        initView()
        initListener()
    }

    private fun initListener() {
        // Registered on the activity's dispatcher without a lifecycle owner, so it stays active
        // until onDestroy removes it.
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        binding.filterAtMeContainer.setOnClickListener {
            selectFilterAtMe()
            // The tab click sets the underline directly and also animates the pager;
            // onPageSelected then applies the same underline again.
            binding.viewPager.setCurrentItem(0, true)
        }

        binding.filterAtContainer.setOnClickListener {
            selectFilterAt()
            binding.viewPager.setCurrentItem(1, true)

        }

        binding.closeContainer.setOnClickListener() {
            closeSpecialUser(this@SpecialUserFragment)

        }
    }

    /**
     * Position 0 underlines the at-me tab. Every other position underlines the second tab.
     */
    private fun selectFragment(position: Int) {
        if (position == 0) {
            selectFilterAtMe()
        } else {
            selectFilterAt()
        }
    }

    private fun selectFilterAtMe() {
        CommonHelper.visible(binding.filterAtMeLine)
        CommonHelper.gone(binding.filterAtLine)
    }

    private fun selectFilterAt() {
        CommonHelper.gone(binding.filterAtMeLine)
        CommonHelper.visible(binding.filterAtLine)
    }

    private fun initView() {
        binding.root.setBackgroundColor(Color.parseColor("#7F000000"))
        // Both tab containers are hidden here, so in this mode only the title row and the close
        // icon are visible.
        CommonHelper.gone(binding.filterAtContainer)
        CommonHelper.gone(binding.filterAtMeContainer)
        CommonHelper.visible(binding.specialUserTitleContainer)

        CommonHelper.visible(binding.closeIv) {
            (it as ImageView).setOnClickListener() {
                closeSpecialUser(this@SpecialUserFragment)
            }
        }


        // Gives the tab strip a drawable with top corners rounded by 16dp converted to pixels, so
        // the bottom corners stay square.
        CommonHelper.visible(binding.tabLayout, true) {
            binding.tabLayout.background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setTopLeftCornerSize(CommonHelper.dp2px(16f).toFloat())
                    .setTopRightCornerSize(CommonHelper.dp2px(16f).toFloat())
                    .build()
            ).apply {
                fillColor = ColorStateList.valueOf(-0x1)
            }
        }

        // The adapter returns the instances held in the list instead of creating new ones in
        // createFragment.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectFragment(position)
            }
        })
    }

    /**
     * Enabled from creation, so while registered it takes every back press and closes this overlay
     * instead of the default back handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeSpecialUser(this@SpecialUserFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    private fun initArgs() {
        arguments?.let {
            // With no arguments at all, the fields keep their initial zero values. When only
            // session_id is missing, it becomes -1.
            mSessionId = it.getLong("session_id", -1)
            mSessionType = it.getInt("session_type", 0)
            fromType = it.getInt("from_type", 0)
            sendUserIds = it.getLongArray("send_user_ids")
        }
    }

    companion object {
        private const val TAG = "SpecialUserFragment"

        fun newInstance() = SpecialUserFragment()

        fun jumpSpecialUserPage(
            context: Context,
            sessionId: Long,
            sessionType: Int,
            sendUserIds: LongArray
        ) {
            val fragmentActivity = CommonHelper.getAsLifecycleOwner(context)
            val fragmentTransaction =
                fragmentActivity.supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        com.sysarix.kuasheng.common.ui.R.anim.bottom_enter_anim,
                        com.sysarix.kuasheng.common.ui.R.anim.bottom_exit_anim
                    )
                }
            // The arguments set here are the only place initArgs reads from, and from_type is
            // always 7 on this path.
            val target = newInstance().apply {
                arguments = Bundle().apply {
                    putLong("session_id", sessionId)
                    putInt("session_type", sessionType)
                    putInt("from_type", 7)
                    putLongArray("send_user_ids", sendUserIds)
                }
            }
            fragmentTransaction.add(R.id.rich_fragment_container, target, "only_user")
            // Commits synchronously and tolerates state loss, so the fragment is attached when
            // this call returns, even after the activity's state was saved.
            fragmentTransaction.commitNowAllowingStateLoss()

        }

        fun closeSpecialUser(fragment: Fragment) {
            val rootActivity = fragment.requireActivity()
            val fragmentActivity = CommonHelper.getAsLifecycleOwner(rootActivity)
            val fragmentTransaction =
                fragmentActivity.supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        com.sysarix.kuasheng.common.ui.R.anim.bottom_enter_anim,
                        com.sysarix.kuasheng.common.ui.R.anim.bottom_exit_anim
                    )
                    // The remove is queued after setCustomAnimations, so it plays the exit
                    // animation.
                    remove(fragment)
                }
            fragmentTransaction.commitNowAllowingStateLoss()
            // Runs after the synchronous removal; in any other host, only the overlay is closed
            // and the activity stays.
            if (rootActivity is FilterAtMeActivity) {
                rootActivity.finish()
            }

        }


    }

}
