package com.tencent.wemeet.ktextensions

import java.lang.reflect.Member
import java.lang.reflect.Modifier

val Member.isPublic: Boolean
    get() = Modifier.isPublic(modifiers)
