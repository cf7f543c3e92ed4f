/*
 * Supplies pages for a Banner: onCreateHolder builds a full-size, center-cropped ImageView for
 * each page, and onBindView loads the banner image and sets the tap action. skipType 1 opens
 * accessUrl in WebViewActivity, 2 asks the IWorkService found through PluginService to start the
 * app named by menuCode with paramJson, and any other value does nothing.
 */
package com.sysarix.kuasheng.workbench.ui.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.webview.ui.WebViewActivity
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.workbench.R
import com.sysarix.kuasheng.workbench.model.BannerModel
import com.youth.banner.adapter.BannerAdapter

class WorkBannerAdapter(datas: List<BannerModel>) :
    BannerAdapter<BannerModel, WorkBannerAdapter.BannerViewHolder>(datas) {
    /**
     * The ImageView is the whole item view, kept in the holder so onBindView can load into it
     * directly.
     */
    class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerModel, position: Int, size: Int) {
        // iconUrlNew is preferred over iconUrl; if both are empty the default banner image is shown.
        if (!TextUtils.isEmpty(data.iconUrlNew)) {
            holder.imageView.loadUrl(data.iconUrlNew!!, R.mipmap.banner_default)
        } else if (!TextUtils.isEmpty(data.iconUrl)) {
            holder.imageView.loadUrl(data.iconUrl!!, R.mipmap.banner_default)
        } else {
            holder.imageView.loadUrl(null, R.mipmap.banner_default)
        }
        holder.itemView.setOnClickListener {
            when (data.skipType) {
                1 -> {
                    // The web page is opened from the image view's context.
                    WebViewActivity.loadUrl(holder.imageView.context, data.accessUrl)
                }
                2 -> {
                    // The safe call skips the launch when no IWorkService is returned.
                    PluginService.getService(IWorkService::class.java)?.startWorkApp(data.menuCode, data.paramJson)
                }
            }
        }
    }
}
