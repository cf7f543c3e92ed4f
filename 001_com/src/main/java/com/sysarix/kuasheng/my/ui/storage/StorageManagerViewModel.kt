/*
 * Measures how much disk space chat media, cache directories and H5 work apps use, publishes the
 * totals through a LiveData model, and deletes work-app files or cache directories on request.
 * initData starts one coroutine per measurement, and every directory size is computed by the
 * recursive getDirSize on a 50-thread pool that this ViewModel owns and closes in onCleared. A
 * single model instance is filled in group by group and posted after each group finishes, so
 * observers can see partial values first. Each delete call resets its matching field on the
 * current LiveData value and posts it again.
 */
package com.sysarix.kuasheng.my.ui.storage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IH5Service
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import java.io.File
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StorageManagerViewModel : ViewModel() {

    val info: MutableLiveData<StorageManagerModel> =
        MutableLiveData<StorageManagerModel>()

    private val imKitService: IImKitService =
        PluginService.getService(IImKitService::class.java)
    /**
     * Shared by every getDirSize call, including its recursive calls into subdirectories, and
     * closed in onCleared.
     */
    private val coroutineDispatcher: ExecutorCoroutineDispatcher =
        Executors.newFixedThreadPool(50).asCoroutineDispatcher()

    override fun onCleared() {
        super.onCleared()
        coroutineDispatcher.close()
    }

    fun initData() {
        viewModelScope.launch {
            val model = StorageManagerModel()
            // The five chat measurements are started here so they run in parallel on the pool
            // before anything awaits them.
            val chatGlideSize = async { getChatGlideSize() }
            val chatVideoCacheSize = async { getChatVideoCacheSize() }
            val chatImageSize = async { getChatImageSize() }
            val chatVideoSize = async { getChatVideoSize() }
            val chatFileSize = async { getChatFileSize() }


            // Waits for all five chat sizes before posting once; this group, the cache group and
            // the work-app group run concurrently, so their posts arrive in whichever order they
            // finish.
            async {
                model.chatGlideSize = chatGlideSize.await()
                model.chatVideoCacheSize = chatVideoCacheSize.await()
                model.chatImageSize = chatImageSize.await()
                model.chatVideoSize = chatVideoSize.await()
                model.chatFileSize = chatFileSize.await()
                info.postValue(model)
            }.start()


            async {
                model.cacheSize = getCacheSize()
                info.postValue(model)
            }.start()


            async {
                model.workAppSize = getWorkAppSize()
                info.postValue(model)
            }.start()
        }
    }

    /**
     * Holds at most one path; when StorageUtil.getCachePath returns null the list is empty, so
     * getCacheSize returns 0 and delCacheFile deletes nothing.
     */
    private fun getCacheDirList(): List<String> {
        val list = mutableListOf<String>()
        StorageUtil.getCachePath()?.let { list.add(it) }
        return list
    }

    suspend fun getChatVideoCacheSize(): Long {
        return getDirSize(
            File(
                AppGlobals.get().externalCacheDir,
                "video-cache"
            ),coroutineDispatcher
        )
    }

    suspend fun getChatGlideSize(): Long {
        return getDirSize(File(AppGlobals.get().cacheDir.toString() + "/image_manager_disk_cache"),coroutineDispatcher)
    }


    private suspend fun getChatAudioSize(): Long {
        return getDirSize(imKitService.getIMAudioDir(),coroutineDispatcher)
    }

    suspend fun getChatImageSize(): Long {
        return getDirSize(imKitService.getIMImageDir(),coroutineDispatcher)
    }

    suspend fun getChatVideoSize(): Long {
        return getDirSize(imKitService.getIMVideoDir(),coroutineDispatcher)
    }

    suspend fun getChatFileSize(): Long {
        return getDirSize(imKitService.getIMFileDir(),coroutineDispatcher)
    }

    suspend fun getCacheSize(): Long {
        var size = 0L
        getCacheDirList().forEach {
            size += getDirSize(File(it),coroutineDispatcher)
        }
        return size
    }

    suspend fun getWorkAppSize(): Long {
        // Suspends until the H5 service invokes its callback, then returns the size it reports; a
        // missing service yields 0 at once.
        return suspendCoroutine {
            val h5Service = PluginService.getService(
                IH5Service::class.java
            )
            // Resumes once the H5 service reports the total size
            if (h5Service == null) it.resume(0L) else h5Service.getWorkAppFileSizeCount { t -> it.resume(t) }
        }
    }

    /**
     * Sums byte lengths recursively: a null or missing path gives 0, a regular file gives its
     * length, and a directory whose listing returns null gives 0. For example, a folder holding a
     * 10-byte file and a subfolder with a 5-byte file gives 10 + 5 = 15.
     */
    suspend fun getDirSize(file: File?, dispatcher: CoroutineDispatcher): Long {
        return withContext(dispatcher) {
            if (file == null || !file.exists()) return@withContext 0

            if (!file.isDirectory) {
                return@withContext file.length()
            }

            var size: Long = 0
            val files = file.listFiles() ?: return@withContext size
            files.forEach {
                size += if (it.exists() && it.isDirectory) {
                    getDirSize(it,dispatcher)
                } else {
                    it.length()
                }
            }
            return@withContext size
        }
    }

    fun delWorkFile(callback: () -> Unit) {
        viewModelScope.launch {
            // If the service or its web-app directory is null, the coroutine ends without invoking
            // the callback or changing info.
            val service = PluginService.getService(IH5Service::class.java) ?: return@launch
            val webAppDir = service.getWebAppDir() ?: return@launch
            withContext(Dispatchers.IO) {
                val file = File(webAppDir)
                if (file.exists()) {
                    file.deleteRecursively()
                }
                service.cleanAllWorkAppVersionCache()
            }
            callback.invoke()
            // If info has no value yet, apply runs on null and null is posted.
            info.postValue(info.value?.apply {
                workAppSize = 0
            })
        }
    }


    fun delCacheFile(callback: () -> Unit) {
        viewModelScope.launch {
            // Directories are deleted one after another, each in its own IO context, and the
            // callback runs only after all of them are done.
            getCacheDirList().forEach {
                withContext(Dispatchers.IO) {
                    val file = File(it)
                    if (file.exists()) {
                        file.deleteRecursively()
                    }
                }
            }
            callback.invoke()
            info.postValue(info.value?.apply {
                cacheSize = 0
            })
        }
    }
}
