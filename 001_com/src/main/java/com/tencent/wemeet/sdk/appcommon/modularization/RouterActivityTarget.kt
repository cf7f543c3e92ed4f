/*
 * A router target that names the Activity class to open.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.app.Activity

class RouterActivityTarget(val activity: Class<out Activity>) : RouterTarget()
