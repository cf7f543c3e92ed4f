/*
 * Holds a shared request code constant for the site module.
 */
package com.sysarix.android.app.site

object Const {
    const val REQUEST_CODE = 10011
}
