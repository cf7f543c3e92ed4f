/*
 * Shows a head image full screen. The thumbnail URL from the intent loads at once, then after 200
 * ms the full URL loads into the same view and replaces it. The delayed runnable is kept in a
 * field so that onDestroy can cancel it if the screen closes first.
 */
package com.sysarix.kuansheng.profile.ui.head

import android.graphics.drawable.Drawable
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysarix.kuansheng.biz_profile.databinding.ActivityHeadImgBinding
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity

class HeadImageActivity : BaseActivity() {
    private var mBinding: ActivityHeadImgBinding? = null
    private var mLoadFullImage: Runnable? = null
    var mHeadUrl: String? = null
    var thumbUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, false, 0, true)
        mBinding = ActivityHeadImgBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)

        initView()
    }

    private fun initView() {

        // Either extra may be missing; a null or empty thumbnail skips the first load.
        mHeadUrl = intent.getStringExtra("head_url")
        thumbUrl = intent.getStringExtra("thumb_url")
        if (!thumbUrl.isNullOrEmpty()) {
            Glide.with(this).load(thumbUrl).into(mBinding!!.mImageHead)
        }

        // Show the thumbnail first, then load the full image shortly after
        val loadFullImage = Runnable {
            Glide.with(this)
                .load(mHeadUrl)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(object : SimpleTarget<Drawable>() {
                    // The full image is set by hand from this target callback, and only if the
                    // binding still holds the view.
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        if (mBinding?.mImageHead != null) {
                            mBinding?.mImageHead?.setImageDrawable(resource)
                        }
                    }
                })
            // The close-on-tap listener is attached inside the runnable, so taps during the first
            // 200 ms do nothing.
            mBinding!!.mImageHead.setOnClickListener { finish() }
        }
        mLoadFullImage = loadFullImage
        mBinding!!.mImageHead.postDelayed(loadFullImage, 200)
    }

    override fun onDestroy() {
        // Removing the pending callback stops the full load from starting after the activity is
        // destroyed.
        mLoadFullImage?.let { mBinding?.mImageHead?.removeCallbacks(it) }
        mLoadFullImage = null
        super.onDestroy()
    }
}
