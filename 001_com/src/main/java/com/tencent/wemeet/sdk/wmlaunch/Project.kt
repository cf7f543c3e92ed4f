package com.tencent.wemeet.sdk.wmlaunch

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A set of launch tasks with the order between them: each task waits for the ones it was added
 * after. Built with [Builder]; run by [VmLaunchManager].
 */
class Project private constructor(
    internal val tasks: List<Task>,
    internal val dependencies: Map<Task, List<Task>>
) {
    private val listeners = CopyOnWriteArrayList<OnProjectExecuteListener>()
    private val finishTimes = ConcurrentHashMap<String, String>()

    /** Milliseconds each finished task ran, by task name; null before any task finished. */
    val taskFinishTime: Map<String, String>?
        get() = if (finishTimes.isEmpty()) null else HashMap(finishTimes)

    fun addOnProjectExecuteListener(listener: OnProjectExecuteListener) {
        listeners.add(listener)
    }

    internal fun notifyStart() = listeners.forEach { it.onProjectStart() }

    internal fun notifyTaskFinish(task: Task, result: Int, millis: Long) {
        finishTimes[task.name] = millis.toString()
        listeners.forEach { it.onTaskFinish(task.name, result) }
    }

    internal fun notifyFinish() = listeners.forEach { it.onProjectFinish() }

    class Builder {
        private val tasks = ArrayList<Task>()
        private val dependencies = LinkedHashMap<Task, MutableList<Task>>()
        private var last: Task? = null

        /** Adds [task]; a following [after] says what it waits for. */
        fun add(task: Task): Builder {
            if (task !in tasks) tasks.add(task)
            dependencies.getOrPut(task) { ArrayList() }
            last = task
            return this
        }

        /** The task added last waits for [tasks] (which are added too if they were not). */
        fun after(vararg tasks: Task): Builder {
            val current = checkNotNull(last) { "after() needs a task added before it" }
            for (t in tasks) {
                if (t !in this.tasks) {
                    this.tasks.add(t)
                    dependencies.getOrPut(t) { ArrayList() }
                }
                dependencies.getValue(current).add(t)
            }
            return this
        }

        fun create(): Project = Project(ArrayList(tasks), dependencies.mapValues { ArrayList(it.value) })
    }
}
