/*
 * Shows one warm-up picture inside a constraint layout with a button that switches between window
 * and full-screen display. setUrl loads the picture through Glide and records its shape, which
 * decides what the full-screen button does. Tapping the button either rotates the activity or
 * swaps layout params in place. Rotation ends in onConfigurationChanged, which applies the params
 * and icon for the new orientation. Two saved layout params, one captured and one built at the
 * activity's ON_CREATE, are shared by every path that changes size.
 */
package com.tencent.wemeet.module.warmupmedia.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.warmupmedia.R
import com.tencent.wemeet.module.warmupmedia.databinding.WmLayoutWarmUpImageViewBinding
import com.tencent.wemeet.module.warmupmedia.util.OnDataReportingListener
import com.tencent.wemeet.module.warmupmedia.util.OnFullScreenListener
import com.tencent.wemeet.module.warmupmedia.util.isLand
import com.tencent.wemeet.module.warmupmedia.util.setFullScreen
import com.tencent.wemeet.module.warmupmedia.util.setRequestedOrientation
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible
import com.umeng.analytics.autotrack.ClickTracker
import java.lang.reflect.Constructor

@WemeetModule(name = "warmup_media")
@Suppress("ViewConstructor")
class WarmUpImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, LifecycleObserver {

  companion object {
    /**
     * Passed as the throttle interval for the full-screen button's click listener.
     */
    private const val DOUBLE_CLICK = 1000
  }

  private val binding: WmLayoutWarmUpImageViewBinding

  /**
   * Both stay null until onCreate succeeds, and every size change assigns one of them to
   * layoutParams.
   */
  private var mLayoutParamWindowMode: ViewGroup.LayoutParams? = null
  private var mLayoutParamFullScreenMode: ViewGroup.LayoutParams? = null

  var mFullScreen = false
  /**
   * Set in setUrl to width > height, so a 1920x1080 bitmap gives true and a 1080x1920 one gives
   * false.
   */
  private var isVerticalPicture: Boolean = false
  private var mAutoFullWithSize: Boolean = false
  private var mOnFullScreenListener: OnFullScreenListener? = null
  private var mOnDataReportingListener: OnDataReportingListener? = null

  init {
    // Inflating with this as root attaches the layout's children directly to this view.
    binding = WmLayoutWarmUpImageViewBinding.inflate(LayoutInflater.from(context), this)
    //检测生命周期
    (context as? AppCompatActivity)?.lifecycle?.addObserver(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    binding.ivFullScreen.expandTouchArea(48)
    binding.ivFullScreen.setOnThrottleClickListener(this, DOUBLE_CLICK)
    // With auto sizing on, the button stays hidden until setUrl receives a bitmap.
    if (mAutoFullWithSize) {
      binding.ivFullScreen.gone()
    }
  }

  fun onBackPressed() {
    // Back reuses the button's click logic, so its effect depends on the branch onClick picks for
    // the current state.
    binding.ivFullScreen.performClick()
  }

  // Remember the window layout params and build a match-parent copy of the same type for full screen
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    // Needs the view to already have parent-supplied params when the activity reaches ON_CREATE.
    mLayoutParamWindowMode = layoutParams
    try {
      // The copy uses the same class as the parent's params so the parent accepts it. If that
      // class has no (int, int) constructor, the stack trace is printed and the full-screen params
      // stay null.
      val constructor: Constructor<out Any> =
        layoutParams.javaClass.getDeclaredConstructor(Int::class.java, Int::class.java)
      mLayoutParamFullScreenMode = constructor.newInstance(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) as ViewGroup.LayoutParams
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun setFullScreenListener(listener: OnFullScreenListener) {
    mOnFullScreenListener = listener
  }

  fun setOnDataReportingListener(listener: OnDataReportingListener) {
    mOnDataReportingListener = listener
  }

  override fun onConfigurationChanged(newConfig: Configuration?) {
    super.onConfigurationChanged(newConfig)
    // Rotation requested from onClick finishes here, so the layout swap and icon change wait until
    // the new orientation arrives.
    checkAndSetFullScreenBackground()
  }

  private fun checkAndSetFullScreenBackground() {
    val isLand = isLand()
    if (isLand) {
      layoutParams = mLayoutParamFullScreenMode
      binding.ivFullScreen.setBackgroundResource(R.drawable.wm_superplayer_ic_icon_vod_fullscreen_quit)
    } else {
      layoutParams = mLayoutParamWindowMode
      binding.ivFullScreen.setBackgroundResource(R.drawable.wm_superplayer_ic_icon_vod_fullscreen)
    }
    (context as? AppCompatActivity)?.setFullScreen(mFullScreen)
    mOnFullScreenListener?.fullScreen(isLand)
  }

  override fun onClick(v: View?) {

    when (v?.id) {
      // 全屏
      R.id.ivFullScreen -> {
        when {
          // 如果当前是横屏状态 点击就使用竖屏
          isLand() -> {
            mFullScreen = false
            (context as? AppCompatActivity)?.setFullScreen(false)
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            mOnDataReportingListener?.onTogglePictureFullScreen(false)
          }

          // 如果当前的单张图片的比例不是长图，且允许自动全屏
          !isVerticalPicture && mAutoFullWithSize -> {
            mFullScreen = !mFullScreen
            (context as? AppCompatActivity)?.setFullScreen(mFullScreen)
            if (mFullScreen) {
              layoutParams = mLayoutParamFullScreenMode
              binding.ivFullScreen.setBackgroundResource(R.drawable.wm_superplayer_ic_icon_vod_fullscreen_quit)
            } else {
              layoutParams = mLayoutParamWindowMode
              binding.ivFullScreen.setBackgroundResource(R.drawable.wm_superplayer_ic_icon_vod_fullscreen)
            }
            mOnDataReportingListener?.onTogglePictureFullScreen(mFullScreen)
            mOnFullScreenListener?.fullScreen(mFullScreen)
          }

          else -> {
            mFullScreen = true
            (context as? AppCompatActivity)?.setFullScreen(true)
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            mOnDataReportingListener?.onTogglePictureFullScreen(true)
          }
        }
      }
    }
    // Runs for every click, including a null view or another id.
    ClickTracker.trackViewOnClick(v)
  }

  /**
   * 设置图片原路径
   */
  fun setUrl(path: String) {
    setBackgroundResource(android.R.color.black)
    // An empty path skips Glide entirely and reports a default picture instead of a load result.
    if (path.isEmpty()) {
      binding.ivWarmUpImageView.setImageResource(R.drawable.wm_warm_up_model_bg)
      mOnDataReportingListener?.onLoadPictureDefault()
    } else {
      Glide.with(context).asBitmap().fitCenter()
        .placeholder(R.color.wm_warmup_media_materials_bg)
        .error(R.drawable.wm_warm_up_model_bg)
        .load(path).into(object : ImageViewTarget<Bitmap>(binding.ivWarmUpImageView) {
          // Does nothing for a null bitmap; when one arrives it records the shape, may reveal the
          // button, reports success and shows the bitmap.
          override fun setResource(resource: Bitmap?) {
            if (resource != null) {
              LoggerHolder.log(6, LogTag.DEFAULT.name, "resource:width=${resource.width} height=${resource.height}", null, "unknown_file", "unknown_method", 0)
              isVerticalPicture = resource.width > resource.height
              if (mAutoFullWithSize) {
                binding.ivFullScreen.visible = true
              }
              mOnDataReportingListener?.onLoadPictureComplete(true)
              binding.ivWarmUpImageView.setImageBitmap(resource)
            }
          }

          override fun onLoadFailed(errorDrawable: Drawable?) {
            // The superclass call shows the error drawable before failure is reported.
            super.onLoadFailed(errorDrawable)
            mOnDataReportingListener?.onLoadPictureComplete(false)
          }

        })
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "LifecycleWindow :onDestroy", null, "unknown_file", "unknown_method", 0)
    (context as? AppCompatActivity)?.lifecycle?.removeObserver(this)
  }

}
