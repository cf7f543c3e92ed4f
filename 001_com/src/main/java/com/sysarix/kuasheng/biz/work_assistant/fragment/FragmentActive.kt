package com.sysarix.kuasheng.biz.work_assistant.fragment

import androidx.fragment.app.Fragment

/**
 * Whether the fragment is on a live screen: added, and its activity not finishing.
 */
internal fun Fragment.isActive(): Boolean {
    val activity = activity ?: return false
    return isAdded && !isDetached && !activity.isFinishing
}
