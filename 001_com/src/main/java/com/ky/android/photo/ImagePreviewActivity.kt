/*
 * Full-screen pager that previews a list of images and videos and offers a panel for fetching the
 * full-resolution original of large images. start parks the caller's config and action in
 * companion statics, and onCreate copies them into instance fields, so start must run before the
 * activity is created. initViews builds one fragment per model from an argument bundle, wires the
 * pager and buttons, and registers two listeners with the shared download manager. Page changes
 * and download callbacks both go through handleOriginViewPanel, which redraws the origin panel for
 * the current page. onDestroy removes those listeners and clears the statics unless the activity
 * is being recreated for a configuration change.
 */
package com.ky.android.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.ky.android.photo.bean.ImageModel
import com.ky.android.photo.cache.ProxyVideoCacheManager
import com.ky.android.photo.config.ImagePreviewConfig
import com.ky.android.photo.databinding.ActivityImagePreviewBinding
import com.ky.android.photo.thread.OriginImageDownloadManager
import com.ky.android.photo.thread.base.Handlers
import com.ky.android.photo.util.DownloadFileUtils
import com.ky.android.photo.util.FileUtils
import com.ky.android.photo.util.ScreenUtils
import com.sysarix.kuasheng.common.kit.ext.CommonHelper.getRootView
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.MD5
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 简单的大图预览
 * 需要查看大图然后来这里
 */
class ImagePreviewActivity : BaseActivity(), ViewPager.OnPageChangeListener {

  /**
   * Nullable binding; every view access below goes through safe calls, so calls after the binding
   * is gone do nothing.
   */
  private var _binding: ActivityImagePreviewBinding? = null

  private var imageConfig: ImagePreviewConfig? = null
  private var action: ImagePreviewAction? = null
  private var fragmentList: MutableList<Fragment>? = null
  private var mDetector: GestureDetector? = null
  /**
   * Index into the config's models, first taken from the config position and then updated by
   * onPageSelected; several handlers unwrap it with !!, so it must be non-null once initViews has
   * run.
   */
  private var currentPosition: Int? = 0
  /**
   * True while dragging or idle and false while settling; passed to loadOriginImage on the current
   * fragment.
   */
  private var isLoadImage: Boolean? = false

  companion object {
    private const val TAG = "ImagePreviewActivity"


    /**
     * Hand-off slots that are not carried in the intent; onDestroy clears them only when the
     * activity is not changing configuration, so a recreated instance can read them again in
     * initData.
     */
    private var imagePreviewConfig: ImagePreviewConfig? = null
    private var imagePreviewAction: ImagePreviewAction? = null

    /**
     * Stores config and action, then launches with no transition, using startActivityForResult
     * when a requestCode is given; a non-Activity context launches nothing, but the statics are
     * still set.
     */
    @JvmStatic
    fun start(
      context: Context,
      config: ImagePreviewConfig,
      imageAction: ImagePreviewAction?,
      requestCode: Int? = null
    ) {
      imagePreviewConfig = config
      imagePreviewAction = imageAction
      val intent = Intent(context, ImagePreviewActivity::class.java)
      if (context is Activity) {
        if (requestCode != null) {
          context.startActivityForResult(intent, requestCode)
          context.overridePendingTransition(0, 0)
        } else {
          context.startActivity(intent)
          context.overridePendingTransition(0, 0)
        }
      }
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Status-bar setup runs before the content view is set; initData must come before initViews
    // because initViews reads imageConfig.
    QMUIStatusBarHelper.translucent(this)
    ScreenUtils.hideStatusBar(this)
    _binding = ActivityImagePreviewBinding.inflate(layoutInflater)
    setContentView(_binding?.root)
    initData()
    initViews()

  }

  private fun initData() {
    imageConfig = imagePreviewConfig
    action = imagePreviewAction
  }

  private fun initViews() {
    // This local shadows the field, so the per-index checks in the loop compare against the
    // config's starting position.
    val currentPosition = this.imageConfig?.position
    val models = this.imageConfig?.models ?: mutableListOf()
    this.currentPosition = currentPosition
    fragmentList = mutableListOf()
    // Type 0 gets an ImagePreviewFragment and type 1 a VideoFragment; a model of any other type
    // adds no fragment.
    models.forEachIndexed { index, imageModel ->
      when (imageModel.type) {
        0 -> {
          val fragment = ImagePreviewFragment.newInstance()
          // Appends an image-processing query to the url; it is used only in the large-original
          // branch below.
          val thumb =
            String.format("%1\$s%2\$s", models[index].url, "?imageMogr2/thumbnail/!72p")
          val bundle = Bundle()
          bundle.putSerializable("config", this.imageConfig?.originModel)
          // Only the page the pager opens on gets showAnim true.
          bundle.putBoolean("showAnim", currentPosition == index)
          bundle.putInt("original", models[index].original)
          bundle.putLong("size", models[index].fileSize)
          bundle.putString("thumb", models[index].thumb)
          bundle.putInt("width", models[index].width)
          bundle.putInt("height", models[index].height)
          // The image source is chosen in order: the model's own local path, then the cached
          // original file found by url, then the network; both local cases set isOriginalDownload
          // to true.
          val originFile = FileUtils.findOriginFile(models[index].url)
          if (FileUtils.isFileExist(models[index].path)) {
            KyLog.d(TAG, "本地已经存在，不显示加载原图1: $models[index].url")
            bundle.putString("url", models[index].url)
            bundle.putString("localPath", models[index].path)
            bundle.putBoolean("isOriginalDownload", true)
            // Panel visibility is set once per model inside the loop, so the last model decides it
            // here; handleOriginViewPanel at the end of initViews resets it for the current page.
            _binding?.showOriginPanel?.setVisibility(View.GONE)
          } else if (FileUtils.isFileExist(originFile?.path)) {
            KyLog.d(TAG, "本地已经存在，不显示加载原图2: $models[index].url")
            bundle.putString("url", models[index].url)
            bundle.putString("localPath", originFile?.path)
            bundle.putBoolean("isOriginalDownload", true)
            _binding?.showOriginPanel?.setVisibility(View.GONE)
          } else {
            // Example: 3000x2000 = 6,000,000 is above 1280*2880 = 3,686,400, so with original == 1
            // the thumbnail url is loaded and the panel is shown; 1080x1920 = 2,073,600 loads the
            // full url directly, and original is overwritten to 0 in the bundle.
            if (models[index].width * models[index].height > 1280 * 2880
              && models[index].original == 1
            ) {

              KyLog.d(TAG, "preview big img url " + (thumb))
              bundle.putString("url", thumb)
              bundle.putString("localPath", "")
              bundle.putBoolean("isOriginalDownload", false)
              // Records the thumbnail url on the model; onSuccess clears it once the original is
              // downloaded.
              models[index].setPreUrl(thumb)
              _binding?.showOriginPanel?.setVisibility(View.VISIBLE)
            } else {
              bundle.putString("url", models[index].url)
              bundle.putInt("original", 0)
              bundle.putString("localPath", "")
              bundle.putBoolean("isOriginalDownload", false)
              _binding?.showOriginPanel?.setVisibility(View.GONE)
            }

          }

          fragment.arguments = bundle
          fragmentList?.add(fragment)
        }
        1 -> {
          val fragment = VideoFragment.newInstance()
          val bundle = Bundle()
          bundle.putSerializable("config", this.imageConfig?.originModel)
          bundle.putString("url", models[index].url)
          bundle.putBoolean("showAnim", currentPosition == index)
          bundle.putString("thumb", models[index].thumb)
          bundle.putString("localPath", models[index].path)
          bundle.putInt("width", models[index].width)
          bundle.putInt("height", models[index].height)
          bundle.putBoolean("isVideoPageClicked", currentPosition == index)

          fragment.arguments = bundle
          fragmentList?.add(fragment)
        }
      }
    }

    // These exact two instances are removed again in onDestroy.
    OriginImageDownloadManager.getInstance().addDownloadAction(mOriginDownloadAction)
    OriginImageDownloadManager.getInstance()
      .addDownloadProgressListener(mOriginDownloadProgressAction)

    // Clears the label and queues the current model's original; progress then comes back through
    // mOriginDownloadProgressAction.
    _binding?.scanOriginBtn?.setOnClickListener {
      _binding?.scanOriginBtn?.setText("")
      OriginImageDownloadManager.getInstance().addOriginImage(models[this.currentPosition!!])
      ClickTracker.trackViewOnClick(it)
    }

    // Pauses the current url's download and restores the button label with the formatted file
    // size.
    _binding?.downloadOriginCancel?.setOnClickListener {
      OriginImageDownloadManager.getInstance().pauseDownloadTask(models[this.currentPosition!!].url)
      _binding?.scanOriginBtn?.setText(
        getString(
          R.string.scan_origin_picture_text,
          FileUtils.formatFileSize(models[this.currentPosition!!].fileSize)
        )
      )
      _binding?.downloadOriginPanel?.setVisibility(View.GONE)
      _binding?.scanOriginBtn?.setVisibility(View.VISIBLE)
      ClickTracker.trackViewOnClick(it)
    }

    // Only the current fragment reaches RESUMED; getItem returns the prebuilt instances from
    // fragmentList rather than creating new ones.
    _binding?.viewPager?.adapter = object : FragmentStatePagerAdapter(
      supportFragmentManager,
      FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
      override fun getItem(position: Int): Fragment {

        return fragmentList!![position]
      }

      override fun getCount(): Int {

        return fragmentList!!.size
      }
    }
    // The page listener is added only after this, so setCurrentItem triggers no callback; position
    // 0 calls onPageSelected directly, and the ivMore and panel setup at the end of this method
    // cover any position.
    currentPosition?.let { _binding?.viewPager?.setCurrentItem(it) }
    if (this.currentPosition == 0) {
      onPageSelected(this.currentPosition!!)
    }

    _binding?.viewPager?.addOnPageChangeListener(this)

    _binding?.ivLeftClose?.setOnClickListener {
      finish()
      ClickTracker.trackViewOnClick(it)
    }

    // When the origin panel is visible, the original is not local yet, so the model is flagged for
    // the album and queued, and onSuccess saves it; otherwise the preview file is downloaded
    // directly.
    _binding?.downloadImage?.setOnClickListener {
      showLoading("下载中")
      val clicked = this.currentPosition?.let { this.imageConfig?.models?.get(it) }
      if (_binding?.showOriginPanel?.visibility == View.VISIBLE) {
        _binding?.scanOriginBtn?.setText("")
        clicked?.setSaveToAlbum(true)
        OriginImageDownloadManager.getInstance().addOriginImage(clicked)
      } else {
        clicked?.setDownLoadPreview(false)
        DownloadFileUtils.downloadFile(clicked)
      }
      ClickTracker.trackViewOnClick(it)
    }

    // The gallery button is shown only when the action supplies a gallery handler.
    if (this.action?.getiGalleryImage() != null) {
      _binding?.galleryImage?.visibility = View.VISIBLE
      _binding?.galleryImage?.setOnClickListener {
        galleryImage()
        ClickTracker.trackViewOnClick(it)
      }
    }
    // A long press anywhere opens the same sheet as the more button; the detector is fed from
    // dispatchTouchEvent.
    this.mDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
      override fun onLongPress(e: MotionEvent) {
        showBottomSheetDialog()
        super.onLongPress(e)
      }
    })
    val model = this.currentPosition?.let { models[it] } ?: null
    // The more button is hidden for type-1 models whose data is null.
    if (model?.data == null && model?.type == 1) {
      _binding?.ivMore?.gone()
    } else {
      _binding?.ivMore?.visible()
      _binding?.ivMore?.setOnClickListener {
        showBottomSheetDialog()
        ClickTracker.trackViewOnClick(it)
      }
    }
    this.currentPosition?.let { handleOriginViewPanel(models[it]) }
  }

  /**
   * Every touch reaches the detector before the children, and its result is ignored, so normal
   * touch handling is unchanged; the !! relies on initViews having run in onCreate.
   */
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    mDetector!!.onTouchEvent(ev)
    return super.dispatchTouchEvent(ev)
  }

  private fun galleryImage() {
    this.action?.let {
      it.getiGalleryImage()?.action(this)
    }
  }

  /**
   * Resolves the current model, starts the cache prefetch, and posts the dialog action 100 ms
   * later.
   */
  private fun showBottomSheetDialog() {
    val model: ImageModel?
    val models = this.imageConfig?.models
    if (currentPosition != null && models != null) {
      model = models[this.currentPosition!!]
    } else {
      model = null
    }

    // The prefetch runs asynchronously, so cachePath is set only when the download finishes, which
    // can be after the dialog has opened.
    preImageCachePath(model)

    Handlers.newHandler(this).postDelayed({
      this.action?.let {
        it.getiDialogToolsImage()?.action(this@ImagePreviewActivity, model)
      }
    }, 100)

  }

  /**
   * Shows a warning and returns when the network is unavailable; otherwise it downloads the model
   * url through Glide on the IO dispatcher within lifecycleScope.
   */
  private fun preImageCachePath(model: ImageModel?) {
    try {
      val context = AppGlobals.get() as Context

      if (!NetworkUtils.isAvailable(context)) {
        ToastUtil.showWarn("网络异常，请检测网络情况")
        return
      }

      lifecycleScope.launch(Dispatchers.IO) {
        withContext(Dispatchers.IO) {
          try {
            // submit().get() blocks the IO thread for up to the 6000 ms timeout; exceptions from
            // it are caught inside the coroutine, not by the outer catch.
            val file =
              Glide.with(AppGlobals.get() as Context).downloadOnly().load(model?.url).timeout(6000).submit().get()
            // cachePath becomes the downloaded file's path, or null when no file exists.
            if (file != null && file.exists()) {
              model?.setCachePath(file.path)
            } else {
              model?.setCachePath(null)
            }
            KyLog.d(TAG, "cachePath:" + model?.cachePath)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }
    } catch (e: GlideException) {
      e.printStackTrace()
    }
  }

  override fun finish() {
    super.finish()
    // Suppresses the exit animation, matching the zero transition used in start.
    overridePendingTransition(0, 0)
  }

  override fun onPageScrollStateChanged(state: Int) {
    when (state) {
      ViewPager.SCROLL_STATE_DRAGGING -> isLoadImage = true
      ViewPager.SCROLL_STATE_IDLE -> isLoadImage = true
      ViewPager.SCROLL_STATE_SETTLING -> isLoadImage = false
    }

  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
  }

  /**
   * Updates the position, then repeats the more-button rule and the panel refresh for the newly
   * selected model.
   */
  override fun onPageSelected(position: Int) {
    this.currentPosition = position
    val models = this.imageConfig?.models
    val model = currentPosition?.let { if (models != null) models[it] else null } ?: null

    if (model?.data == null && model?.type == 1) {
      _binding?.ivMore?.setVisibility(View.GONE)
    } else {
      _binding?.ivMore?.setVisibility(View.VISIBLE)
      _binding?.ivMore?.setOnClickListener {
        showBottomSheetDialog()
        ClickTracker.trackViewOnClick(it)
      }
    }
    handleOriginViewPanel(this.imageConfig?.models?.get(this.currentPosition!!))
  }

  /**
   * Clamps downloadSize to totalSize so progress never exceeds 100; for example, 512 of 1024 bytes
   * gives 50. Only the download whose url matches the current page updates the UI, so progress for
   * other pages is not shown.
   */
  private val mOriginDownloadProgressAction: OriginImageDownloadManager.IDownloadProgress =
    OriginImageDownloadManager.IDownloadProgress { url: String, downloadSize: Long, totalSize: Long ->
      var downloadSize = downloadSize
      if (downloadSize > totalSize) downloadSize = totalSize
      val progress = ((downloadSize.toFloat() / totalSize) * 100).toInt()
      val models = imageConfig?.models
      if (url == models?.get(currentPosition!!)?.url) {
        updateProgress(progress)
        _binding?.showOriginPanel?.visibility = View.VISIBLE
      }
    }

  private val mOriginDownloadAction: OriginImageDownloadManager.IDownloadAction =
    object : OriginImageDownloadManager.IDownloadAction {
      // Dismisses the loading shown by the download button, saves to the album when that flag was
      // set, and marks the model as downloaded. The isDownLoad flag is what lets
      // handleOriginViewPanel swap the fragment to the original. The redraw after 50 ms uses the
      // current page's model, which may differ from imageData.
      override fun onSuccess(imageData: ImageModel?) {
        dismissLoading()
        // 下载成功后需要通知大图更新
        val originFile = FileUtils.findOriginFile(imageData?.url)
        if (imageData!!.isSaveToAlbum()) {
          // 保存原图到相册
          FileUtils.saveFileToAlbum(
            this@ImagePreviewActivity,
            originFile.absolutePath,
            MD5.getStringMD5(imageData.url),
            FileUtils.getExtensionName(imageData.url),
            true
          )
        }
        imageData.setDownLoad(true)
        imageData.setPreUrl(null)
        Handlers.newHandler(this@ImagePreviewActivity).postDelayed({
          val model = imageConfig?.models?.get(currentPosition!!)
          handleOriginViewPanel(model)
        }, 50)
      }

      // Dismisses loading, warns, and pauses the task for that url.
      override fun onFail(url: String?, e: Exception?) {
        dismissLoading()
        KyLog.d(TAG, "onFail e:$e")
        // 下载失败统一给出一个提示
        ToastUtil.showWarn(getString(R.string.scan_origin_picture_failed))
        OriginImageDownloadManager.getInstance().pauseDownloadTask(url)
      }
    }

  /**
   * Public, unlike the other panel helpers; hides the whole bottom panel.
   */
  fun hidePanel() {
    _binding?.bottomPanel?.visibility = View.GONE
  }

  /**
   * On the first call it swaps the button for the progress panel, then writes the percentage.
   */
  private fun updateProgress(progress: Int) {
    if (_binding?.downloadOriginPanel?.visibility == View.GONE) {
      _binding?.scanOriginBtn?.visibility = View.GONE
      _binding?.downloadOriginPanel?.visibility = View.VISIBLE
    }
    _binding?.downloadOriginProgress?.text = "$progress%"
  }

  /**
   * Decision order: a local path hides the panel; a cached original hides it and, if marked
   * downloaded, loads it into the current image fragment; otherwise the panel is shown. A size of
   * zero or less hides it, an active download shows progress, a large original shows the button
   * with its size, and anything else is INVISIBLE.
   */
  private fun handleOriginViewPanel(imageData: ImageModel?) {
    // Called from delayed posts, so it stops once the activity is finishing.
    if (isFinishing) {
      return
    }

    // Null when the position is beyond the fragment list, and the fragment loads below are then
    // skipped.
    val currentFragment =
      if (fragmentList!!.size > this.currentPosition!!) fragmentList!![this.currentPosition!!] else null

    KyLog.d(TAG, "图片选择了原图发送：" + (imageData != null && imageData.original == 1))
    if (FileUtils.isFileExist(imageData?.path)) {
      _binding?.showOriginPanel?.visibility = View.GONE
      _binding?.ivLeftClose?.visibility = View.VISIBLE
    } else {
      val originFile = FileUtils.findOriginFile(imageData?.url)
      if (FileUtils.isFileExist(originFile?.path)) {
        _binding?.showOriginPanel?.visibility = View.GONE
        _binding?.ivLeftClose?.visibility = View.VISIBLE
        if (currentFragment is ImagePreviewFragment) {
          if (imageData != null && imageData.isDownLoad && originFile != null) {
            originFile.path?.let { currentFragment.loadOriginImage(it, true, isLoadImage) }
          }
        }
      } else {
        _binding?.showOriginPanel?.visibility = View.VISIBLE
        // imageData must be non-null on this branch.
        val size = imageData!!.fileSize
        if (size > 0) {
          if (OriginImageDownloadManager.getInstance().isDownloading(imageData)) {
            _binding?.scanOriginBtn?.visibility = View.GONE
            _binding?.downloadOriginPanel?.visibility = View.VISIBLE
            if (currentFragment is ImagePreviewFragment) {
              imageData.url?.let { currentFragment.loadOriginImage(it, true, isLoadImage) }
            }
          } else {
            // Same threshold as initViews, since 2880*1280 equals 1280*2880.
            if (imageData.width * imageData.height > 2880 * 1280
              && imageData.original == 1
            ) {
              _binding?.downloadOriginPanel?.visibility = View.GONE
              _binding?.scanOriginBtn?.visibility = View.VISIBLE

              _binding?.scanOriginBtn?.setText(
                getString(
                  R.string.scan_origin_picture_text,
                  FileUtils.formatFileSize(size)
                )
              )
            } else {
              // INVISIBLE keeps the panel's layout space, unlike GONE.
              _binding?.showOriginPanel?.visibility = View.INVISIBLE
              _binding?.ivLeftClose?.visibility = View.VISIBLE
              // Registers the same action instance again on this branch.
              OriginImageDownloadManager.getInstance().addDownloadAction(mOriginDownloadAction)
            }
          }
        } else {
          _binding?.showOriginPanel?.visibility = View.GONE
          _binding?.ivLeftClose?.visibility = View.VISIBLE
        }
      }
    }
  }

  override fun onDestroy() {
    // Clears the message logger on this thread's looper; the !! requires onDestroy to run on a
    // looper thread.
    Looper.myLooper()!!.setMessageLogging(null)
    fragmentList?.clear()
    dismissLoading()
    OriginImageDownloadManager.getInstance().removeDownloadAction(mOriginDownloadAction)
    OriginImageDownloadManager.getInstance()
      .removeDownloadProgressListener(mOriginDownloadProgressAction)
    unbindDrawables(getRootView(this))
    // On a configuration change the statics stay set for the recreated instance to read.
    if (!isChangingConfigurations) {
      imagePreviewAction = null
      imagePreviewConfig = null
    }
    ProxyVideoCacheManager.shutDown()
    super.onDestroy()
  }

  /**
   * Recursively detaches background drawable callbacks and removes child views; AdapterView is
   * skipped because it does not support removeAllViews.
   */
  private fun unbindDrawables(view: View) {
    view.background?.callback = null
    if (view is ViewGroup && (view !is AdapterView<*>)) {
      for (i in 0 until view.childCount) {
        unbindDrawables(view.getChildAt(i))
      }
      view.removeAllViews()
    }
  }

}
