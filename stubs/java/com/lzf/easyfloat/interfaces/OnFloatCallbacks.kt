// Stand-in for EasyFloat (com.github.princekin-f:EasyFloat, JitPack only, not served): the float's callbacks, set through its DSL.
package com.lzf.easyfloat.interfaces

import android.view.View

class OnFloatCallbacks {
    var builder: Builder? = null

    inner class Builder {
        internal var createdResult: ((Boolean, String?, View?) -> Unit)? = null
        internal var dismiss: (() -> Unit)? = null

        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createdResult = action
        }

        fun dismiss(action: () -> Unit) {
            dismiss = action
        }
    }
}
