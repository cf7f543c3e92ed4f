/*
 * Fills a pull-down panel's RecyclerView with workbench apps and keeps it in step with app data
 * changes. initRv registers one binder per item type on a multi-type adapter, subscribes to data
 * changes, then loads the first list. Each load turns the app response into a flat list of header
 * rows and app items and passes it to initRvLayoutManager, which sets a five-column grid where
 * header rows span the full width. A click listener shared by the header, empty and add binders
 * moves to the home view pager's page 1 and closes the panel.
 */
package com.sysarix.kuasheng.workbench.pull

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.api.IHomeService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.widget.pull.PullDrawerLayout
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.sysarix.kuasheng.workbench.listener.OnAppResChangeObserver
import com.sysarix.kuasheng.workbench.listener.OnGetAppModelListener
import com.sysarix.kuasheng.workbench.manager.WorkAppModelManager
import com.sysarix.kuasheng.workbench.manager.WorkObserverManager
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.net.res.WorkAppRes
import com.sysarix.kuasheng.workbench.pull.binder.AppClassTitleHomeBinder
import com.sysarix.kuasheng.workbench.pull.binder.AppClassTitleHomeGrayBinder
import com.sysarix.kuasheng.workbench.pull.binder.AppHomeAddBinder
import com.sysarix.kuasheng.workbench.pull.binder.AppHomeBinder
import com.sysarix.kuasheng.workbench.pull.binder.AppHomeEmptyBinder
import com.sysarix.kuasheng.workbench.pull.binder.AppHomeSearchBinder
import com.sysarix.kuasheng.workbench.pull.listener.OnWorkListener
import com.sysarix.kuasheng.workbench.pull.res.AppAddInfo
import com.sysarix.kuasheng.workbench.pull.res.AppClassTitle
import com.sysarix.kuasheng.workbench.pull.res.AppClassTitleGray
import com.sysarix.kuasheng.workbench.pull.res.AppEditInfo
import com.sysarix.kuasheng.workbench.pull.res.AppEmptyInfo
import com.sysarix.kuasheng.workbench.pull.res.AppSearchInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
object PullPanelAppsHelper {
    const val TAG = "PullPanelAppsHelper"
    /**
     * Number of grid columns; app cells take one column and header-type rows take all of them, so
     * five apps fit per row.
     */
    const val SPAN_COUNT = 5

    /**
     * Does nothing unless v is a RecyclerView; pull is the panel to close after navigation or a
     * data change, and it is only acted on when it is a PullDrawerLayout.
     */
    fun initRv(v: View, pull: View) {
        if (v is RecyclerView) {
            val mAdapter = KyeMultiTypeAdapter()
            // The Boolean argument decides whether the workbench edit screen opens first; either
            // way the tab is shown, the view pager moves to page 1 and the panel closes.
            val onWorkListener = OnWorkListener {
                // A second click on the same view within 800 ms is dropped, so one tap cannot
                // trigger navigation twice.
                if (ViewClickUtil.isFastDoubleClick(v, 800)) {
                    return@OnWorkListener
                }

                if (it) {
                    RouterManager.jumpWorkbenchEdit()
                }
                PluginService.getService(IHomeService::class.java)
                    .setTabVisible(true)
                PluginService.getService(IHomeService::class.java)
                    .setViewPagerCurrentItem(1)
                closePull(pull)
            }
            mAdapter.register(
                AppSearchInfo::class.java,
                AppHomeSearchBinder()
            )

            mAdapter.register(
                AppClassTitle::class.java,
                AppClassTitleHomeBinder(
                    onWorkListener
                )
            )

            mAdapter.register(
                AppClassTitleGray::class.java,
                AppClassTitleHomeGrayBinder(
                    onWorkListener
                )
            )

            // App items are the only registered type that gets no click listener here; the binder
            // receives the context instead.
            mAdapter.register(
                AppModel::class.java,
                AppHomeBinder(
                    v.context,
                )
            )

            mAdapter.register(
                AppEmptyInfo::class.java,
                AppHomeEmptyBinder(
                    onWorkListener
                )
            )

            mAdapter.register(
                AppAddInfo::class.java,
                AppHomeAddBinder(
                    onWorkListener
                )
            )


            // The adapter is set before loading because initRvLayoutManager writes items only when
            // the current adapter is a KyeMultiTypeAdapter.
            v.adapter = mAdapter
            initObserver(v, pull)
            initDatas(v)
        }
    }

    /**
     * Builds the panel list from the current app response; a null response leaves the list as it
     * was.
     */
    private fun initDatas(rv: RecyclerView) {
        WorkAppModelManager.getInstance().getAppRes(
            listener = object : OnGetAppModelListener {
                override fun result(res: WorkAppRes?) {
                    res?.let {
                        val mList: MutableList<Any> = mutableListOf()
                        KyLog.i(TAG, "jdoe initDatas it.recentlyList.size:${it.recentlyList?.size}")
                        // Hidden apps are removed first, so the five-item cap counts only apps
                        // that will be shown.
                        val visibleRecentlyList = (it.recentlyList?.filter {
                            !WorkAppModelManager.getInstance().isHideApp(it)
                        } ?: mutableListOf())
                        // at most 5 recently used apps are shown
                        val recentlyList = if (visibleRecentlyList.isNotEmpty()) {
                            // Example: 8 visible recent apps give subList(0, 5), five items; 3
                            // give subList(0, 3), all three.
                            visibleRecentlyList.subList(0, visibleRecentlyList.size.coerceAtMost(5))
                        } else {
                            visibleRecentlyList
                        }

                        // True when at least one recent app will be shown, despite the name;
                        // mostUsedAppListEmpty below works the same way.
                        val recentlyListEmpty = recentlyList.isNotEmpty()

                        KyLog.i(TAG, "jdoe initDatas it.mostUsedAppList.size:${it.mostUsedAppList?.size}")
                        val mostUsedAppList = (it.mostUsedAppList?.filter {
                            !WorkAppModelManager.getInstance().isHideApp(it)
                        } ?: mutableListOf())
                        val mostUsedAppListEmpty = mostUsedAppList.isNotEmpty()

                        // The search row always comes first, whatever the lists hold.
                        mList.add(AppSearchInfo())
                        // With nothing to show in either list, the result is only search plus the
                        // empty placeholder. Example: no recent and 3 most-used apps give search,
                        // divider, titled section, then the 3 apps.
                        if (!recentlyListEmpty && !mostUsedAppListEmpty) {
                            mList.add(AppEmptyInfo())
                        } else {
                            if (recentlyListEmpty) {
                                mList.add(
                                    AppClassTitle(
                                        "最近使用(5个)"
                                    )
                                )
                                mList.addAll(recentlyList)
                            }
                            if (mostUsedAppListEmpty) {
                                mList.add(AppClassTitleGray())//分割线
                                mList.add(AppClassTitle(
                                        "我的关注", "编辑"
                                    )
                                )
                                mList.addAll(mostUsedAppList)
                            } else {
                                // Reached when recent apps exist but no most-used ones, so an add
                                // entry follows the recent section.
                                mList.add(AppAddInfo())
                            }
                        }
                        // The grid and items are applied on the main dispatcher because they
                        // change the RecyclerView.
                        CoroutineScope(Dispatchers.Main).launch {
                            initRvLayoutManager(rv, mList)
                        }
                    }
                }
            }
        )
    }

    /**
     * A new grid and lookup are built for each load so the lookup reads the same items list that
     * the adapter receives.
     */
    fun initRvLayoutManager(rv: RecyclerView, items: MutableList<Any>) {
        val layoutManager = GridLayoutManager(rv.context, SPAN_COUNT)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                var spanCount = 1
                // Positions outside the list fall back to a single column.
                if (position in 0 until items.size) {
                    when (items[position]) {
                        is AppClassTitle,
                        is AppClassTitleGray,
                        is AppEditInfo,
                        is AppEmptyInfo,
                        is AppSearchInfo,
                        is AppAddInfo -> {
                            spanCount = SPAN_COUNT
                        }
                        else -> {}
                    }
                }
                return spanCount
            }
        }
        rv.layoutManager = layoutManager
        if (rv.adapter is KyeMultiTypeAdapter) {
            (rv.adapter as KyeMultiTypeAdapter).items = items
        }
    }

    /**
     * Every data change reloads the list and closes the panel; the needFromNet flag is not read
     * here.
     */
    private fun initObserver(rv: RecyclerView, pull: View) {
        WorkAppModelManager.getInstance().registerAppResObserver(
            object : OnAppResChangeObserver {
                override fun onChanged(needFromNet: Boolean) {
                    KyLog.i(TAG, "initObserver registerAppResObserver")
                    initDatas(rv)
                    closePull(pull)
                }
            }
        ,true)
    }

    /**
     * Closing waits 500 ms and is skipped for any view that is not a PullDrawerLayout.
     */
    private fun closePull(pull: View) {
        if (pull is PullDrawerLayout) {
            pull.postDelayed({
                pull.releaseAndWorkAppsChange()
            }, 500)
        }
    }

    fun removeObserver() {
        WorkObserverManager.removeRefreshObserverAll()
        WorkAppModelManager.getInstance().registerAppResObserverAll()
    }
}
