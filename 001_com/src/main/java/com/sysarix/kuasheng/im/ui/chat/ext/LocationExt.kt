/*
 * Input-panel action that sends the user's chosen place as a chat message. A tap first passes a
 * double-click guard, then requests fine and coarse location permission. If granted, the map
 * plugin service opens a place picker, and the chosen coordinates and title go out through the
 * activity's MessageViewModel. If denied, a settings dialog is shown, built once and kept in a
 * field for later denials.
 */
package com.sysarix.kuasheng.im.ui.chat.ext

import android.Manifest
import android.content.Context
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.sysarix.kimlib.sdk.models.elem.LocationElem
import com.sysarix.kuasheng.api.IMapService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.dialog.EasyAlertDialog
import com.sysarix.kuasheng.common.ui.dialog.EasyAlertDialogHelper
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.router.PluginService

class LocationExt : BaseExt() {
    override fun iconResId(): Int {
        return R.drawable.input_panel_action_location
    }

    /**
     * Built lazily on the first denial and reused afterwards, so it stays bound to the context of
     * the view that was tapped first.
     */
    private var easyAlertDialog: EasyAlertDialog? =null
    override fun title(context: Context): String {
        return context.getString(R.string.location)
    }

    override fun onClick(view: View) {
        if (ViewClickUtil.isFastDoubleClick(view, 1000L)) {
            return
        }
        RxPermissionsManager.get({
            if (it) {
                // Because viewModels is called on the lifecycle owner, the activity-scoped
                // MessageViewModel is used. If the context yields no lifecycle owner, viewModel is
                // null and a picked place is silently dropped.
                val viewModel: MessageViewModel? = CommonHelper.getAsLifecycleOwner(view.context)?.let { activity ->
                    activity.viewModels<MessageViewModel>().value
                }
                // The cast requires the view's context to be a FragmentActivity; any other context
                // throws.
                PluginService.getService(IMapService::class.java)
                    .locationSelect(view.context as FragmentActivity) { data ->
                        if (data != null) {
                            // If either coordinate is missing, it defaults to 0.0, so a result
                            // without coordinates would send a point at 0,0.
                            val lat = data.getDoubleExtra("latitude", 0.0)
                            val lng = data.getDoubleExtra("longitude", 0.0)
                            // The title extra may be absent, which leaves the description null.
                            val address = data.getStringExtra("title")
                            viewModel?.sendLocationMessage(LocationElem().apply {
                                description = address
                                latitude = lat
                                longitude = lng
                            })
                        }
                    }

            }
            else{
                // The let block runs only while no dialog has been cached.
                easyAlertDialog ?:let{
                    easyAlertDialog = EasyAlertDialogHelper.showTipsOkCancelDialog(context = view.context,
                        title = "提示",
                        message = "权限被拒绝，需要设置开启权限",

                        okListener = object : EasyAlertDialogHelper.OnDialogActionListener{
                            override fun doOkAction() {
                                SystemUtil.gotoApplicationSetting(view.context)
                            }

                            override fun doCancelAction() {
                                //取消或关闭弹窗
                            }
                        })
                    easyAlertDialog?.apply {
                        setCanceledOnTouchOutside(false)
                    }

                }
                // Shows the cached dialog only if it is not already visible, so a repeat denial
                // while it is open does nothing.
                if(!(easyAlertDialog?.isShowing == true)){
                    easyAlertDialog?.show()
                }

            }
        }, *arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ))

    }

}
