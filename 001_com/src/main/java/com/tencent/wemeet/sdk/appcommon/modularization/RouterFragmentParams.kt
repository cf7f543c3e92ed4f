package com.tencent.wemeet.sdk.appcommon.modularization

import android.os.Bundle

/** A fragment to push onto the activity that hosts it: its target, the path it was opened by and the extras. */
data class RouterFragmentParams(val target: RouterFragmentTarget, val path: String, val extras: Bundle)
