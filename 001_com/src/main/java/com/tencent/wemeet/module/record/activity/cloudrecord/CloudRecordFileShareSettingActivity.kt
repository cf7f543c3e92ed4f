/*
 * Hosts the cloud record file share settings view and slides the svContent view up when the soft
 * keyboard would cover a target row. The keyboard listener starts after the first post on
 * svContent; this activity is added as the observer in onResume and removed in onPause. The target
 * row is the password-error row when it is visible, otherwise the valid-period header. Each height
 * change animates svContent's translationY. Activity results are passed on to the settings view.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes

import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.OnKeyboardHeightObserver
import com.tencent.wemeet.sdk.util.addSoftInputKeyboardHeightListener
import com.tencent.wemeet.sdk.util.getAppScreenHeight
import com.tencent.wemeet.sdk.util.getViewLocationYInScreen
import com.tencent.wemeet.sdk.util.removeSoftInputKeyboardHeightListener
import com.tencent.wemeet.sdk.util.startOnInputKeyboardHeightListener

class CloudRecordFileShareSettingActivity(
    @LayoutRes private val layoutId: Int = R.layout.wm_activity_cloud_record_file_share_setting
) : BaseActivity(),
    OnKeyboardHeightObserver {

    /**
     * Set in onCreateSafely; keyboard callbacks and onActivityResult throw if they arrive before
     * that.
     */
    lateinit var mCloudRecordFileShareSettingView: CloudRecordFileShareSettingView
    /**
     * Replaced for each animation and kept so the running one can be cancelled.
     */
    var mAnimatorSet = AnimatorSet()
    /**
     * Last keyboard height seen, used to ignore repeated callbacks with the same height.
     */
    private var mKeyBoardHeight = 0
    /**
     * The view that gets translated; null until initView runs.
     */
    var mView: View? = null
    /**
     * Screen Y of the target row, taken with its current translation included.
     */
    var mNeedShowViewY = 0

    override fun getLayoutId(): Int = layoutId

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        mCloudRecordFileShareSettingView = findViewById(R.id.cloudRecordFileShareSettingView)
    }

    override fun initView() {
        super.initView()
        mView = findViewById(R.id.svContent)
        // Posting delays the listener start until svContent's queued message runs on the UI
        // thread.
        mView?.post {
            startOnInputKeyboardHeightListener()
        }
    }

    override fun onResume() {
        super.onResume()
        addSoftInputKeyboardHeightListener(this)
    }

    override fun onPause() {
        super.onPause()
        removeSoftInputKeyboardHeightListener()
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // Only portrait is handled; other orientations leave the content where it is.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mNeedShowViewY = if (mCloudRecordFileShareSettingView.binding.clPasswordError.visibility == View.GONE) {
                getViewLocationYInScreen(mCloudRecordFileShareSettingView.binding.clValidPeriodItemHeader)
            } else {
                getViewLocationYInScreen(mCloudRecordFileShareSettingView.binding.clPasswordError)
            }
            // The target Y is refreshed before this check, but nothing moves unless the height
            // changed.
            if (mKeyBoardHeight == height) return
            mKeyBoardHeight = height
            // A height of zero or less means the keyboard is gone, so the content returns to its
            // resting place.
            if (height <= 0) {
                startAnim(0)
            } else {
                // Top edge of the keyboard: screen 2000 minus keyboard 800 gives 1200.
                val viewBottom = getAppScreenHeight(this) - mKeyBoardHeight
                val viewHeight = if (mCloudRecordFileShareSettingView.binding.clPasswordError.visibility == View.GONE) {
                    mCloudRecordFileShareSettingView.binding.clValidPeriodItemHeader.height
                } else {
                    mCloudRecordFileShareSettingView.binding.clPasswordError.height
                }
                // The current shift is removed to get the unshifted bottom: Y 1300 with
                // translation -200 and height 100 gives 1600. The content then moves by 1200 -
                // 1600 = -400.
                val viewY = mNeedShowViewY - (mView?.translationY ?: 0f).toInt() + viewHeight
                // If the view already ends above the keyboard, any earlier shift is undone.
                if (viewBottom > viewY) {
                    startAnim(0)
                    return
                }
                // A negative value moves the content up so that the row's bottom sits at the
                // keyboard's top edge.
                startAnim(viewBottom - viewY)
            }

        }
    }

    private fun startAnim(transY: Int) {
        mView?.let {
            // Cancelling first stops an older animation from fighting the new one.
            mAnimatorSet.cancel()
            mAnimatorSet = AnimatorSet()
            val anim = ObjectAnimator.ofFloat(
                it, "translationY", it.translationY, transY.toFloat()
            );
            // A fresh AnimatorSet is used for each call, playing a new animation starting from
            // the current translationY.
            mAnimatorSet.play(anim)
            mAnimatorSet.duration = 200
            mAnimatorSet.start()
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The settings view sees every result delivered to this activity.
        mCloudRecordFileShareSettingView.onActivityResult(requestCode, resultCode, data)
    }

}
