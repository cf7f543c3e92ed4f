/*
 * Tracks live StatefulViewModels as a global lifecycle listener, grouping them by viewModelType in
 * viewModelStore. Every lifecycle callback goes through dispatchViewModelStaticsUpdate. That
 * method applies the store change, rebuilds statics from the whole store, logs it and then
 * notifies each callback, in that order. Only creation and destruction change the store; attach,
 * detach and visibility callbacks just trigger a recount from each model's current flags. Display
 * names come from reflection over the kViewModel constants of ViewModelDefine.
 */
package com.tencent.wemeet.sdk.appcommon.debug

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.define.ViewModelDefine
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.CopyOnWriteArrayList

object ViewModelMonitor : StatefulViewModel.GlobalLifecycleListener {
    const val enabled = false

    /**
     * One row per viewModelType. The attached/detached pair and the visible/invisible pair each
     * add up to the number of live models of that type.
     */
    data class ViewModelStaticsItem(
        val viewModelName: String,
        val viewModelType: Int,
        val attachedCount: Int,
        val detachedCount: Int,
        val visibleCount: Int,
        val invisibleCount: Int
    )

    interface StaticsUpdateCallback {
        fun onViewModelStaticsUpdate(statics: ViewModelStatics)
    }

    /**
     * from StatefulViewModel type to StatefulViewModels
     */
    internal val viewModelStore = hashMapOf<Int, ArrayList<StatefulViewModel>>()

    /**
     * Iterating a CopyOnWriteArrayList uses a snapshot, so a callback list changed during dispatch
     * does not disturb the running loop.
     */
    private val callbacks = CopyOnWriteArrayList<StaticsUpdateCallback>()

    var statics: ViewModelStatics = ViewModelStatics(emptyList())
        private set

    override fun onViewModelCreated(vm: StatefulViewModel) {
        dispatchViewModelStaticsUpdate {
            val list = viewModelStore.getOrPut(vm.viewModelType) { arrayListOf() }
            list.add(vm)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // Nothing in the store changes here; the dispatch only recounts from the models' current
        // attached and visible flags.
        dispatchViewModelStaticsUpdate {
        }
    }

    override fun onViewModelDetached(vm: StatefulViewModel) {
        dispatchViewModelStaticsUpdate {
        }
    }

    override fun onViewModelDestroyed(vm: StatefulViewModel) {
        dispatchViewModelStaticsUpdate {
            viewModelStore[vm.viewModelType]?.let {
                it.remove(vm)
                // empty lists are dropped so dumpViewModels always has a sample model
                if (it.isEmpty()) {
                    viewModelStore.remove(vm.viewModelType)
                }
            }
        }
    }

    override fun onViewModelVisibilityChanged(vm: StatefulViewModel) {
        dispatchViewModelStaticsUpdate {
        }
    }

    private fun dispatchViewModelStaticsUpdate(update: () -> Unit) {
        update()

        // Rebuilt before logging and notifying, so both see the result of update.
        statics = dumpViewModels()

        logStatics()

        callbacks.forEach { it.onViewModelStaticsUpdate(statics) }
    }

    private fun logStatics() {
        // Number of items per log call. For example, 45 types give three log entries of 20, 20 and
        // 5 lines, and only the first carries the header.
        val width = 20
        // log statistics
        statics.items.map {
            "${it.viewModelName}: attached: ${it.attachedCount}, detached: ${it.detachedCount}, " +
                "visible: ${it.visibleCount}, " +
                "invisible: ${it.invisibleCount}"
        }.chunked(width).forEachIndexed { index, category ->
            val prefix = if (index == 0) "ViewModelStatics: \n" else "\n"
            LoggerHolder.log(7, LogTag.DEFAULT.name, prefix + category.joinToString("\n"), null, "unknown_file", "unknown_method", 0)
        }
    }

    private fun dumpViewModels(): ViewModelStatics {
        val items = this.viewModelStore.map { (_, models) ->
            val sample = models.first()
            // Example: three models of one type with two attached give attachedCount 2 and
            // detachedCount 1.
            val attachedCount = models.sumOf { it.attached.toInt() }
            val detachedCount = models.size - attachedCount
            val visibleCount = models.sumOf { it.visible.toInt() }
            val invisibleCount = models.size - visibleCount

            ViewModelStaticsItem(
                getViewModelName(sample),
                sample.viewModelType,
                attachedCount,
                detachedCount,
                visibleCount,
                invisibleCount
            )
        }

        return ViewModelStatics(items)
    }

    private fun Boolean.toInt(): Int {
        return if (this) 1 else 0
    }

    private fun getViewModelName(vm: StatefulViewModel): String {
        return ViewModelName.get(vm)
    }

    private object ViewModelName {
        private const val viewModelTypePrefix = "kViewModel"
        private val viewModelNamesByTypes: HashMap<Int, String>
        private val viewModelNames = hashMapOf<Int, String>()

        init {
            // Reads the public fields of ViewModelDefine whose names start with the prefix, takes
            // each static value as an Int key, and strips the prefix from the name. A field
            // kViewModelFoo would map to "Foo". If two fields share a value, the later one wins.
            viewModelNamesByTypes = ViewModelDefine::class.java.fields.filter {
                it.name.startsWith(viewModelTypePrefix)
            }.associateByTo(hashMapOf(), keySelector = {
                it.get(null) as Int
            }, valueTransform = {
                it.name.substring(viewModelTypePrefix.length)
            })
        }

        fun get(vm: StatefulViewModel): String {
            return viewModelNamesByTypes[vm.viewModelType]!!
        }
    }

    data class ViewModelStatics(val items: List<ViewModelStaticsItem>) {
        override fun toString(): String {
            // Gives the same lines as logStatics, but in one string with no chunking and a newline
            // after every item.
            return "ViewModelStatics:\n" + items.joinToString("") {
                "${it.viewModelName}: attached: ${it.attachedCount}, detached: ${it.detachedCount}, " +
                    "visible: ${it.visibleCount}, " +
                    "invisible: ${it.invisibleCount}\n"
            }
        }
    }
}
