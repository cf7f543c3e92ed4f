/*
 * Shows company team search results inside a host activity, backed by a ViewModel shared through
 * that activity. A new key comes in through onSearchKeyChange, which sets it on the row binder and
 * then on the ViewModel, whose setter starts the search. The ViewModel's items LiveData feeds the
 * adapter, and a null or empty result shows the no-result placeholder instead of the list. The
 * view must be created and initView must have run before the observer or the key callback touch
 * the adapter and binder.
 */
package com.sysarix.kuasheng.contacts.ui.team.corp.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.FragmentContactsSearchBinding
import com.sysarix.kuasheng.contacts.net.res.CorpTeamItem
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 通讯录-团队tab-公司群组 的团队搜索
 */
class ContactsTeamSearchCorpFragment(
    isVisitorFlag: Boolean = false
): BaseFragment(R.layout.fragment_contacts_search){

    // Kept in the arguments so a fragment the fragment manager restores keeps the flag.
    init { arguments = Bundle().apply { putBoolean("isVisitor", isVisitorFlag) } }

    /** 访客模式标识 **/
    fun isVisitor() = arguments?.getBoolean("isVisitor") ?: false

    //ViewModel 取自所在的 Activity
    private val activityOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { requireActivity() }

    /**
     * Stored in the activity's ViewModelStore, so the search state outlives this fragment's view
     * and is shared with any fragment of that activity asking for the same class; when the
     * activity offers no defaults, empty extras and this fragment's own factory are used.
     */
    private val mViewModel: ContactsTeamSearchCorpViewModel by createViewModelLazy(
        ContactsTeamSearchCorpViewModel::class,
        storeProducer = { activityOwner.viewModelStore },
        extrasProducer = { (activityOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        factoryProducer = { (activityOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    private val mBinding by FragmentBindingProperty(FragmentContactsSearchBinding::class.java)

    private lateinit var mSearchAdapter: KyeMultiTypeAdapter
    /**
     * Both are set only in initView; the observer and onSearchKeyChange read them, so touching
     * them earlier throws.
     */
    private lateinit var searchBinder: ContactsTeamSearchCorpBinder

    //团队搜索key变化的监听
    var onSearchKeyDisposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        mViewModel.initData()
    }

    private fun initView(){
        mBinding.recycler.layoutManager = LinearLayoutManager(context)
        mBinding.recycler.adapter = KyeMultiTypeAdapter().apply {
            searchBinder = ContactsTeamSearchCorpBinder().apply {
                register(CorpTeamItem::class.java, this)
            }

            mSearchAdapter = this
        }

        WaterMarkHelper.setWaterMark(mBinding.recycler)
    }

    private fun initObserver(){
        mViewModel.items.observe(viewLifecycleOwner) {
            // A null value becomes an empty list, and the whole list is rebound since no diff is
            // computed.
            mSearchAdapter.items = it ?: ArrayList()
            mSearchAdapter.notifyDataSetChanged()
            //设无数据时的view
            setEmptyView(it)
        }
    }

    private fun setEmptyView(list: List<*>?){
        if (list.isNullOrEmpty()){
            mBinding.noData.ivNoData.setImageResource(R.mipmap.icon_contacts_no_search)
            mBinding.noData.tvNoData.text = "无搜索结果"
            mBinding.noData.root.visibility = View.VISIBLE
            return
        }

        mBinding.noData.root.visibility = View.GONE
    }

    /**
     * 团队搜索key变化
     */
    fun onSearchKeyChange(key: String) {
        // Disposing the previous subscription keeps an older, still pending key from being applied
        // after this one.
        onSearchKeyDisposable?.dispose()
        onSearchKeyDisposable = withViewCreated().subscribe { _, _ ->

            //先把key设到binder，再设置searchKey触发列表刷新
            searchBinder.key = key
            mViewModel.searchKey = key

        }
    }

}
