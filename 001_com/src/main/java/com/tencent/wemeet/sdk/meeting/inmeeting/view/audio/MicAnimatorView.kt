/*
 * A microphone ImageView shows a layered drawable: layer 2 rises and falls with the speaking
 * volume, and layer 3 marks the mic as off. State arrives in onStateChange as a map holding
 * "state" and "data". Outside the toolbar, that state picks an icon from the icon map type and
 * connect type, then sets the off layer. When state is 2, the volume goes to updateVolume, which
 * either sets the level directly or runs a ValueAnimator that climbs to it and falls back to the
 * base. init, called from onFinishInflate, creates that animator.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.audio

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.view.visibleToUser
import kotlin.math.max
import kotlin.ranges.IntRange

class MicAnimatorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ImageView(context, attrs, defStyle), MVVMView<StatefulViewModel> {
  @Retention(AnnotationRetention.SOURCE)
  @IntDef(ICON_MAP_TYPE_UNKNOWN, ICON_MAP_TYPE_LIGHT, ICON_MAP_TYPE_DARK)
  annotation class IconMapType

  var mAudioReferenceType: AudioReferenceType = AudioReferenceType.AudioReferenceTypeOther

  private var mAnimateDrawable: Drawable? = null
  private var mMicOffDrawable: Drawable? = null
  @IconMapType
  private var mIconMapType = ICON_MAP_TYPE_UNKNOWN
  private var mLogCount = 0
  private val mDrawableCache:MutableMap<Int,Drawable?> = mutableMapOf()

  private var mAnimator: ValueAnimator? = null

  companion object {
    // icon map type: unknown
    const val ICON_MAP_TYPE_UNKNOWN = 0
    // icon map type: for tool_bar
    const val ICON_MAP_TYPE_LIGHT = 1
    // icon map type: for user_list
    const val ICON_MAP_TYPE_DARK = 2

    // the anim-drawable animate layer index
    const val ANIMATE_DRAWABLE_INDEX = 2
    // the microphone off layer index
    const val MIC_OFF_DRAWABLE_INDEX = 3
    // the microphone off layer number min
    const val MIC_OFF_DRAWABLE_LAYER_MIN_NUMBER = MIC_OFF_DRAWABLE_INDEX + 1

    // the base animate drawable level value
    private const val BASE_ANIMATION_LEVEL = 2800
    // volume [0,10] maps onto drawable level [2800,10000]
    private val DRAWABLE_LEVEL_RANGE = IntRange(MicAnimatorView.BASE_ANIMATION_LEVEL, 10000)
    private val VOLUME_RANGE = IntRange(0, 10)
    /**
     * Works out to (10000 - 2800) / 10 = 720 level units per volume step, so volume 5 gives 2800 +
     * 3600 = 6400.
     */
    private val VOLUME_FACTOR: Int =
      (DRAWABLE_LEVEL_RANGE.last - DRAWABLE_LEVEL_RANGE.first) / (VOLUME_RANGE.last - VOLUME_RANGE.first)

    private const val TAG = "MicAnimatorView"

    // animation duration
    private const val DURATION = 500L

    enum class AudioReferenceType(val value: Int) {
      // 工具栏按钮
      AudioReferenceTypeToolbar(1),
      // 默认(用户列表)
      AudioReferenceTypeOther(2)
    }

    enum class AudioState(val value: Int) {
      AudioStateNone(1),
      AudioStateNoneSpeaking(2),
    }
  }

  // ViewModel未attach时暂存的用户信息
  private var mUser :Variant.Map? = null
  /**
   * Holds the last level written, whether by the animator or directly; updateVolume uses it to
   * skip repeats and to choose where an animation starts.
   */
  private var mLastAnimationLevel = BASE_ANIMATION_LEVEL

  override val viewModelType: Int get() {
    return 23
  }

  override fun onViewModelAttached(vm: StatefulViewModel) {
    super<MVVMView>.onViewModelAttached(vm)
    // Replays a user that setUser stored before attachment, then clears it so it is sent only
    // once.
    mUser?.run {
      getViewModel<StatefulViewModel>().handle(1, this)
      mUser = null
    }
  }

  override fun setImageDrawable(drawable: Drawable?) {
    super.setImageDrawable(drawable)
    // Only a LayerDrawable refreshes the cached layers, and it needs at least three layers for
    // index 2. Any other drawable leaves the earlier references in place.
    if (drawable is LayerDrawable) {
      this.mAnimateDrawable = drawable.getDrawable(ANIMATE_DRAWABLE_INDEX)
      this.mMicOffDrawable = if (drawable.numberOfLayers >= MIC_OFF_DRAWABLE_LAYER_MIN_NUMBER) {
        drawable.getDrawable(MIC_OFF_DRAWABLE_INDEX)
      } else {
        null
      }
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    init()
  }

  // 按资源id缓存Drawable
  private fun getDrawable(@DrawableRes id: Int): Drawable? {
    // Each resource id is inflated once and reused. The same instance, and so its levels, is
    // shared by later updateDrawable calls. getOrPut treats a cached null as absent, so a failed
    // lookup is retried next time.
    return mDrawableCache.getOrPut(id, defaultValue = {
      ContextCompat.getDrawable(context, id)?.constantState?.newDrawable()
    })
  }

  override fun onStateChange(value: Variant.Map) {
    val data = value.getMap("data") ?: return
    val currentState = value.getInt("state")
    // The toolbar reference type never swaps icons or changes the off layer here; only volume
    // handling below applies.
    if (mAudioReferenceType != AudioReferenceType.AudioReferenceTypeToolbar) {
      // State 1 means the off layer is shown; any other state value, including 2, counts as able
      // to speak.
      val audioState =
        if (currentState == 1)AudioState.AudioStateNone else AudioState.AudioStateNoneSpeaking
      val audioConnectType: Int = data.getInt("connect_type")
      this.updateDrawable(audioConnectType, audioState)
    }
    // Any state other than 2 stops the animation, leaving layer 2 at whatever level it reached.
    if (currentState == 2) {
      val volume = data.getInt("volume")
      this.updateVolume(volume)
    } else {
      mAnimator?.cancel()
    }
  }

  fun init() {
    mMicOffDrawable?.setLevel(0)
    mAnimateDrawable?.setLevel(BASE_ANIMATION_LEVEL)
    mAnimator = ValueAnimator().apply {
      addUpdateListener { animator: ValueAnimator ->
        mAnimateDrawable?.let {
          // Clamped so the decaying tail of the animation never drops below 2800.
          mLastAnimationLevel = max(BASE_ANIMATION_LEVEL, animator.animatedValue as Int)
          it.setLevel(mLastAnimationLevel)
        }
      }
    }
  }

  fun setUser(user: Variant.Map) {
    if (isViewModelAttached) {
      getViewModel<StatefulViewModel>().handle(1, user)
    } else {
      // Held until onViewModelAttached can hand it to the view model.
      this.mUser = user.copy()
    }
  }

  fun setIconMapType(@IconMapType type: Int) {
    mIconMapType = type
  }

  fun updateDrawable(audioConnectType: Int, audioState: AudioState) {
    // The callback runs only for map type light or dark with connect type 1 or 2; any other pair
    // keeps the current drawable.
    getIconResId(mIconMapType, audioConnectType) {
      setImageDrawable(getDrawable(it))
    }
    if (audioState.value == AudioState.AudioStateNoneSpeaking.value) {
      mMicOffDrawable?.setLevel(0)
    } else {
      // 隐藏动画
      mAnimateDrawable?.level = 0
      // Always true on this branch, since the enum has only two values: level 0 hides the animated
      // layer and 10000 shows the off layer.
      if (audioState.value == AudioState.AudioStateNone.value) {
        mMicOffDrawable?.level = 10000
      }
    }
  }

  // 两条路径：可见时走Animator；否则直接更新Level
  private fun updateVolume(vol: Int) {
    // The volume is not clamped, so 11 would give 2800 + 7920 = 10720.
    val level = BASE_ANIMATION_LEVEL + vol * VOLUME_FACTOR
    /* should not trigger animate for same animation level */
    if (mLastAnimationLevel == level) {
      // The same target while an animation runs is ignored; when idle it falls through and may
      // animate again.
      if (mAnimator?.isRunning == true) {
        return
      }
    }

    // 不可见时不做动画，直接设置Level
    if (!visibleToUser) {
      // Hidden views skip animation, so the next visible update starts from this level only if an
      // animation is still running.
      mAnimateDrawable?.level = level
      mLastAnimationLevel = level
      return
    }

    mAnimator?.also { animator ->
      if (!animator.isRunning) {
        // An idle animator always starts from the base level, not from the last written level.
        mLastAnimationLevel = BASE_ANIMATION_LEVEL
      }
      // Only a rise restarts the animation; a lower target during a run lets the current run
      // finish.
      if (mLastAnimationLevel < level) {
        animator.cancel()
        // Climbs to the target, then falls back to the base within one duration.
        animator.setIntValues(mLastAnimationLevel, level, BASE_ANIMATION_LEVEL)
        // 动画时长：250 + 可变的[0,250]
        val progress =
          (level - mLastAnimationLevel).toFloat() / (level - BASE_ANIMATION_LEVEL)
        // 动态调整动画时间
        animator.duration = DURATION / 2 + ((DURATION / 2) * progress).toLong()
        animator.start()
      }
    }
  }

  // Utils
  private inline fun getIconResId(
    @IconMapType mapType: Int,
    connectType: Int,
    cb: (Int) -> Unit
  ) {
    // all drawables can use: drawable.setLevel(0-10000)
    when (mapType) {
      ICON_MAP_TYPE_LIGHT -> {
        when (connectType) {
          1 -> {
            cb(R.drawable.wm_btn_in_meeting_mic_blue_anim_local)
          }
          2 -> {
            cb(R.drawable.wm_btn_in_meeting_mic_blue_anim_pstn)
          }
        }
      }
      ICON_MAP_TYPE_DARK -> {
        when (connectType) {
          1 -> {
            cb(R.drawable.wm_btn_in_meeting_mic_blue_anim_userlist_local)
          }
          2 -> {
            cb(R.drawable.wm_btn_in_meeting_mic_blue_anim_userlist_pstn)
          }
        }
      }
    }
  }
}
