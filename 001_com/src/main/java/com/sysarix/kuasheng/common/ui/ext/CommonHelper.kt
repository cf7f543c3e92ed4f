/*
 * Turns a badge view's drag-to-dismiss callback into a Flow that emits the given data on each
 * dismissal. It only collects while the lifecycle from the view's context is at least started.
 * Java callers reach it through the class name CommonHelper.
 */
@file:JvmName("CommonHelper")

package com.sysarix.kuasheng.common.ui.ext

import androidx.lifecycle.flowWithLifecycle
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.ui.badgeview.BGABadgeTextView
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> BGABadgeTextView.drags(data: T? = null): Flow<T?> =
    callbackFlow<T?> {
        setDragDismissDelegate { trySend(data) }
        // Clearing the delegate when collection ends keeps a cancelled collector from being called
        // again.
        awaitClose { setDragDismissDelegate(null) }
    }.flowWithLifecycle(context.asLifecycleOwner.lifecycle)
