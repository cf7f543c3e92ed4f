/*
 * Shows virtual-background choices as a one-row GridView inside a horizontal scroll view and loads
 * each thumbnail off the main thread. It sends selections, removals and newly picked photos to
 * mActivityUserFaceBeauty as Variant maps. setList copies items in and sizes the grid, but the
 * grid, its adapter and the button listeners are only connected the first time the window gains
 * focus. Scroll callbacks become a range of on-screen positions, and entry timestamps for those
 * positions drive exposure reporting. A position that stays visible longer than
 * REPORT_ITEM_SHOW_TIME is queued, and the queue is sent in batches or when the page pauses or a
 * background is removed.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Debug
import android.provider.MediaStore
import android.util.AndroidRuntimeException
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.SAFUtils
import com.tencent.wemeet.sdk.util.ScreenUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.view.CustomHorizontalScrollView
import com.tencent.xcast.XCRootView
import com.umeng.analytics.autotrack.ClickTracker

import java.io.File
import java.io.FileNotFoundException
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delegating CoroutineScope to MainScope lets the adapter's launch calls run on the main thread,
 * and the cancel() in onDestroy stops thumbnail loads that are still pending.
 */
class UserSettingVirtualbackground(
        private val layoutId: Int = R.layout.wm_activity_user_setting_virtual_background
) : BaseActivity(), CustomHorizontalScrollView.OnScrollListener,
        CoroutineScope by MainScope() {

    companion object {
        const val TAG = "UserSettingVirtualbackground"
        /**
         * Request code passed to startActivityForResult for the photo picker and matched again in
         * onActivityResult.
         */
        private const val SELECT_PHOTOS = 1024
        /**
         * A clicked position greater than this value shows the delete button, and positions 0
         * through 4 hide it.
         */
        private const val LIST_REVERT_COUNT = 4
        /**
         * The item width plus LIST_ITEM_GAP_DP, times screen density, is the per-item stride in
         * pixels used for grid width, scroll targets and visible-range math.
         */
        private const val LIST_ITEM_DP = 70
        private const val LIST_ITEM_GAP_DP = 4
        /**
         * Passed straight to horizontalSpacing, which takes pixels, so it is not converted from dp
         * as the other two sizes are.
         */
        private const val LIST_ITEM_GRID_DP = 5

        // 加载图片给的宽高 为了保证动态人像背景图片加载速度，尽可能给小
        private const val LIST_ICON_HEIGHT = 512

        // 用于展示曝光埋点批量上报
        private const val REPORT_EXPOSE_LIST_MAX_SIZE = 5
        // 一个item 在页面曝光超过这个时间才会上报
        private const val REPORT_ITEM_SHOW_TIME = 1000
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * Refers to the Activity itself, and is used as the Context for inflation, resources and
     * content queries.
     */
    var activity = this
    var gridView: GridView? = null
    /**
     * Built in setGridView over mDataItemList itself, so later setList changes reach the grid
     * after notifyDataSetChanged.
     */
    var mAdaptor: GridViewAdapter? = null
    private val mDataItemList = ArrayList<DataItem>()
    /**
     * Index into mDataItemList of the item last clicked. refreshListScrollPos scrolls to it, and
     * onClick resets it to 0 after a removal.
     */
    var mCurrentBackgroundSelectID = 0
    /**
     * Decoded thumbnails keyed by file path, so a redrawn cell reuses a bitmap instead of decoding
     * the file again.
     */
    var mImageCache = HashMap<String, Bitmap>()
    /**
     * Must be assigned before the window gains focus, before getView runs and before any click,
     * because all of them read its binding. An earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivityUserFaceBeauty: VbgPicSettingView

    private var mFirstVisible = 0
    /**
     * -1 means no visible range has been handled yet, which makes the next handleVisiblePosition
     * report everything shown and record the range instead of comparing edges.
     */
    private var mLastVisible = -1
    /**
     * Starts at -1 so that the first onScroll(0) is not skipped by the unchanged-position check.
     */
    private var mScrollX = -1
    /**
     * Stays 0 until updateListUI runs, and onScroll returns early while it is 0, which avoids
     * dividing by zero.
     */
    private var mItemWidth = 0
    private var mGridViewWidth = 0
    private var mScreenWidth = 0
    private var mItemCount = 0

    /**
     * Each field is copied into the Variant maps sent to mActivityUserFaceBeauty. Here, type 8 on
     * the last item shows the add tile, photos picked in this screen get type 4, and a selected
     * item of type 4 or 5 shows the delete button.
     */
    class DataItem {
        var type = 0
        var text = ""
        var path = ""
        var is_video = false
        var is_selected = false
        var is_new = false
        var is_enterprise = false
    }

    // 虚拟背景位置id和图片曝光时长上报
    private val mReportExposeList = ArrayList<Int>()
    /**
     * Maps a position to the millisecond time it entered the screen. An entry is removed once that
     * position has been reported.
     */
    private val mEnterItemTimeMap = HashMap<Int, Long>()
    /**
     * Positions currently counted as on screen. reportCurrentShowItems reports from this set, so
     * it can outlive the timestamps in mEnterItemTimeMap.
     */
    private val mShowItems = HashSet<Int>()

    inner class GridViewAdapter(internal var context: Context, internal var list: List<DataItem>) : BaseAdapter() {
        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(i: Int): Any {
            return list[i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        // Converts the EXIF orientation tag to clockwise degrees. Mirrored orientations, a missing
        // tag and any read failure all give 0, meaning no rotation.
        fun readPictureDegree(path: String): Int {
            var degree = 0
            try {
                val exifInterface = ExifInterface(path)
                val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                    else -> {
                    }
                }
            } catch (e: Exception) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "readPictureDegree e=$e", null, "unknown_file", "unknown_method", 0)
                e.printStackTrace()
            }
            return degree
        }

        // If the rotated copy cannot be allocated, the original is returned unrotated. Otherwise
        // the original is recycled, and the identity check keeps it from being recycled when
        // createBitmap hands back the same instance.
        fun rotaingBitmap(angle: Int, bitmap: Bitmap): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(angle.toFloat())
            var b: Bitmap?
            try {
                b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } catch (e: OutOfMemoryError) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "rotaingBitmap exception=$e", null, "unknown_file", "unknown_method", 0)
                b = null
            }
            if (b == null) {
                b = bitmap
            }
            if (bitmap != b) {
                bitmap.recycle()
            }
            return b
        }

        // The first decode reads only the bounds, then a sample size is picked from integer
        // ratios. For a 4000x3000 file with bounds of 512, the ratios are 7 and 5, so a sample
        // size of 7 is requested. A file no larger than the bounds gives ratios of 0 or 1 and
        // keeps a sample size of 1.
        fun decodePhoto(path: String, maxWidth: Int, maxHeight: Int): Bitmap? {
            var sampleSize = 1;
            var bmp: Bitmap? = null
            try {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                val imageWidth = options.outWidth
                val imageHeight = options.outHeight
                val widthRatio = imageWidth / maxWidth
                val heigthRatio = imageHeight / maxHeight
                // The larger ratio wins, so the downscaled image fits both bounds. A ratio of 1 or
                // less leaves the sample size at 1.
                if (widthRatio >= heigthRatio && widthRatio > 1) {
                    sampleSize = widthRatio
                } else if (widthRatio < heigthRatio && heigthRatio > 1) {
                    sampleSize = heigthRatio
                }
                options.inSampleSize = sampleSize
                options.inJustDecodeBounds = false
                bmp = BitmapFactory.decodeFile(path, options)
            } catch (exception: Exception) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "decodePhoto loaded=$exception", null, "unknown_file", "unknown_method", 0)
            }

            return bmp
        }

        // On a cache hit the bitmap is set right away. On a miss a placeholder is shown first,
        // then the file is decoded and rotated on the IO dispatcher, and the result is stored and
        // set back on the main thread.
        private fun loadImg(img: ImageView?, url: String) {
            if (mImageCache!!.containsKey(url)) {
                img!!.setImageBitmap(mImageCache!![url])

                LoggerHolder.log(7, LogTag.DEFAULT.name, "mImageCache catched=$url", null, "unknown_file", "unknown_method", 0)
            } else {
                img!!.setImageResource(com.tencent.wemeet.module.base.R.drawable.wm_icon_image_normal)
                launch(Dispatchers.Main) {
                    // Decoding and EXIF reading are file I/O, so they run on the IO dispatcher and
                    // the coroutine resumes on Main only to touch the view.
                    val image: Bitmap? = withContext(Dispatchers.IO) {
                        var icon: Bitmap? = null
                        try {
                            icon = decodePhoto(url, LIST_ICON_HEIGHT, LIST_ICON_HEIGHT)
                            if (icon != null) {
                                val degree = readPictureDegree(url)
                                if (degree != 0) {
                                    LoggerHolder.log(7, LogTag.DEFAULT.name, "image loaded degree=$degree", null, "unknown_file", "unknown_method", 0)
                                    // Rotation runs only when the EXIF degree is non-zero, which
                                    // avoids copying a bitmap for the usual upright photo.
                                    icon = rotaingBitmap(degree, icon)
                                }                      }
                        }catch (exception: FileNotFoundException) {
                            LoggerHolder.log(7, LogTag.DEFAULT.name, "mImageCache loaded=$exception", null, "unknown_file", "unknown_method", 0)
                            exception.printStackTrace()
                        } catch (exception: Exception) {
                            LoggerHolder.log(7, LogTag.DEFAULT.name, "mImageCache loaded=$exception", null, "unknown_file", "unknown_method", 0)
                            exception.printStackTrace()
                        }
                        icon
                    }
                    // A null result means the decode failed or threw, so the placeholder drawable
                    // is set again and nothing is cached for that path.
                    if (image != null) {
                        mImageCache!![url] = image
                        img!!.setImageBitmap(mImageCache!![url])

                        LoggerHolder.log(7, LogTag.DEFAULT.name, "mImageCache loaded=$url", null, "unknown_file", "unknown_method", 0)
                    }else {
                        img!!.setImageResource(R.drawable.wm_icon_image_normal)
                        LoggerHolder.log(7, LogTag.DEFAULT.name, "mImageCache loaded failed=$url", null, "unknown_file", "unknown_method", 0)
                    }

                    // Each finished load scrolls back to the selected item. Cells resized by newly
                    // loaded images therefore do not leave the selection off screen.
                    refreshListScrollPos()
                }
            }
        }

        // A new cell is inflated on every call and convertView is ignored, so every cell's
        // listeners and image load are set up again each time the grid redraws.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = LayoutInflater.from(activity).inflate(R.layout.wm_dialog_wemeet_select_virtual_background_item, null)
            val itemImage = view.findViewById<View>(R.id.itemImage) as ImageView
            val itemImageTxt = view.findViewById<View>(R.id.itemImageTxt) as TextView
            val itemSelector = view.findViewById<View>(R.id.itemSelector) as View
            val itemNewHint = view.findViewById<View>(R.id.itemNewHint) as ImageView
            val itemEnterpriseTag = view.findViewById<View>(R.id.itemEnterpriseTag) as ImageView
            itemImageTxt.visibility = View.GONE
            // The first two positions show the no-background icon with the item's text as a label,
            // and no file is loaded for them.
            if (position == 0 || 1 == position) {
                itemImage.setImageResource(com.tencent.wemeet.module.base.R.drawable.wm_icon_bg_none)
                itemImageTxt.text = list[position].text
                itemImageTxt.visibility = View.VISIBLE
            } else if ((position == list.size - 1) && 8 == list[position].type) {
                itemImage.setImageResource(R.drawable.wm_icon_add_normal)
            } else {
                loadImg(itemImage, (list[position].path))
            }
            // This delete button belongs to the panel, not to the cell, so drawing a selected item
            // sets it visible for types 4 and 5 and invisible for other types.
            val userSelectPannelDel = mActivityUserFaceBeauty!!.binding.userSelectPannelDel
            if (list[position].is_selected) {
                itemSelector.setBackgroundResource(R.drawable.wm_selected_bkg)
                if ((list[position].type == 4) or (list[position].type == 5)) {
                    userSelectPannelDel.visibility = View.VISIBLE
                } else {
                    userSelectPannelDel.visibility = View.INVISIBLE
                }
            } else {
                itemSelector.setBackgroundResource(0)
            }
            if (list[position].is_new) {
                itemNewHint.visibility = View.VISIBLE
            } else {
                itemNewHint.visibility = View.GONE
            }
            if (list[position].is_enterprise) {
                itemEnterpriseTag.visibility = View.VISIBLE
            } else {
                itemEnterpriseTag.visibility = View.GONE
            }
            // The cell and its text label both send the click to onClickItem, so tapping the label
            // behaves the same as tapping the image.
            view.setOnClickListener(View.OnClickListener {
                onClickItem(position, itemImage)
                ClickTracker.trackViewOnClick(it)
            })
            itemImageTxt.setOnClickListener(View.OnClickListener {
                onClickItem(position, itemImage)
                ClickTracker.trackViewOnClick(it)
            })
            return view
        }
    }

    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        // Display metrics are adjusted before the superclass creates views, and onDestroy resets
        // them.
        ScreenUtils.adaptDisplayMetricsIfNeeded(this)
        super.beforeSuperOnCreate(savedInstanceState)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setStatusBarColor(android.R.color.transparent)
        BarUtil.setStatusBarLightStatus(this, true)
        // onConfigurationChanged only runs on later changes, so a screen that starts in landscape
        // is laid out here.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateViewToLandscape()
        }// else 竖屏视图已由默认绘制
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.userSelectPannelDone -> finish()
            R.id.userSelectPannelDel -> {
                // Pending exposure data is flushed before the background is removed, so visible
                // positions are reported against the list as it was before the removal.
                existPage()
                // The whole current item, plus its index, is sent so the receiver can tell which
                // background to remove.
                mActivityUserFaceBeauty!!.removeBg(Variant.ofMap(
                        "is_video" to mDataItemList[mCurrentBackgroundSelectID].is_video,
                        "is_selected" to mDataItemList[mCurrentBackgroundSelectID].is_selected,
                        "type" to mDataItemList[mCurrentBackgroundSelectID].type,
                        "text" to mDataItemList[mCurrentBackgroundSelectID].text,
                        "path" to mDataItemList[mCurrentBackgroundSelectID].path,
                        "index" to mCurrentBackgroundSelectID)
                )
                // After a removal the selection returns to position 0, which also resets the
                // scroll target used by refreshListScrollPos.
                mCurrentBackgroundSelectID = 0
            }
            R.id.backIv -> onBackPressed()
        }
        ClickTracker.trackViewOnClick(v)
    }

    override fun isStatusBarTransparent(): Boolean = true

    override fun isStatusBarWhiteColor(): Boolean = false

    override fun isStatusBarWhiteText(): Boolean = true

    override fun initViewModel() {
        super.initViewModel()
        // Hides the status bar once the view model is set up. The status-bar overrides above keep
        // it transparent with white text when it shows.
        BarUtil.setStatusBarVisibility(this@UserSettingVirtualbackground, false)
    }

    // 当从设置页里的其他选项进入选择背景图片页面时，会回到onResume,这种情况下进行曝光上报
    override fun onResume() {
        super.onResume()
        LoggerHolder.log(7, LogTag.DEFAULT.name, "debug=${Debug.isDebuggerConnected()}", null, "unknown_file", "unknown_method", 0)
        // 从添加图片的activityresult 进入这里时，不执行滑动相关操作，避免在上传操作过程中产生曝光埋点
        if (mEnterAddPicPage) {
            mEnterAddPicPage = false
            return
        }
        reportCurrentShowItems()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, which stops any thumbnail coroutine that would otherwise write
        // into views after the Activity is gone.
        cancel()
        ScreenUtils.resetDisplayMetrics(this)
    }

    // 曝光上报退到后台后的特殊逻辑：
    // 1. Hidden前，当前能展示的，全部变成退出屏幕
    // 2. Hidden后，批量上报曝光数据
    override fun onPause() {
        super.onPause()
        // Positions on screen that meet the time threshold are reported and the queue is flushed.
        // mShowItems is kept so the positions are still known when the page resumes.
        existPage()
    }

    override fun onWindowFocusChanged(params: Boolean) {
        super.onWindowFocusChanged(params)
        val binding = mActivityUserFaceBeauty!!.binding
        if ((params) && (params)) {
            // A null gridView marks first-time setup, so the grid, adapter and listeners are
            // created once. updateListUI runs before setGridView so the grid is sized before it
            // gets data.
            if (gridView == null) {
                gridView = findViewById<GridView>(R.id.grid)
                updateListUI()
                setGridView()
                refreshListScrollPos()
                with(binding) {
                    userSelectPannelDel.setOnClickListener(this@UserSettingVirtualbackground)
                    userSelectPannelDone.setOnClickListener(this@UserSettingVirtualbackground)
                    backIv.setOnClickListener(this@UserSettingVirtualbackground)
                    // Center-crop scaling on the preview video view fills the view and trims the
                    // overflow instead of letterboxing.
                    glUserVbgSettingVideoView.videoViewScale = XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP
                }
            }
        }
    }


    /**
     * Only SELECT_PHOTOS is handled. resultCode is not checked, so a cancelled pick arrives with
     * null data, the !! throws, and the catch below logs it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isScopedStorageMode:${SAFUtils.isScopedStorageMode()} isScopedStorageMode:${SAFUtils.isExternalStorageLegacy()}", null, "unknown_file", "unknown_method", 0)
        var cursor: Cursor? = null
        when (requestCode) {
            SELECT_PHOTOS ->
                try {
                    val selectedImageUri = data?.data
                    cursor = activity.contentResolver.query(selectedImageUri!!, null, null, null, null)
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "virtual background choose selectedImageUri = " + selectedImageUri.path, null, "unknown_file", "unknown_method", 0)
                    // With no cursor the path part of the URI is used as the file path. Otherwise
                    // the first row's MediaStore DATA column supplies it.
                    val path: String = if (cursor == null) {
                        selectedImageUri.path!!
                    } else {
                        cursor.moveToFirst()
                        val idx = cursor.getColumnIndex(mediaStoreImagesColumnIndex)
                        cursor.getString(idx)
                    }
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "virtual background choose img successfully!! exception = $path", null, "unknown_file", "unknown_method", 0)
                    // getMimeType is called with a file URI built from the path, so it takes the
                    // file-extension branch. The result is only logged.
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "getMimeType = ${getMimeType(Uri.fromFile(File(path)))} size= ${File(path).length()}", null, "unknown_file", "unknown_method", 0)
                    // The new photo is sent as selected with type 4 at index mDataItemList.size,
                    // which is one past the current last item.
                    mActivityUserFaceBeauty?.addNewBkg(Variant.ofMap(
                            "is_video" to false,
                            "is_selected" to true,
                            "type" to 4,
                            "text" to "",
                            "path" to path,
                            "index" to mDataItemList.size)
                    )
                } catch (exception: java.lang.Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "virtual background choose img failed!! exception = $exception", null, "unknown_file", "unknown_method", 0)
                }
                finally {
                    // The cursor is closed on every path, including when the query or the column
                    // read throws.
                    cursor?.close()
                }
        }
    }

    /**
     * Set only after the picker starts successfully, and cleared by the next onResume.
     */
    private var mEnterAddPicPage = false
    /**
     * Content URIs are resolved through the ContentResolver. Other URIs use a lowercased file
     * extension, which gives null when the extension is unknown.
     */
    private fun getMimeType(uri: Uri): String? {
        val mimeType: String?
        mimeType = if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr: ContentResolver = activity.contentResolver
            cr.getType(uri)
        } else {
            val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
        }
        return mimeType
    }

    /**
     * Column queried in onActivityResult to turn a picked content URI into a file path.
     */
    val mediaStoreImagesColumnIndex: String
        get() = MediaStore.Images.Media.DATA

    /**
     * The list is copied into the adapter's own backing list, so callers may reuse dataList. The
     * grid is resized before it is redrawn.
     */
    fun setList(dataList: ArrayList<DataItem>) {
        mDataItemList.clear()
        mDataItemList.addAll(dataList)
        this.updateListUI()
        if (mAdaptor != null) {
            mAdaptor!!.notifyDataSetChanged()
        }
    }

    /**
     * Scrolls to the selected index times the per-item stride. With a density of 3 the stride is
     * 222 px, so index 5 scrolls to 1110. Auto-smooth is set so the next scroll callback rebuilds
     * exposure state instead of comparing edges.
     */
    fun refreshListScrollPos() {
        val left = ((LIST_ITEM_DP + LIST_ITEM_GAP_DP) * activity.resources.displayMetrics.density).toInt()
        val scrollBarView: CustomHorizontalScrollView = mActivityUserFaceBeauty!!.binding.scrollGrid
        scrollBarView.setAutoSmooth(true)
        scrollBarView.smoothScrollTo(left * mCurrentBackgroundSelectID, 0)
    }

    /**
     * The index is saved before branching, so clicking the add tile also moves the scroll target
     * to the last position.
     */
    fun onClickItem(which: Int, tvImage: ImageView) {
        mCurrentBackgroundSelectID = which
        val userSelectPannelDel = mActivityUserFaceBeauty!!.binding.userSelectPannelDel
        if (mDataItemList[which].type == 8) {
            val appName = PackageUtil.getAppName(this)
            val title = getString(R.string.wm_permission_storage_rationale, appName)
            val settingAlertTitle = getString(R.string.wm_permission_storage_settings)
            // The picker opens only from onGranted. If storage permission is denied nothing is
            // launched and no background is set.
            requestPermission(Manifest.permission_group.STORAGE, title, settingAlertTitle, object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    val photoPickerIntent = Intent(Intent.ACTION_PICK, null)
                    photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*")
                    photoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        startActivityForResult(photoPickerIntent, SELECT_PHOTOS)
                        // Set only after startActivityForResult returns, so a missing picker app,
                        // which is logged below, leaves onResume reporting normally.
                        mEnterAddPicPage = true
                    } catch (e: ActivityNotFoundException) {
                        logError(e, "$e")
                    } catch (e: AndroidRuntimeException) {
                        logError(e, "$e")
                    }
                }
            })
        } else {
            // Positions above LIST_REVERT_COUNT show the delete button. getView decides by item
            // type instead, so the two can disagree until the grid redraws.
            if (mCurrentBackgroundSelectID > LIST_REVERT_COUNT) {
                userSelectPannelDel.visibility = View.VISIBLE
            } else {
                userSelectPannelDel.visibility = View.INVISIBLE
            }
            mActivityUserFaceBeauty!!.setBkg(Variant.ofMap(
                    "is_video" to mDataItemList[which].is_video,
                    "is_selected" to mDataItemList[which].is_selected,
                    "type" to mDataItemList[which].type,
                    "text" to mDataItemList[which].text,
                    "path" to mDataItemList[which].path,
                    "index" to which)
            )
        }
    }


    /**
     * Width is item count times stride, and the column count equals the item count, so the grid is
     * a single row as wide as its contents. For example, 10 items at a density of 2 give 10 × 148
     * = 1480 px.
     */
    private fun updateListUI() {
        val outMetrics = DisplayMetrics()
        val windowManager = activity.windowManager
        windowManager.defaultDisplay.getMetrics(outMetrics)

        val widthPixels: Int = outMetrics.widthPixels
        val density = outMetrics.density
        mScreenWidth = widthPixels
        mItemWidth = ((LIST_ITEM_DP + LIST_ITEM_GAP_DP) * density).toInt()
        mGridViewWidth = mDataItemList.size.times(mItemWidth)
        val layoutWidth = (mGridViewWidth)
        mItemCount = mDataItemList.size
        val columnWidth = (LIST_ITEM_DP * density).toInt()
        val gridView_params = LinearLayout.LayoutParams(layoutWidth, LinearLayout.LayoutParams.MATCH_PARENT)
        gridView?.layoutParams = gridView_params
        gridView?.columnWidth = columnWidth
        gridView?.horizontalSpacing = LIST_ITEM_GRID_DP
        gridView?.stretchMode = GridView.NO_STRETCH
        gridView?.numColumns = mDataItemList.size

        // With nothing selected, or when every item fits on screen, no scroll event may follow.
        // mScrollX is reset so onScroll(0) is not skipped, and it computes the initial visible
        // range.
        if(mCurrentBackgroundSelectID == 0 || mGridViewWidth <= mScreenWidth) {
            val scrollBarView: CustomHorizontalScrollView = mActivityUserFaceBeauty!!.binding.scrollGrid
            scrollBarView.setAutoSmooth(true)
            mScrollX = -1;
            onScroll(0)
        }
    }
    private fun setGridView() {
        mAdaptor = GridViewAdapter(activity, mDataItemList)
        gridView?.setAdapter(mAdaptor)
        // Scroll changes feed onScroll, which turns pixel offsets into visible positions for
        // exposure tracking.
        mActivityUserFaceBeauty!!.binding.scrollGrid.setOnScrollChangeListener(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateViewDisplayWhenConfigureChange(newConfig)
    }

    // 根据屏幕方向动态调整顶部面板高度和按钮边距
    private fun updateViewDisplayWhenConfigureChange(newConfig: Configuration) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateViewToLandscape()
        } else {
            val binding = mActivityUserFaceBeauty!!.binding
            // 1.调整topView高度
            val pannelParams = binding.userSelectPannel.layoutParams
            // Only the height field is changed here, and it is not assigned back to the view.
            // backIv below is assigned back, so it gets a layout pass.
            pannelParams.height = DisplayUtil.dip2px(72f + 6f)
            // 2.调整backIv的上以及左居中距离
            val leftIconParams = binding.backIv.layoutParams as ViewGroup.MarginLayoutParams
            leftIconParams.topMargin = DisplayUtil.dip2px(44f + 1f)
            // The landscape left margin on the back icon is cleared in portrait.
            leftIconParams.leftMargin = 0
            binding.backIv.layoutParams = leftIconParams
            // 3. 调整controlSwitch和完成的右边距
            val rightMargin = DisplayUtil.dip2px(12f + 4f)
            (binding.userVbgSettingControlSwitch.layoutParams as ViewGroup.MarginLayoutParams).rightMargin =
                rightMargin
            (binding.userSelectPannelDone.layoutParams as ViewGroup.MarginLayoutParams).rightMargin =
                rightMargin
            (binding.userSelectPannelDel.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                rightMargin
        }
    }

    private fun updateViewToLandscape() {
        val binding = mActivityUserFaceBeauty!!.binding
        // 1.调整topView高度
        val pannelParams = binding.userSelectPannel.layoutParams
        // Landscape uses a shorter panel and moves the back icon down less. One left margin is
        // shared by the back icon, the delete button and the right edges.
        pannelParams.height = DisplayUtil.dip2px(60f + 5f)
        // 2.调整backIv的上以及左居中距离
        val leftMargin = DisplayUtil.dip2px(40f + 5f)
        val leftIconParams = binding.backIv.layoutParams as ViewGroup.MarginLayoutParams
        leftIconParams.topMargin = DisplayUtil.dip2px(10f)
        leftIconParams.leftMargin = leftMargin
        binding.backIv.layoutParams = leftIconParams
        // 3. 调整controlSwitch和完成的右边距
        (binding.userVbgSettingControlSwitch.layoutParams as ViewGroup.MarginLayoutParams).rightMargin =
            leftMargin
        (binding.userSelectPannelDone.layoutParams as ViewGroup.MarginLayoutParams).rightMargin =
            leftMargin
        (binding.userSelectPannelDel.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            leftMargin
    }

    /**
     * Repeated offsets are ignored, and nothing runs until updateListUI has set the stride.
     */
    override fun onScroll(scrollX: Int) {
        if(scrollX == mScrollX) {
            return
        }
        mScrollX = scrollX
        if (mItemWidth == 0) {
            return
        }

        // A partly scrolled-off first item counts only while more than half of it is visible. With
        // a stride of 148 and scrollX 200, the remainder is 52 and below 74, so the first position
        // is 1.
        val firstShowPos = if((scrollX % mItemWidth) < (mItemWidth/2)) {
            scrollX / mItemWidth
        }else {
            (scrollX / mItemWidth) + 1
        }
        // Right edge of the viewport in grid pixels. With a screen of 1080 and scrollX 200 it is
        // 1280, and in a 1480 px grid 1280 % 148 = 96 is above 74, so the last position is 1280 /
        // 148 = 8. At or past the grid end the last item is used.
        val leftpos =  scrollX + mScreenWidth
        val lastShowPos =  if( leftpos < mGridViewWidth) {
            if(leftpos % mItemWidth > (mItemWidth/2)) {
                (scrollX + mScreenWidth) / mItemWidth
            }else {
                ((scrollX + mScreenWidth) / mItemWidth) - 1
            }
        }
        else {
            mItemCount - 1
        }
        // The first position is reset to 0 when it reaches the final index, and a negative last
        // position is clamped to 0.
        val firstShowPosExec = if (firstShowPos >= mItemCount-1) 0 else firstShowPos
        val lastShowPosExec = if (lastShowPos < 0) 0 else lastShowPos
        handleVisiblePosition(firstShowPosExec, lastShowPosExec)
    }

    /**
     * Turns the new range into enter and exit events against the range handled last time. After an
     * automatic scroll the whole state is rebuilt instead.
     */
    private fun handleVisiblePosition(firstVisible: Int, lastVisible: Int) {
        // 自动滚动后重新计算当前可见的选项
        val scrollBarView: CustomHorizontalScrollView = mActivityUserFaceBeauty!!.binding.scrollGrid
        // Auto-smooth is cleared at once, so only the first callback after an automatic scroll
        // takes the rebuild path.
        if (scrollBarView.isAutoSmooth()) {
            scrollBarView.setAutoSmooth(false)
            // 首先，退出屏幕时间看是否超过一秒，对于超过的发起展示
            for (index in ArrayList(mEnterItemTimeMap.keys)) {
                if (index in firstVisible..lastVisible) {
                    continue
                }
                existScreen(index, true)
            }
            // 其次清空map
            mEnterItemTimeMap.clear()
            mShowItems.clear()

            // 最后，初始化新的map，进入新的Item
            if (firstVisible <= lastVisible) {
                for (index in firstVisible..lastVisible) {
                    enterScreen(index)
                }
            }
        }
        // On the first call everything already marked as shown is reported, then the range is
        // recorded so that later calls compare edges.
        if (mLastVisible == -1) {
            reportCurrentShowItems()
            mFirstVisible = firstVisible
            mLastVisible = lastVisible
            return
        }
        // Every item between the old and new edges is entered or exited, so a scroll may move
        // the range by any number of items per callback.
        if (firstVisible != mFirstVisible) {
            if (firstVisible < mFirstVisible) {
                // 1. 移动后的第一个位置如果小于原来的第一个position，那么新出现的这个position就进入屏幕
                for (index in firstVisible..minOf(mFirstVisible - 1, lastVisible)) {
                    enterScreen(index)
                }
            } else if (firstVisible > mFirstVisible) {
                // 2. 移动后第一个位置大于原来，那么原来的这个position元素就退出屏幕，对于退出屏幕后停留不足1s的不删除
                for (index in mFirstVisible until firstVisible) {
                    existScreen(index, true)
                }
            }
            mFirstVisible = firstVisible
        }

        if (lastVisible != mLastVisible) {
            if (lastVisible < mLastVisible) {
                // 3. 移动后最后一个位置小于原来的，原来的最后一个位置退出屏幕，对于退出屏幕后停留不足1s的不删除
                for (index in (lastVisible + 1)..mLastVisible) {
                    existScreen(index, true)
                }
            } else if (lastVisible > mLastVisible) {
                // 4. 移动后最后一个位置大于原来的，新index的元素进入屏幕
                for (index in maxOf(mLastVisible + 1, firstVisible)..lastVisible) {
                    enterScreen(index)
                }
            }
            mLastVisible = lastVisible
        }
    }

    /**
     * Every shown position is queued no matter how long it has been visible. Clearing the
     * timestamps afterwards keeps the same positions from being queued again when they leave the
     * screen.
     */
    private fun reportCurrentShowItems() {
        // 对所有当前展示中的选项进行上报
        for (pos in mShowItems) {
            pushReportPosition(pos)
        }
        mEnterItemTimeMap.clear()
    }

    /**
     * Out-of-range positions are ignored. Entering again overwrites the timestamp, which restarts
     * that position's timer.
     */
    private fun enterScreen(position: Int) {
        if (position < 0 || position > mItemCount - 1) {
            return
        }
        mEnterItemTimeMap[position] = System.currentTimeMillis()
        mShowItems.add(position)
    }

    /**
     * A position is queued only if it was visible longer than REPORT_ITEM_SHOW_TIME, and only then
     * is its timestamp removed. removeShowItems is false when the page pauses, so the position
     * stays shown.
     */
    private fun existScreen(position: Int, removeShowItems: Boolean) {
        if (position < 0 || position > mItemCount - 1) {
            return
        }
        mEnterItemTimeMap[position]?.let {
            if (System.currentTimeMillis() - it > REPORT_ITEM_SHOW_TIME) {
                pushReportPosition(position)
                mEnterItemTimeMap.remove(position)
            }
        }
        if (removeShowItems) {
            mShowItems.remove(position)
        }
    }

    /**
     * Runs exposure checks for every timed position without changing the shown set, then sends
     * whatever is queued, even a partial batch.
     */
    private fun existPage() {
        for (index in ArrayList(mEnterItemTimeMap.keys)) {
            existScreen(index, false)
        }
        reportExposedItems()
    }

    /**
     * Positions are sent once five have built up. The same position can appear more than once in a
     * batch if it is reported again.
     */
    private fun pushReportPosition(position: Int) {
        mReportExposeList.add(position)
        if (mReportExposeList.size >= REPORT_EXPOSE_LIST_MAX_SIZE) {
            reportExposedItems()
        }
    }

    /**
     * An empty queue sends nothing. Otherwise the positions are copied in order into a Variant
     * list, sent, and the queue is cleared so none is sent twice.
     */
    private fun reportExposedItems() {
        if (mReportExposeList.isEmpty()) {
            return
        }
        val variantList = Variant.newList()
        mReportExposeList.forEach {
            variantList.add(it)
        }
        mActivityUserFaceBeauty.exposureReport(variantList)
        mReportExposeList.clear()
    }
}
