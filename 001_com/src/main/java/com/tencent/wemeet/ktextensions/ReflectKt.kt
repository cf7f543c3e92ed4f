package com.tencent.wemeet.ktextensions

import android.app.Activity
import java.lang.reflect.Member
import java.lang.reflect.Modifier

val Member.isPublic: Boolean
    get() = Modifier.isPublic(modifiers)

/** The activity class named [className], or null when it is not packaged in this build. */
fun classForNameOrNull(className: String): Class<out Activity>? = try {
    Class.forName(className).asSubclass(Activity::class.java)
} catch (e: ClassNotFoundException) {
    null
}
