/*
 * Implements the work-circle service: init stores the context and starts network monitoring, and
 * the notice-count query runs a repository request and reports a count to the caller's observer.
 */
package com.torrelia.workcircle.service

import android.content.Context
import androidx.lifecycle.Observer
import com.torrelia.workcircle.data.net.WorkCircleRepository
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetWorkMonitorManager
import com.sysarix.kuasheng.module.api.IWorkCircleService

class WorkCircleProvideServiceImp : IWorkCircleService {

    private var mContext: Context? = null

    private val repository = WorkCircleRepository()

    override fun init(context: Context) {
        mContext = context
        // 初始化网络状态监听
        NetWorkMonitorManager.init(AppGlobals.get())
    }

    override fun getWorkCircleNoticeCount(observer: Observer<Int>) {
        request(requestBlock = { repository.getNoticeCount() }, callBack = {

            setOnSuccess { data ->
                data?.let {
                    // The count is the size of the returned data; a null result sends nothing to
                    // the observer.
                    observer.onChanged(data.size)
                }
            }

            setOnFailed { errCode, errMsg ->
                observer.onChanged(0)
            }

            setOnComplete {
            }

        })
    }
}
