/*
 * Shows the picked contacts in SelContactsResult2Fragment and offers a confirm button that hands
 * the selection to SelectContactsManager.confirmWrap. onCreate registers the screen under a
 * navigation key and subscribes to selection changes, and onRecycler undoes both with the same key
 * and listener. Each change re-runs updateTitle, which enables confirm only while allBuckets is
 * non-empty. In search state the fragment is told, and the confirm button and bottom tips are
 * hidden. Back first closes a visible search mask before it closes the screen.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.result2

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ActivitySelectContactsResultBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsConfirmWrap
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.result.SelContactsResultSearchFragment
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity

class SelContactsResult2Activity : BaseActivity() {
    /**
     * Inflating also calls setContentView, so the layout is attached on the first access to
     * mBinding, which happens in initView.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySelectContactsResultBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }
    private val searchFragment = SelContactsResultSearchFragment()
    private val containerFragment = SelContactsResult2Fragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SelectContactsManager.putNavigation("已选人员", this)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, true)
        initView()
        initObserver()
        updateTitle()
    }

    /**
     * Held in a field so that the same function instance passed when subscribing can be passed
     * again to unsubscribe in onRecycler.
     */
    private val onObserveContactsChange: (type: SelContactsChange, list: List<SelContactItem>) -> Unit = { _, _ ->
        updateTitle()
    }

    private fun initObserver() {
        SelectContactsManager.observeContactsChange(onObserveContactsChange, true)
    }
    override fun onRecycler() {
        super.onRecycler()
        SelectContactsManager.observeContactsChange(onObserveContactsChange, false)
        SelectContactsManager.removeNavigation("已选人员", this)
    }

    private fun updateTitle() {
        mBinding.tvOperation.isEnabled =
            SelectContactsManager.allBuckets.isNotEmpty()
    }

    private fun initView() {
        mBinding.apply {
            replaceFragment(
                R.id.select_contacts_content_container,
                containerFragment)

            val bottomView =
                SelectContactsManager.option.getBottomTipsView?.invoke(
                    this@SelContactsResult2Activity, 7
                )
            bottomView?.let {
                llBottomTipsContainer.addView(it)
            }
            // Read once here; the click handler keeps using this captured value even if the
            // manager's wrapper is replaced later.
            val confirmWrap =
                SelectContactsManager.confirmWrap

            val str = SelectContactsManager.option.confirmBtnTxt
            // The layout's default label stays unless the option supplies a non-empty text.
            if (str.isNullOrEmpty().not()) {
                tvOperation.text = SelectContactsManager.option.confirmBtnTxt
            }
            tvOperation.visibility = View.VISIBLE
            tvOperation.setOnClickListener {
                //避免快速点击两次后打开多次
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    return@setOnClickListener
                }
                confirmWrap?.onConfirm(this@SelContactsResult2Activity) {
                    // The confirm callback reports progress: the loading status shows the loading
                    // indicator, and any other status dismisses it.
                    if (it == SelContactsConfirmWrap.Status.loading) {
                        showLoading()
                    } else {
                        dismissLoading()
                    }
                }
            }

            // The screen opens outside search state, which keeps the confirm button and bottom tips
            // just shown above.
            updateSearchStatusUI(false)
        }
    }

    private fun updateSearchStatusUI(isSearchStatus: Boolean) {
        containerFragment.isSearchStatus(isSearchStatus)
        if (isSearchStatus) {
            mBinding.tvOperation.visibility = View.GONE
            mBinding.llBottomTipsContainer.visibility = View.GONE
        } else {
            mBinding.tvOperation.visibility = View.VISIBLE
            mBinding.llBottomTipsContainer.visibility = View.VISIBLE
        }
    }

    fun replaceFragment(layoutId: Int, fragment: Fragment) {
        // commitAllowingStateLoss does not throw if the state was already saved, but the
        // replacement may be lost if the activity is restored.
        supportFragmentManager.beginTransaction().apply {
            replace(layoutId, fragment)
        }.commitAllowingStateLoss()
    }
    override fun onBackPressed() {
        // While the search mask is up, back only hides it and ends the search; a later press
        // closes the screen.
        if (mBinding.selectContactsMaskContainer.visibility == View.VISIBLE) {
            mBinding.selectContactsMaskContainer.visibility =
                View.GONE
            searchFragment.exitSearch()
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
    }
}
