/*
 * Shows the results of a team search in a list, with a no-results view when there are none. The
 * key flows in through onSearchKeyChange, which hands it to the row binder and to the view model,
 * which runs the search. The view model's items then come back through the observer to fill the
 * adapter and toggle the empty view. initView must run before any key is applied, because it
 * creates the binder.
 */
package com.sysarix.kuasheng.contacts.ui.team.normal.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.FragmentContactsSearchBinding
import com.sysarix.kuasheng.contacts.net.res.TeamItemRes
import io.reactivex.rxjava3.disposables.Disposable

class ContactsTeamSearchNormalFragment : BaseFragment(R.layout.fragment_contacts_search) {

    private val mBinding by FragmentBindingProperty(FragmentContactsSearchBinding::class.java)
    // Shared with the hosting activity
    private val mViewModel by viewModels<ContactsTeamSearchNormalViewModel>({requireActivity()})

    private lateinit var mSearchAdapter : KyeMultiTypeAdapter
    private lateinit var searchBinder: ContactsTeamNormalSearchBinder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        initObserver()

        WaterMarkHelper.setWaterMark(mBinding.waterView)
    }

    private fun initView() {
        mBinding.recycler.layoutManager = LinearLayoutManager(context)
        // The binder is kept in a field so later keys can reach it, and the adapter is kept in
        // mSearchAdapter for the observer.
        mBinding.recycler.adapter = KyeMultiTypeAdapter().run {
            searchBinder = ContactsTeamNormalSearchBinder()
            register(TeamItemRes::class.java,searchBinder)
            mSearchAdapter = this
            this
        }
    }

    private fun initObserver() {
        mViewModel.items.observe(viewLifecycleOwner){
            // A null list becomes an empty one, and the whole set is redrawn because each result
            // replaces the list entirely.
            mSearchAdapter.items = it ?: ArrayList()
            mSearchAdapter.notifyDataSetChanged()
            setEmptyView(it)
        }
    }

    private fun setEmptyView(it: List<Any>?) {
        // Null and empty are treated alike, so a cleared key also shows the no-results picture and
        // text.
        if (it == null || it.isEmpty()) {
            mBinding.noData.ivNoData.setImageResource(R.mipmap.icon_contacts_no_search)
            mBinding.noData.tvNoData.text = "无搜索结果"
            mBinding.noData.root.visibility = View.VISIBLE
        } else {
            mBinding.noData.root.visibility = View.GONE
        }
    }

    var onSearchKeyDisposable: Disposable? = null
    // Applies the key only once the view has been created
    fun onSearchKeyChange(key: String) {
        // Disposing the earlier subscription means only the latest key is applied when several
        // arrive before the view exists.
        onSearchKeyDisposable?.dispose()
        onSearchKeyDisposable = withViewCreated().subscribe { _, _ ->
            searchBinder.key = key
            mViewModel.searchKey = key
        }
    }
}
