/*
 * A router target that pairs an Activity class with a Fragment class.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.app.Activity
import androidx.fragment.app.Fragment

class RouterFragmentTarget(val activity: Class<out Activity>, val fragment: Class<out Fragment>) :
    RouterTarget()
