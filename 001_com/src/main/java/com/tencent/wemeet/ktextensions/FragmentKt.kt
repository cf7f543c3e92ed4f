package com.tencent.wemeet.ktextensions

import androidx.fragment.app.Fragment

/** Added, not hidden, and so are the fragments it sits in. */
val Fragment.visibleToUser: Boolean
    get() = isAdded && !isHidden && (parentFragment?.visibleToUser ?: true)
