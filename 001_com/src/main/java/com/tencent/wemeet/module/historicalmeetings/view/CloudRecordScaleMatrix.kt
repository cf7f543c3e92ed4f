/*
 * Singleton that returns a new identity Matrix on every call, so callers can change the result
 * freely.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.graphics.Matrix

internal object CloudRecordScaleMatrix : () -> Matrix {

    override fun invoke(): Matrix {
        return Matrix()
    }
}
