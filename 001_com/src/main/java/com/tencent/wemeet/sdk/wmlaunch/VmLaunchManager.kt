package com.tencent.wemeet.sdk.wmlaunch

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs the launch projects: every task of a project starts as soon as the tasks it waits for have
 * finished (main-thread tasks on the main looper, the others on a small pool); a task that throws
 * is logged and counts as finished. When all projects added before [start] are done, the work
 * registered with [executeAfterStartup] runs the same way.
 */
class VmLaunchManager private constructor(private val context: Context) {
    companion object {
        @Volatile
        private var instance: VmLaunchManager? = null

        @JvmStatic
        fun getInstance(context: Context): VmLaunchManager? {
            return instance ?: synchronized(this) {
                instance ?: VmLaunchManager(context.applicationContext ?: context).also { instance = it }
            }
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var executor: ExecutorService? = null
    private val projects = ArrayList<Project>()
    private val afterStartup = ArrayList<Project>()
    private var started = false

    @Volatile
    var isStartupFinished = false
        private set

    /** Makes the launch pool now, so the first tasks do not wait for its threads. */
    @Synchronized
    fun preLoadExecutor() {
        executor()
    }

    @Synchronized
    private fun executor(): ExecutorService {
        return executor ?: Executors.newFixedThreadPool(4) { r ->
            Thread(r, "VmLaunch").apply { isDaemon = true }
        }.also { executor = it }
    }

    @Synchronized
    fun addProject(project: Project) {
        projects.add(project)
        if (started) run(project) {}
    }

    @Synchronized
    fun executeAfterStartup(project: Project) {
        if (isStartupFinished) run(project) {} else afterStartup.add(project)
    }

    fun executeAfterStartup(task: Task) {
        executeAfterStartup(Project.Builder().add(task).create())
    }

    @Synchronized
    fun start() {
        if (started) return
        started = true
        val pending = AtomicInteger(projects.size)
        if (projects.isEmpty()) onStartupFinished()
        for (p in ArrayList(projects)) {
            run(p) { if (pending.decrementAndGet() == 0) onStartupFinished() }
        }
    }

    private fun onStartupFinished() {
        val later = synchronized(this) {
            isStartupFinished = true
            ArrayList(afterStartup).also { afterStartup.clear() }
        }
        later.forEach { run(it) {} }
    }

    private fun run(project: Project, onDone: () -> Unit) {
        val remaining = HashMap<Task, Int>()
        val dependents = HashMap<Task, MutableList<Task>>()
        for (t in project.tasks) {
            val deps = project.dependencies[t].orEmpty()
            remaining[t] = deps.size
            deps.forEach { d -> dependents.getOrPut(d) { ArrayList() }.add(t) }
        }
        val left = AtomicInteger(project.tasks.size)
        project.notifyStart()
        if (project.tasks.isEmpty()) {
            project.notifyFinish()
            onDone()
            return
        }
        lateinit var submit: (Task) -> Unit
        val finish: (Task) -> Unit = { task ->
            val ready = synchronized(remaining) {
                dependents[task].orEmpty().filter { d ->
                    val n = remaining.getValue(d) - 1
                    remaining[d] = n
                    n == 0
                }
            }
            ready.forEach(submit)
            if (left.decrementAndGet() == 0) {
                project.notifyFinish()
                onDone()
            }
        }
        submit = { task ->
            val body = Runnable {
                val begin = SystemClock.elapsedRealtime()
                var result = 0
                try {
                    task.run()
                } catch (e: Throwable) {
                    result = 1
                    LoggerHolder.log(2, LogTag.DEFAULT.name, "launch task ${task.name} failed", e,
                        "unknown_file", "unknown_method", 0)
                }
                project.notifyTaskFinish(task, result, SystemClock.elapsedRealtime() - begin)
                finish(task)
            }
            if (task.delayRuntime) mainHandler.post(body) else executor().execute(body)
        }
        val roots = synchronized(remaining) { project.tasks.filter { remaining[it] == 0 } }
        roots.forEach(submit)
    }
}
