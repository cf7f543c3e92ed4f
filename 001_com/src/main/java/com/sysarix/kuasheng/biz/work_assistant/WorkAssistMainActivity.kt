/*
 * Hosts a two-page ViewPager of WorkAssistMainFragment instances, for positions 0 and 1, under an
 * action bar with back, search and settings buttons. onCreate builds the binding and view model,
 * registers a change observer, sets up the action bar, and then load() creates the fragments, the
 * adapter and the two tab click handlers. Change events arrive as strings through
 * WorkAssistantChangeObservers. Each is parsed into WorkAssistChangeContent and handed to the
 * fragment on the current page. The observer is unregistered in onDestroy, and the tab index is
 * saved under "state".
 */
package com.sysarix.kuasheng.biz.work_assistant

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistChangeContent
import com.sysarix.kuasheng.biz.work_assistant.databinding.ActivityAssistMainBinding
import com.sysarix.kuasheng.biz.work_assistant.fragment.WorkAssistMainFragment
import com.sysarix.kuasheng.biz.work_assistant.manager.WorkAssistantChangeObservers
import com.sysarix.kuasheng.biz.work_assistant.viewmodel.WorkAssistViewModel
import com.sysarix.kuasheng.common.http.api.parseObj
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.router.navigation.RouterManager

class WorkAssistMainActivity : BaseActivity() {

    lateinit var binding: ActivityAssistMainBinding

    /**
     * Read back from the saved bundle key "extra_id" in load(); 0 when there is no saved state.
     */
    var sessionId = 0L

    /**
     * Tab index: 0 for the pending tab, 1 for the done tab. It is set by tab clicks and written
     * out in onSaveInstanceState.
     */
    var state = 0

    /**
     * List index equals ViewPager position. instantiateItem replaces entries with the instances
     * the FragmentManager actually attaches.
     */
    private val workAssistFragments = mutableListOf<WorkAssistMainFragment>()

    private var pagerAdapter: PagerAdapter? = null

    /**
     * Null strings are ignored, and a parse that throws is swallowed by runCatching. Parsed
     * content goes only to the page being shown, e.g. with the done tab open (currentItem 1) the
     * second fragment receives it.
     */
    private val workAssistantChangeObserver = Observer<String?> {
        if (null != it) {
            runCatching {
                parseObj(it, WorkAssistChangeContent::class.java)
            }.onSuccess { content ->
                if (null != content) {
                    val curIndex = binding.mainVp.currentItem
                    val item = workAssistFragments[curIndex]
                    item.requestCurrentPageItem(content)
                }
            }
        }
    }

    lateinit var viewModel: WorkAssistViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        KyStatusBar.setStatusBar(this, false, 0, true)
        binding = ActivityAssistMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[WorkAssistViewModel::class.java]

        // Comes after binding is assigned, because the observer reads binding.mainVp.
        registerWorkAssistantChangeObserver(true)
        initActionBar()
        load(savedInstanceState)
    }

    private fun initActionBar() {

        // The bar grows by the status bar height and is padded by the same amount. For example, a
        // 72px status bar turns a 144px bar into 216px with 72px top padding.
        val statusbarHeight = KyStatusBar.getStatusbarHeight(this)
        binding.layoutActionbarTop.layoutParams?.apply {
            height += statusbarHeight
        }
        binding.layoutActionbarTop.setPadding(0, statusbarHeight, 0, 0)

        binding.layoutActionbarBack.setOnClickListener {
            finish()
        }

        binding.layoutActionbarSearch.setOnClickListener {
            RouterManager.jumpWorkAssistSearchActivity()
        }

        binding.layoutActionbarMore.setOnClickListener {
            RouterManager.jumpWorkAssistSettingActivity()
        }
    }

    private fun load(savedInstanceState: Bundle?) {
        savedInstanceState?.also {
            state = it.getInt("state", 0)
            sessionId = it.getLong("extra_id", 0L)
        }

        initFragment(savedInstanceState)

        initVp()

        // Tab clicks jump without animation. When the page actually changes, onPageSelected also
        // calls request() on the newly selected fragment.
        binding.tabPending.setOnClickListener {
            state = 0
            binding.mainVp.setCurrentItem(state, false)
            showFragment(state)
        }
        binding.tabDone.setOnClickListener {
            state = 1
            binding.mainVp.setCurrentItem(state, false)
            showFragment(state)
        }

        // The first page and the pending tab are always selected here, whatever state was restored
        // above.
        binding.mainVp.setCurrentItem(0, false)
        showFragment(0)
        WaterMarkHelper.setWaterMark(binding.mainVp, 0xFFE3E4E8, 0xFFEFF1F5)
    }

    /**
     * Fresh fragments are built on every call. After recreation, instantiateItem swaps them for
     * the instances the FragmentManager already holds.
     */
    private fun initFragment(savedInstanceState: Bundle?) {
        workAssistFragments.clear()

        //第一个tab
        WorkAssistMainFragment(0).also {
            workAssistFragments.add(it)
        }

        //第二个tab
        WorkAssistMainFragment(1).also {
            workAssistFragments.add(it)
        }

    }

    fun initVp() {
        val fragmentManager: FragmentManager = supportFragmentManager
        // With this behavior only the current page's fragment is moved to the resumed state.
        pagerAdapter = object : FragmentPagerAdapter(
            fragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return workAssistFragments.size
            }

            override fun getItemPosition(`object`: Any): Int {
                return super.getItemPosition(`object`)
            }

            override fun getItem(position: Int): Fragment {
                return workAssistFragments[position]
            }

            // super returns a fragment already attached for this position, e.g. after recreation,
            // and only otherwise calls getItem. Storing the result keeps request() and
            // requestCurrentPageItem aimed at the attached instance.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position)
                if (fragment is WorkAssistMainFragment) {
                    workAssistFragments[position] = fragment
                }
                return fragment
            }
        }
        binding.mainVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the tab highlight in sync and asks the newly selected fragment to load its
            // data.
            override fun onPageSelected(position: Int) {
                showFragment(position)

                val assistFragment = workAssistFragments[position]
                assistFragment.request()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.mainVp.setAdapter(pagerAdapter)
        binding.mainVp.setNoScroll(true)
    }

    /**
     * Any nonzero value selects the done tab.
     */
    private fun showFragment(state: Int) {
        if (state == 0) {
            binding.tabPending.isSelected = true
            binding.tabDone.isSelected = false
        } else {
            binding.tabPending.isSelected = false
            binding.tabDone.isSelected = true
        }
    }

    /**
     * Called with true in onCreate and false in onDestroy, so registration spans the activity's
     * lifetime.
     */
    private fun registerWorkAssistantChangeObserver(register: Boolean) {
        WorkAssistantChangeObservers.register(workAssistantChangeObserver, register)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the tab index is written here; load() reads it back into state.
        outState.putInt("state", state)
    }

    override fun onDestroy() {
        super.onDestroy()
        registerWorkAssistantChangeObserver(false)
    }
}
