/*
 * Shows one image full screen inside the binding's sketchImage container, which handles dragging,
 * tap-to-close and the show animation. onCreateView reads the arguments and wraps a zoomable
 * SketchImageView in the container. onViewCreated then installs the container listeners, displays
 * the thumbnail and starts the show. When the show finishes, loadOriginImage picks a local file or
 * remote URL, and loadWithoutCache decodes it to learn its size before displaying it over the
 * thumbnail. The listeners share the finish flags and the progress view, onDestroyView cancels the
 * pending load and drops listeners, and the visibility callbacks pause tile decoding and GIF
 * playback while the page is hidden.
 */
package com.ky.android.photo

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ky.android.photo.config.ContentViewOriginModel
import com.ky.android.photo.databinding.FragmentImagePreviewBinding
import com.ky.android.photo.util.ScreenUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.analytics.autotrack.FragmentTracker
import java.io.File
import java.util.Locale
import me.panpf.sketch.Sketch
import me.panpf.sketch.SketchImageView
import me.panpf.sketch.decode.ImageAttrs
import me.panpf.sketch.drawable.SketchGifDrawable
import me.panpf.sketch.request.CancelCause
import me.panpf.sketch.request.DisplayListener
import me.panpf.sketch.request.DisplayOptions
import me.panpf.sketch.request.ErrorCause
import me.panpf.sketch.request.ImageFrom
import me.panpf.sketch.request.LoadListener
import me.panpf.sketch.request.LoadRequest
import me.panpf.sketch.request.LoadResult
import me.panpf.sketch.state.OldStateImage
import me.panpf.sketch.util.SketchUtils

/**
 *  图片预览界面
 */
class ImagePreviewFragment : Fragment() {
    /**
     * Assigned in onCreateView; every method that touches the binding must run after that.
     */
    private lateinit var _binding: FragmentImagePreviewBinding
    /**
     * The in-flight Sketch load of the original image, kept so onDestroyView can cancel it.
     */
    private var loadRequest: LoadRequest? = null
    private var thumbUrl: String? = null
    /**
     * Starts as the "url" argument; loadOriginImage overwrites it with the path it actually loads,
     * possibly a file URI, before loadWithoutCache reads it.
     */
    private var originUrl: String? = null
    /**
     * Read with !! in initIntent, so the "localPath" argument must be present or the fragment
     * throws there.
     */
    private var localPath: String? = null
    private var viewModel: ImagePreviewViewModel? = null
    private var colorDrawable: ColorDrawable? = null
    /**
     * Image size from the arguments; onViewCreated passes height / width as the aspect ratio to
     * putData when both are non-zero.
     */
    private var width: Int? = 0
    private var height: Int? = 0
    /**
     * Set by the load and display listeners; the thumbnail listener reads isOriginFinish to decide
     * whether to show the progress view again.
     */
    private var isOriginFinish = false
    private var isThumbFinish = false
    /**
     * Start translation and scale for enterAnimation and end values for exitAnimation;
     * exitAnimation unwraps them with !!.
     */
    private var xDelta: Float? = 0f
    private var yDelta: Float? = 0f
    private var mWidthScale: Float? = 0f
    private var mHeightScale: Float? = 0f
    /**
     * Duration in milliseconds shared by every animation here.
     */
    private val DURATION = 200
    /**
     * Set on the first animated entry so later enterAnimation calls run their action at once.
     */
    private var isLoadAnim = false
    private var originModel: ContentViewOriginModel? = null
    private var originalDownload = false
    /**
     * False only on the first onViewCreated, so the container's show gets false once and true on
     * every later view creation.
     */
    private var isShowed = false
    private var showAnim = false
    /**
     * Created in initViews and set to null in onDestroyView, so every use goes through a null
     * check.
     */
    private var mSketchImageView: SketchImageView? = null

    companion object {
        private const val TAG = "ImagePreviewFragment"
        /**
         * Returns a fragment without arguments; the caller must supply the keys read in
         * initIntent, because the !! there throws when arguments are absent.
         */
        fun newInstance(): ImagePreviewFragment {
            return ImagePreviewFragment()
        }
    }

    /**
     * The binding has to exist before initViews, which adds the image view into it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentImagePreviewBinding.inflate(inflater, container, false)
        initIntent()
        initViews()

        return _binding.root
    }

    private fun initIntent() {
        // A missing "config" key leaves originModel null, and onViewCreated then skips putData
        // with the origin rectangle.
        originModel = arguments?.getSerializable("config") as ContentViewOriginModel?
        showAnim = arguments?.getBoolean("showAnim") ?: false
        originUrl = arguments?.getString("url")
        thumbUrl = arguments?.getString("thumb")
        // getBoolean and getInt fall back to false and 0 for missing keys, but the !! still throws
        // when arguments itself is null.
        originalDownload = arguments?.getBoolean("isOriginalDownload")!!
        localPath = arguments?.getString("localPath")!!
        width = arguments?.getInt("width")!!
        height = arguments?.getInt("height")!!
    }


    /**
     * A missing network only shows a warning toast; loading still goes ahead.
     */
    private fun initViews() {
        val available = NetworkUtils.isAvailable(AppGlobals.get() as Context?)
        if (!available) {
            ToastUtil.showWarn("网络异常，请检测网络情况")
        }
        _binding.sketchImage.setPhoto(true)

        // Without a context mSketchImageView stays null, the apply block below is skipped and no
        // image is ever shown.
        this.context?.let {
            mSketchImageView = SketchImageView(it)
        }
        mSketchImageView?.apply {
            val decodeOption: DisplayOptions? = mSketchImageView?.options
            decodeOption?.setDecodeGifImage(true)
            mSketchImageView?.isZoomEnabled = true
            _binding.sketchImage.addContentChildView(mSketchImageView)
            // isResumed is still false during onCreateView, so tile decoding starts paused;
            // onResume lifts the pause through onUserVisibleChanged.
            mSketchImageView?.zoomer?.blockDisplayer?.isPause = !isVisibleToUser()
        }

        // Lets the user drag the image and tap it to close the preview.
        _binding.sketchImage.setCanDrag(true)
        _binding.sketchImage.setCanClickDestroy(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this
        // The loading steps run only while the fragment is attached; the tracker call runs in both
        // branches.
        if (isAdded && activity != null) {
            _binding.progress.visibility = View.VISIBLE
            loadThumb()
            // A release with finish true hides the host's panel; the cast requires the host to be
            // ImagePreviewActivity.
            _binding.sketchImage.setOnReleaseListener { _, finish ->
                if (finish) {
                    fragment.activity?.run {
                        (fragment.activity as ImagePreviewActivity).hidePanel()
                        QMUIStatusBarHelper.translucent(this, fragment.resources.getColor(com.sysarix.kuasheng.common.ui.R.color.bg_color))
                    }
                }
            }
            _binding.sketchImage.setOnFinishListener {
                if (fragment.activity != null) {
                    fragment.activity?.finish()
                }
            }
            // Loading of the original starts only once the show animation ends. With storage read
            // permission and originalDownload set, localPath is loaded as a file. Otherwise
            // originUrl is loaded. Below API 23 pGranted is false, so originUrl is used even when
            // originalDownload is true.
            _binding.sketchImage.setOnShowFinishListener { _, _ ->
                if (fragment.context != null) {
                    val pGranted = if (Build.VERSION.SDK_INT >= 23) {
                        fragment.context?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    } else {
                        false
                    }
                    if (pGranted) {
                        if (fragment.originalDownload) {
                            fragment.localPath?.let {
                                fragment.loadOriginImage(it, true, true)
                            }
                        } else {
                            fragment.originUrl?.let {
                                fragment.loadOriginImage(it, false, true)
                            }
                        }
                    } else {
                        fragment.originUrl?.let {
                            fragment.loadOriginImage(it, false, true)
                        }
                    }
                }
            }
            if (showAnim) {
                val contentView: ContentViewOriginModel? = fragment.originModel
                if (contentView != null) {
                    // Example: width 1080 and height 1920 give a ratio of about 1.78 (float
                    // division). A zero width or height uses the overload without a ratio.
                    if ((height == null || height != 0) && (width == null || width != 0)) {
                        _binding.sketchImage.putData(contentView.left, contentView.top, contentView.width, contentView.height, height!!.toFloat() / width!!)
                    } else {
                        _binding.sketchImage.putData(contentView.left, contentView.top, contentView.width, contentView.height)
                    }
                }
                if (isShowed) {
                    _binding.sketchImage.show(true)
                } else {
                    _binding.sketchImage.show(false)
                    isShowed = true
                }
            } else {
                // Without the entry animation the origin is a zero-sized point at the screen
                // centre, e.g. (540, 1170) on a 1080×2340 screen.
                _binding.sketchImage.putData(ScreenUtils.getRealScreenWidth(context) / 2, ScreenUtils.getRealScreenHeight(context) / 2, 0, 0)
                _binding.sketchImage.show(true)
            }
            FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
        } else {
            KyLog.d(TAG, "fragment is not added ")
            FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
        }


    }


    /**
     * The listener stays attached to the view, so the later displayImage(originUrl) in
     * loadWithoutCache also reports here. When that display starts, isOriginFinish is already
     * true, so the progress view stays hidden, and both flags are then reset.
     */
    private fun loadThumb() {
        this.mSketchImageView?.setDisplayListener(object : DisplayListener {

            override fun onStarted() {
                if (!isOriginFinish) {
                    _binding.progress.visibility = View.VISIBLE
                }
                isOriginFinish = false
                isThumbFinish = false
            }

            // On failure the container is sized to 200×200 and the placeholder resource is shown
            // instead.
            override fun onError(cause: ErrorCause) {
                _binding.sketchImage.notifySize(200, 200)
                mSketchImageView?.displayResourceImage(R.mipmap.image_placeholder)
                _binding.progress.visibility = View.GONE
            }

            override fun onCanceled(cause: CancelCause) {
                _binding.progress.visibility = View.GONE
            }

            override fun onCompleted(drawable: Drawable, imageFrom: ImageFrom, imageAttrs: ImageAttrs) {
                isThumbFinish = true
                _binding.progress.visibility = View.GONE
            }
        })
        KyLog.dt(TAG, "load thumb: $thumbUrl")
        mSketchImageView?.displayImage(thumbUrl)


    }

    fun loadOriginImage(pUrl: String, isOrigin: Boolean, isLoadImage: Boolean?) {
        var pUrl = pUrl
        if (TextUtils.isEmpty(pUrl) || !isAdded || activity == null) {
            KyLog.d(TAG, "fragment is not added ")
            _binding.progress.visibility = View.GONE
            return
        }
        if (!isLoadImage!!) {
            _binding.progress.visibility = View.GONE
            return
        }
        val pGranted = if (Build.VERSION.SDK_INT >= 23) {
            context?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        } else {
            false
        }
        if (pGranted && (isOrigin || originalDownload)) {
            pUrl = Uri.fromFile(File(pUrl)).toString()
        }
        if (pUrl.length > 0) {
            // Stored in the field because loadWithoutCache reads the URL from originUrl rather
            // than from a parameter.
            originUrl = pUrl
            loadWithoutCache()
        } else {
            _binding.progress.visibility = View.GONE
        }
    }

    /**
     * The bitmap is loaded first, without a view, so its real size is known. The container is
     * resized to that size before the same URL is displayed in the image view.
     */
    private fun loadWithoutCache() {
        this.context?.let { context ->
            originUrl?.let { url ->
                loadRequest = Sketch.with(context)
                    .load(url, object : LoadListener {
                        override fun onStarted() {
                            isOriginFinish = false
                            // OldStateImage keeps the view's current drawable, the thumbnail, as
                            // the loading image while the original is displayed.
                            mSketchImageView?.options?.setLoadingImage(OldStateImage())
                        }

                        override fun onError(cause: ErrorCause) {
                            _binding.progress.visibility = View.GONE
                            if (!isThumbFinish) {
                            }
                        }

                        override fun onCanceled(cause: CancelCause) {
                            _binding.progress.visibility = View.GONE
                        }

                        override fun onCompleted(result: LoadResult) {
                            isOriginFinish = true
                            _binding.progress.visibility = View.GONE

                            val bitmap: Bitmap? = result.bitmap
                            // With no bitmap in the result nothing more is displayed and the
                            // thumbnail stays.
                            if (bitmap != null) {
                                _binding.sketchImage.notifySize(bitmap.width, bitmap.height)
                                KyLog.dt(TAG, "load origin url: $originUrl")
                                mSketchImageView?.displayImage(originUrl)
                            }
                        }
                    }).commit()
            }
        }
    }

    /**
     * Uses the same guards as loadPhotoView; pUrl and isOrigin serve only as guards, and the image
     * shown is always thumbUrl via showThumbPhoto.
     */
    private fun loadThumbPhoto(pUrl: String, isOrigin: Boolean, isLoadImage: Boolean?) {
        if (TextUtils.isEmpty(pUrl) || !isAdded || activity == null) {
            KyLog.d("ImagePreview loadPhotoView", "fragment is not added ")
            return
        }
        if (!isLoadImage!!) {
            return
        }

        if (!thumbUrl.isNullOrEmpty()) {
            showThumbPhoto()
        }
    }

    /**
     * Glide decodes the image to a bitmap only to learn its size for the container. The image view
     * then displays the raw pUrl string, not the file Uri built below.
     */
    fun loadPhotoView(pUrl: String, isOrigin: Boolean, isLoadImage: Boolean?) {

        if (TextUtils.isEmpty(pUrl) || !isAdded || activity == null) {
            KyLog.d("ImagePreview loadPhotoView", "fragment is not added ")
            return
        }
        if (!isLoadImage!!) {
            return
        }
        var photoUrl: Any? = null
        val pGranted = if (Build.VERSION.SDK_INT >= 23) {
            context?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        } else {
            false
        }
        // Glide accepts both a Uri and a String model, hence the Any? type.
        photoUrl = if (pGranted && (isOrigin || originalDownload)) {
            Uri.fromFile(File(pUrl))
        } else {
            pUrl
        }
        KyLog.d("ImagePreview loadPhotoView", "photoUrl :$photoUrl")
        try {
            val finalPhotoUrl = photoUrl
            Glide.with(this)
                .asBitmap()
                .load(photoUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .dontTransform()
                .centerInside()
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        mSketchImageView?.setImageDrawable(placeholder)
                        _binding.progress.visibility = View.GONE
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        _binding.sketchImage.notifySize(resource.width, resource.height)
                        if (finalPhotoUrl != null) {
                            mSketchImageView?.displayImage(pUrl)
                        }
                        _binding.progress.visibility = View.GONE

                    }


                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        _binding.progress.visibility = View.GONE
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            KyLog.i("ImagePreview loadPhotoView Exception", "Backup Strategy")
            showThumbPhoto()
            _binding.progress.visibility = View.GONE
        }
    }

    /**
     * The thumbnail bitmap is set directly on the image view, bypassing Sketch's display listener;
     * a failed load shows the placeholder resource.
     */
    private fun showThumbPhoto() {
        Glide.with(this)
            .asBitmap()
            .load(thumbUrl)
            .dontTransform()
            .dontAnimate()
            .skipMemoryCache(false)
            .error(R.mipmap.image_placeholder)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    mSketchImageView?.setImageDrawable(placeholder)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    mSketchImageView?.setImageBitmap(resource)
                }
            })
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Tells the container to recompute its layout sizes after rotation or another
        // configuration change.
        _binding.sketchImage.notifySizeConfig()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, not to the host activity.
        viewModel = ViewModelProvider(this).get(ImagePreviewViewModel::class.java)
    }

    /**
     * Cancels the pending load and removes every listener before the view goes away, so late
     * callbacks cannot reach a destroyed binding.
     */
    override fun onDestroyView() {
        _binding.progress.visibility = View.GONE
        loadRequest?.cancel(CancelCause.ON_DETACHED_FROM_WINDOW)
        loadRequest = null
        _binding.sketchImage?.setOnFinishListener(null)
        _binding.sketchImage?.setOnShowFinishListener(null)
        _binding.sketchImage?.setOnReleaseListener(null)
        mSketchImageView?.setDisplayListener(null)
        mSketchImageView?.setImageBitmap(null)
        mSketchImageView = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The visibility change is forwarded only for the page the user sees; hidden pages already
        // stay paused.
        if (userVisibleHint) {
            onUserVisibleChanged(false)
        }
        FragmentTracker.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            onUserVisibleChanged(true)
        }
        FragmentTracker.trackFragmentResume(this)
    }

    /**
     * Before resume the change is only recorded; onResume applies it later.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isResumed) {
            onUserVisibleChanged(isVisibleToUser)
        }

        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    private fun isVisibleToUser(): Boolean {
        return isResumed && userVisibleHint
    }

    /**
     * Pauses block decoding while hidden and resumes it when visible. A GIF drawable also follows
     * the page visibility, so it stops playing on pages out of view.
     */
    private fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        if (mSketchImageView?.isZoomEnabled == true) {
            mSketchImageView?.zoomer?.blockDisplayer?.isPause = !isVisibleToUser
            SketchUtils.getLastDrawable(mSketchImageView?.drawable)?.let {
                if (it is SketchGifDrawable) {
                    it.followPageVisible(isVisibleToUser, false)
                }
            }
        }
    }

    /**
     * Without animation, or after the first run, the action runs at once. Otherwise the container
     * starts from the stored scale and offset with its pivot at the top-left. It decelerates to
     * identity over 200 ms and then runs the action while the background alpha rises from 0 to
     * 255.
     */
    private fun enterAnimation(enterAction: Runnable) {
        if (!showAnim || isLoadAnim) {
            enterAction.run()
        } else {
            isLoadAnim = true
            _binding.sketchImage.setPivotX(0f)
            _binding.sketchImage.setPivotY(0f)
            mWidthScale?.let {
                _binding.sketchImage.setScaleX(it)
            }
            mHeightScale?.let {
                _binding.sketchImage.setScaleY(it)
            }
            xDelta?.let {
                _binding.sketchImage.setTranslationX(it)
            }
            yDelta?.let {
                _binding.sketchImage.setTranslationY(it)
            }
            val interpolator: TimeInterpolator = DecelerateInterpolator()
            val viewPropertyAnimator = _binding.sketchImage.animate().setDuration(DURATION.toLong()).scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setInterpolator(interpolator).withEndAction(enterAction)
            val animator = ObjectAnimator.ofInt(colorDrawable, "alpha", 0, 255)
            animator.duration = DURATION.toLong()
            animator.start()
        }
    }


    /**
     * With showAnim the container animates from identity back to the stored scale and offset.
     * Otherwise it shrinks to zero while moving to the screen centre, e.g. (540, 1170) on a
     * 1080×2340 screen. Both branches fade the background alpha to 0 and run endAction at the end.
     */
    private fun exitAnimation(endAction: Runnable) {
        if (showAnim) {
            _binding.sketchImage.setPivotX(0f)
            _binding.sketchImage.setPivotY(0f)
            _binding.sketchImage.setScaleX(1f)
            _binding.sketchImage.setScaleY(1f)
            _binding.sketchImage.setTranslationX(0f)
            _binding.sketchImage.setTranslationY(0f)
            val interpolator: TimeInterpolator = AccelerateInterpolator()
            val propertyAnimator = _binding.sketchImage.animate().setDuration(DURATION.toLong()).scaleX(mWidthScale!!).scaleY(mHeightScale!!).translationX(xDelta!!).translationY(yDelta!!).setInterpolator(interpolator).withEndAction(endAction)
            val animator = ObjectAnimator.ofInt(colorDrawable, "alpha", 0)
            animator.duration = DURATION.toLong()
            animator.start()
        } else {
            val mWith = QMUIDisplayHelper.getScreenWidth(AppGlobals.get() as Context?)
            val mHeight = QMUIDisplayHelper.getScreenHeight(AppGlobals.get() as Context?)
            _binding.sketchImage.setPivotX(0f)
            _binding.sketchImage.setPivotY(0f)
            _binding.sketchImage.setScaleX(1f)
            _binding.sketchImage.setScaleY(1f)
            _binding.sketchImage.setTranslationX(0f)
            _binding.sketchImage.setTranslationY(0f)
            val interpolator: TimeInterpolator = AccelerateInterpolator()
            val viewPropertyAnimator = _binding.sketchImage.animate().setDuration(DURATION.toLong()).scaleX(0f).scaleY(0f).translationX((mWith / 2).toFloat()).translationY((mHeight / 2).toFloat()).setInterpolator(interpolator).withEndAction(endAction)
            val animator = ObjectAnimator.ofInt(colorDrawable, "alpha", 0)
            animator.duration = DURATION.toLong()
            animator.start()
        }
    }

    /**
     * Clamps alpha to 0..1, scales it to 0..255 and builds an #AARRGGBB black. Example: 0.5
     * becomes 127, then 7f, giving #7f000000. 0.02 becomes 5, padded to 05.
     */
    private fun convertPercentToBlackAlphaColor(alpha: Float): Int {
        var alpha = alpha
        alpha = Math.min(1f, Math.max(0f, alpha))
        val alphaDec = (alpha * 255).toInt()
        var alphaHex = Integer.toHexString(alphaDec)
        if (alphaHex.length < 2) {
            alphaHex = "0$alphaHex"
        }
        alphaHex = alphaHex.lowercase(Locale.getDefault())
        return Color.parseColor("#" + alphaHex + "000000")
    }

    /**
     * Only reports the hidden state to the tracker; loading and visibility handling are not
     * affected.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }
}
