/*
 * Lays a red-dot badge over a single content child and lets a StatefulViewModel drive whether the
 * badge shows and how it looks. XML attributes set the initial path, style, gravity, margins and
 * image size. Attaching the view model, or changing the path, sends the path to the view model
 * through handle. The view model answers through updateRedDotUiData, which either shows a local
 * image or a drawable, or hides the badge. Measurement sizes to the largest visible child under
 * AT_MOST, and layout pins the content child at the top-left while the badge is placed by gravity
 * bits and margins.
 */
package com.tencent.wemeet.components.reddot

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.components.reddot.databinding.WmCommonReddotViewBinding
import com.tencent.wemeet.components.reddot.util.ImageUtil
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class CommonRedDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType get() = 157

    private var mLastTouchTime = 0L

    companion object {
        /**
         * Gravity flags are single bits that can be combined: START=1, TOP=2, BOTTOM=4, END=8.
         * Setting both flags on one axis, or neither, centres the badge on that axis. The default
         * of 10 puts it top-right.
         */
        val START_GRAVITY = 0x1 shl 0
        val TOP_GRAVITY = 0x1 shl 1
        val BOTTOM_GRAVITY = 0x1 shl 2
        val END_GRAVITY = 0x1 shl 3
        val DEFAULT_GRAVITY = TOP_GRAVITY or END_GRAVITY
    }

    private var mRedDotStyle = 0 // 0: small red dot, 1: image red dot
    private val IMAGE_RED_DOT_STYLE = 1
    /**
     * Marks the badge among the children, so measure and layout can find it by tag and not by
     * index.
     */
    private val RED_DOT_VIEW_TAG = 1060886
    private var SMALL_RED_DOT_STYLE = 0

    /**
     * Throttle window in milliseconds, compared against System.currentTimeMillis deltas.
     */
    private val DEFAULT_THROLLTLE_TIME = 500
    /**
     * An empty path means the view is not bound to any path: nothing is sent on attach, and
     * updates for any path are accepted.
     */
    private var mRedDotPath = ""
    private var mRedDotShow = false
    private var mGravity = DEFAULT_GRAVITY // default red dot display on the right top of the view
    private var mIsSyncParentViewDisplay = false // is need sync parent view display, default no
    private var mRedDotMarginLeft = 0
    private var mRedDotMarginRight = 0
    private var mRedDotMarginTop = 0
    private var mRedDotMarginBottom = 0
    /**
     * Zero in either dimension means no fixed image size. That blocks the image style and turns
     * off fixed-size measuring of the badge image.
     */
    private var mImageWidth = 0
    private var mImageHeight = 0
    private var mBindLifeCycle = true
    private var mBindExposure = true

    private val mRedDotView: View
    private val binding: WmCommonReddotViewBinding

    init {
        // Attributes are read only when inflated from XML; a view built in code keeps the field
        // defaults above.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMCommonRedDotView)
            mRedDotStyle = typedArray.getInt(R.styleable.WMCommonRedDotView_redDotStyle, SMALL_RED_DOT_STYLE)
            val redDotPath = typedArray.getString(R.styleable.WMCommonRedDotView_redDotPath) ?: ""
            if (redDotPath.isNotEmpty()) {
                mRedDotPath = redDotPath
            }
            mRedDotShow = typedArray.getBoolean(R.styleable.WMCommonRedDotView_redDotShow, false)
            mBindExposure = typedArray.getBoolean(R.styleable.WMCommonRedDotView_needBindExposure, true)
            mBindLifeCycle = typedArray.getBoolean(R.styleable.WMCommonRedDotView_isBindLifeCycle, true)
            mIsSyncParentViewDisplay =
                typedArray.getBoolean(R.styleable.WMCommonRedDotView_syncParentVisible, false)
            mGravity = typedArray.getInt(R.styleable.WMCommonRedDotView_redDotGravity, mGravity)
            mRedDotMarginLeft =
                typedArray.getDimensionPixelSize(R.styleable.WMCommonRedDotView_redDotMarginLeft, 0)
            mRedDotMarginRight =
                typedArray.getDimensionPixelSize(R.styleable.WMCommonRedDotView_redDotMarginRight, 0)
            mRedDotMarginTop =
                typedArray.getDimensionPixelSize(R.styleable.WMCommonRedDotView_redDotMarginTop, 0)
            mRedDotMarginBottom =
                typedArray.getDimensionPixelSize(R.styleable.WMCommonRedDotView_redDotMarginBottom, 0)
            mImageWidth =
                typedArray.getDimensionPixelSize(R.styleable.WMCommonRedDotView_imageWidth, 0)
            mImageHeight =
                typedArray.getDimensionPixelSize(R.styleable.WMCommonRedDotView_imageHeight, 0)
            typedArray.recycle()
        }

        // The badge is added in init, before any XML children, so it starts at index 0. With a
        // null root, addView gives it ViewGroup's default wrap_content params.
        mRedDotView = View.inflate(context, R.layout.wm_common_reddot_view, null)
        mRedDotView.tag = RED_DOT_VIEW_TAG
        addView(mRedDotView)
        binding = WmCommonReddotViewBinding.bind(mRedDotView)
    }

    @VMProperty(name = 90000)
    fun updateRedDotUiData(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "data: $data", null, "unknown_file", "unknown_method", 0)
        val path = data["path"].asString()
        // A bound view ignores data for any other path. An unbound view (empty mRedDotPath)
        // accepts every path.
        if (mRedDotPath.isNotEmpty() && path != mRedDotPath) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "view and vm path is mismatch ", null, "unknown_file", "unknown_method", 0)
            return
        }
        mRedDotShow = data["is_show"].asBoolean()
        if (mRedDotShow) {
            // bringToFront moves the badge to the last child index so it draws above the content.
            // Layout still finds it by tag, so the reorder does not matter there.
            mRedDotView.bringToFront()
            mRedDotStyle = data["style"].asInt()
            if (mRedDotStyle == IMAGE_RED_DOT_STYLE) {
                // The image style needs a non-empty content.local_path and a nonzero mImageWidth
                // and mImageHeight. If any is missing, showRedDotImage returns without making the
                // badge visible.
                val localImage = data["content"].asMap()["local_path"].asString()
                showRedDotImage(localImage)
            } else if (mRedDotStyle == SMALL_RED_DOT_STYLE) {
                showRedDotImage(R.drawable.wm_home_avatar_red_dot)
            } else {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "red dot style is invalid", null, "unknown_file", "unknown_method", 0)
            }
        } else {
            // Hiding affects only the image and its container. The whole view is hidden only when
            // syncParentVisible was set, and the show paths make it visible again.
            binding.redDotImgView.visibility = GONE
            binding.redDotContainer.visibility = GONE
            if (mIsSyncParentViewDisplay) {
                visibility = GONE
            }
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The path set before attach is sent here with the lifecycle and exposure flags.
        // setRedDotPath sends nothing until the view model is attached.
        if (mRedDotPath.isNotEmpty()) {
            getViewModel().handle(
                0,
                Variant.ofMap("path" to mRedDotPath, "is_bind_lifecycle" to mBindLifeCycle, "need_bind_exposure" to mBindExposure)
            )
        }
    }

    fun setRedDotPath(path: String) {
        // If attached, clearing a non-empty path sends code 1 with the old path, and any non-empty
        // path sends code 0 with the new path, even when it is unchanged. The path is stored
        // whether or not anything is sent.
        if (getViewModel().attached) {
            if (path.isEmpty() && mRedDotPath.isNotEmpty()) {
                getViewModel().handle(
                    1,
                    Variant.ofMap("path" to mRedDotPath)
                )
            } else if (path.isNotEmpty()) {
                getViewModel().handle(
                    0,
                    Variant.ofMap("path" to path)
                )
            }
        }
        mRedDotPath = path
    }

    private fun showRedDotImage(localPath: String) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "ready to load localPath image, $localPath", null, "unknown_file", "unknown_method", 0)
        if (localPath.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "local path is empty", null, "unknown_file", "unknown_method", 0)
            return
        }
        if (mImageWidth == 0 || mImageHeight == 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "image red dot must be set width and height", null, "unknown_file", "unknown_method", 0)
            return
        }
        // Both size arguments are 0 here. The displayed size comes from the image view's layout
        // params, which onMeasure pins to mImageWidth and mImageHeight.
        ImageUtil.loadLocalImage(context, binding.redDotImgView, localPath, 0, 0)
        binding.redDotImgView.visibility = View.VISIBLE
        binding.redDotContainer.visibility = View.VISIBLE
        if (mIsSyncParentViewDisplay) {
            visibility = View.VISIBLE
        }
    }

    /**
     * Unlike the path overload, this has no size or empty checks. The small-dot drawable is always
     * shown.
     */
    private fun showRedDotImage(localResource: Int) {
        binding.redDotImgView.setImageResource(localResource)
        binding.redDotImgView.visibility = View.VISIBLE
        binding.redDotContainer.visibility = View.VISIBLE
        if (mIsSyncParentViewDisplay) {
            visibility = View.VISIBLE
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Expects exactly the badge plus one content child. With any other count, nothing is laid
        // out and only an error is logged.
        if (childCount == 2) {
            val count = childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val childView = getChildAt(i)
                    val height = childView.measuredHeight
                    val width = childView.measuredWidth
                    if (childView.tag == RED_DOT_VIEW_TAG) {
                        adaptRedDotPosition(childView)
                    } else {
                        // Every non-badge child is placed at the top-left corner at its measured
                        // size.
                        childView.layout(0, 0, width, height)
                    }
                }
            }
        } else {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "common red dot view only can include a child view, $childCount",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With a fixed image size, the image view's layout params are set to those pixels before
        // measuring. Then the badge container is measured with the parent specs so it wraps that
        // fixed size.
        if (mImageWidth != 0 && mImageHeight != 0) {
            val count = childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val childView = getChildAt(i)
                    if (childView.tag == RED_DOT_VIEW_TAG) {
                        val lp = binding.redDotImgView.layoutParams
                        var width = widthMeasureSpec
                        var height = heightMeasureSpec
                        // the fixed image size comes from the layout params set here
                        if (mImageWidth != 0) {
                            lp.width = mImageWidth
                            width = MeasureSpec.EXACTLY
                        }
                        if (mImageHeight != 0) {
                            lp.height = mImageHeight
                            height = MeasureSpec.EXACTLY
                        }
                        measureChild(binding.redDotImgView, width, height)
                        measureChild(childView, widthMeasureSpec, heightMeasureSpec)
                    } else {
                        measureChild(childView, widthMeasureSpec, heightMeasureSpec)
                    }
                }
            }
        } else {
            // Without a fixed image size, every child is measured with the parent's specs.
            measureChildren(widthMeasureSpec, heightMeasureSpec)
        }

        val specModeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val specSizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val specModeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val specSizeHeight = MeasureSpec.getSize(heightMeasureSpec)

        if (childCount == 0) {
            setMeasuredDimension(0, 0)
        } else {
            val heightSpecSize = getMaxChildHeight()
            val widthSpecSize = getMaxChildWidth()
            // An AT_MOST axis shrinks to the largest visible child, and any other mode takes the
            // spec size. For example, width AT_MOST 300 and height EXACTLY 48 with a widest child
            // of 120 gives 120 x 48.
            if (specModeWidth == MeasureSpec.AT_MOST && specModeHeight == MeasureSpec.AT_MOST) {
                setMeasuredDimension(widthSpecSize, heightSpecSize)
            } else if (specModeHeight == MeasureSpec.AT_MOST) {
                setMeasuredDimension(specSizeWidth, heightSpecSize)
            } else if (specModeWidth == MeasureSpec.AT_MOST) {
                setMeasuredDimension(widthSpecSize, specSizeHeight)
            } else {
                setMeasuredDimension(specSizeWidth, specSizeHeight)
            }
        }
    }

    /**
     * Children with visibility GONE are skipped, so they do not widen the view. A child that is
     * INVISIBLE still counts.
     */
    private fun getMaxChildWidth(): Int {
        var childWidth = 0
        val count = childCount
        if (count > 0) {
            for (i in 0 until count) {
                val child = getChildAt(i)
                if (child.visibility != GONE) {
                    if (child.measuredWidth > childWidth) {
                        childWidth = child.measuredWidth
                    }
                }
            }
        }
        return childWidth
    }


    /**
     * Same rule as getMaxChildWidth: GONE children are skipped and INVISIBLE ones count.
     */
    private fun getMaxChildHeight(): Int {
        var childHeight = 0
        val count = childCount
        if (count > 0) {
            for (i in 0 until count) {
                val child = getChildAt(i)
                if (child.visibility != GONE) {
                    if (child.measuredHeight > childHeight) {
                        childHeight = child.measuredHeight
                    }
                }
            }
        }
        return childHeight
    }

    private fun adaptRedDotPosition(it: View) {
        var l = 0
        var r = it.measuredWidth
        var t = 0
        var b = it.measuredHeight
        // For example, with a view width of 100, a badge of 20 and mRedDotMarginRight 4, END gives
        // l=76 and r=96. START|END, or neither flag, centres the badge at l=40 and r=60. The
        // margins apply only on the edge the badge is pinned to.
        if (mGravity and START_GRAVITY == START_GRAVITY && mGravity and END_GRAVITY == END_GRAVITY) {
            l = (measuredWidth - it.measuredWidth) / 2
            r = (measuredWidth + it.measuredWidth) / 2
        } else if (mGravity and START_GRAVITY != 0 || mGravity and END_GRAVITY != 0) {
            if (mGravity and END_GRAVITY == END_GRAVITY) {
                r = measuredWidth - mRedDotMarginRight
                l = r - it.measuredWidth
            } else if (mGravity and START_GRAVITY == START_GRAVITY) {
                l = mRedDotMarginLeft
                r = l + it.measuredWidth
            }
        } else {
            l = (measuredWidth - it.measuredWidth) / 2
            r = (measuredWidth + it.measuredWidth) / 2
        }

        if (mGravity and TOP_GRAVITY == TOP_GRAVITY && mGravity and BOTTOM_GRAVITY == BOTTOM_GRAVITY) {
            t = (measuredHeight - it.measuredHeight) / 2
            b = (measuredHeight + it.measuredHeight) / 2
        } else if (mGravity and TOP_GRAVITY != 0 || mGravity and BOTTOM_GRAVITY != 0) {
            // When only one vertical flag is set, TOP uses mRedDotMarginTop from the top edge.
            // BOTTOM uses mRedDotMarginBottom up from the bottom edge.
            if (mGravity and TOP_GRAVITY == TOP_GRAVITY) {
                t = mRedDotMarginTop
                b = t + it.measuredHeight
            } else if (mGravity and BOTTOM_GRAVITY == BOTTOM_GRAVITY) {
                b = measuredHeight - mRedDotMarginBottom
                t = b - it.measuredHeight
            }
        } else {
            t = (measuredHeight - it.measuredHeight) / 2
            b = (measuredHeight + it.measuredHeight) / 2
        }
        LoggerHolder.log(
            7,
            LogTag.DEFAULT.name,
            "gravity is $mGravity, left: $l, right: $r, top: $t, bottom: $b",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        it.layout(l, t, r, b)
    }

    /**
     * Shares mLastTouchTime with dispatchTouchEvent, so a manual call and a touch within 500 ms
     * send only one code-2 event. Because the field starts at 0, the first call always sends.
     */
    fun updateViewTouchState() {
        if (System.currentTimeMillis() - mLastTouchTime > DEFAULT_THROLLTLE_TIME) {
            getViewModel().handle(
                2,
                Variant.ofMap("path" to mRedDotPath)
            )
            mLastTouchTime = System.currentTimeMillis()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "action: ${ev?.action ?: -1}", null, "unknown_file", "unknown_method", 0)
        // Only ACTION_DOWN counts, and the elapsed time must be strictly over 500 ms. For example,
        // downs at 1000, 1400 and 1600 ms send at 1000 and 1600 only.
        if (ev?.action == MotionEvent.ACTION_DOWN
            && System.currentTimeMillis() - mLastTouchTime > DEFAULT_THROLLTLE_TIME
        ) {
            getViewModel().handle(
                2,
                Variant.ofMap("path" to mRedDotPath)
            )
            mLastTouchTime = System.currentTimeMillis()
        }
        // The event always goes on to normal dispatch, so the throttled report never consumes or
        // blocks the touch.
        return super.dispatchTouchEvent(ev)
    }
}
