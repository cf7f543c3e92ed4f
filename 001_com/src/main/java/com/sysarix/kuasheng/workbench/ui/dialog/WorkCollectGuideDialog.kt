/*
 * Shows a full-screen guide dialog that places a guide image next to a screen point given as an
 * x/y pair in location. initView drops the content padding and sets the image container's margins
 * from that point. It picks one of two image layouts depending on how much room is left below the
 * point. Tapping the image closes the dialog.
 */
package com.sysarix.kuasheng.workbench.ui.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.workbench.R
import com.umeng.analytics.autotrack.ClickTracker

class WorkCollectGuideDialog(context: Activity, location: IntArray) : BaseDialog(context), View.OnClickListener {

    private var viewContent: ViewGroup? = null

    private var layoutImage: ViewGroup? = null
    private var image: ImageView? = null

    private  var mLocation: IntArray
    init {
        this.mLocation = location
    }

    override fun initLayout(): Int {
        return R.layout.dialog_work_collect_guide
    }

    override fun initView() {
        window!!.setWindowAnimations(R.style.AlphaAnimation)
        viewContent = findViewById(R.id.viewContent)
        layoutImage = findViewById(R.id.layout_image)
        image = findViewById(R.id.image)

        viewContent?.setPadding(0, 0, 0, 0)

        val params = layoutImage?.layoutParams as RelativeLayout.LayoutParams
        // Shifts the container 158dp left of the x coordinate in mLocation[0], so the image lines
        // up with the point instead of starting at it.
        params.leftMargin = mLocation[0] - CommonHelper.dp2px(158f)
        //判断底部是否足够放下图片的高度
        if (mLocation[1] + CommonHelper.dp2px(190f) > KyDisplayUtil.getScreenHeight(getContext())) {

            // Moving child 0 to index 1 swaps it with the next child, so the arrow and text order
            // follows the flipped image. The top margin is then lifted 150dp above the point.
            val textArrow = layoutImage?.getChildAt(0)?:null
            layoutImage?.removeView(textArrow)
            layoutImage?.addView(textArrow,1)
            image?.loadUrl(R.mipmap.img_work_collect_guide2)
            params.topMargin = mLocation[1] - CommonHelper.dp2px(150f)
        } else {
            image?.loadUrl(R.mipmap.img_work_collect_guide)
            params.topMargin = mLocation[1]
        }

    }


    override fun initEvent() {
        image!!.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when(v.id) {
            R.id.image ->{
                dismissDialog()
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

}
