/*
 * Records downloaded web-app package versions (zip path, unpacked folder path and their sizes) in
 * a repository, and deletes the versions the repository reports as unused while the app is in the
 * background. initWorkAppCleanTask registers a foreground/background callback. Going to the
 * background launches an IO coroutine that fetches up to limit items and, for each one, deletes
 * its files and then its database row. Returning to the foreground sets the shared isFront flag,
 * which the coroutine checks before starting and before each item, and cancels the job. insertDB
 * fills the same table, and getWorkAppFileSizeCount sums the recorded folder sizes.
 */
package com.sysarix.kuasheng.biz.h5.manager

import androidx.lifecycle.Observer

import com.sysarix.kuasheng.biz.h5.model.WebAppModel
import com.sysarix.kuasheng.biz.h5.room.WorkAppVersionItem
import com.sysarix.kuasheng.biz.h5.room.WorkAppVersionRepository
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService

import java.io.File

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * @description :WorkApp缓存管理
 *
 * 缓存清理策略：
 * 1、后台切前台：暂停后台缓存清理任务
 * 2、前台切后台时：开始后台缓存清理任务，根据设置的 limit 值查询到缓存的废弃应用版本，并删除 zip包 + 解压文件
 */
class WorkAppCleanManager private constructor() {

    companion object {
        @JvmStatic
        val instance: WorkAppCleanManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WorkAppCleanManager()
        }
    }

    val TAG = "WorkAppCleanManager"

    private var dbRepository: WorkAppVersionRepository = WorkAppVersionRepository()

    /**
     * Written only by the callback and read by the cleaning coroutine. It starts false, so a
     * direct startBgCleanTask call before any callback still runs.
     */
    private var isFront = false //标记当前是否在前台

    /**
     * Holds only the most recent launch; each background switch replaces it.
     */
    var bgCleanTaskJob: Job? = null //后台缓存删除任务

    /**
     * Caps how many versions one pass can delete. Any beyond it wait for the next background
     * switch.
     */
    private val limit = 100 //列表限制数

    /**
     * 初始化状态
     */
    fun initWorkAppCleanTask() {
        // Cleaning never runs unless this is called.
        registerFrontBackObserver(true)
    }

    /**
     * 注册回调 监听app前后台
     */
    private fun registerFrontBackObserver(register: Boolean) {
        if (register) {
            ActivityManager.getInstance().addFrontBackCallback(frontBackObserver)
        } else {
            ActivityManager.getInstance().removeFrontBackCallback(frontBackObserver)
        }
    }

    /**
     * 前后台切换回调
     */
    private val frontBackObserver = object : ActivityManager.FrontBackCallback {
        override fun onChanged(front: Boolean) {
            KyLog.i(TAG, "frontBackObserver 前后台切换front：$front", true)
            isFront = front
            // Cancelling alone does not end a running pass, because the deletion loop makes no
            // suspending call; the isFront checks inside the coroutine are what stop it.
            if (!isFront) {
                //前台切后台
                startBgCleanTask() //开始后台缓存清理
            } else {
                //后台切前台
                bgCleanTaskJob?.cancel() //取消任务
            }
        }
    }

    /**
     * 开始后台缓存清理
     */
    fun startBgCleanTask() {
        // Launched in a fresh CoroutineScope on the IO dispatcher. The job is kept so the
        // foreground callback can cancel it.
        bgCleanTaskJob = CoroutineScope(Dispatchers.IO).launch {
            // Covers a launch that starts after the app has already come back to the foreground.
            if (isFront) {
                KyLog.e(TAG, "当前在前台", true)
                return@launch
            }

            //1、获取需要删除的版本缓存
            val delectList: MutableList<WorkAppVersionItem> = mutableListOf()
            // A null result is handled like an empty list.
            val oldVersionCacheList = dbRepository.queryUselessList(limit)
            oldVersionCacheList?.let {
                delectList.addAll(it)
            }

            if (delectList.isEmpty()) {
                KyLog.e(TAG, "待删除列表为空！", true)
                return@launch
            }

            //2、依次遍历删除
            KyLog.i(
                TAG,
                "开始删除缓存 将删除的缓存版本个数:" + delectList.size,
                true
            )
            // The check runs before each item, so an item already begun is finished, files and
            // row. For example, with 30 items and a return to the foreground at index 12, items
            // 0–11 are gone and 12–29 remain for a later pass.
            delectList.forEachIndexed { index, item ->
                if (isFront) {
                    KyLog.e(TAG, "正在删除缓存，切回到前台 index:${index}", true)
                    return@launch
                }
                delectVersion(item)
            }
            KyLog.i(TAG, "本次全部删除完成", true)
        }
    }

    /**
     * 插入数据库，更新元数据到数据库
     *
     * appId
     * versionNumber
     * inUseVersion - 正在使用的版本
     * newDownloadVersion - 最新下载的版本
     */
    fun insertDB(
        appId: Int?,
        versionNumber: String?,
        zipPath: String? = null,
        folderPath: String? = null,
        inUseVersion: Int? = null,
        newDownloadVersion: Int? = null
    ) {
        // A missing appId or a null or empty versionNumber writes nothing.
        if (appId == null || versionNumber == null || versionNumber.isEmpty()) {
            return
        }
        // An existing row is updated, so its version flags keep their values unless new ones are
        // passed; otherwise a row is created from the key alone.
        var item: WorkAppVersionItem? = dbRepository.query(appId, versionNumber)
        if (item == null) {
            KyLog.i(
                TAG,
                "insertDB createItem:$appId, versionNumber:$versionNumber", true
            )
            item = WorkAppVersionItem(appId, versionNumber)
        }
        // The two flags change only when non-null, but zipPath and folderPath are always
        // overwritten, so omitting them clears the stored paths.
        inUseVersion?.run { item.inUseVersion = this }
        newDownloadVersion?.run { item.newDownloadVersion = this }

        item.zipPath = zipPath
        item.folderPath = folderPath

        // If measuring throws, sizes set before the failure are kept and the row is still
        // inserted.
        try {
            val zipFile = zipPath?.run { File(zipPath) }
            // A null path or a missing file counts as 0.
            val zipSize = zipFile?.run { getDirSize(zipFile) } ?: 0
            item.zipSize = zipSize

            val folderFile = folderPath?.run { File(folderPath) }
            val folderSize = folderFile?.run { getDirSize(folderFile) } ?: 0

            item.folderSize = folderSize
        } catch (e: Exception) {
            KyLog.e(TAG, "insertDB exception:$e", true)
        }

        dbRepository.insert(item)
    }

    /**
     * 删除单个版本
     *
     * @param appId
     * @param versionNumber
     */
    fun delectVersion(appId: Int?, versionNumber: String?) {
        if (appId == null || versionNumber == null || versionNumber.isEmpty()) {
            return
        }
        // If no row matches, the private overload logs and returns.
        val item: WorkAppVersionItem? = dbRepository.query(appId, versionNumber)
        delectVersion(item)
    }

    /**
     * 删除单个版本
     */
    private fun delectVersion(item: WorkAppVersionItem?) {
        if (item == null) {
            KyLog.e(TAG, "delectVersion item is empty", true)
            return
        }

        val start: Long = System.currentTimeMillis()
        KyLog.i(TAG, "开始删除版本 item:${item}", true)

        //1、删除 离线包+解压文件
        val paths: MutableList<String?> = mutableListOf()
        // The folder is deleted before the zip; delFile skips null entries.
        paths.add(item.folderPath)
        paths.add(item.zipPath)
        // The row below is deleted once delFile returns, whatever deleteRecursively reported.
        delFile(paths) {
            KyLog.i(
                TAG,
                "离线包删除完成 耗时:${System.currentTimeMillis() - start}, appId:${item.appId}, versionNumber:${item.versionNumber}",
                true
            )
        }

        //2、删除数据库
        dbRepository.delect(item.appId, item.versionNumber)
        KyLog.i(
            TAG,
            "版本删除完成 总耗时:${System.currentTimeMillis() - start}, appId:${item.appId},versionNumber:${item.versionNumber}",
            true
        )
    }

    /**
     * 重置 newDownloadVersion 字段
     */
    fun resetNewDownloadVersion(appId: Int?, exceptVersionNumber: String?) {
        dbRepository.resetNewDownloadVersion(appId, exceptVersionNumber)
    }

    /**
     * 重置 inUseVersion字段
     */
    fun resetInUseVersion(appId: Int?, exceptVersionNumber: String?) {
        dbRepository.resetInUseVersion(appId, exceptVersionNumber)
    }

    /**
     * 清理所有版本数据
     */
    fun delectAll() {
        dbRepository.delectAll()
    }

    /**
     * 获取所有WorkApp文件大小
     */
    fun getWorkAppFileSizeCount(observer: Observer<Long>?) {
        // Runs on the IO dispatcher, so the observer is called on that background thread. Only
        // folderSize is summed, not zipSize: rows with folder sizes 1000 and 2500 give
        // onChanged(3500). A null list gives 0.
        CoroutineScope(Dispatchers.IO).launch {
            var sumFolderSize: Long = 0
            val list: List<WorkAppVersionItem>? = dbRepository.queryAllVersion()
            val service = PluginService.getService(IWorkService::class.java)

            list?.forEach {
                it?.let {
                    sumFolderSize += it.folderSize

                    //测试打印
                    var item: WebAppModel? = null
                    try {
                        // The service lookup only feeds the log line. Its exceptions are swallowed
                        // so the sum still completes.
                        val workAppJson = service?.getWorkAppModel(service?.getMenuCodeByAppId(it.appId))
                        workAppJson?.let {
                            item = GsonUtils.fromJson(workAppJson, WebAppModel::class.java)
                        }
                        KyLog.i(TAG, "轻应用名:${item?.appName}, ${it}")
                    } catch (e: Exception) {
                    }
                }
            }

            try {
                // The formatted size is used only for logging.
                val formatSize = FileUtils.formatFileSize(sumFolderSize)
                KyLog.i(TAG, "离线包个数:${list?.size}, 总大小:${formatSize}")
            } catch (e: Exception) {
                KyLog.e(TAG, "getWorkAppFileSizeCount e:$e")
            }
            observer?.onChanged(sumFolderSize)
        }
    }

    /**
     * 删除文件
     *
     * @param paths 文件路径
     */
    private fun delFile(paths: MutableList<String?>?, callback: () -> (Unit)) {
        // A null list returns without calling the callback.
        if (paths == null) {
            KyLog.e(TAG, "delFile path is empty", true)
            return
        }
        paths.forEach { path ->
            path?.let {
                val file = File(path)
                if (file.exists()) {
                    file.deleteRecursively()
                }
            }
        }
        // Runs synchronously after every path has been tried.
        callback()
    }

    /**
     * 获取目录大小
     *
     * @param file File
     * @return Long
     */
    private fun getDirSize(file: File?): Long {
        // A null or missing file gives 0, a plain file gives its length, and a directory is summed
        // recursively. A null listFiles result counts as 0. Example: a 100-byte file plus a
        // subfolder holding a 50-byte file gives 150.
        if (file != null && file.exists()) {
            return when {
                file.isDirectory -> {
                    var size: Long = 0
                    val list: Array<File>? = file.listFiles()
                    list?.forEach { fileItem ->
                        size += if (fileItem.exists()) {
                            if (fileItem.isDirectory) {
                                getDirSize(fileItem)
                            } else {
                                fileItem.length()
                            }
                        } else {
                            0
                        }
                    }
                    size
                }
                else -> {
                    file.length()
                }
            }
        }
        return 0
    }
}
