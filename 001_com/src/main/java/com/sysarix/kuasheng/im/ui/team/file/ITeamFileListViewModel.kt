/*
 * Declares the contract for a paged team file list: bind a multi-type adapter, load, refresh, load
 * more, and open an entry's download page by position.
 */
package com.sysarix.kuasheng.im.ui.team.file

import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter

interface ITeamFileListViewModel {
    /**
     * 绑定列表适配器
     */
    fun bindAdapter(adapter: KyeMultiTypeAdapter)

    /**
     * 加载数据
     */
    fun loadData()
    /**
     * 下拉刷新：
     */
    fun onRefresh()

    /**
     * 上拉加载更多
     */
    fun onLoadMore()

    /**
     * 进入文件下载页面
     */
    fun openFileDownLoadPage(position: Int)

}
