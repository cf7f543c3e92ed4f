/*
 * Shows centred toasts with a custom layout. The warn, network, complete, error and plain-message
 * overloads all end in showBase and differ only in the left icon they pass (0 for none) and the
 * duration. The Int overloads first resolve a string resource through AppGlobals.get(). showBase
 * can be called from any thread: it runs the toast code at once on the main thread and otherwise
 * posts it to Dispatchers.Main.
 */
package com.sysarix.kuasheng.common.kit.util

import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.sysarix.kuasheng.common.kit.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

object ToastUtil {

    /**
     * 错误异常或警告
     * @param msg
     * @param isLong
     */
    @JvmStatic
    fun showWarn(msg: CharSequence,isLong:Boolean = false) {
        showBase(msg,R.mipmap.icon_warning,isLong)
    }

    @JvmStatic
    fun showWarn(msg: Int) {
        showWarn(AppGlobals.get().getString(msg),false)
    }

    @JvmStatic
    fun showWarn(msg:CharSequence){
        showWarn(msg,false)
    }

    //----网络异常时------------
    @JvmStatic
    fun showNetworkWarn(msg: CharSequence ="网络异常，请稍候再试") {
        showBase(msg,R.mipmap.icon_warning,false)
    }

    //----网络异常时------------
    @JvmStatic
    fun showNetworkWarn() {
        showNetworkWarn("网络异常，请稍候再试")
    }


    /**
     * 完成操作
     * @param msg
     * @param isLong
     */
    @JvmStatic
    fun showComplete(msg: CharSequence,isLong:Boolean=false) {
        showBase(msg,R.mipmap.icon_complete,isLong)
    }

    @JvmStatic
    fun showComplete(msg: CharSequence) {
        showComplete(msg,false)
    }
    @JvmStatic
    fun showComplete(msg: Int) {
        showComplete(AppGlobals.get().getString(msg),false)
    }

    /**
     * 错误异常或警告
     * @param msg
     * @param isLong
     */
    @JvmStatic
    fun showError(msg: CharSequence,isLong:Boolean=false) {
        showBase(msg,R.mipmap.icon_error,isLong)
    }
    @JvmStatic
    fun showError(msg: CharSequence){
        showError(msg,false)
    }
    @JvmStatic
    fun showError(msg: Int) {
        showError(AppGlobals.get().getString(msg),false)
    }

    /**
     * 普通提示，不带图标
     * @param msg
     * @param isLong
     */
    @JvmStatic
    fun showMsg(msg: CharSequence,isLong:Boolean=false) {
        showBase(msg,0,isLong)
    }
    @JvmStatic
    fun showMsg(msg: CharSequence){
        showMsg(msg,false)
    }
    @JvmStatic
    fun showMsg(msg: Int) {
        showMsg(AppGlobals.get().getString(msg),false)
    }

    private fun showBase(msg: CharSequence,@DrawableRes imgId:Int=0,isLong:Boolean=false){
        if(StringUtils.isNullOrEmpty(msg)) return
        val runnable = Runnable {
            val view = LayoutInflater.from(AppGlobals.get()).inflate(R.layout.toast_image,null)
            val tv = view.findViewById<TextView>(R.id.tv_text)
            // A resource id of 0 leaves the left drawable empty, which is how showMsg gets a toast
            // without an icon.
            tv.setCompoundDrawablesWithIntrinsicBounds(imgId,0,0, 0);
            tv.text = msg
            val toast = Toast(AppGlobals.get())
            toast.duration = if(isLong) Toast.LENGTH_LONG else  Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER,0,0)
            toast.view = view
            toast.show()
        }

        // Creating a Toast needs a Looper thread. From any other thread the same Runnable is
        // launched on the main dispatcher in GlobalScope, so it is not tied to any lifecycle.
        if(Looper.getMainLooper() == Looper.myLooper()){
            runnable.run()
        }else{
            GlobalScope.launch (Dispatchers.Main) {
                runnable.run()
            }
        }
    }
}
