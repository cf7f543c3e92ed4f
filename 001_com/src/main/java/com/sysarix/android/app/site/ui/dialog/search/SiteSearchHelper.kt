/*
 * Runs a search panel embedded in a layout binding. Typed text is debounced and sent to the
 * repository, and the results fill one list; stored history entries fill another. Picking a result
 * or a history entry passes a SiteSearchInfo to the registered listener and hides the panel, and
 * picking a result also stores a history record. The init block wires all listeners and
 * subscriptions once. show() resets the field and the lists and reveals the panel, while dismissal
 * disposes every subscription collected in disposables. mItems and mHistories are the adapters'
 * backing lists, so each change to them is followed by notifyDataSetChanged.
 */
package com.sysarix.android.app.site.ui.dialog.search

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding3.widget.textChanges
import com.sysarix.android.app.site.binder.EmptyBinder
import com.sysarix.android.app.site.data.net.SiteRepository
import com.sysarix.android.app.site.data.net.req.SiteSearchInfo
import com.sysarix.android.app.site.databinding.ActivitySurveillanceVideoPlayBinding
import com.sysarix.android.app.site.db.SiteSearchHistory
import com.sysarix.android.app.site.db.SiteSearchRepository
import com.sysarix.android.app.site.model.EmptyItem
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.router.PluginService
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SiteSearchHelper(
    var binding: ActivitySurveillanceVideoPlayBinding,
    var searchParams: Map<String, Any>?
) {
    /**
     * Looked up from PluginService on first read and cached afterwards; getImUserId dereferences
     * it with !!, so a null lookup throws there.
     */
    var iUserService: IUserService? = null
        get() {
            if (field == null) {
                field = PluginService.getService(IUserService::class.java)
            }
            return field
        }

    private fun getImUserId() = iUserService!!.imUserId.toString()

    /**
     * Created on first read, so each helper uses one repository instance.
     */
    var repository: SiteRepository? = null
        get() {
            if (field == null) {
                field = SiteRepository()
            }
            return field
        }

    private var onSelConfirmListener: ((SiteSearchInfo) -> Unit)? = null

    private lateinit var searchBinder: SiteSearchItemViewBinder

    /**
     * Passed to the results adapter as its items and mutated in place, so the adapter always sees
     * its current contents.
     */
    private val mItems = mutableListOf<Any>()
    private val mHistories = mutableListOf<Any>()

    private val disposables: ArrayList<Disposable> = arrayListOf()

    /**
     * The search currently in flight, kept so a newer query can dispose it; it is also added to
     * disposables so dismissal cancels it.
     */
    private var searchDisposable: Disposable? = null

    init {
        initView()
    }

    fun initView() {
        binding.tvSiteSearchCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // skip(1) drops the value textChanges emits on subscription, and debounce waits for 300 ms
        // without typing. Typing "ab" quickly and then pausing yields a single query "ab", with
        // spaces and control characters trimmed from both ends.
        binding.edtSiteSearch.textChanges()
            .skip(1)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { charSequence ->
                charSequence.toString().trim { it <= ' ' }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A blank query shows the history panel instead of the results and starts no
                // search.
                if (it.isBlank()) {
                    binding.llSiteSearchHistories.isVisible = true
                    binding.rvSiteSearch.isVisible = false
                } else {
                    binding.llSiteSearchHistories.isVisible = false
                    binding.rvSiteSearch.isVisible = true

                    // The previous search is disposed before the list is cleared, so its late
                    // results cannot be appended to the new query's list.
                    searchDisposable?.dispose()
                    mItems.clear()
                    binding.rvSiteSearch.adapter?.notifyDataSetChanged()
                    // Wrapping the coroutine in a Single ties its lifetime to a Disposable:
                    // disposing the Single cancels the job through setCancellable.
                    Single.create<Any> { emitter ->

                        val job = CoroutineScope(Dispatchers.Main).launch {

                            val repsonse =
                                repository?.officeOrMonitorSearch(it, searchParams)

                            // Only a non-null successful response changes the list; otherwise it
                            // stays cleared. Each result is tagged with the query in searchKey.
                            if (null != repsonse && repsonse.success) {
                                repsonse?.data?.apply {
                                    mItems.addAll(this.map { info ->
                                        info.apply {
                                            searchKey = it
                                        }
                                    })
                                }

                                // A successful response with no data shows one EmptyItem
                                // placeholder instead of a blank list.
                                if (mItems.isEmpty()) {
                                    mItems.add(EmptyItem("没有搜索结果"))
                                }

                                binding.rvSiteSearch.adapter?.notifyDataSetChanged()
                            }

                        }

                        emitter.setCancellable {
                            if (job.isActive) {
                                job.cancel()
                            }
                        }
                    }.subscribe()
                        .let { d ->
                            searchDisposable = d
                            disposables.add(d)
                        }

                }
            }.let {
                disposables.add(it)
            }
        binding.rvSiteSearch.layoutManager =
            LinearLayoutManager(binding.root.context)

        with(binding.rvSiteSearch) {
            adapter = MultiTypeAdapter().apply {
                register(EmptyItem::class.java, EmptyBinder())
                // On tap, the listener gets the item, a history record keyed to the current user
                // id is inserted, and the panel hides; item.id!! throws if the id is null.
                searchBinder = SiteSearchItemViewBinder { position, item ->
                    onSelConfirmListener?.invoke(item)

                    //保存搜索记录
                    SiteSearchRepository(binding.root.context).apply {
                        insertHistory(
                            SiteSearchHistory(
                                getImUserId()
                            ).apply {
                                this.id = item.id!!
                                this.name = item.name
                                this.type = item.type
                            }
                        )
                    }

                    dismissAllowingStateLoss()
                }.apply {
                    register(SiteSearchInfo::class.java, this)
                }
            }.apply {
                items = mItems
            }
        }
        // Any scroll state change in either list hides the keyboard.
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                QMUIKeyboardHelper.hideKeyboard(binding.edtSiteSearch)
            }
        }
        binding.rvSiteSearch.setOnScrollListener(onScrollListener)
        binding.rvSiteSearchHistories.setOnScrollListener(onScrollListener)

        binding.rvSiteSearchHistories.layoutManager =
            FlexboxLayoutManager(binding.root.context)
        with(binding.rvSiteSearchHistories) {

            adapter = MultiTypeAdapter().apply {
                // A history entry is turned back into a SiteSearchInfo from its stored type, id
                // and name.
                register(SiteSearchHistory::class.java, SiteSearchHistoryBinder { position, item ->
                    onSelConfirmListener?.invoke(SiteSearchInfo(item.type, item.id, item.name))
                    dismissAllowingStateLoss()
                })
            }.apply {
                items = mHistories
            }

        }

        binding.ivSiteSearchDel.setOnClickListener {

            // Deletes only the entries currently loaded into mHistories, which are those of the
            // current user and at most ten of them.
            mHistories.filter { h -> h is SiteSearchHistory }
                .also { l ->
                    (l as List<SiteSearchHistory>).let { histories ->
                        histories.forEach {
                            SiteSearchRepository(binding.root.context).deleteHistory(it)
                        }
                    }
                }

            mHistories.clear()
            binding.rvSiteSearchHistories.adapter?.notifyDataSetChanged()

        }


        // The history query runs once, on the io scheduler, and the results are handled on the
        // main thread.
        Observable.create<List<SiteSearchHistory>> {
            with(it) {
                onNext(SiteSearchRepository(binding.root.context).getSearchHistory())
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Keeps the current user's entries, newest first. With 13 entries the first 10 are
                // shown and the 3 oldest are deleted from storage.
                it.filter { i->
                    i.account==getImUserId()
                }.sortedByDescending { s ->
                    s.searchTime
                }.also { sl ->
                    mHistories.clear()
                    if (sl.size > 10) {
                        mHistories.addAll(sl.subList(0, 10))
                        sl.subList(10, sl.size)
                            .forEach { n ->
                                SiteSearchRepository(binding.root.context).deleteHistory(n)
                            }
                    } else {
                        mHistories.addAll(sl)
                    }

                    binding.rvSiteSearchHistories.adapter?.notifyDataSetChanged()
                }

            }, {
                // loading errors are ignored
            })
            .let {
                disposables.add(it)
            }
    }

    /**
     * Disposes every collected subscription, including the text watcher and any running search,
     * then hides the panel container.
     */
    private fun dismissAllowingStateLoss() {

        QMUIKeyboardHelper.hideKeyboard(binding.edtSiteSearch)

        disposables.forEach {
            it.dispose()
        }

        // Clearing drops the disposed entries so the list does not keep growing across searches.
        disposables.clear()

        binding.flSiteDialog.isVisible = false
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setOnSelConfirmListener(listener: (SiteSearchInfo) -> Unit): SiteSearchHelper {
        this.onSelConfirmListener = listener
        return this
    }

    /**
     * Empties both lists without notifying the adapters and does not reload the history.
     */
    fun show() {
        mItems.clear()
        mHistories.clear()
        // While the text watcher is still subscribed, this empty text passes the debounce and
        // takes the blank branch, which shows the history panel.
        binding.edtSiteSearch.setText("")
        binding.llSiteSearchHistories.isVisible = true
        binding.rvSiteSearch.isVisible = false
        binding.flSiteDialog.isVisible = true
        QMUIKeyboardHelper.showKeyboard(binding.edtSiteSearch, true)
    }

}
