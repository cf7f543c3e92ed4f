/*
 * Shows the contacts chosen so far, with a content fragment in one container and a search fragment
 * in an overlaid mask container. A search click from the content fragment reveals the mask and
 * hides the confirm button and bottom tips; a mask click or back press reverses this. The confirm
 * button is enabled only while SelectContactsManager.allBuckets is non-empty, re-checked on every
 * contacts change. The change observer and the navigation entry are registered in onCreate and
 * removed in onRecycler.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.result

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
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity

/**
 * 已选人员界面
 */
class SelContactsResultActivity : BaseActivity() {
    /**
     * The content view is set only as a side effect of the first access to mBinding; NONE mode
     * adds no locking, so the binding must only be touched from the main thread.
     */
    private val mBinding: ActivitySelectContactsResultBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySelectContactsResultBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Both fragments are created once with the activity, so the callbacks wired in initView always
     * act on these same instances.
     */
    private val containerFragment = SelContactsResultFragment()
    private val searchFragment = SelContactsResultSearchFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same title key and activity are passed to removeNavigation in onRecycler, so the two
        // calls must stay in step.
        SelectContactsManager.putNavigation("已选人员", this)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, true)
        initView()
        initObserver()
        updateTitle()
    }

    private fun initObserver() {
        // Passing true registers and false unregisters; because the listener is a property, the
        // very same lambda object reaches both calls.
        SelectContactsManager.observeContactsChange(onObserveContactsChange, true)
    }

    override fun onRecycler() {
        super.onRecycler()
        SelectContactsManager.observeContactsChange(onObserveContactsChange, false)
        SelectContactsManager.removeNavigation("已选人员", this)
    }

    /**
     * The change kind and list are ignored; any change only re-evaluates the confirm button.
     */
    private val onObserveContactsChange =
        { _: SelContactsChange, _: List<SelContactItem?> -> updateTitle() }

    private fun updateTitle() {
        // For example, when the last selection is removed, allBuckets becomes empty and the button
        // is disabled.
        mBinding.tvOperation.isEnabled =
            SelectContactsManager.allBuckets.isNotEmpty()
    }

    private fun initView() {
        replaceFragment(R.id.select_contacts_content_container, containerFragment)
        replaceFragment(R.id.select_contacts_mask_container, searchFragment)

        containerFragment.setOnSearchClick({
            CommonHelper.visible(mBinding.selectContactsMaskContainer, true)
            updateSearchStatusUI(true)
            searchFragment.requestSearch()
        })

        searchFragment.observerMaskClick {
            mBinding.selectContactsMaskContainer.visibility = View.GONE
            updateSearchStatusUI(false)
            searchFragment.exitSearch()
        }

        // A null result, or a null getBottomTipsView, leaves the tips container empty.
        val bottomTipsView: View? = SelectContactsManager.option.getBottomTipsView?.invoke(this, 7)
        bottomTipsView?.let {
            mBinding.llBottomTipsContainer.addView(it)
        }

        // Read once here and captured by the click listener; when it is null, taps on the button
        // do nothing.
        val confirmWrap: SelContactsConfirmWrap? = SelectContactsManager.confirmWrap
        // When no custom text is configured, the text from the layout stays.
        if (!SelectContactsManager.option.confirmBtnTxt.isNullOrEmpty()) {
            mBinding.tvOperation.text = SelectContactsManager.option.confirmBtnTxt
        }
        mBinding.tvOperation.visibility = View.VISIBLE
        mBinding.tvOperation.setOnClickListener(View.OnClickListener { v: View? ->
            if (ViewClickUtil.isFastDoubleClick(v)) {
                // 防止双击
                return@OnClickListener
            }
            // Any status other than loading dismisses the loading indicator.
            confirmWrap?.onConfirm(this) { status ->
                if (status === SelContactsConfirmWrap.Status.loading) {
                    showLoading()
                } else {
                    dismissLoading()
                }
            }
        })
    }

    /**
     * Tells the content fragment about the mode, then hides or restores the confirm button and
     * tips together.
     */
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

    /**
     * commitAllowingStateLoss lets the transaction commit even after state has been saved, at the
     * cost that it may be lost if the activity is restored.
     */
    fun replaceFragment(containerId: Int, fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(containerId, fragment)
        ft.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // While the search mask is showing, back closes the search instead of leaving the screen.
        // As with a mask click, this path restores the confirm button and the tips
        // container.
        if (mBinding.selectContactsMaskContainer.visibility == View.VISIBLE) {
            mBinding.selectContactsMaskContainer.visibility = View.GONE
            updateSearchStatusUI(false)
            searchFragment.exitSearch()
        } else super.onBackPressed()
    }

    override fun finish() {
        super.finish()
    }

}
