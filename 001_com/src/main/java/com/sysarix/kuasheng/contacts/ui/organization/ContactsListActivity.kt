/*
 * Hosts ContactsListFragment in the container and sets the action bar title. It watches the view
 * model's contact node and shows a sort action only when the current node has more than one
 * department item. Tapping sort opens ContactsListSortActivity for a result, and on RESULT_OK the
 * fragment is told to refresh its list.
 */
package com.sysarix.kuasheng.contacts.ui.organization

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.ActivityContactListBinding
import com.sysarix.kuasheng.contacts.model.BaseContact
import com.sysarix.kuasheng.contacts.model.ContactDptModel
import com.sysarix.kuasheng.contacts.ui.organization.sort.ContactsListSortActivity

class ContactsListActivity : BaseActivity() {

    private lateinit var fragment: ContactsListFragment
    /**
     * The first access inflates the layout and calls setContentView, so the access at the action
     * bar setup must come before the fragment transaction that needs R.id.container in the view
     * tree.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityContactListBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private val mViewModel: ContactsListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.actionBar.apply {
            setTitleTxt("通讯录")
        }
        // The fragment is added only on first creation; after recreation the restored fragment is
        // reused and looked up from the container to assign the lateinit fragment field.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ContactsListFragment().apply { fragment = this })
                .commitNow()
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.container) as ContactsListFragment
        }

        // Only ContactDptModel items are counted: 2 departments and 5 people give 2 and show sort,
        // while 1 department and 10 people give 1 and hide it. A null model or null items counts
        // as 0.
        mViewModel.contactsLiveData.observe(this) {
            val itemList: List<BaseContact>? = it?.items
            val size = itemList?.filterIsInstance<ContactDptModel>()?.size ?: 0
            if (size > 1) {
                mBinding.actionBar.setRightDefaultTxt("排序", Color.parseColor("#181818")) { view ->
                    onSortClick(view)
                }
            } else {
                mBinding.actionBar.setRightCustom(null)
            }
        }
    }

    private fun onSortClick(view: View) {
        val activity = this
        // The two lambdas are the result and error callbacks. A cancelled or other result leaves
        // the list as it is, and errors are only printed.
        startForResult(Intent(activity, ContactsListSortActivity::class.java)).subscribe({
            if (it.resultCode == Activity.RESULT_OK) {
                // This relies on onCreate having assigned fragment on both the first-creation and
                // the restore path.
                fragment.refreshRv()
            }
        }, {
            it.printStackTrace()
        })
    }
}
