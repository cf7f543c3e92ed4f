/*
 * Shows, one at a time, the medals that the medal view model reports for the current employee, and
 * marks each lit medal as read. checkMedalDialog gets the view model from the activity's
 * ViewModelStore, asks for the medal list, and turns the response into a list. A single
 * non-cancelable dialog is reused for every medal and moved forward through a shared index.
 * toNextObserver gets true when the list is empty or missing, when the request fails, or when the
 * dialog reports that it has finished.
 */
package com.sysarix.kuangsheng.biz.medal

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy

import com.alibaba.fastjson.JSON
import com.sysarix.kuangsheng.biz.medal.listener.MedalDialogClickListener
import com.sysarix.kuangsheng.biz.medal.mode.req.MedalHasReadReqInfo
import com.sysarix.kuangsheng.biz.medal.mode.res.CheckEmployeeMedalResInfo
import com.sysarix.kuangsheng.biz.medal.ui.MetalViewMode
import com.sysarix.kuangsheng.biz.medal.ui.OnResponseListener
import com.sysarix.kuangsheng.biz.medal.widget.MedalDailog
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog

/**
 * 展示勋章点亮弹窗
 */
object MedalDialogManager {

    fun checkMedalDialog(activity: Activity?, toNextObserver: Observer<Boolean>? = null) {
        activity?.let { aty ->
            val owner = CommonHelper.getAsLifecycleOwner(aty) as ComponentActivity
            // ViewModelLazy resolves the model through the owner's ViewModelStore, so calls made
            // with the same activity get the same instance.
            val medalViewModelNull: MetalViewMode? = ViewModelLazy(
                MetalViewMode::class,
                { owner.viewModelStore },
                { owner.defaultViewModelProviderFactory },
                { owner.defaultViewModelCreationExtras }
            ).value

            medalViewModelNull?.checkEmployeeMedal(object : OnResponseListener {
                override fun onSuccess(data: Any?) {
                    val medalJsonInfo: List<CheckEmployeeMedalResInfo>? = data?.run {
                        // Round-tripping the data through JSON turns whatever type the response
                        // holds into typed medal entries.
                        JSON.parseArray(CommonHelper.toJson(this), CheckEmployeeMedalResInfo::class.java)
                    }

                    medalJsonInfo?.let { medalArray ->
                        if (medalArray.isEmpty()) {
                            // With no medals to show, control passes straight on to the next step.
                            toNextObserver?.onChanged(true)
                            return@let
                        }

                        val total = medalArray.size

                        var index = 0
                        val dialogView = MedalDailog(
                            aty,
                            medalArray[index].bigMedalPic,
                            medalArray[index].medalName,
                            medalArray[index].id,
                            index + 1 < total
                        )

                        dialogView.setOnMedalDialogClickListener(object : MedalDialogClickListener {

                            override fun onNext() {

                                // The index is captured by this listener, so each onNext moves the
                                // same dialog on to the following entry before it is shown again.
                                index ++

                                dialogView.updateData(
                                    medalArray[index].bigMedalPic,
                                    medalArray[index].medalName,
                                    medalArray[index].id,
                                    (index + 1) < total
                                )

                                dialogView.show()
                            }

                            override fun onFinish() {
                                toNextObserver?.onChanged(true)
                            }

                            override fun onLightMedal(medalId: Int) {

                                // The read report is sent first, and the dialog is dismissed after
                                // it.
                                postMedalHasRead(aty, medalId)

                                dialogView.dismiss()
                            }

                        })

                        // Because the dialog is not cancelable, it can only be closed through
                        // these listener callbacks.
                        dialogView.setCancelable(false)

                        dialogView.show()
                    } ?: toNextObserver?.onChanged(true)

                }

                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    toNextObserver?.onChanged(true)
                }
            })
        }
    }

    /**
     * Reports a medal as read using the activity's view model. Both the result and any error are
     * only logged.
     */
    fun postMedalHasRead(aty: Activity?, medalId: Int) {
        aty?.let { activity ->
            val owner = CommonHelper.getAsLifecycleOwner(activity) as ComponentActivity
            val medalViewModelNull: MetalViewMode? = ViewModelLazy(
                MetalViewMode::class,
                { owner.viewModelStore },
                { owner.defaultViewModelProviderFactory },
                { owner.defaultViewModelCreationExtras }
            ).value

            medalViewModelNull?.postMedalHasRead(
                MedalHasReadReqInfo(medalId),
                object : OnResponseListener {
                    override fun onSuccess(resp: Any?) {
                        if (resp == null) {
                            KyLog.d("onSuccess", "light metal:$medalId result is null", true)
                        } else {
                            KyLog.d("onSuccess", "light metal:$medalId result:$resp", true)
                        }
                    }

                    override fun onFailure(errorCode: Int, errorMsg: String?) {
                        KyLog.e("onError", "errorCode:$errorMsg", true)
                    }
                })
        }
    }

}
