package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.engine.CacheResourcesEngine
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.engine.ImageEngine
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.listener.OnResultCallbackListener
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.permissions.PermissionChecker
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools.CompressUtils
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools.SdkVersionUtils
import java.io.File
import java.io.FileOutputStream

class PictureSelectionModel internal constructor(
    private val activity: Activity,
    internal val mimeType: Int,
    internal val camera: Boolean
) {
    internal var imageEngine: ImageEngine? = null
    internal var compress = false
    internal var compressSavePath: String? = null
    internal var themeId = 0
    internal var cacheResourcesEngine: CacheResourcesEngine? = null
    internal var maxFileSizeMb = 0f

    fun imageEngine(engine: ImageEngine): PictureSelectionModel = apply { imageEngine = engine }

    fun isCompress(isCompress: Boolean): PictureSelectionModel = apply { compress = isCompress }

    fun compressSavePath(path: String?): PictureSelectionModel = apply { compressSavePath = path }

    fun theme(themeStyleId: Int): PictureSelectionModel = apply { themeId = themeStyleId }

    fun loadCacheResourcesCallback(engine: CacheResourcesEngine): PictureSelectionModel = apply { cacheResourcesEngine = engine }

    fun queryMaxFileSize(sizeMb: Float): PictureSelectionModel = apply { maxFileSizeMb = sizeMb }

    fun forResult(listener: OnResultCallbackListener<LocalMedia>) {
        val host = activity as FragmentActivity
        host.supportFragmentManager.beginTransaction()
            .add(PickerFragment().also { it.model = this; it.listener = listener }, PickerFragment.TAG)
            .commitAllowingStateLoss()
    }

    /** Asks for the permission the pick needs, opens the system gallery or camera and hands back what was picked. */
    class PickerFragment : Fragment() {
        internal var model: PictureSelectionModel? = null
        internal var listener: OnResultCallbackListener<LocalMedia>? = null

        private val permission: String
            get() = when {
                model?.camera == true -> Manifest.permission.CAMERA
                Build.VERSION.SDK_INT >= 33 -> "android.permission.READ_MEDIA_IMAGES"
                else -> Manifest.permission.READ_EXTERNAL_STORAGE
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (model == null) {
                done()
                return
            }
            if (PermissionChecker.checkSelfPermission(requireActivity(), permission)) {
                launch()
            } else {
                PermissionChecker.requestPermissions(this, arrayOf(permission), REQUEST_PERMISSION)
            }
        }

        @Deprecated("the platform's permission result")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            PermissionChecker.onRequestPermissionsResult(activity, permissions, grantResults)
            if (requestCode != REQUEST_PERMISSION) {
                return
            }
            if (grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }) {
                launch()
            } else {
                listener?.onCancel()
                done()
            }
        }

        private fun launch() {
            val intent = if (model?.camera == true) {
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            } else {
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            try {
                @Suppress("DEPRECATION")
                startActivityForResult(intent, REQUEST_PICK)
            } catch (e: android.content.ActivityNotFoundException) {
                listener?.onCancel()
                done()
            }
        }

        @Deprecated("the platform's activity result")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode != REQUEST_PICK) {
                return
            }
            val m = model
            val picked = if (resultCode == Activity.RESULT_OK && m != null) collect(m, data) else mutableListOf()
            if (picked.isEmpty()) {
                listener?.onCancel()
            } else {
                listener?.onResult(picked)
            }
            done()
        }

        private fun collect(m: PictureSelectionModel, data: Intent?): MutableList<LocalMedia> {
            val context = requireContext()
            val dir = File(context.cacheDir, "picture_selector").apply { mkdirs() }
            val result = mutableListOf<LocalMedia>()
            val uris = mutableListOf<Uri>()
            data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
            if (uris.isEmpty()) {
                data?.data?.let { uris.add(it) }
            }
            uris.forEachIndexed { i, uri ->
                val file = File(dir, "${System.currentTimeMillis()}_$i")
                context.contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(file).use { input.copyTo(it) }
                } ?: return@forEachIndexed
                if (m.maxFileSizeMb > 0 && file.length() > m.maxFileSizeMb * 1024 * 1024) {
                    file.delete()
                    return@forEachIndexed
                }
                result.add(LocalMedia(file.absolutePath, context.contentResolver.getType(uri) ?: "image/jpeg").also {
                    if (SdkVersionUtils.checkedAndroid_Q()) {
                        it.androidQToPath = file.absolutePath
                    }
                })
            }
            if (uris.isEmpty() && m.camera) {
                @Suppress("DEPRECATION")
                (data?.extras?.get("data") as? Bitmap)?.let { bitmap ->
                    val file = File(dir, "${System.currentTimeMillis()}.jpg")
                    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                    result.add(LocalMedia(file.absolutePath, "image/jpeg"))
                }
            }
            if (m.compress) {
                val compressUtils = CompressUtils(context)
                result.forEach { compressUtils.compress(it, m.compressSavePath) }
            }
            return result
        }

        private fun done() {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "PictureSelector"
            private const val REQUEST_PERMISSION = 1101
            private const val REQUEST_PICK = 1102
        }
    }
}
