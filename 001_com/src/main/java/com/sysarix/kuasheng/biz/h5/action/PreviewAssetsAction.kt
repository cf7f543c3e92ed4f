/*
 * Opens a native image preview for a list of paths sent by an H5 page, starting at the given
 * index, which defaults to 0.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.content.Context
import android.view.View
import com.ky.android.photo.ImagePreviewHelper
import com.ky.android.photo.bean.ImageModel
import com.ky.android.photo.widget.ShowShareDialog
import com.sysarix.kuasheng.biz.h5.core.JsAction
import org.json.JSONException
import org.json.JSONObject

/**
 * description：预览图片
 */
class PreviewAssetsAction : JsAction() {

    override fun execute() {
        val params = jsMessage.params
        try {
            val json = JSONObject(params);
            val filePaths = json.optJSONArray("filePaths")
            val index = json.optInt("index")
            val list: MutableList<ImageModel> = ArrayList()
            for (i in 0 until filePaths.length()) {
                val path = filePaths.opt(i) as String
                // The part before the first "?" is the image URL, and the full path is kept
                // alongside it. For example, "a.jpg?w=1" gives "a.jpg" and "a.jpg?w=1".
                val split = path.split("?").toTypedArray()
                val imgUrl = split[0]
                list.add(ImageModel(imgUrl, path, 0))
            }
            startImagePreviewNone(activity as Context, list, index)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the models into a new list and attaches the share bottom dialog as the preview's tool
     * action. It binds a view only when one is given. Any exception while starting the preview is
     * printed and swallowed.
     */
    fun startImagePreviewNone(context: Context, imageData: List<ImageModel>, position: Int = 0, view: View? = null) {
        try {
            val list: MutableList<ImageModel> = ArrayList<ImageModel>()
            list.addAll(imageData)
            val helper = ImagePreviewHelper.with().setModels(list).position(position)
            helper.setDialogToolsImage { activityContext: Context?, model: ImageModel? ->
                ShowShareDialog.bottomDialog(activityContext, model)
            }
            if (null != view) {
                helper.view(view)
            }
            helper.start(context,1);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
